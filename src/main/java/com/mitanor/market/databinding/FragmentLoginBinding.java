/*
 * Holds typed references to the views of the fragment_login layout and one bindable LoginFgtVM. It
 * also offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every entry point ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_login, and the non-deprecated ones supply DataBindingUtil's default component.
 * Storing the view model and refreshing the views are left to a subclass through setLoginVm.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract, so working instances come from the bind and inflate paths, which hand back a concrete
 * subclass such as FragmentLoginBindingImpl cast to this type.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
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
  public final Space sBottom;

  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sRight;

  @NonNull
  public final TextView tvAgreementPolicy;

  @NonNull
  public final TextView tvAuthCodeLogin;

  @NonNull
  public final TextView tvContactOfficial;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginRecordType;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final View vAccountLine;

  @NonNull
  public final View vPwdLine;

  @NonNull
  public final ImageView ivEtPwdEye;

  /**
   * Filled from the constructor parameter named loginType; FragmentLoginBindingImpl passes the
   * view whose id is loginType.
   */
  @NonNull
  public final MediumBoldTextView coreKeyboardInfos;

  /**
   * Written by setLoginVm in the subclass, which also schedules a rebind; assigning this public
   * field directly sets no dirty flag and so refreshes nothing.
   */
  @Bindable
  public LoginFgtVM mLoginVm;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreementPolicy, EditText etAccount, EditText etPwd, ImageButton ibQqLogin,
      ImageButton ibWxLogin, ImageView ivTopBanner, MaterialTextView mtvFgtPwd,
      MaterialTextView mtvLogin, Space sBottom, Space sLeft, Space sRight,
      TextView tvAgreementPolicy, TextView tvAuthCodeLogin, TextView tvContactOfficial,
      TextView tvLoginDesc, TextView tvLoginRecordType, TextView tvPhoneLogin, View vAccountLine,
      View vPwdLine, ImageView ivEtPwdEye, MediumBoldTextView loginType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreementPolicy = cbAgreementPolicy;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ibQqLogin = ibQqLogin;
    this.ibWxLogin = ibWxLogin;
    this.ivTopBanner = ivTopBanner;
    this.mtvFgtPwd = mtvFgtPwd;
    this.mtvLogin = mtvLogin;
    this.sBottom = sBottom;
    this.sLeft = sLeft;
    this.sRight = sRight;
    this.tvAgreementPolicy = tvAgreementPolicy;
    this.tvAuthCodeLogin = tvAuthCodeLogin;
    this.tvContactOfficial = tvContactOfficial;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginRecordType = tvLoginRecordType;
    this.tvPhoneLogin = tvPhoneLogin;
    this.vAccountLine = vAccountLine;
    this.vPwdLine = vPwdLine;
    this.ivEtPwdEye = ivEtPwdEye;
    this.coreKeyboardInfos = loginType;
  }

  @Deprecated
  public static FragmentLoginBinding bindWithComponent(@NonNull View view, @Nullable Object component)
  {
    // Looks up or creates the binding for a view inflated from fragment_login; the cast assumes
    // that layout, and component may be null.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Same as bindWithComponent with the default component, for callers that configure none.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in inflating with no parent and without
    // attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component){
    // A null root and attachToRoot false mean the caller must add the returned root view to a
    // parent itself.
    return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login,null, false,component);
  }
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable Object component){
    // root, when given, supplies layout parameters for the inflated root and, with attachToRoot
    // true, also receives it as a child.
    return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form of inflateWithRootAndComponent that always uses the default component.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public LoginFgtVM getLoginVm() {
    // Returns whatever setLoginVm last stored, or null before any call.
    return mLoginVm;
  }

  /**
   * A null vm is accepted; FragmentLoginBindingImpl then binds null text into both input fields
   * and ignores clicks.
   */
  public abstract void setLoginVm(@Nullable LoginFgtVM vm);

}
