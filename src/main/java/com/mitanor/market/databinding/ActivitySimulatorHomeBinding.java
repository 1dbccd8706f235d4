/*
 * Declares the typed view holder for the simulator home screen: a toolbar with a title, search and
 * download-manager icons, and an included pull-to-refresh list binding. Two bindable slots hold a
 * SrlCommonVM, presumably for the list, and a BaseVM listener. The concrete class supplies
 * setViewModel and setListener. Every inflate and bind overload resolves to
 * R.layout.activity_simulator_home, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class ActivitySimulatorHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView searchInput;

  /**
   * Child binding for the included refresh-list layout, exposed here so callers can reach its
   * views directly.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ImageView downloadManagerIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleView;

  /**
   * Read through getViewModel. Assigning it directly updates no views; only the abstract setter is
   * meant to trigger a rebind.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * A second, independent variable. It is typed as BaseVM, so any view model derived from BaseVM
   * can serve as the listener.
   */
  @Bindable
  public BaseVM mListener;

  /**
   * Views arrive already resolved and are stored unchanged. The fields are final, so they cannot
   * be swapped after construction.
   */
  public ActivitySimulatorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView searchInput, IncludeSrlCommonBinding srlCommon,
      ImageView downloadManagerIcon, ImageView searchIcon, Toolbar toolbar,
      MediumBoldTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.srlCommon = srlCommon;
    this.downloadManagerIcon = downloadManagerIcon;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  /**
   * Paired with getListener, which returns whatever this setter last stored, or null before any
   * call.
   */
  public abstract void setListener(@Nullable BaseVM listener);

  @Nullable
  public BaseVM getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySimulatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ActivitySimulatorHomeBinding>inflateInternal(inflater, R.layout.activity_simulator_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation, and parent
    // supplies its layout params.
    return ViewDataBinding.<ActivitySimulatorHomeBinding>inflateInternal(inflater, R.layout.activity_simulator_home, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySimulatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The view is expected to be the root of the home layout,
    // because the result is cast to this type.
    return (ActivitySimulatorHomeBinding)bind(component, view, R.layout.activity_simulator_home);
  }

  public static ActivitySimulatorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
