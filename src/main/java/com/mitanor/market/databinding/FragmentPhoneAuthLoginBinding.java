/*
 * Abstract binding for the fragment_phone_auth_login layout. It holds final references to the
 * layout's views, including the nested PartPhoneAuthBinding, and two bindable view-model slots
 * whose setters a concrete subclass implements. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so callers get an instance
 * without naming the subclass. The getters return whatever the setters last stored, which may be
 * null.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.login.PhoneAuthLoginVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPhoneAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreementPolicy;

  /**
   * This is the binding of the included part layout, not a plain view. The subclass registers it
   * as a contained binding so that its changes reach this binding.
   */
  @NonNull
  public final PartPhoneAuthBinding partPhoneAuth;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final MaterialTextView mtvLogin;

  @NonNull
  public final TextView tvAgreementPolicy;

  @NonNull
  public final TextView tvContactOfficial;

  @NonNull
  public final TextView loginType;

  /**
   * Only the setter writes this field. The subclass reads it when a click fires, not during a
   * binding pass.
   */
  @Bindable
  public PhoneAuthLoginVM phoneAuthLoginVM;

  @Bindable
  public BaseAuthCodeVM authCodeVM;

  /**
   * The view arguments arrive in the order the subclass takes them out of its mapped bindings
   * array. _localFieldCount tells the base class how many observable local fields to track.
   */
  public FragmentPhoneAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox idCbAgreementPolicy, PartPhoneAuthBinding idIAuth, ImageView idIvTopBanner,
      MaterialTextView idMtvLogin, TextView idTvAgreementPolicy, TextView idTvContactOfficial,
      TextView loginType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreementPolicy = idCbAgreementPolicy;
    this.partPhoneAuth = idIAuth;
    this.ivTopBanner = idIvTopBanner;
    this.mtvLogin = idMtvLogin;
    this.tvAgreementPolicy = idTvAgreementPolicy;
    this.tvContactOfficial = idTvContactOfficial;
    this.loginType = loginType;
  }

  public abstract void setPhoneAuthLoginVM(@Nullable PhoneAuthLoginVM phoneAuthLoginVM);

  @Nullable
  public PhoneAuthLoginVM getPhoneAuthLoginVM() {
    return phoneAuthLoginVM;
  }

  public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM authCodeVM);

  @Nullable
  public BaseAuthCodeVM getAuthCodeVM() {
    return authCodeVM;
  }

  @NonNull
  public static FragmentPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneAuthLoginBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_auth_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAuthLoginBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_auth_login, null, false, component);
  }

  /**
   * Wraps an already inflated view from fragment_phone_auth_login, casting the result of the base
   * bind call.
   */
  public static FragmentPhoneAuthLoginBinding bindView(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhoneAuthLoginBinding)bind(component, view, R.layout.fragment_phone_auth_login);
  }
}
