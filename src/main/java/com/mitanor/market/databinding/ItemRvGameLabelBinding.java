/*
 * Defines the abstract binding for the game label row: one text view plus presenter and position
 * variables, with every static bind and inflate helper resolving to the item_rv_game_label layout.
 * Overloads without a component argument forward to the ones that take the default DataBindingUtil
 * component. The concrete subclass supplies the setters.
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

public abstract class ItemRvGameLabelBinding extends ViewDataBinding {

    /**
     * Bindable fields get generated ids that setVariable in the subclass dispatches on.
     */
    @Bindable
    public Marker mItemPresenter;
    @Bindable
    public java.lang.Integer mItemPosition;


    /**
     * The subclass passes the text view it found through mapBindings; this constructor only stores
     * it.
     */
    public ItemRvGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView idMtvGameDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDesc = idMtvGameDesc;
    }
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameDesc;

    @Deprecated
    public static ItemRvGameLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from item_rv_game_label.
        return (ItemRvGameLabelBinding)bind(bindingComponent, view, R.layout.item_rv_game_label);
    }
    @NonNull
    public static ItemRvGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the view detached, and any layout params a
        // parent would supply are not applied.
        return (ItemRvGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_label, null, false, bindingComponent);
    }
    public static ItemRvGameLabelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the view is added to the given parent as part of inflation.
        return (ItemRvGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_label, root, attachToRoot, bindingComponent);
    }


    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    @Nullable
    public java.lang.Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Declared abstract so the subclass decides whether a change schedules a rebind.
     */
    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    public abstract void setItemPosition(@Nullable java.lang.Integer ItemPosition);
}
