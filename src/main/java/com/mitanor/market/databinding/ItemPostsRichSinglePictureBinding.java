/*
 * Provides the typed handle for the item_posts_rich_single_picture layout. It holds the root
 * ConstraintLayout, the cover ImageView, a nested binding for an included image-type layout, and
 * two bindable variables: a position and an ItemData. Every inflate overload and bind ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The setters are
 * abstract and the concrete subclass supplies them, so the getters return null until a setter has
 * run.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import model.ItemData;

public abstract  class ItemPostsRichSinglePictureBinding extends ViewDataBinding {
    @Bindable
    public Integer mItemPosition;

    @Bindable
    public ItemData mItemData;

    @NonNull
    public final ConstraintLayout idClRoot;

    @NonNull
    public final ItemRvMorePicturesImageTypeMergeBinding idIImageType;

    @NonNull
    public final ImageView idImgCover;

    /**
     * The views arrive already located, and _localFieldCount tells the base class how many
     * observed slots to track.
     */
    public ItemPostsRichSinglePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ItemRvMorePicturesImageTypeMergeBinding idIImageType, ImageView idImgCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClRoot = idClRoot;
        this.idIImageType = idIImageType;
        this.idImgCover = idImgCover;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable ItemData itemData);

    @Nullable
    public ItemData getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemPostsRichSinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostsRichSinglePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPostsRichSinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPostsRichSinglePictureBinding>inflateInternal(inflater, R.layout.item_posts_rich_single_picture, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemPostsRichSinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPostsRichSinglePictureBinding>inflateInternal(inflater, R.layout.item_posts_rich_single_picture, root, attachToRoot, component);
    }

    /**
     * The view should be the root of item_posts_rich_single_picture, because the base bind result
     * is cast to this type.
     */
    public static ItemPostsRichSinglePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPostsRichSinglePictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPostsRichSinglePictureBinding)bind(component, view, R.layout.item_posts_rich_single_picture);
    }
}
