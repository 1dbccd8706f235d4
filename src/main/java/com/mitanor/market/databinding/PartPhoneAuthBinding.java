/*
 * Declares the views of the part_phone_auth layout and four bindable variables, with static
 * factories that inflate or bind the layout. The variables are a BaseAuthCodeVM plus type,
 * selfType and divisor. The view model supplies the two edit texts and the code button, while the
 * other three values are only held here and read by the implementation when the button is clicked.
 * Each setter is abstract so the implementation can mark its variable dirty and request a rebind.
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
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

public abstract class PartPhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText authCodeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final View authCodeLine;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView authCodeText;

  /**
   * Passed on with mType and mSelfType to the view model's sendCode when the button is clicked;
   * may be null.
   */
  @Bindable
  public Integer mDivisor;

  @Bindable
  public BaseAuthCodeVM mViewModel;

  @Bindable
  public String mType;

  @Bindable
  public Integer mSelfType;

  /**
   * The two line views take no bound values; they are only kept as references.
   */
  public PartPhoneAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idEtAuthCode, EditText idEtPhone, TextView idTvAuthCode, View idVAuthCodeLine,
      View idVPhoneLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeEdit = idEtAuthCode;
    this.phoneEdit = idEtPhone;
    this.authCodeText = idTvAuthCode;
    this.authCodeLine = idVAuthCodeLine;
    this.phoneLine = idVPhoneLine;
  }

  public abstract void setDivisor(@Nullable Integer divisor);

  @Nullable
  public Integer getDivisor() {
    return mDivisor;
  }

  /**
   * A new view model makes the implementation re-read and re-observe all three of its fields on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable BaseAuthCodeVM viewModel);

  @Nullable
  public BaseAuthCodeVM getViewModel() {
    return mViewModel;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setSelfType(@Nullable Integer selfType);

  @Nullable
  public Integer getSelfType() {
    return mSelfType;
  }

  /**
   * With attachToRoot false the root only supplies layout params.
   */
  @NonNull
  public static PartPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartPhoneAuthBinding>inflateInternal(inflater, R.layout.part_phone_auth, root, attachToRoot, component);
  }

  @NonNull
  public static PartPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartPhoneAuthBinding>inflateInternal(inflater, R.layout.part_phone_auth, null, false, component);
  }

  /**
   * Binds an already inflated part_phone_auth view instead of creating one.
   */
  public static PartPhoneAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartPhoneAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartPhoneAuthBinding)bind(component, view, R.layout.part_phone_auth);
  }
}
