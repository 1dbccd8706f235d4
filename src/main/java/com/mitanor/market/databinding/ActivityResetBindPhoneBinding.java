/*
 * Declares the typed view and variable fields of the reset-bind-phone layout's binding, plus the
 * static ways to obtain one, either by inflating the layout or by binding an existing view.
 * Subclasses supply the three variable setters, and the getters here return the fields those
 * setters fill. The deprecated overloads take an explicit binding component, and the plain ones
 * forward to them with DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.login.ResetBindPhoneVM;

import viewmodel.BaseVM;
/**
 * 重置绑定手机
 */
public abstract class ActivityResetBindPhoneBinding extends ViewDataBinding {
    /**
     * Child binding for an included layout, assigned once in the constructor like every view field
     * here.
     */
    @NonNull
    public final PartPhoneAuthBinding partPhoneAuth;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvPromptDesc;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final View vBottom;
    @Bindable
    public BaseVM mBaseVM;
    @Bindable
    public BaseAuthCodeVM mAuthCodeVm;
    @Bindable
    public ResetBindPhoneVM mResetBindVm;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register; the
     * views arrive already located by the subclass.
     */
    public ActivityResetBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            PartPhoneAuthBinding partPhoneAuth, IncludeAppToolbarCommonBinding includeToolbar, ImageView ivBg, Space spaceBottom,
                                            TextView tvPrompt, TextView tvPromptDesc, TextView tvSave, View vBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partPhoneAuth = partPhoneAuth;
        this.includeToolbar = includeToolbar;
        this.ivBg = ivBg;
        this.spaceBottom = spaceBottom;
        this.tvPrompt = tvPrompt;
        this.tvPromptDesc = tvPromptDesc;
        this.tvSave = tvSave;
        this.vBottom = vBottom;
    }

    @Deprecated
    public static ActivityResetBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated from activity_reset_bind_phone and casts the result to this type.
        return (ActivityResetBindPhoneBinding) bind(component, view, R.layout.activity_reset_bind_phone);
    }

    @NonNull
    @Deprecated
    public static ActivityResetBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityResetBindPhoneBinding) inflateInternal(inflater, R.layout.activity_reset_bind_phone, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityResetBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not applied and the view is not
        // attached.
        return (ActivityResetBindPhoneBinding) inflateInternal(inflater, R.layout.activity_reset_bind_phone, null, false, component);
    }

    public static ActivityResetBindPhoneBinding bind(@NonNull View view) {
        // The non-deprecated entry points pass DataBindingUtil's app-wide default component, which
        // may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    /**
     * Returns what the last setter stored, or null before any call.
     */
    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM authCodeVm);
    @Nullable
    public BaseAuthCodeVM getAuthCodeVM() {
        return mAuthCodeVm;
    }

    public abstract void setResetBindVm(@Nullable ResetBindPhoneVM resetBindVm);
    @Nullable
    public ResetBindPhoneVM getResetBindVm() {
        return mResetBindVm;
    }
}
