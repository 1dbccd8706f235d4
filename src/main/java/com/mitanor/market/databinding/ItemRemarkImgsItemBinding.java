/*
 * Provides the typed handle for the item_remark_imgs_item layout. It holds the root
 * ConstraintLayout, a ShapeableImageView and three bindable variables: a position, an image string
 * and a span count. All inflate overloads and bind resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The concrete subclass supplies the abstract setters
 * and decides which variables trigger a rebind. The getters read null until a value is set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract  class ItemRemarkImgsItemBinding extends ViewDataBinding {
    @Bindable
    public Integer mItemPosition;

    /**
     * The subclass passes this string as the image source to CommonBindingAdapter.loadImage, and
     * null is passed through as is.
     */
    @Bindable
    public String mItemData;

    /**
     * The subclass reads this through safeUnbox, so a null value counts as zero columns.
     */
    @Bindable
    public Integer mSpanCount;

    @NonNull
    public final ConstraintLayout idClRoot;

    @NonNull
    public final ShapeableImageView idSivImg;

    public ItemRemarkImgsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClRoot = idClRoot;
        this.idSivImg = idSivImg;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable String itemData);

    @Nullable
    public String getItemData() {
        return mItemData;
    }

    public abstract void setSpanCount(@Nullable Integer spanCount);

    @Nullable
    public Integer getSpanCount() {
        return mSpanCount;
    }

    @NonNull
    public static ItemRemarkImgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemarkImgsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRemarkImgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkImgsItemBinding>inflateInternal(inflater, R.layout.item_remark_imgs_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRemarkImgsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkImgsItemBinding>inflateInternal(inflater, R.layout.item_remark_imgs_item, root, attachToRoot, component);
    }

    public static ItemRemarkImgsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRemarkImgsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRemarkImgsItemBinding)bind(component, view, R.layout.item_remark_imgs_item);
    }
}
