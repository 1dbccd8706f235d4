/*
 * Declares typed references to each view of the login layout and to the included toolbar's
 * binding, and holds the LoginAtyVM variable that a subclass sets through setLoginVM. All the
 * static inflate overloads end in inflateInternal with the same layout resource. Those without a
 * component argument pass DataBindingUtil's default component. bind wraps a view tree that was
 * already inflated from that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityUverifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * A nested binding for the included toolbar, not a view; the toolbar's own views and variables
   * are reached through it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @NonNull
  public final ImageButton qqLoginButton;

  @NonNull
  public final ImageButton wxLoginButton;

  @NonNull
  public final MaterialTextView loginButton;

  @NonNull
  public final TextView agreementPolicyText;

  @NonNull
  public final TextView authCodeLoginText;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView securityPhoneText;

  /**
   * Only read here. A subclass writes it in setLoginVM, which also marks it dirty, so assigning
   * the field directly schedules nothing.
   */
  @Bindable
  public LoginAtyVM mLoginVM;

  public ActivityUverifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, IncludeAppToolbarCommonBinding toolbarBinding,
      ImageButton qqLoginButton, ImageButton wxLoginButton, MaterialTextView loginButton,
      TextView agreementPolicyText, TextView authCodeLoginText, TextView operatorText,
      TextView securityPhoneText) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    // The views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.toolbarBinding = toolbarBinding;
    this.qqLoginButton = qqLoginButton;
    this.wxLoginButton = wxLoginButton;
    this.loginButton = loginButton;
    this.agreementPolicyText = agreementPolicyText;
    this.authCodeLoginText = authCodeLoginText;
    this.operatorText = operatorText;
    this.securityPhoneText = securityPhoneText;
  }

  public abstract void setLoginVM(@Nullable LoginAtyVM loginVM);

  @Nullable
  public LoginAtyVM getLoginVM() {
    return mLoginVM;
  }

  @NonNull
  public static ActivityUverifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUverifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUverifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUverifyLoginBinding>inflateInternal(inflater, R.layout.activity_uverify_login, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityUverifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here. When root is non-null and attachToRoot is true, the inflated
    // layout is added to root.
    return ViewDataBinding.<ActivityUverifyLoginBinding>inflateInternal(inflater, R.layout.activity_uverify_login, root, attachToRoot, bindingComponent);
  }

  public static ActivityUverifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUverifyLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from activity_uverify_login.
    return (ActivityUverifyLoginBinding)bind(bindingComponent, view, R.layout.activity_uverify_login);
  }
}
