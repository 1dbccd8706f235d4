/*
 * Declares the view references and the BaseVM variable for the activity_discount_account layout,
 * and offers static factories that bind an existing view or inflate the layout into this type. The
 * bind and inflate forms that take no component pass DataBindingUtil's default component on to the
 * deprecated variants. Those variants call ViewDataBinding.bind or inflateInternal with the layout
 * resource and cast the result. The view model is assigned through the abstract setBaseVM, so a
 * concrete subclass can flag it for rebinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class ActivityDiscountAccountBinding extends ViewDataBinding {

    @NonNull
    public final PartTablayoutViewpagerBinding tablayoutViewpager;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView tvDisclaimer;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * This field is written by the subclass's setBaseVM and returned unchanged by getBaseVM,
     * possibly as null.
     */
    @Bindable
    public BaseVM mBaseVM;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and it is handed
     * straight to ViewDataBinding.
     */
    public ActivityDiscountAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, PartTablayoutViewpagerBinding tablayoutViewpager, Toolbar toolbar, ImageView tvDisclaimer, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayoutViewpager = tablayoutViewpager;
        this.toolbar = toolbar;
        this.tvDisclaimer = tvDisclaimer;
        this.tvTitle = tvTitle;

    }

    public static ActivityDiscountAccountBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDiscountAccountBinding bindWithComponent(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityDiscountAccountBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_discount_account);
    }

    @NonNull
    public static ActivityDiscountAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDiscountAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and attach set to false, the inflated root is not attached to any
        // parent.
        return (ActivityDiscountAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount_account, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDiscountAccountBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityDiscountAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount_account, root, attachToRoot, _bindingComponent);
    }

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

}
