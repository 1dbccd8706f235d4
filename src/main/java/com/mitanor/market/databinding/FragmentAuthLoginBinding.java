/*
 * Declares the view handles and two bindable slots for the fragment_auth_login layout: an avatar
 * image, a name label and two text actions. Instances come from the static inflate and bind
 * factories, which pass that layout id to ViewDataBinding. The abstract setters are implemented in
 * FragmentAuthLoginBindingImpl, which refreshes the avatar and name from AuthLoginVM's user.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.auth.AuthLoginVM;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;
public abstract class FragmentAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView loginSure;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView userName;

  /**
   * A BaseVM slot that the layout's bound views do not read. Only mAuthLoginVM drives what is
   * displayed.
   */
  @Bindable
  public BaseVM mUserProvider;

  @Bindable
  public AuthLoginVM mAuthLoginVM;

  /**
   * The four views come in the order avatar, confirm text, other-login text, name.
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 1.
   */
  public FragmentAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView userAvatar, TextView loginSure, TextView tvOtherLogin, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.loginSure = loginSure;
    this.tvOtherLogin = tvOtherLogin;
    this.userName = userName;
  }

  /**
   * Stores the provider. The concrete setter marks nothing dirty, because no displayed value
   * depends on it.
   */
  public abstract void setUserProvider(@Nullable BaseVM userProvider);

  @Nullable
  public BaseVM getUserProvider() {
    return mUserProvider;
  }

  /**
   * Replacing the VM in the subclass re-reads the user field and refreshes the avatar and name.
   */
  public abstract void setAuthLoginVM(@Nullable AuthLoginVM authLoginVM);

  @Nullable
  public AuthLoginVM getAuthLoginVM() {
    return mAuthLoginVM;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, null, false, component);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, root, attachToRoot, component);
  }

  public static FragmentAuthLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_auth_login.
    return (FragmentAuthLoginBinding)bind(component, view, R.layout.fragment_auth_login);
  }
}
