/*
 * Declares the typed view holder for the simulator download management screen. Each view of the
 * layout that has an id is exposed as a final field, along with the included toolbar's own binding
 * and a bindable BaseVM variable. All of the static inflate and bind methods pass this layout's
 * resource id to the data binding library, which builds the concrete subclass. Callers then hand
 * over the view model through setBaseVm, and that subclass decides what storing it triggers.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivitySimulatorDownloadManagementBinding
      extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final ConstraintLayout batchUninstallLayout;

  @NonNull
  public final CheckedTextView batchUninstallText;

  /**
   * Holds the last view model passed to setBaseVm. getBaseVm reads it back, and the concrete
   * binding reads it again on each rebind.
   */
  @Bindable
  public BaseVM baseVm;

  /**
   * Receives views already looked up from the inflated layout and stores each one unchanged. The
   * two ConstraintLayout parameters share a type, so swapping them would still compile while
   * silently mixing up contentLayout and batchUninstallLayout.
   */
  public ActivitySimulatorDownloadManagementBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout idAd, AppCompatCheckBox idCbSelected,
        ConstraintLayout idClContent, IncludeAppToolbarCommonBinding idITl,
        ConstraintLayout idLlBatchUninstall, CheckedTextView idTvBatchUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = idAd;
    this.selectedCheckBox = idCbSelected;
    this.contentLayout = idClContent;
    this.toolbar = idITl;
    this.batchUninstallLayout = idLlBatchUninstall;
    this.batchUninstallText = idTvBatchUninstall;
  }

  /**
   * Abstract, so the concrete binding can mark the view model dirty and schedule a rebind as well
   * as store it.
   */
  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return baseVm;
  }

  @NonNull
  public static ActivitySimulatorDownloadManagementBinding inflate(
        @NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which stays null unless one has been
    // set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorDownloadManagementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorDownloadManagementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorDownloadManagementBinding>inflateInternal(inflater, R.layout.activity_simulator_download_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorDownloadManagementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivitySimulatorDownloadManagementBinding>inflateInternal(inflater, R.layout.activity_simulator_download_management, null, false, component);
  }

  public static ActivitySimulatorDownloadManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorDownloadManagementBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The library resolves a binding for the given view from the layout id, and the result is cast
    // to this type.
    return (ActivitySimulatorDownloadManagementBinding)bind(component, view, R.layout.activity_simulator_download_management);
  }
}
