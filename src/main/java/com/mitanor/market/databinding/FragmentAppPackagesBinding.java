/*
 * Declares the typed binding for the fragment_app_packages layout. It holds the binding of the
 * included include_srl_common layout and a bindable AppPackagesVM. Static inflate and bind
 * factories build an instance, either by inflating the layout or by wrapping a view already
 * inflated from it. The view model setter is abstract, so the implementing class decides how a new
 * value reaches the views.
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
import com.mitanor.market.viewmodel.fragment.personalcenter.AppPackagesVM;

/**
 * @类名: FragmentAppPackagesBinding
 */
public abstract class FragmentAppPackagesBinding extends ViewDataBinding {
  /**
   * Binding of the included include_srl_common layout, assigned once in the constructor.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Current view model, returned by getAppPackagesVM; it stays null until a setter assigns it.
   */
  @Bindable
  public AppPackagesVM mAppPackagesVM;

  /**
   * Hands the local field count to ViewDataBinding, which sizes its observer slots from it, and
   * keeps the include binding the caller has already built.
   */
  public FragmentAppPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setAppPackagesVM(@Nullable AppPackagesVM appPackagesVM);

  @Nullable
  public AppPackagesVM getAppPackagesVM() {
    return mAppPackagesVM;
  }

  /**
   * Resolves the default DataBindingComponent, which may be null, and defers to the overload that
   * takes a component explicitly.
   */
  @NonNull
  public static FragmentAppPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppPackagesBinding>inflateInternal(inflater, R.layout.fragment_app_packages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentAppPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppPackagesBinding>inflateInternal(inflater, R.layout.fragment_app_packages, null, false, component);
  }

  public static FragmentAppPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated and casts the result to this type, which expects the
   * view to come from fragment_app_packages.
   */
  @Deprecated
  public static FragmentAppPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppPackagesBinding)bind(component, view, R.layout.fragment_app_packages);
  }
}
