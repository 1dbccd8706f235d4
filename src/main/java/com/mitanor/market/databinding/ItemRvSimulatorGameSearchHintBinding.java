/*
 * Declares the base binding for the simulator game search-hint row. It keeps final references to
 * six views of that layout and two bindable fields, item position and item data, whose setters are
 * left abstract for the implementing class. Every static inflate and bind method resolves to the
 * item_rv_simulator_game_search_hint layout, and the overloads without a component argument pass
 * DataBindingUtil's default component to the longer ones.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorGameSearchHintBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ImageView sivLogo;
    @NonNull
    public final TextView tvAppSize;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View vLineBottom;

    /**
     * Receives views that the subclass has already resolved from the layout; _localFieldCount
     * tells the base how many observable fields it tracks.
     */
    public ItemRvSimulatorGameSearchHintBinding(Object _bindingComponent,
                                                View _root,
                                                int _localFieldCount,
                                                ConstraintLayout idClRoot,
                                                ImageView idIvGameMod,
                                                ImageView idSivLogo,
                                                TextView idTvAppSize,
                                                TextView idTvName,
                                                View idVLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivGameMod = idIvGameMod;
        this.sivLogo = idSivLogo;
        this.tvAppSize = idTvAppSize;
        this.tvName = idTvName;
        this.vLineBottom = idVLineBottom;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        // Returns the last value given to setItemPosition, or null before any call.
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator ItemData);

    @Nullable
    public com.mitanor.market.repository.entry.AppJsonSimulator getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvSimulatorGameSearchHintBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; when attachToRoot is
        // true the inflated row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row's layout parameters are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameSearchHintBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding that matches it.
        return ViewDataBinding.<ItemRvSimulatorGameSearchHintBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_search_hint, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameSearchHintBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ItemRvSimulatorGameSearchHintBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_search_hint, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the cast in the overload below fails if the
     * view came from another layout.
     */
    public static ItemRvSimulatorGameSearchHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvSimulatorGameSearchHintBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvSimulatorGameSearchHintBinding) bind(component, view, R.layout.item_rv_simulator_game_search_hint);
    }

    /**
     * Assigned by the implementing setters and read back by getItemPosition and getItemData.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonSimulator mItemData;
}
