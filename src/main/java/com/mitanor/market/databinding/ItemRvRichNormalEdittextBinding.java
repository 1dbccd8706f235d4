/*
 * Declares the typed handle for the rich edit text row: one RichEditText view plus three bindable
 * values, a position, an ItemRichNormalEditText and a Marker. Instances come from the static bind
 * and inflate methods, which pass item_rv_rich_normal_edittext to ViewDataBinding and cast the
 * result to this type. Getters read the public fields directly, and the setters are left to a
 * subclass, which writes those same fields.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.richeditor.RichEditText;

import presenter2.Marker;

public abstract class ItemRvRichNormalEdittextBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor and never replaced.
     */
    @NonNull
    public final RichEditText retContent;
    /**
     * Public and bindable, so code may also write it directly and bypass the abstract setter.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public ItemRichNormalEditText itemData;
    @Bindable
    public Marker itemPresenter;

    public ItemRvRichNormalEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RichEditText retContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retContent = retContent;
    }

    @Deprecated
    public static ItemRvRichNormalEdittextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvRichNormalEdittextBinding)bind(component, view, R.layout.item_rv_rich_normal_edittext);
    }

    public static ItemRvRichNormalEdittextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichNormalEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichNormalEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichNormalEdittextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvRichNormalEdittextBinding)inflateInternal(inflater, R.layout.item_rv_rich_normal_edittext, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvRichNormalEdittextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvRichNormalEdittextBinding)inflateInternal(inflater, R.layout.item_rv_rich_normal_edittext, null, false, component);
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * Implemented by a subclass to store into itemPosition.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public ItemRichNormalEditText getItemData() {
        return itemData;
    }

    public abstract void setItemData(@Nullable ItemRichNormalEditText itemData);

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}
