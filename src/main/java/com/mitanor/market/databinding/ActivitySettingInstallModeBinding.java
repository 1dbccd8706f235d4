/*
 * Holds typed references to the install-mode settings screen: a default option and a browser
 * option, each with entry, title, checkbox, summary and divider views, plus the included common
 * toolbar as its own binding. Static factories inflate activity_setting_install_mode or bind an
 * existing view through the AndroidX data binding library, which builds the concrete subclass. The
 * view model is supplied afterward through setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivitySettingInstallModeBinding extends ViewDataBinding {
  @NonNull public final TextView browserEntry;

  @NonNull public final CheckBox browserCheckBox;

  @NonNull public final View browserDivider;

  @NonNull public final TextView browserSummary;

  @NonNull public final TextView browserTitle;

  @NonNull public final TextView defaultEntry;

  @NonNull public final CheckBox defaultCheckBox;

  @NonNull public final View defaultDivider;

  @NonNull public final TextView defaultSummary;

  @NonNull public final TextView defaultTitle;

  /**
   * A nested binding rather than a view, so the toolbar layout's own expressions are evaluated
   * through it.
   */
  @NonNull public final IncludeAppToolbarCommonBinding toolbar;

  /**
   * Typed as BaseVM, so any subclass can be set. Null until setViewModel is called.
   */
  @Bindable public BaseVM mViewModel;

  /**
   * All views and the toolbar binding are looked up by the library before this runs; each is
   * stored once in a final field.
   */
  public ActivitySettingInstallModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView browserEntry, CheckBox browserCheckBox, View browserDivider,
      TextView browserSummary, TextView browserTitle, TextView defaultEntry,
      CheckBox defaultCheckBox, View defaultDivider, TextView defaultSummary, TextView defaultTitle,
      IncludeAppToolbarCommonBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserEntry = browserEntry;
    this.browserCheckBox = browserCheckBox;
    this.browserDivider = browserDivider;
    this.browserSummary = browserSummary;
    this.browserTitle = browserTitle;
    this.defaultEntry = defaultEntry;
    this.defaultCheckBox = defaultCheckBox;
    this.defaultDivider = defaultDivider;
    this.defaultSummary = defaultSummary;
    this.defaultTitle = defaultTitle;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass stores the model, flags it dirty and schedules a rebind that passes it
   * on to the toolbar binding.
   */
  public abstract void setViewModel(@Nullable BaseVM viewModel);

  /**
   * Returns the last model set, unchanged, or null before the first set.
   */
  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingInstallModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingInstallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingInstallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end in inflateInternal with this layout id.
    return ViewDataBinding.<ActivitySettingInstallModeBinding>inflateInternal(inflater, R.layout.activity_setting_install_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingInstallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingInstallModeBinding>inflateInternal(inflater, R.layout.activity_setting_install_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivitySettingInstallModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingInstallModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingInstallModeBinding)ViewDataBinding.bind(component, view, R.layout.activity_setting_install_mode);
  }
}
