/*
 * Gives typed access to the exit-scan dialog's title, content text, divider view and the two
 * MediumBoldTextView actions idTvOk and idTvCancel. Static factories inflate this layout or attach
 * to an existing view. No bindable variable is declared, so callers set text and click handlers on
 * these fields directly after obtaining an instance.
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

public abstract class DialogExitScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView idContent;

  @NonNull
  public final MediumBoldTextView idTvCancel;

  @NonNull
  public final MediumBoldTextView idTvOk;

  @NonNull
  public final View idVLine;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * The views are passed in alphabetical field order. The concrete subclass maps its slot array
   * into that order.
   */
  public DialogExitScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idContent, MediumBoldTextView idTvCancel, MediumBoldTextView idTvOk, View idVLine,
      MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContent = idContent;
    this.idTvCancel = idTvCancel;
    this.idTvOk = idTvOk;
    this.idVLine = idVLine;
    this.title = title;
  }

  @NonNull
  public static DialogExitScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as do the other overloads below that take
    // no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller owns the placement of the
    // returned root.
    return ViewDataBinding.<DialogExitScanBinding>inflateInternal(inflater, R.layout.dialog_exit_scan, null, false, component);
  }

  @NonNull
  public static DialogExitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root lets it supply the layout parameters. attachToRoot true also adds the view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitScanBinding>inflateInternal(inflater, R.layout.dialog_exit_scan, root, attachToRoot, component);
  }

  public static DialogExitScanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup keyed by this layout id and casts the result to this binding
    // type.
    return (DialogExitScanBinding)bind(component, view, R.layout.dialog_exit_scan);
  }
}
