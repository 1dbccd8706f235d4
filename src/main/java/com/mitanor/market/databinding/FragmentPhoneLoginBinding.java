/*
 * Declares the typed view handle for the fragment_phone_login layout: one final field per view the
 * layout exposes, a bindable loginVm slot, and static factories that inflate or bind that layout.
 * The view fields are set once in the constructor and never reassigned. loginVm changes only
 * through setLoginVm, which a subclass supplies. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_phone_login, using
 * DataBindingUtil's default component when the caller gives none.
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
import com.mitanor.market.viewmodel.fragment.login.LoginFgtVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText pwdInput;

    @NonNull
    public final ImageButton qqLoginButton;

    @NonNull
    public final ImageButton wxLoginButton;

    @NonNull
    public final ImageView topBanner;

    @NonNull
    public final MaterialTextView forgetPwdText;

    @NonNull
    public final MaterialTextView loginText;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final Space leftSpace;

    @NonNull
    public final Space rightSpace;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView phoneLoginText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final View accountLine;

    @NonNull
    public final View pwdLine;

    @NonNull
    public final TextView loginTypeText;

    /**
     * Read by the subclass whenever it rebinds and whenever a click or edit fires; assign it
     * through setLoginVm so dirty bits are set and a rebind is requested, which a plain field
     * write does not do.
     */
    @Bindable
    public LoginFgtVM loginVm;

    /**
     * Receives views that the caller has already located, in a fixed order, and stores each one
     * under its field; the parameter order must match the casts in the subclass constructor.
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    public FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox idCbAgreementPolicy, EditText idEtAccount, EditText idEtPwd, ImageButton idIbQQLogin,
        ImageButton idIbWxLogin, ImageView idIvTopBanner, MaterialTextView idMtvFgtPwd, MaterialTextView idMtvLogin,
        Space idSBottom, Space idSLeft, Space idSRight, TextView idTvAgreementPolicy, TextView idTvPhoneLogin,
        TextView idTvRegister, View idVAccountLine, View idVPwdLine, TextView loginType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = idCbAgreementPolicy;
        this.accountInput = idEtAccount;
        this.pwdInput = idEtPwd;
        this.qqLoginButton = idIbQQLogin;
        this.wxLoginButton = idIbWxLogin;
        this.topBanner = idIvTopBanner;
        this.forgetPwdText = idMtvFgtPwd;
        this.loginText = idMtvLogin;
        this.bottomSpace = idSBottom;
        this.leftSpace = idSLeft;
        this.rightSpace = idSRight;
        this.agreementText = idTvAgreementPolicy;
        this.phoneLoginText = idTvPhoneLogin;
        this.registerText = idTvRegister;
        this.accountLine = idVAccountLine;
        this.pwdLine = idVPwdLine;
        this.loginTypeText = loginType;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted, and the views then
     * have no model to read from or call into.
     */
    public abstract void setLoginVm(@Nullable LoginFgtVM loginVm);

    @Nullable
    public LoginFgtVM getLoginVm() {
        return loginVm;
    }

    /**
     * Delegates to the four-argument overload, passing the default component.
     */
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is not attached to any view group.
     */
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Core inflation path: inflateInternal inflates the layout for the given component and returns
     * its binding, which the cast narrows to this type.
     */
    @Deprecated
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPhoneLoginBinding)
            ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPhoneLoginBinding)
            ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding that is built matches fragment_phone_login.
        return (FragmentPhoneLoginBinding) bind(component, view, R.layout.fragment_phone_login);
    }
}
