/*
 * Holds view references for the fragment_login_record layout, including the nested
 * IncludeSrlCommonBinding for its included part, and two bindable view models, SrlCommonVM and
 * LoginRecordVM. All static bind and inflate methods end in ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_login_record. The non-deprecated ones supply
 * DataBindingUtil's default component. Storing each model and scheduling a rebind are left to a
 * subclass through the two abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.auth.LoginRecordVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentLoginRecordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreementPolicy;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included layout; its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final IncludeSrlCommonBinding iSrl;

  @NonNull
  public final ImageButton ibQqLogin;

  @NonNull
  public final ImageButton ibWxLogin;

  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sRight;

  @NonNull
  public final TextView tvAgreementPolicy;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvOtherLoginDesc;

  /**
   * Returned unchanged by getSrlCommonVm; writing this public field directly bypasses
   * setSrlCommonVm.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  /**
   * Returned unchanged by getLoginRecordVm; writing this public field directly bypasses
   * setLoginRecordVm.
   */
  @Bindable
  public LoginRecordVM mLoginRecordVm;

  /**
   * Views are stored as given, with no null checks, so callers must pass them in this parameter
   * order.
   */
  public FragmentLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreementPolicy, ConstraintLayout clRoot, IncludeSrlCommonBinding iSrl,
      ImageButton ibQqLogin, ImageButton ibWxLogin, Space sLeft, Space sRight,
      TextView tvAgreementPolicy, TextView tvOtherLogin, TextView tvOtherLoginDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreementPolicy = cbAgreementPolicy;
    this.clRoot = clRoot;
    this.iSrl = iSrl;
    this.ibQqLogin = ibQqLogin;
    this.ibWxLogin = ibWxLogin;
    this.sLeft = sLeft;
    this.sRight = sRight;
    this.tvAgreementPolicy = tvAgreementPolicy;
    this.tvOtherLogin = tvOtherLogin;
    this.tvOtherLoginDesc = tvOtherLoginDesc;
  }

  @Deprecated
  public static FragmentLoginRecordBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login_record; component may be null.
    return (FragmentLoginRecordBinding)bind(component, view, R.layout.fragment_login_record);
  }

  public static FragmentLoginRecordBinding bind(@NonNull View view) {
    // Same as bindWithComponent with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginRecordBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root, when given, supplies layout parameters and, with attachToRoot true, also receives the
    // inflated view.
    return (FragmentLoginRecordBinding)inflateInternal(inflater, R.layout.fragment_login_record, 
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginRecordBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a parent itself.
    return (FragmentLoginRecordBinding)inflateInternal(inflater, R.layout.fragment_login_record, 
        null, false, component);
  }

  @NonNull
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form that always uses the default component.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    // Null until setSrlCommonVm stores a value.
    return mSrlCommonVm;
  }

  /**
   * Null is accepted, per the annotation; the subclass decides how the views react.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM vm);

  @Nullable
  public LoginRecordVM getLoginRecordVm() {
    // Null until setLoginRecordVm stores a value.
    return mLoginRecordVm;
  }

  /**
   * Null is accepted, per the annotation, as with setSrlCommonVm.
   */
  public abstract void setLoginRecordVm(@Nullable LoginRecordVM vm);
}
