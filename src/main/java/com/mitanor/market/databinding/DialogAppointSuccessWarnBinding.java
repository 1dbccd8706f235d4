/*
 * Declares the binding for the appointment-success warning dialog layout, which holds a phone
 * number input, SMS and WeChat switches with their views, and several texts. The constructor only
 * stores the views it is given, and a subclass supplies them. Every static inflate and bind method
 * ends at R.layout.dialog_appoint_success_warn, either with the default component or with one
 * passed in.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * The public final fields are set once in the constructor and point straight at views in the
 * inflated layout.
 */
public abstract class DialogAppointSuccessWarnBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Switch openSmsSwitch;

  @NonNull
  public final Switch openWxSwitch;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageDescText;

  @NonNull
  public final TextView openReminderText;

  /**
   * The title is a MediumBoldTextView from the picture library, not a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView wxNumText;

  /**
   * openSmsView and openWxView are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View openSmsView;

  @NonNull
  public final View openWxView;

  /**
   * The views arrive in a fixed parameter order that the subclass must match; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  public DialogAppointSuccessWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idEtPhoneNum, Space idSBottom, Switch idSOpenSms, Switch idSOpenWx, TextView idTvMessage,
      TextView idTvMessageDesc, TextView idTvOpenReminder, MediumBoldTextView idTvTitle, TextView idTvWxNum,
      View idVOpenSms, View idVOpenWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumberInput = idEtPhoneNum;
    this.bottomSpace = idSBottom;
    this.openSmsSwitch = idSOpenSms;
    this.openWxSwitch = idSOpenWx;
    this.messageText = idTvMessage;
    this.messageDescText = idTvMessageDesc;
    this.openReminderText = idTvOpenReminder;
    this.titleText = idTvTitle;
    this.wxNumText = idTvWxNum;
    this.openSmsView = idVOpenSms;
    this.openWxView = idVOpenWx;
  }

  @NonNull
  public static DialogAppointSuccessWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppointSuccessWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppointSuccessWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as Object and pass it to inflateInternal with
    // this dialog's layout id.
    return ViewDataBinding.<DialogAppointSuccessWarnBinding>inflateInternal(inflater, R.layout.dialog_appoint_success_warn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppointSuccessWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the new view is not added to any parent.
    return ViewDataBinding.<DialogAppointSuccessWarnBinding>inflateInternal(inflater, R.layout.dialog_appoint_success_warn, null, false, component);
  }

  public static DialogAppointSuccessWarnBinding bind(@NonNull View view) {
    // This wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppointSuccessWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can bind the view against this layout before
    // the result is cast to this type.
    return (DialogAppointSuccessWarnBinding)bind(component, view, R.layout.dialog_appoint_success_warn);
  }
}
