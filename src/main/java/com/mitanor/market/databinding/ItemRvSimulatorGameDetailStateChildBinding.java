/*
 * Typed holder for the state child row layout. It covers the root, a user avatar image, and texts
 * for author, content, download, like count, name and update time, plus one bindable
 * SimulatorGameState item. Callers create or attach the binding through the static bind and
 * inflate overloads, which pass this layout id to the data binding library, and then hand an item
 * to setItemData. The subclass turns that item into view content on its next rebind. getItemData
 * only reads back the field, so it returns the last value set even before the views have been
 * updated.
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
import com.mitanor.market.simulator.bean.SimulatorGameState;

public abstract class ItemRvSimulatorGameDetailStateChildBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout idClRoot;

    @NonNull

    public final ImageView idIvUserAvatar;

    @NonNull

    public final TextView idTvAuthor;

    @NonNull

    public final TextView idTvContent;

    @NonNull

    public final TextView idTvDownload;

    @NonNull

    public final TextView idTvLikeNum;

    @NonNull

    public final TextView idTvName;

    @NonNull

    public final TextView idTvUpdateTime;

    /**
     * Written by the subclass's setItemData and read during executeBindings. Null is allowed; the
     * subclass then binds default values.
     */
    @Bindable

    public SimulatorGameState mItemData;

    /**
     * The eight views arrive already located. The subclass takes each one from its own bindings
     * slot, so the argument order here must match those casts.
     */
    public ItemRvSimulatorGameDetailStateChildBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout idClRoot, ImageView idIvUserAvatar, TextView idTvAuthor, TextView idTvContent, TextView idTvDownload, TextView idTvLikeNum, TextView idTvName, TextView idTvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.idClRoot = idClRoot;
        this.idIvUserAvatar = idIvUserAvatar;
        this.idTvAuthor = idTvAuthor;
        this.idTvContent = idTvContent;
        this.idTvDownload = idTvDownload;
        this.idTvLikeNum = idTvLikeNum;
        this.idTvName = idTvName;
        this.idTvUpdateTime = idTvUpdateTime;
    }

    @Deprecated
    public static ItemRvSimulatorGameDetailStateChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding already attached to a view inflated from this layout. The cast assumes
        // the view came from this layout.
        return (ItemRvSimulatorGameDetailStateChildBinding) bind(component, view, R.layout.item_rv_simulator_game_detail_state_child);
    }

    public static ItemRvSimulatorGameDetailStateChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameDetailStateChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailStateChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied until the view is
        // added somewhere.
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_state_child, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailStateChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_state_child, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ItemRvSimulatorGameDetailStateChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SimulatorGameState getItemData() {
        return mItemData;
    }

    /**
     * The implementation stores the item, marks it dirty, notifies property observers and requests
     * a rebind.
     */
    public abstract void setItemData(@Nullable SimulatorGameState simulatorGameState);
}
