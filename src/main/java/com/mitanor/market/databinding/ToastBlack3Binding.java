/*
 * Declares the typed handle for the toast_black3 layout: one message TextView and one bindable
 * text string whose setter a concrete subclass supplies. Its inflate and bind overloads all
 * resolve by that layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ToastBlack3Binding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  /**
   * Holds the last value handed to setText; getText returns it unchanged, or null before the first
   * call.
   */
  @Bindable
  public String mText;

  public ToastBlack3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ToastBlack3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then the overload that inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToastBlack3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastBlack3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates toast_black3 and returns its binding; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<ToastBlack3Binding>inflateInternal(inflater, R.layout.toast_black3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToastBlack3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToastBlack3Binding>inflateInternal(inflater, R.layout.toast_black3, null, false, component);
  }

  public static ToastBlack3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastBlack3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from toast_black3.
    return (ToastBlack3Binding)bind(component, view, R.layout.toast_black3);
  }
}
