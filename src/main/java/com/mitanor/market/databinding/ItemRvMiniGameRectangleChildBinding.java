/*
 * Abstract binding for the item_rv_mini_game_rectangle_child layout. It keeps typed references to
 * the root, a cover image and two text views. It also holds two bindable variables: the item's
 * MiniGameAppInfo and its position. Getters read the fields directly, while setting them is left
 * to the subclass, which also decides when the views refresh. Static inflate and bind methods
 * create an instance or attach one to an existing view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;

public abstract class ItemRvMiniGameRectangleChildBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAppCover;

    @NonNull
    public final android.widget.TextView tvAppDesc;

    @NonNull
    public final android.widget.TextView tvAppTitle;

    /**
     * Bindable position of the item, kept alongside its data.
     */
    @Bindable
    public Integer itemPosition;
    /**
     * Bindable item whose icon, name and description the subclass's pass writes into the cover and
     * the two texts.
     */
    @Bindable
    public MiniGameAppInfo item;

    /**
     * Stores the views found by the subclass; neither variable is set here, so both start null.
     */
    public ItemRvMiniGameRectangleChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , com.google.android.material.imageview.ShapeableImageView idSivAppCover
        , android.widget.TextView idTvAppDesc
        , android.widget.TextView idTvAppTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivAppCover = idSivAppCover;
        this.tvAppDesc = idTvAppDesc;
        this.tvAppTitle = idTvAppTitle;
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public MiniGameAppInfo getItem() {
        return item;
    }

    /**
     * Abstract so the subclass can pair the assignment with its own dirty flags and rebind
     * request.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setItem(@Nullable MiniGameAppInfo Item);

    @NonNull
    public static ItemRvMiniGameRectangleChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvMiniGameRectangleChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_rv_mini_game_rectangle_child; attachToRoot decides whether the root joins
        // the given parent.
        return (ItemRvMiniGameRectangleChildBinding)ViewDataBinding.<ItemRvMiniGameRectangleChildBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_rectangle_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvMiniGameRectangleChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvMiniGameRectangleChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the root view itself.
        return (ItemRvMiniGameRectangleChildBinding)ViewDataBinding.<ItemRvMiniGameRectangleChildBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_rectangle_child, null, false, component);
    }

    public static ItemRvMiniGameRectangleChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMiniGameRectangleChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return (ItemRvMiniGameRectangleChildBinding)bind(component, view, R.layout.item_rv_mini_game_rectangle_child);
    }
}
