/*
 * Abstract data-binding class for the fragment_register layout. It holds final references to
 * sixteen views of the registration form and two bindable view-model fields, mAuthCodeVM and
 * mRegisterVM. A concrete subclass passes the views in through the constructor and implements the
 * two setters, which store the view model and schedule a rebind; the getters only read the stored
 * fields. The static inflate and bind methods build an instance through ViewDataBinding for
 * R.layout.fragment_register, using the default binding component unless one is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.login.RegisterVM;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * Stays null until setAuthCodeVM is called, and getAuthCodeVM returns it as is.
     */
    @Bindable
    public BaseAuthCodeVM mAuthCodeVM;
    @Bindable
    public RegisterVM mRegisterVM;

    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final EditText authCodeEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText pwdEdit;
    @NonNull
    public final EditText pwdSureEdit;
    @NonNull
    public final ImageView topBannerImage;
    @NonNull
    public final MaterialTextView registerText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView authCodeText;
    @NonNull
    public final View authCodeLine;
    @NonNull
    public final View phoneLine;
    @NonNull
    public final View pwdLine;
    @NonNull
    public final View pwdSureLine;
    @NonNull
    public final ImageView pwdEyeImage;
    @NonNull
    public final ImageView pwdSureEyeImage;
    @NonNull
    public final MediumBoldTextView loginTypeText;

    /**
     * Each parameter is stored in the field at the same position, so callers must pass views in
     * exactly this order; _localFieldCount tells the base class how many observable slots the
     * subclass registers.
     */
    public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox idCbAgreementPolicy, EditText idEtAuthCode, EditText idEtPhone, EditText idEtPwd, EditText idEtPwdSure, ImageView idIvTopBanner, MaterialTextView idMtvRegister, TextView idTvAgreementPolicy, TextView idTvAuthCode, View idVAuthCodeLine, View idVPhoneLine, View idVPwdLine, View idVPwdSureLine, ImageView ivEtPwdEye, ImageView ivEtTwoPwdEye, MediumBoldTextView loginType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = idCbAgreementPolicy;
        this.authCodeEdit = idEtAuthCode;
        this.phoneEdit = idEtPhone;
        this.pwdEdit = idEtPwd;
        this.pwdSureEdit = idEtPwdSure;
        this.topBannerImage = idIvTopBanner;
        this.registerText = idMtvRegister;
        this.agreementText = idTvAgreementPolicy;
        this.authCodeText = idTvAuthCode;
        this.authCodeLine = idVAuthCodeLine;
        this.phoneLine = idVPhoneLine;
        this.pwdLine = idVPwdLine;
        this.pwdSureLine = idVPwdSureLine;
        this.pwdEyeImage = ivEtPwdEye;
        this.pwdSureEyeImage = ivEtTwoPwdEye;
        this.loginTypeText = loginType;
    }

    /**
     * Implementations assign mAuthCodeVM and request a rebind; null is accepted.
     */
    public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM authCodeVM);

    @Nullable
    public BaseAuthCodeVM getAuthCodeVM() {
        return mAuthCodeVM;
    }

    public abstract void setRegisterVM(@Nullable RegisterVM registerVM);

    @Nullable
    public RegisterVM getRegisterVM() {
        return mRegisterVM;
    }

    /**
     * Inflates fragment_register with root's layout params, attaching to root only when
     * attachToRoot is true, and delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the returned root carries no layout params
     * from a container.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed to this class.
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from fragment_register, using the default binding component.
     */
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from fragment_register, since the lookup is made
        // by that layout id.
        return (FragmentRegisterBinding)bind(bindingComponent, view, R.layout.fragment_register);
    }
}
