/*
 * Declares the base binding for the simulator grid download cell: final references to its root
 * layout, icon and title, plus bindable item position and item data fields whose setters the
 * implementing class supplies. Every inflate and bind overload ends at the
 * item_rv_simulator_grid_download layout, and those without a component argument use
 * DataBindingUtil's default component.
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

public abstract class ItemRvSimulatorGridDownloadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView sivAppIcon;
    @NonNull
    public final TextView tvAppTitle;

    /**
     * Views arrive already cast by the subclass; the base stores them and passes the observable
     * field count up.
     */
    public ItemRvSimulatorGridDownloadBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              ConstraintLayout idClRoot,
                                              ImageView idSivAppIcon,
                                              TextView idTvAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.sivAppIcon = idSivAppIcon;
        this.tvAppTitle = idTvAppTitle;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        // Null until setItemPosition has stored a value.
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator ItemData);

    @Nullable
    public com.mitanor.market.repository.entry.AppJsonSimulator getItemData() {
        // Returns the stored item, or null before setItemData.
        return mItemData;
    }

    @NonNull
    public static ItemRvSimulatorGridDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        // Uses the four-argument form with the default component; when attachToRoot is true the
        // cell is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGridDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGridDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        return ViewDataBinding.<ItemRvSimulatorGridDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_grid_download, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGridDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // No parent is given and nothing is attached.
        return ViewDataBinding.<ItemRvSimulatorGridDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_grid_download, null, false, component);
    }

    public static ItemRvSimulatorGridDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvSimulatorGridDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from another layout.
        return (ItemRvSimulatorGridDownloadBinding) bind(component, view, R.layout.item_rv_simulator_grid_download);
    }

    /**
     * Assigned by the implementing setters and read back by the getters above.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonSimulator mItemData;
}
