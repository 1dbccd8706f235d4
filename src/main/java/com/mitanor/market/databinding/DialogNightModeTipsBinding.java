/*
 * Holds typed references to the seven views of the dialog_night_mode_tips layout and provides
 * static entry points that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * resource, and both bind overloads end in ViewDataBinding.bind. The data binding runtime
 * therefore picks the concrete subclass that fills the fields. The fields are final, are set once
 * in the constructor, and are read directly by callers after they obtain an instance.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogNightModeTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsVisible;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Subclasses must pass the views in exactly this parameter order. Six of the arguments share the
   * TextView type, so a swapped pair still compiles and silently puts the wrong view into a field.
   */
  public DialogNightModeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvCancel, TextView idTvContent, TextView idTvIsVisi, TextView idTvOk,
      TextView idTvTips, TextView idTvTitle, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvContent = idTvContent;
    this.tvIsVisible = idTvIsVisi;
    this.tvOk = idTvOk;
    this.tvTips = idTvTips;
    this.tvTitle = idTvTitle;
    this.vLine = idVLine;
  }

  @NonNull
  public static DialogNightModeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the process-wide default component from DataBindingUtil and inflates with no parent,
    // so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNightModeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNightModeTipsBinding>inflateInternal(inflater, R.layout.dialog_night_mode_tips, null, false, component);
  }

  @NonNull
  public static DialogNightModeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the same default-component route as the one-argument form, but the caller chooses the
    // parent and whether the inflated root is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNightModeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNightModeTipsBinding>inflateInternal(inflater, R.layout.dialog_night_mode_tips, root, attachToRoot, component);
  }

  public static DialogNightModeTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNightModeTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime matches the view against dialog_night_mode_tips, so the cast holds only for a
    // view that was inflated from that layout.
    return (DialogNightModeTipsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_night_mode_tips);
  }
}
