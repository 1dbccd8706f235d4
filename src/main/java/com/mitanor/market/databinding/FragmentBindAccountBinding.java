/*
 * Declares typed view fields and the BindAccountVM variable for the fragment_bind_account layout,
 * and leaves setBindAccountVM to a subclass. The subclass finds the views and hands them to the
 * constructor, which only stores them. Every static bind and inflate overload comes down to one of
 * two base-class calls, bind or inflateInternal. Each fills in the default component when none is
 * given and casts the result back to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.login.BindAccountVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final MaterialTextView mtvBindAccount;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final View vAccountLine;

  @NonNull
  public final View vPwdLine;

  @Bindable
  public BindAccountVM mBindAccountVM;

  public FragmentBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPwd, MaterialTextView mtvBindAccount, TextView tvToLogin,
      View vAccountLine, View vPwdLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.mtvBindAccount = mtvBindAccount;
    this.tvToLogin = tvToLogin;
    this.vAccountLine = vAccountLine;
    this.vPwdLine = vPwdLine;
  }

  /**
   * The implementation stores the model in mBindAccountVM, sets a dirty bit and schedules a
   * rebind.
   */
  public abstract void setBindAccountVM(@Nullable BindAccountVM bindAccountVM);

  @Nullable
  public BindAccountVM getBindAccountVM() {
    return mBindAccountVM;
  }

  @Deprecated
  public static FragmentBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_bind_account, using the given component.
    return (FragmentBindAccountBinding)bind(component, view, R.layout.fragment_bind_account);
  }

  public static FragmentBindAccountBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentBindAccountBinding)inflateInternal(inflater, R.layout.fragment_bind_account,
        null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBindAccountBinding)inflateInternal(inflater, R.layout.fragment_bind_account,
        root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
