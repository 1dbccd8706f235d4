/*
 * Holds the views and two data variables for a ranked list cell with an icon, a title and position
 * views. Static helpers inflate item_rv_mini_game_hot_entry_child or bind an existing view to it.
 * Each helper passes through the library with that one layout id and casts the result to this
 * type. The subclass turns the position and item data into view content, so callers only set the
 * variables through the abstract setters.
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

public abstract class ItemRvMiniGameHotEntryChildBinding extends ViewDataBinding {

    /**
     * Zero-based row index; the subclass shows it plus one as the rank.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * Source of the icon address and name shown in the cell.
     */
    @Bindable
    public com.mitanor.market.repository.entry.minigame.MiniGameAppInfo mItemData;

    /**
     * Keeps the four located views in final fields so later code cannot replace them.
     */
    public ItemRvMiniGameHotEntryChildBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, com.google.android.material.imageview.ShapeableImageView idSivAppIcon, android.widget.TextView idTvPosition, android.widget.TextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.appIcon = idSivAppIcon;
        this.positionView = idTvPosition;
        this.titleView = idTvTitle;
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
    public final com.google.android.material.imageview.ShapeableImageView appIcon;
    /**
     * Bound to the view with id idTvPosition; the rank text and colour are written by the subclass
     * to a different text view.
     */
    @NonNull
    public final android.widget.TextView positionView;
    @NonNull
    public final android.widget.TextView titleView;

    @Deprecated
    public static ItemRvMiniGameHotEntryChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the hot-entry-child layout.
        return (ItemRvMiniGameHotEntryChildBinding)bind(component, view, R.layout.item_rv_mini_game_hot_entry_child);
    }

    public static ItemRvMiniGameHotEntryChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotEntryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvMiniGameHotEntryChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_entry_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotEntryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvMiniGameHotEntryChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_entry_child, null, false, component);
    }

    @NonNull
    public static ItemRvMiniGameHotEntryChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvMiniGameHotEntryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
