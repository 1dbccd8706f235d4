/*
 * Defines the abstract binding for the gray game label row. It holds one text view and three
 * variables: presenter, position, and a string of item data. Every bind and inflate helper targets
 * the item_rv_game_label_gray layout. Overloads without a component fall back to the default
 * DataBindingUtil component. The subclass implements the three setters and decides which of them
 * trigger a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import presenter2.Marker;

public abstract class ItemRvGameLabelGrayBinding extends ViewDataBinding {

    @Bindable
    public Marker mItemPresenter;
    @Bindable
    public java.lang.Integer mItemPosition;
    /**
     * The string to display; the concrete binding writes it into the text view.
     */
    @Bindable
    public java.lang.String mItemData;


    /**
     * Receives the text view that mapBindings found in slot 0 of the subclass.
     */
    public ItemRvGameLabelGrayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView idMtvGameDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDesc = idMtvGameDesc;
    }
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameDesc;

    @Deprecated
    public static ItemRvGameLabelGrayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from item_rv_game_label_gray.
        return (ItemRvGameLabelGrayBinding)bind(bindingComponent, view, R.layout.item_rv_game_label_gray);
    }
    @NonNull
    public static ItemRvGameLabelGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGameLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view comes back detached, without
        // parent layout params.
        return (ItemRvGameLabelGrayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_label_gray, null, false, bindingComponent);
    }
    public static ItemRvGameLabelGrayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGameLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGameLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This is the overload that all the others reach; attachToRoot true adds the view to the
        // given parent.
        return (ItemRvGameLabelGrayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_label_gray, root, attachToRoot, bindingComponent);
    }


    @Nullable
    public java.lang.Integer getItemPosition() {
        return mItemPosition;
    }

    @Nullable
    public java.lang.String getItemData() {
        return mItemData;
    }

    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * Abstract so the implementation can mark the text dirty when the data changes.
     */
    public abstract void setItemData(@Nullable java.lang.String ItemData);

    public abstract void setItemPosition(@Nullable java.lang.Integer ItemPosition);

    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}
