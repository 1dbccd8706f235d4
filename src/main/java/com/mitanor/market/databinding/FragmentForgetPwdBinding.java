/*
 * Declares the view fields and the two bindable view-model slots for the fragment_forget_pwd
 * layout, and leaves the variable setters to a subclass. The constructor stores sixteen views
 * passed in by position. The two @Bindable fields stay null until setForgetPwdVM or setAuthCodeVM
 * stores a model, which the getters then return. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_forget_pwd, and both bind overloads go through ViewDataBinding.bind with
 * the same layout id, using DataBindingUtil.getDefaultComponent when no component is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvContactOfficial;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vAuthCodeLine;

  @NonNull
  public final View vPhoneLine;

  @NonNull
  public final View vPwdLine;

  @NonNull
  public final View vPwdSureLine;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final ImageView ivPwdSureEye;

  @NonNull
  public final MediumBoldTextView loginType;

  @Bindable
  public ForgetPwdVM mForgetPwdVM;

  @Bindable
  public BaseAuthCodeVM mAuthCodeVM;

  /**
   * Arguments are matched by position, not by name: sBottom lands in bottomSpace, ivEtPwdEye in
   * ivPwdEye and ivEtPwdSureEye in ivPwdSureEye, so a caller that reorders two views of the same
   * type swaps them without a compile error.
   */
  public FragmentForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPhone, EditText etPwd, EditText etPwdSure,
      ImageView ivTopBanner, Space sBottom, TextView tvAuthCode, TextView tvContactOfficial,
      TextView tvSubmit, View vAuthCodeLine, View vPhoneLine, View vPwdLine, View vPwdSureLine,
      ImageView ivEtPwdEye, ImageView ivEtPwdSureEye, MediumBoldTextView loginType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.ivTopBanner = ivTopBanner;
    this.bottomSpace = sBottom;
    this.tvAuthCode = tvAuthCode;
    this.tvContactOfficial = tvContactOfficial;
    this.tvSubmit = tvSubmit;
    this.vAuthCodeLine = vAuthCodeLine;
    this.vPhoneLine = vPhoneLine;
    this.vPwdLine = vPwdLine;
    this.vPwdSureLine = vPwdSureLine;
    this.ivPwdEye = ivEtPwdEye;
    this.ivPwdSureEye = ivEtPwdSureEye;
    this.loginType = loginType;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind after storing it;
   * assigning mForgetPwdVM directly would leave the views showing the old model.
   */
  public abstract void setForgetPwdVM(@Nullable ForgetPwdVM forgetPwdVM);

  @Nullable
  public ForgetPwdVM getForgetPwdVM() {
    return mForgetPwdVM;
  }

  public abstract void setAuthCodeVM(@Nullable BaseAuthCodeVM AuthCodeVM);

  @Nullable
  public BaseAuthCodeVM getAuthCodeVM() {
    return mAuthCodeVM;
  }

  /**
   * Inflates with root as the parent, attached only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, by way of the two-argument overload.
   */
  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_forget_pwd, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_forget_pwd, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated from this layout; the cast assumes the returned binding
   * belongs to fragment_forget_pwd.
   */
  public static FragmentForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetPwdBinding)bind(component, view, R.layout.fragment_forget_pwd);
  }
}
