/*
 * Declares the views and the single SettingsVM variable for the activity_settings layout, plus the
 * inflate and bind factories. The settingsVM field is @Bindable and readable through its getter.
 * Writing it is left to the abstract setter, which the implementation uses to mark the binding
 * dirty and schedule a rebind. The toolbar is an included layout exposed as its own binding
 * object.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.SettingsVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Assign this through setSettingsVM; a direct write sets no dirty bit and requests no rebind.
   */
  @Bindable
  public SettingsVM settingsVM;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Binding of the included toolbar layout; its own views and variables live on that object.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final MaterialTextView mtvLoginout;

  /**
   * The arguments come from the subclass after mapBindings has located each view.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, IncludeAppToolbarCommonBinding includeToolbar,
      MaterialTextView mtvLoginout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.includeToolbar = includeToolbar;
    this.mtvLoginout = mtvLoginout;
  }

  @Nullable
  public SettingsVM getSettingsVM() {
    return settingsVM;
  }

  public abstract void setSettingsVM(@Nullable SettingsVM settingsVm);

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the new tree is added to root; if false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_settings; the layout id below selects the binding
   * implementation.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
  }
}
