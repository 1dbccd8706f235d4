/*
 * Declares four text views and three plain views of a dialog layout as final fields and offers
 * static bind and inflate entry points for it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload passes R.layout.dialog_personal_warn to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type.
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

public abstract class DialogPersonalWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  /**
   * Four TextViews come first, then three Views; subclasses must pass them in this order, and each
   * idTv or idV parameter lands in the field of the same name without the id prefix.
   */
  public DialogPersonalWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvCancel, TextView idTvMessage, TextView idTvOk, TextView idTvTitle, View idVLine,
      View idVLine01, View idVLine02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvMessage = idTvMessage;
    this.tvOk = idTvOk;
    this.tvTitle = idTvTitle;
    this.vLine = idVLine;
    this.vLine01 = idVLine01;
    this.vLine02 = idVLine02;
  }

  public static DialogPersonalWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for the view; the cast assumes
    // the view was inflated from this layout.
    return (DialogPersonalWarnBinding)bind(component, view, R.layout.dialog_personal_warn);
  }

  @NonNull
  public static DialogPersonalWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPersonalWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself.
    return (DialogPersonalWarnBinding)inflateInternal(inflater, R.layout.dialog_personal_warn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPersonalWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root during inflation.
    return (DialogPersonalWarnBinding)inflateInternal(inflater, R.layout.dialog_personal_warn, root, attachToRoot, component);
  }
}
