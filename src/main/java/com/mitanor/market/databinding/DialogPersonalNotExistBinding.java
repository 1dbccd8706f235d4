/*
 * Declares the three text views of a dialog layout as final fields and offers static bind and
 * inflate entry points that return a binding for that layout. Each overload without a component
 * argument fetches DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one. That overload passes R.layout.dialog_personal_not_exist to ViewDataBinding's
 * bind or inflateInternal and casts the result to this type.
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

public abstract class DialogPersonalNotExistBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in this parameter order; each idTv parameter is stored in the
   * field of the same name without the id prefix.
   */
  public DialogPersonalNotExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvBack, TextView idTvMessage, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = idTvBack;
    this.tvMessage = idTvMessage;
    this.tvTitle = idTvTitle;
  }

  public static DialogPersonalNotExistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalNotExistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the cast
    // assumes the view belongs to this layout.
    return (DialogPersonalNotExistBinding)bind(component, view, R.layout.dialog_personal_not_exist);
  }

  @NonNull
  public static DialogPersonalNotExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPersonalNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere, so
    // the caller must add getRoot() to a parent itself.
    return (DialogPersonalNotExistBinding)inflateInternal(inflater, R.layout.dialog_personal_not_exist, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPersonalNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return (DialogPersonalNotExistBinding)inflateInternal(inflater, R.layout.dialog_personal_not_exist, root, attachToRoot, component);
  }
}
