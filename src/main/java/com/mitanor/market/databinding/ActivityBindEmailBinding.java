/*
 * Declares the typed binding for the activity_bind_email layout. It holds references to that
 * layout's two edit texts, the included toolbar, its text and image views and its divider views,
 * plus two bindable view models whose setters the generated subclass must supply. The static
 * inflate and bind overloads all reach ViewDataBinding with R.layout.activity_bind_email, and use
 * the default component when none is given.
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
import com.mitanor.market.viewmodel.activity.personalcenter.BindEmailVM;

import viewmodel.BaseVM;
/**
 * 绑定邮箱界面
 */
public abstract class ActivityBindEmailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etPhone;
    /**
     * A child binding for the common toolbar include, so it has its own variables and dirty state.
     */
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
    public final View vEmailLine;

    /**
     * Filled in by the subclass's setBindEmailVM; the getter below returns it as is.
     */
    @Bindable
    public BindEmailVM mBindEmailVM;

    /**
     * BaseVM, separate from mBindEmailVM, so the layout can bind to each one independently.
     */
    @Bindable
    public BaseVM mBaseVM;

    /**
     * The subclass passes views mapped from the tree in this exact parameter order, and each one
     * is stored in the same-named final field.
     */
    public ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       EditText etAuthCode, EditText etPhone, IncludeAppToolbarCommonBinding includeAppToolbar,
                                       ImageView ivBg, TextView tvAuthCode, TextView tvPrompt, TextView tvPromptDesc,
                                       TextView tvSave, View vAuthCodeLine, View vBottom, View vEmailLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAuthCode = etAuthCode;
        this.etPhone = etPhone;
        this.includeAppToolbar = includeAppToolbar;
        this.ivBg = ivBg;
        this.tvAuthCode = tvAuthCode;
        this.tvPrompt = tvPrompt;
        this.tvPromptDesc = tvPromptDesc;
        this.tvSave = tvSave;
        this.vAuthCodeLine = vAuthCodeLine;
        this.vBottom = vBottom;
        this.vEmailLine = vEmailLine;
    }

    /**
     * Abstract so the generated implementation can mark its dirty bits and request a rebind when
     * the value is set.
     */
    public abstract void setBindEmailVM(@Nullable BindEmailVM bindEmailVM);

    @Nullable
    public BindEmailVM getBindEmailVM() {
        return mBindEmailVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the views stay
        // detached.
        return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give views with no parent layout parameters.
        return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
    }

    public static ActivityBindEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid for a view inflated from activity_bind_email.
        return (ActivityBindEmailBinding) bind(component, view, R.layout.activity_bind_email);
    }
}
