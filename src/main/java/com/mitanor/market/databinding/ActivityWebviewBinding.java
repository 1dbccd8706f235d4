/*
 * Typed handle for the web view screen layout: a fragment container, the nested toolbar binding
 * and a divider view, plus one bindable variable of type BaseVM. Static factories inflate
 * activity_webview or attach to an existing view, and the short forms supply DataBindingUtil's
 * default component. The getter returns whatever was last stored in mBaseVM. setBaseVM is
 * abstract, so the concrete binding decides how storing a new model schedules a rebind.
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

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;
  /**
   * This is a separate binding object, not a view, so the toolbar's own views and variables are
   * reached through it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
  @NonNull
  public final View line;
  @Bindable
  public BaseVM mBaseVM;

  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, IncludeAppToolbarCommonBinding includeAppToolbarCommon,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeAppToolbarCommon = includeAppToolbarCommon;
    this.line = line;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms are where the layout id is fixed; the other overloads only fill in the
    // component.
    return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }

  @Nullable
  public BaseVM getBaseVM() {
    // Returns null until a model has been set.
    return mBaseVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM vM);
}
