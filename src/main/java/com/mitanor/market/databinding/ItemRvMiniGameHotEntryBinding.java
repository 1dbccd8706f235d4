/*
 * Defines the binding for a section that shows a title above a nested RecyclerView, with static
 * helpers to inflate item_rv_mini_game_hot_entry or attach to an existing view of that layout.
 * Each helper casts the library's result to this type. The two variable fields are read through
 * getters and written through the abstract setters of the concrete subclass. The title and list
 * views are public, so outside code can fill the title and configure the nested list itself.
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

public abstract class ItemRvMiniGameHotEntryBinding extends ViewDataBinding {

    @Bindable
    public Integer mItemPosition;
    @Bindable
    public com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameHotEntry mItemData;

    /**
     * Stores the nested list and title views as final fields; the root view is kept by the
     * subclass.
     */
    public ItemRvMiniGameHotEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView idRvContent, com.luck.picture.lib.widget.MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = idRvContent;
        this.titleView = idTvTitle;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    public @Nullable Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameHotEntry itemData);

    public @Nullable com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameHotEntry getItemData() {
        return mItemData;
    }

    /**
     * Exposed so the caller can attach a layout manager and adapter; no binding expression fills
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView titleView;

    @Deprecated
    public static ItemRvMiniGameHotEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the hot-entry layout.
        return (ItemRvMiniGameHotEntryBinding)bind(component, view, R.layout.item_rv_mini_game_hot_entry);
    }

    public static ItemRvMiniGameHotEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvMiniGameHotEntryBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_entry, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameHotEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view that carries no parent
        // layout parameters.
        return (ItemRvMiniGameHotEntryBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_entry, null, false, component);
    }

    @NonNull
    public static ItemRvMiniGameHotEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvMiniGameHotEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
