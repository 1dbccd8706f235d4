/*
 * Gives typed access to the six text views of the share dialog layout, whose fields are set once
 * in the constructor by the concrete subclass. The static inflate overloads build the view tree
 * from fragment_dialog_up_res_share and return its binding, while bind wraps a tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated ones.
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

public abstract class FragmentDialogUpResShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareMore;

  @NonNull
  public final TextView tvShareQQ;

  @NonNull
  public final TextView tvShareQQZone;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxZone;

  /**
   * The view arguments arrive in the order the subclass reads them from its bindings array, and
   * _localFieldCount tells the base class how many observable slots to keep.
   */
  public FragmentDialogUpResShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvShareMore, TextView tvShareQQ, TextView tvShareQQZone,
      TextView tvShareWx, TextView tvShareWxZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvShareMore = tvShareMore;
    this.tvShareQQ = tvShareQQ;
    this.tvShareQQZone = tvShareQQZone;
    this.tvShareWx = tvShareWx;
    this.tvShareWxZone = tvShareWxZone;
  }

  @NonNull
  public static FragmentDialogUpResShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUpResShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_up_res_share, null, false, component);
  }

  @NonNull
  public static FragmentDialogUpResShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUpResShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_up_res_share, root, attachToRoot, component);
  }

  public static FragmentDialogUpResShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUpResShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from this layout, because that is
    // the layout id handed to the base class lookup.
    return (FragmentDialogUpResShareBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_up_res_share);
  }
}
