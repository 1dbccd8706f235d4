/*
 * Declares the binding for the review header item, holding a root ConstraintLayout and a bold text
 * view. It also carries two bindable variables: a remark name string and an ItemRvRemarkTop. The
 * static inflate and bind methods all resolve to the item_rv_remark_top layout and return the
 * concrete binding that the data-binding runtime creates for it. The setters are left abstract so
 * the implementation decides which variables cause a rebind.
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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkTop;

public abstract class ItemRvRemarkTopBinding extends ViewDataBinding {
    /**
     * Backing field for the name shown in remarkDescView; read through getRemarkName.
     */
    @Bindable
    public String mRemarkName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout remarkLayout;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView remarkDescView;
    /**
     * Backing field for the header model; the implementation stores it without rebinding.
     */
    @Bindable
    public ItemRvRemarkTop mRemarkTop;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast from the mapped bindings array.
     */
    public ItemRvRemarkTopBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout remarkLayout, com.luck.picture.lib.widget.MediumBoldTextView remarkDescView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkLayout = remarkLayout;
        this.remarkDescView = remarkDescView;
    }

    @NonNull

    public static ItemRvRemarkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRemarkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ItemRvRemarkTopBinding>inflateInternal(inflater, R.layout.item_rv_remark_top, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvRemarkTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRemarkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, there is nothing to build the XML layout params from, and the caller
        // attaches the returned view itself.
        return ViewDataBinding.<ItemRvRemarkTopBinding>inflateInternal(inflater, R.layout.item_rv_remark_top, null, false, component);
    }

    public static ItemRvRemarkTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRemarkTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_rv_remark_top instead of inflating a new one.
        return (ItemRvRemarkTopBinding) bind(component, view, R.layout.item_rv_remark_top);
    }

    public abstract void setRemarkTop(@Nullable ItemRvRemarkTop remarkTop);

    @Nullable
    public ItemRvRemarkTop getRemarkTop() {
        return mRemarkTop;
    }

    public abstract void setRemarkName(@Nullable String remarkName);

    @Nullable
    public String getRemarkName() {
        return mRemarkName;
    }
}
