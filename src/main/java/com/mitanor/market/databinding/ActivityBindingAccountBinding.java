/*
 * Declares the abstract data-binding base for the account-binding layout, holding final references
 * to its edit fields, labels, divider views, eye icons and included toolbar binding, plus two
 * bindable view-model slots. The static bind and inflate methods build instances for
 * R.layout.activity_binding_account through ViewDataBinding, using the default DataBindingUtil
 * component unless one is passed. A concrete subclass supplies setBaseVm and setBindingAccountVm,
 * and with them decides how a new view model leads to view updates.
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
import com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityBindingAccountBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCustomAccount;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdSure;
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbar;
    @NonNull
    public final ImageView ivSafeBg;
    @NonNull
    public final MaterialTextView mtvRegister;
    @NonNull
    public final MediumBoldTextView tvSafeDesc;
    @NonNull
    public final TextView tvSafeHint;
    @NonNull
    public final TextView tvSafeTip;
    @NonNull
    public final View vCustomAccount;
    @NonNull
    public final View vCustomAccountLine;
    @NonNull
    public final View vPwdLine;
    @NonNull
    public final View vPwdSureLine;
    @NonNull
    public final View vRegisterLine;
    @NonNull
    public final ImageView ivEtPwdEye;
    @NonNull
    public final ImageView ivEtTwoPwdEye;
    /**
     * Public and bindable, but writing this field directly only stores the reference; setBaseVm is
     * where the subclass can schedule an update.
     */
    @Bindable
    public BaseVM baseVm;
    /**
     * Same rule as baseVm, with setBindingAccountVm as the setter that can trigger an update.
     */
    @Bindable
    public BindingAccountVM bindingAccountVm;

    /**
     * Every view arrives already resolved by the subclass and is kept in a final field;
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    public ActivityBindingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etCustomAccount
            , EditText etPwd
            , EditText etPwdSure
            , IncludeAppToolbarCommonBinding toolbar
            , ImageView ivSafeBg
            , MaterialTextView mtvRegister
            , MediumBoldTextView tvSafeDesc
            , TextView tvSafeHint
            , TextView tvSafeTip
            , View vCustomAccount
            , View vCustomAccountLine
            , View vPwdLine
            , View vPwdSureLine
            , View vRegisterLine
            , ImageView ivEtPwdEye
            , ImageView ivEtTwoPwdEye
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCustomAccount = etCustomAccount;
        this.etPwd = etPwd;
        this.etPwdSure = etPwdSure;
        this.toolbar = toolbar;
        this.ivSafeBg = ivSafeBg;
        this.mtvRegister = mtvRegister;
        this.tvSafeDesc = tvSafeDesc;
        this.tvSafeHint = tvSafeHint;
        this.tvSafeTip = tvSafeTip;
        this.vCustomAccount = vCustomAccount;
        this.vCustomAccountLine = vCustomAccountLine;
        this.vPwdLine = vPwdLine;
        this.vPwdSureLine = vPwdSureLine;
        this.vRegisterLine = vRegisterLine;
        this.ivEtPwdEye = ivEtPwdEye;
        this.ivEtTwoPwdEye = ivEtTwoPwdEye;
    }

    public static ActivityBindingAccountBinding bind(@NonNull View view) {
        // Uses the process-wide default component; the Object-typed overload below performs the
        // cast to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindingAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for a view that is already
        // inflated.
        return (ActivityBindingAccountBinding) ViewDataBinding.bind(component, view, R.layout.activity_binding_account);
    }

    @NonNull
    public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout params of the root element
        // are not applied until the caller adds the view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindingAccountBinding) inflateInternal(inflater, R.layout.activity_binding_account, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the call above with the same layout id;
        // attachToRoot set to true adds the inflated view to root.
        return (ActivityBindingAccountBinding) inflateInternal(inflater, R.layout.activity_binding_account, root, attachToRoot, component);
    }

    @Nullable
    public BindingAccountVM getBindingAccountVm() {
        // Returns whatever was last stored, which is null until something stores a view model.
        return bindingAccountVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return baseVm;
    }

    /**
     * The subclass decides what a new value marks for rebinding, as ActivityBindPhoneBindingImpl
     * does with its dirty bits.
     */
    public abstract void setBaseVm(@Nullable BaseVM Vm);

    public abstract void setBindingAccountVm(@Nullable BindingAccountVM BindingAccountVm);
}
