/*
 * Holds the views and two data variables for a list cell that shows a game icon and an app name.
 * It also offers static entry points that inflate the item_rv_mini_game_hot_classify_child layout
 * or bind an existing view to it. Every bind and inflate path goes through the library's bind or
 * inflateInternal with that one layout id and casts the result to this type. The concrete subclass
 * moves variable values into the views. Callers write the variables through the abstract setters
 * and read them back through the getters.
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

public abstract class ItemRvMiniGameHotClassifyChildBinding extends ViewDataBinding {

    /**
     * Row index from the adapter; the getter returns whatever the setter last stored, and null
     * before any call.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public com.mitanor.market.repository.entry.minigame.MiniGameAppInfo mItemData;

    /**
     * Receives the three views already located by the subclass and keeps them in final fields, so
     * they cannot be replaced after construction.
     */
    public ItemRvMiniGameHotClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, com.google.android.material.imageview.ShapeableImageView idSivGameIcon, android.widget.TextView idTvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.gameIcon = idSivGameIcon;
        this.appName = idTvAppName;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    public @Nullable Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo itemData);

    public @Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo getItemData() {
        return mItemData;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon;
    @NonNull
    public final android.widget.TextView appName;

    @Deprecated
    public static ItemRvMiniGameHotClassifyChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the classify-child layout.
        return (ItemRvMiniGameHotClassifyChildBinding)bind(component, view, R.layout.item_rv_mini_game_hot_classify_child);
    }

    /**
     * Uses the default binding component, so the view must already come from this layout.
     */
    public static ItemRvMiniGameHotClassifyChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvMiniGameHotClassifyChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_classify_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvMiniGameHotClassifyChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_classify_child, null, false, component);
    }

    @NonNull
    public static ItemRvMiniGameHotClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvMiniGameHotClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
