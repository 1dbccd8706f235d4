/*
 * Declares the view holder for layout_simulator_auto_load_setting_header. Four final fields give
 * typed access to the container, an image and two text views. There is no bound variable, so
 * nothing here updates those views. Callers get an instance through the inflate overloads, which
 * inflate that layout via ViewDataBinding.inflateInternal, or through bind for a view already
 * inflated from it. The default binding component is used whenever none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutSimulatorAutoLoadSettingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAutoLoadSetting;

  @NonNull
  public final ImageView ivAutoLoadMore;

  @NonNull
  public final TextView tvAutoLoadName;

  @NonNull
  public final TextView tvAutoLoadSelectedText;

  /**
   * The views arrive already located, and _localFieldCount is passed straight to ViewDataBinding.
   */
  public LayoutSimulatorAutoLoadSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAutoLoadSetting, ImageView ivAutoLoadMore,
      TextView tvAutoLoadName, TextView tvAutoLoadSelectedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAutoLoadSetting = clAutoLoadSetting;
    this.ivAutoLoadMore = ivAutoLoadMore;
    this.tvAutoLoadName = tvAutoLoadName;
    this.tvAutoLoadSelectedText = tvAutoLoadSelectedText;
  }

  /**
   * Uses root for layout params and attaches the result to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutSimulatorAutoLoadSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the view.
   */
  @NonNull
  public static LayoutSimulatorAutoLoadSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorAutoLoadSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSimulatorAutoLoadSettingHeaderBinding>inflateInternal(inflater, R.layout.layout_simulator_auto_load_setting_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorAutoLoadSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSimulatorAutoLoadSettingHeaderBinding>inflateInternal(inflater, R.layout.layout_simulator_auto_load_setting_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating a new one.
   */
  public static LayoutSimulatorAutoLoadSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimulatorAutoLoadSettingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from this layout.
    return (LayoutSimulatorAutoLoadSettingHeaderBinding)bind(component, view, R.layout.layout_simulator_auto_load_setting_header);
  }
}
