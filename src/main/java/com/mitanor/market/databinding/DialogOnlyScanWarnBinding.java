/*
 * Exposes the four views of the dialog_only_scan_warn layout as final fields, with a
 * MediumBoldTextView from the picture library as the title. Static inflate and bind methods route
 * through ViewDataBinding with this layout id. The runtime supplies the concrete subclass that
 * fills the fields. Callers wire click handlers and text through the fields once an instance
 * exists.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogOnlyScanWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The argument order decides which view lands in which field. The three TextView parameters can
   * be swapped without a compile error.
   */
  public DialogOnlyScanWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvCancel, TextView idTvMessage, TextView idTvOk, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvMessage = idTvMessage;
    this.tvOk = idTvOk;
    this.tvTitle = idTvTitle;
  }

  @NonNull
  public static DialogOnlyScanWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attachment to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyScanWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOnlyScanWarnBinding>inflateInternal(inflater, R.layout.dialog_only_scan_warn, null, false, component);
  }

  @NonNull
  public static DialogOnlyScanWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for layout parameters, and chooses through attachToRoot
    // whether the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyScanWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOnlyScanWarnBinding>inflateInternal(inflater, R.layout.dialog_only_scan_warn, root, attachToRoot, component);
  }

  public static DialogOnlyScanWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnlyScanWarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding fails to yield this type unless the view tree came from dialog_only_scan_warn.
    return (DialogOnlyScanWarnBinding)ViewDataBinding.bind(component, view, R.layout.dialog_only_scan_warn);
  }
}
