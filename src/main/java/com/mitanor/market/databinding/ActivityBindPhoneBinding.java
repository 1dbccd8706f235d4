/*
 * Declares the view references and the two bindable variables for the activity_bind_phone layout,
 * plus static factories that create such a binding. Subclasses pass the eleven already-located
 * views through the constructor and implement setVm and setBaseVm. The inflate and bind overloads
 * go through the data-binding library for R.layout.activity_bind_phone, using DataBindingUtil's
 * default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.BindPhoneVM;

import viewmodel.BaseVM;
/**
 * 手机号绑定
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvAuthCode;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvPromptDesc;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final View vAuthCodeLine;
    @NonNull
    public final View vBottom;
    @NonNull
    public final View vPhoneLine;
    // variables
    @Bindable
    public BindPhoneVM vm;
    /**
     * The getters below only return what was last stored in these fields; assigning them is left
     * to the subclass setters.
     */
    @Bindable
    public BaseVM baseVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText idEtAuthCode
        , EditText idEtPhone
        , IncludeAppToolbarCommonBinding idITl
        , ImageView idIvBg
        , TextView idTvAuthCode
        , TextView idTvPrompt
        , TextView idTvPromptDesc
        , TextView idTvSave
        , View idVAuthCodeLine
        , View idVBottom
        , View idVPhoneLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAuthCode = idEtAuthCode;
        this.etPhone = idEtPhone;
        this.includeAppToolbar = idITl;
        this.ivBg = idIvBg;
        this.tvAuthCode = idTvAuthCode;
        this.tvPrompt = idTvPrompt;
        this.tvPromptDesc = idTvPromptDesc;
        this.tvSave = idTvSave;
        this.vAuthCodeLine = idVAuthCodeLine;
        this.vBottom = idVBottom;
        this.vPhoneLine = idVPhoneLine;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads forward with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false creates the layout without a parent and attaches it
        // nowhere.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    /**
     * Wraps an already-inflated view instead of inflating a new one, using the default component.
     */
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding matching the activity_bind_phone layout id on that view
        // and casts it to this type.
        return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
    }

    @Nullable
    public BindPhoneVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable BindPhoneVM vm);

    @Nullable
    public BaseVM getBaseVm() {
        return baseVm;
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

}
