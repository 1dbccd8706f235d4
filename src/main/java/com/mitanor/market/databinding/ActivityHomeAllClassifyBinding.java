/*
 * Declares the binding for the activity_home_all_classify layout, holding its fragment container,
 * the included toolbar binding and a bindable BaseVM. The static bind and inflate methods route to
 * the base class's bind or inflateInternal with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Setting the view model is left to the
 * concrete subclass.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivityHomeAllClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @Bindable
  public BaseVM baseVM;

  /**
   * The subclass passes views already cast from their mapped slots, and the local field count says
   * how many observables it tracks.
   */
  public ActivityHomeAllClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContent, IncludeAppToolbarCommonBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.includeToolbar = includeToolbar;
  }

  @Deprecated
  public static ActivityHomeAllClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHomeAllClassifyBinding) bind(component, view, R.layout.activity_home_all_classify);
  }

  public static ActivityHomeAllClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return (ActivityHomeAllClassifyBinding)inflateInternal(inflater, R.layout.activity_home_all_classify, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHomeAllClassifyBinding)inflateInternal(inflater, R.layout.activity_home_all_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  /**
   * Each implementation decides whether setting the model marks views dirty and requests a rebind.
   */
  public abstract void setBaseVM(@Nullable BaseVM vM);
}
