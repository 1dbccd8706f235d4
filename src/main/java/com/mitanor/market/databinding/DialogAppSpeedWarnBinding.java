/*
 * Holds final references to the eight views of the speed-warning dialog layout and offers static
 * factories that inflate or bind R.layout.dialog_app_speed_warn. Each factory either supplies the
 * default binding component or takes one, then delegates to ViewDataBinding.inflateInternal or
 * bind, which create the concrete binding and fill these fields through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogAppSpeedWarnBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine01;

    @NonNull
    public final View vLine02;

  /**
   * Views are stored by position, so arguments must arrive in this order; swapping two TextView
   * arguments still compiles but puts, for example, the message view in tvCancel.
   */
  public DialogAppSpeedWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTvCancel, TextView idTvMessage, TextView idTvOk,
      TextView idTvTips, TextView idTvTitle, View idVLine, View idVLine01, View idVLine02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvMessage = idTvMessage;
    this.tvOk = idTvOk;
    this.tvTips = idTvTips;
    this.tvTitle = idTvTitle;
    this.vLine = idVLine;
    this.vLine01 = idVLine01;
    this.vLine02 = idVLine02;
  }

  @NonNull
  public static DialogAppSpeedWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppSpeedWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogAppSpeedWarnBinding>inflateInternal(inflater, R.layout.dialog_app_speed_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppSpeedWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppSpeedWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view is left detached for the
    // caller to add, for example as a dialog's content.
    return androidx.databinding.ViewDataBinding.<DialogAppSpeedWarnBinding>inflateInternal(inflater, R.layout.dialog_app_speed_warn, null, false, component);
  }

  public static DialogAppSpeedWarnBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppSpeedWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_app_speed_warn layout.
    return (DialogAppSpeedWarnBinding)bind(component, view, R.layout.dialog_app_speed_warn);
  }
}
