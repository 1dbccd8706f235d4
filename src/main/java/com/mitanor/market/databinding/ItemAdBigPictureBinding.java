/*
 * Declares the single view of the item_ad_big_picture layout, a ShapeableImageView, together with
 * the bindable ItemAdBigPicture that feeds it. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with this layout id and the default binding component
 * unless one is supplied. Callers receive this abstract type. The concrete class behind it
 * implements setItem.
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
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAdBigPictureBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView gameCover;
    @Bindable
    public ItemAdBigPicture item;

    public ItemAdBigPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView gameCover
    ) {
        // The local field count lets the superclass size its table of observed fields before any
        // are registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameCover = gameCover;
    }
    /**
     * Implementations store the item; callers read it back through getItem.
     */
    public abstract void setItem(@Nullable ItemAdBigPicture item);

    @Nullable
    public ItemAdBigPicture getItem() {
        return item;
    }

    @NonNull
    public static ItemAdBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root view is returned detached.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdBigPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has an effect only when root is non-null. When it is true, the inflated
        // views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdBigPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout id decides which binding class is created, which is what makes this cast
        // valid.
        return (ItemAdBigPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_big_picture, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAdBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAdBigPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_big_picture, null, false, component);
    }

    /**
     * Attaches a binding to a view of this layout that was already inflated.
     */
    public static ItemAdBigPictureBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdBigPictureBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemAdBigPictureBinding)bind(component, view, R.layout.item_ad_big_picture);
    }
}
