/*
 * Declares the typed view handles and the two bindable view-model slots for the
 * fragment_auth_forget_pwd layout. Callers get an instance from the static inflate or bind
 * factories, which hand the layout id to ViewDataBinding. The setters are abstract:
 * FragmentAuthForgetPwdBindingImpl stores the model, marks it dirty and schedules a rebind. The
 * phone-and-code section is a nested PartPhoneAuthBinding exposed as partPhoneAuth.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM;

public abstract class FragmentAuthForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  /**
   * Set through setForgetPwdVM rather than by direct assignment. Only the setter marks the dirty
   * flag and requests a rebind, so assigning the field directly leaves the views stale.
   */
  @Bindable
  public ForgetPwdVM mForgetPwdVM;

  @Bindable
  public BaseAuthCodeVM mAuthCodeVM;

  @NonNull
  public final PartPhoneAuthBinding partPhoneAuth;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final TextView tvContactOfficial;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vPwdLine;

  /**
   * The included section arrives as idIAuth and is stored as partPhoneAuth. _localFieldCount goes
   * to ViewDataBinding as the number of observable registration slots, and the subclass passes 3.
   */
  public FragmentAuthForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdSure, PartPhoneAuthBinding idIAuth, Space sBottom,
      TextView tvContactOfficial, TextView tvSubmit, View vPwdLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.partPhoneAuth = idIAuth;
    this.sBottom = sBottom;
    this.tvContactOfficial = tvContactOfficial;
    this.tvSubmit = tvSubmit;
    this.vPwdLine = vPwdLine;
  }

  /**
   * Implemented in FragmentAuthForgetPwdBindingImpl, where null is accepted: the password fields
   * then bind to null text and submit clicks do nothing.
   */
  public abstract void setForgetPwdVM(@Nullable ForgetPwdVM forgetPwdVM);

  @Nullable
  public ForgetPwdVM getForgetPwdVM() {
    return mForgetPwdVM;
  }

  public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM authCodeVM);

  @Nullable
  public BaseAuthCodeVM getAuthCodeVM() {
    return mAuthCodeVM;
  }

  /**
   * Convenience form that uses the process-wide default binding component.
   */
  @NonNull
  public static FragmentAuthForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view itself.
    return ViewDataBinding.<FragmentAuthForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_auth_forget_pwd, null, false, component);
  }

  @NonNull
  public static FragmentAuthForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_auth_forget_pwd, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout. The cast in the two-argument overload assumes
   * the view came from fragment_auth_forget_pwd.
   */
  public static FragmentAuthForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthForgetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthForgetPwdBinding)bind(component, view, R.layout.fragment_auth_forget_pwd);
  }
}
