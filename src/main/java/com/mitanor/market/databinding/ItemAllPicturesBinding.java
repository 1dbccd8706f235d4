/*
 * Abstract base for a picture item binding. It holds two bindable variables, a position and an
 * ItemData for the pictures. It also holds three view references: the root ConstraintLayout, a
 * nested binding for an included image-type layout, and the cover ImageView. Subclasses implement
 * the setters. Each static factory resolves to R.layout.item_all_pictures through ViewDataBinding,
 * the non-deprecated ones with DataBindingUtil's default component.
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

/**
 * Binding for the item_all_pictures layout.
 */
public abstract class ItemAllPicturesBinding extends ViewDataBinding {
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public ItemData mPicturesData;

    /**
     * The parameters carry view-id style names; they are stored as rootLayout, imageTypeBinding
     * and coverImage.
     */
    public ItemAllPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot, ItemRvMorePicturesImageTypeMergeBinding idIImageType, ImageView idImgCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        // The included layout has its own binding object, and its views are reached through this
        // field, not directly.
        this.imageTypeBinding = idIImageType;
        this.coverImage = idImgCover;
    }
    // getters
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        // Returns the last position handed to the subclass setter, or null if none was set.
        return mItemPosition;
    }

    public abstract void setPicturesData(@Nullable ItemData PicturesData);
    @Nullable
    public ItemData getPicturesData() {
        // Returns the stored ItemData, which may be null.
        return mPicturesData;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ItemRvMorePicturesImageTypeMergeBinding imageTypeBinding;
    @NonNull
    public final ImageView coverImage;

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ItemAllPicturesBinding bind(@NonNull View root) {
        // Binds a view already inflated from item_all_pictures, for example one reused by a
        // holder.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAllPicturesBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the root came from this layout.
        return (ItemAllPicturesBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.item_all_pictures);
    }

    /**
     * Inflates the layout into {@code root} using the default binding component.
     */
    @NonNull
    public static ItemAllPicturesBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAllPicturesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and the view is attached only when attachToRoot
        // is true.
        return (ItemAllPicturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_all_pictures, root,
                attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     */
    @NonNull
    public static ItemAllPicturesBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflateNoRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAllPicturesBinding inflateNoRootWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag leave the inflated view detached.
        return (ItemAllPicturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_all_pictures, null,
                false, bindingComponent);
    }

}
