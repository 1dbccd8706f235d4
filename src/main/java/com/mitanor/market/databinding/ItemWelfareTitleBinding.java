/*
 * Declares the binding for the welfare title row: three text views exposed as final fields plus a
 * bindable BaseVM variable whose setter a subclass supplies. The inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind on layout item_welfare_title.
 * When no component is given they use DataBindingUtil's default component, and they cast the
 * result to this type.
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

public abstract class ItemWelfareTitleBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setBaseVM and read back by getBaseVM.
     */
    @Bindable
    public viewmodel.BaseVM baseVM;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView titleText;

    /**
     * The three views arrive in the order more, summary, title, and the subclass must unpack its
     * bindings array in that same order.
     */
    public ItemWelfareTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , android.widget.TextView more
                                      , android.widget.TextView summary
                                      , com.luck.picture.lib.widget.MediumBoldTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = more;
        this.summaryText = summary;
        this.titleText = title;
    }

    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent so layout params come from it; with attachToRoot set, the inflated
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWelfareTitleBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.item_welfare_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is inflated without parent layout params and is not
        // attached.
        return (ItemWelfareTitleBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.item_welfare_title, null, false, component);
    }

    public static ItemWelfareTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from item_welfare_title, rather than inflating a
        // new one.
        return (ItemWelfareTitleBinding) ViewDataBinding.bind(component, view, com.mitanor.market.R.layout.item_welfare_title);
    }

    @Nullable
    public viewmodel.BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * Abstract so the concrete class decides what setting the model does.
     */
    public abstract void setBaseVM(@Nullable viewmodel.BaseVM baseVM);

}
