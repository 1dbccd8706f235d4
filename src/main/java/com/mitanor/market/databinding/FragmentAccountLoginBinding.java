/*
 * Gives typed, final references to the views of the fragment_account_login layout, plus the bound
 * AccountLoginVM, and static factories that create the binding. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that takes one. That overload passes R.layout.fragment_account_login to
 * ViewDataBinding. Storing the view model and refreshing the views is left to a subclass through
 * the abstract setVm, while getVm only reads mVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.auth.AccountLoginVM;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that a concrete subclass supplies setVm and the binding logic; callers normally get
 * instances through the static inflate or bind methods.
 */
public abstract class FragmentAccountLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgreementPolicy;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageButton ibQqLogin;
    @NonNull
    public final ImageButton ibWxLogin;
    @NonNull
    public final ImageView ivTopBanner;
    @NonNull
    public final MaterialTextView mtvFgtPwd;
    @NonNull
    public final MaterialTextView mtvLogin;
    @NonNull
    public final Space sLeft;
    @NonNull
    public final Space sMid;
    @NonNull
    public final Space sRight;
    @NonNull
    public final TextView tvAgreementPolicy;
    @NonNull
    public final TextView tvContactOfficial;
    @NonNull
    public final TextView tvOtherLogin;
    @NonNull
    public final TextView tvOtherLoginDesc;
    @NonNull
    public final TextView tvTopDesc;
    @NonNull
    public final View vAccountLine;
    @NonNull
    public final View vPwdLine;
    /**
     * The view model currently bound, null until setVm runs. The subclass's text listeners read it
     * on every edit, so replacing it changes where typed text is written.
     */
    @Bindable
    public AccountLoginVM mVm;

    /**
     * Receives views that are already located, in the same order as the fields, and only stores
     * them. _localFieldCount goes up to ViewDataBinding to size its table of observed fields; the
     * login subclass passes 2.
     */
    public FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreementPolicy, EditText etAccount, EditText etPwd, ImageButton ibQqLogin, ImageButton ibWxLogin, ImageView ivTopBanner, MaterialTextView mtvFgtPwd, MaterialTextView mtvLogin, Space sLeft, Space sMid, Space sRight, TextView tvAgreementPolicy, TextView tvContactOfficial, TextView tvOtherLogin, TextView tvOtherLoginDesc, TextView tvTopDesc, View vAccountLine, View vPwdLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreementPolicy = cbAgreementPolicy;
        this.etAccount = etAccount;
        this.etPwd = etPwd;
        this.ibQqLogin = ibQqLogin;
        this.ibWxLogin = ibWxLogin;
        this.ivTopBanner = ivTopBanner;
        this.mtvFgtPwd = mtvFgtPwd;
        this.mtvLogin = mtvLogin;
        this.sLeft = sLeft;
        this.sMid = sMid;
        this.sRight = sRight;
        this.tvAgreementPolicy = tvAgreementPolicy;
        this.tvContactOfficial = tvContactOfficial;
        this.tvOtherLogin = tvOtherLogin;
        this.tvOtherLoginDesc = tvOtherLoginDesc;
        this.tvTopDesc = tvTopDesc;
        this.vAccountLine = vAccountLine;
        this.vPwdLine = vPwdLine;
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is added to root.
        return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent (root null, attachToRoot false), so the caller must add the
        // returned root view to a hierarchy itself.
        return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, null, false, component);
    }

    public static FragmentAccountLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_account_login; the cast assumes the binding
        // created for that layout id is of this type.
        return (FragmentAccountLoginBinding)bind(component, view, R.layout.fragment_account_login);
    }

    @Nullable
    public AccountLoginVM getVm() {
        return mVm;
    }

    /**
     * Implementations must store the model in mVm and schedule a rebind so the views show its
     * values.
     */
    public abstract void setVm(@Nullable AccountLoginVM vm);
}
