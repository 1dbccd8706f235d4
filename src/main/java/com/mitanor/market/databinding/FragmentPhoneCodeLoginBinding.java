/*
 * Abstract binding for fragment_phone_code_login. It holds the layout's views, the nested
 * PartPhoneAuthBinding, and two bindable view-model slots whose setters a subclass provides.
 * Beyond the shared views, the layout has a top description text, other-login texts, the image
 * buttons ibQQLogin and ibWxLogin, and three Space views. Static helpers inflate the layout or
 * bind an existing view, all through ViewDataBinding with this layout id. The overloads without a
 * component argument use the library default.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.auth.PhoneCodeLoginVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPhoneCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreementPolicy;

  /**
   * Included part binding; its own bindings run from the end of the subclass's executeBindings.
   */
  @NonNull
  public final PartPhoneAuthBinding partPhoneAuth;

  @NonNull
  public final ImageButton ibQQLogin;

  @NonNull
  public final ImageButton ibWxLogin;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final MaterialTextView mtvLogin;

  /**
   * Held like any view that has an id; nothing in the shown bindings touches these Space views.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceMid;

  @NonNull
  public final Space spaceRight;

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

  /**
   * Stored as given and may be null; the getter returns the same reference.
   */
  @Bindable
  public PhoneCodeLoginVM phoneCodeLoginVM;

  @Bindable
  public BaseAuthCodeVM authCodeVM;

  /**
   * The argument order must match the casts in the subclass constructor, which index the mapped
   * bindings array. If the order drifts, the casts there fail or a field here points at the wrong
   * view.
   */
  public FragmentPhoneCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox idCbAgreementPolicy, PartPhoneAuthBinding idIAuth, ImageButton idIbQQLogin,
      ImageButton idIbWxLogin, ImageView idIvTopBanner, MaterialTextView idMtvLogin, Space idSLeft,
      Space idSMid, Space idSRight, TextView idTvAgreementPolicy, TextView idTvContactOfficial,
      TextView idTvOtherLogin, TextView idTvOtherLoginDesc, TextView idTvTopDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreementPolicy = idCbAgreementPolicy;
    this.partPhoneAuth = idIAuth;
    this.ibQQLogin = idIbQQLogin;
    this.ibWxLogin = idIbWxLogin;
    this.ivTopBanner = idIvTopBanner;
    this.mtvLogin = idMtvLogin;
    this.spaceLeft = idSLeft;
    this.spaceMid = idSMid;
    this.spaceRight = idSRight;
    this.tvAgreementPolicy = idTvAgreementPolicy;
    this.tvContactOfficial = idTvContactOfficial;
    this.tvOtherLogin = idTvOtherLogin;
    this.tvOtherLoginDesc = idTvOtherLoginDesc;
    this.tvTopDesc = idTvTopDesc;
  }

  public abstract void setPhoneCodeLoginVM(@Nullable PhoneCodeLoginVM phoneCodeLoginVM);

  @Nullable
  public PhoneCodeLoginVM getPhoneCodeLoginVM() {
    return phoneCodeLoginVM;
  }

  public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM authCodeVM);

  @Nullable
  public BaseAuthCodeVM getAuthCodeVM() {
    return authCodeVM;
  }

  @NonNull
  public static FragmentPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneCodeLoginBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own binding component in place of the
    // default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_code_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneCodeLoginBinding inflateDefault(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_code_login, null, false, component);
  }

  /**
   * The view should come from an inflated fragment_phone_code_login layout, since bind is called
   * with that layout id.
   */
  public static FragmentPhoneCodeLoginBinding bindView(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneCodeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPhoneCodeLoginBinding)bind(component, view, R.layout.fragment_phone_code_login);
  }
}
