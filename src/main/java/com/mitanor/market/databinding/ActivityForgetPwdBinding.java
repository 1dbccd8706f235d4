/*
 * Abstract data binding for the forgot-password screen. It holds the fragment container view, the
 * binding of the included common toolbar and a bindable ForgetPwdVM slot, and it has the same set
 * of inflate and bind factories, all tied to R.layout.activity_forget_pwd.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.login.ForgetPwdVM;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Child binding for the included toolbar layout; the subclass hands the view model on to it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @Bindable
  public ForgetPwdVM mForgetPwdVM;

  /**
   * Stores the parameters idFcvContent and idITl in fragmentContainer and toolbarBinding.
   */
  public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView idFcvContent, IncludeAppToolbarCommonBinding idITl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = idFcvContent;
    this.toolbarBinding = idITl;
  }

  /**
   * Implementations also pass the view model on to toolbarBinding during their next rebind.
   */
  public abstract void setForgetPwdVM(@Nullable ForgetPwdVM forgetPwdVM);

  @Nullable
  public ForgetPwdVM getForgetPwdVM() {
    return mForgetPwdVM;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent supplies layout params; attachToParent decides whether the root is added to parent.
    return (ActivityForgetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached.
    return (ActivityForgetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_forget_pwd layout.
    return (ActivityForgetPwdBinding) ViewDataBinding.bind(component, view, R.layout.activity_forget_pwd);
  }
}
