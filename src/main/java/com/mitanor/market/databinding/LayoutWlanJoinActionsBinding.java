/*
 * Holds typed references to the three views of the layout_wlan_join_actions layout, an ImageView
 * and two AppCompatTextViews, and provides static ways to get an instance. The inflate overloads
 * create the view tree from that layout through inflateInternal, and bind wraps a view already
 * inflated from it; overloads without a component use the default from DataBindingUtil.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutWlanJoinActionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayerDefault;

  @NonNull
  public final AppCompatTextView tvInputCodeClient;

  @NonNull
  public final AppCompatTextView tvScanCode;

  /**
   * Stores the three views in final fields, while the root view and local field count go to the
   * base class.
   */
  public LayoutWlanJoinActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayerDefault, AppCompatTextView tvInputCodeClient,
      AppCompatTextView tvScanCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerDefault = ivPlayerDefault;
    this.tvInputCodeClient = tvInputCodeClient;
    this.tvScanCode = tvScanCode;
  }

  @NonNull
  public static LayoutWlanJoinActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanJoinActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends either here or in the parent-less overload below, and both pass the
    // same layout id.
    return ViewDataBinding.<LayoutWlanJoinActionsBinding>inflateInternal(inflater, R.layout.layout_wlan_join_actions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWlanJoinActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanJoinActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanJoinActionsBinding>inflateInternal(inflater, R.layout.layout_wlan_join_actions, null, false, component);
  }

  public static LayoutWlanJoinActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWlanJoinActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view by layout id and casts the result to this type.
    return (LayoutWlanJoinActionsBinding)bind(component, view, R.layout.layout_wlan_join_actions);
  }
}
