/*
 * Binding for the simulator download-manager layout, whose only named view is an included layout
 * exposed as an IncludeSrlCommonBinding. It carries a bindable SrlCommonVM that the subclass
 * forwards into the include, so callers set the model here rather than on the included binding.
 * Static inflate and bind methods target R.layout.fragment_simulator_download_manager and fall
 * back to the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSimulatorDownloadManagerBinding extends ViewDataBinding {
  /**
   * Nested binding of the included layout; the views inside the include are reached through it,
   * not through this class.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Read by the subclass's executeBindings and passed on to includeSrlCommon; stays null until
   * setViewModel runs.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  public FragmentSimulatorDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentSimulatorDownloadManagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Relies on view being the root of the download-manager layout for the cast to hold.
    return (FragmentSimulatorDownloadManagerBinding) bind(component, view, R.layout.fragment_simulator_download_manager);
  }

  public static FragmentSimulatorDownloadManagerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorDownloadManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorDownloadManagerBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_simulator_download_manager, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorDownloadManagerBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here; attachToRoot only has an effect when root is not null.
    return inflateInternal(inflater, R.layout.fragment_simulator_download_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimulatorDownloadManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
