/*
 * Declares the view references for the item_dynamic_collection_focus layout and one bindable
 * ItemCollectionFocus value. Its static bind and inflate methods resolve to that layout and return
 * this abstract type. The constructor receives views under id-style parameter names and stores
 * them in fields with descriptive names, so constructor callers and field readers use different
 * names for the same view. Subclasses implement setCollectionItem to push the item into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionFocus;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 动态 - 关注用户收藏
 */
public abstract class ItemDynamicCollectionFocusBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout userContentLayout;
    @NonNull
    public final ConstraintLayout collectionLayout;
    @NonNull
    public final ShapeableImageView collectionIcon;
    @NonNull
    public final TextView collectionNameText;
    @NonNull
    public final TextView collectionNumText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView remarkDateText;
    @NonNull
    public final TextView remarkTypeText;
    @NonNull
    public final TextView userNameText;
    /**
     * Null until a subclass sets it, and read back through getCollectionItem.
     */
    @Bindable
    public ItemCollectionFocus mCollectionItem;

    /**
     * Parameters map to fields as follows: idClRoot to rootLayout, idClUserContent to
     * userContentLayout, idCollectionCl to collectionLayout and idIvImg to avatarImage. Each
     * remaining text or icon view goes to the field with the matching suffix. Arguments must
     * arrive in this order.
     */
    public ItemDynamicCollectionFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ConstraintLayout idClUserContent, ConstraintLayout idCollectionCl, ShapeableImageView idCollectionIcon, TextView idCollectionName, TextView idCollectionNum, ShapeableImageView idIvImg, TextView idTvRemarkDate, TextView idTvRemarkType, TextView idTvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.userContentLayout = idClUserContent;
        this.collectionLayout = idCollectionCl;
        this.collectionIcon = idCollectionIcon;
        this.collectionNameText = idCollectionName;
        this.collectionNumText = idCollectionNum;
        this.avatarImage = idIvImg;
        this.remarkDateText = idTvRemarkDate;
        this.remarkTypeText = idTvRemarkType;
        this.userNameText = idTvUserName;
    }

    /**
     * Uses the default component registered with DataBindingUtil.
     */
    public static ItemDynamicCollectionFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDynamicCollectionFocusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the generic bind create the binding registered for this
        // layout, and the result is then cast to this type.
        return (ItemDynamicCollectionFocusBinding) bind(bindingComponent, view, R.layout.item_dynamic_collection_focus);
    }

    @NonNull
    public static ItemDynamicCollectionFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicCollectionFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDynamicCollectionFocusBinding) inflateInternal(inflater, R.layout.item_dynamic_collection_focus, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDynamicCollectionFocusBinding) inflateInternal(inflater, R.layout.item_dynamic_collection_focus, null, false, bindingComponent);
    }

    @Nullable
    public ItemCollectionFocus getCollectionItem() {
        return mCollectionItem;
    }

    /**
     * Implemented by the subclass; this class only holds the field that the getter reads back.
     */
    public abstract void setCollectionItem(@Nullable ItemCollectionFocus CollectionItem);
}
