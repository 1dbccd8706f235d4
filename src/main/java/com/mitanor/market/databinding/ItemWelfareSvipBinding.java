/*
 * Declares the two image views and the bindable itemSvip for the item_welfare_svip layout, with
 * static helpers that inflate or bind it. The Default helpers supply DataBindingUtil's default
 * component. A subclass implements setItemSvip, which must store the item in itemSvip for
 * getItemSvip to return it.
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
import com.mitanor.market.viewmodel.rv.item.welfare.ItemSvip;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareSvipBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView bargainImage;
    @NonNull
    public final ShapeableImageView svipImage;
    /**
     * Null until setItemSvip stores a value.
     */
    @Bindable
    public ItemSvip itemSvip;

    /**
     * The parameters idSivBargain and idSivSVip are kept as bargainImage and svipImage.
     */
    public ItemWelfareSvipBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView idSivBargain, ShapeableImageView idSivSVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bargainImage = idSivBargain;
        this.svipImage = idSivSVip;
    }

    @Deprecated
    @NonNull
    public static ItemWelfareSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the root gets no container layout params.
        return ViewDataBinding.<ItemWelfareSvipBinding>inflateInternal(inflater, R.layout.item_welfare_svip, null, false, component);
    }

    @Deprecated
    public static ItemWelfareSvipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_welfare_svip layout.
        return (ItemWelfareSvipBinding) ViewDataBinding.bind(component, view, R.layout.item_welfare_svip);
    }

    @NonNull
    public static ItemWelfareSvipBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareSvipBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true the inflated view is also added
        // to it.
        return ViewDataBinding.<ItemWelfareSvipBinding>inflateInternal(inflater,
                R.layout.item_welfare_svip, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWelfareSvipBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemWelfareSvipBinding bindDefault(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemSvip(@Nullable ItemSvip itemSvip);

    @Nullable
    public ItemSvip getItemSvip() {
        return itemSvip;
    }
}
