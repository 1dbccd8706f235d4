/*
 * Declares the binding for the include_app_toolbar_common layout: it holds the toolbar, its bold
 * title view and a bindable BaseVM that a subclass turns into view updates through setBaseVM. The
 * static inflate and bind overloads are how an instance is obtained. The shorter ones pass
 * DataBindingUtil's default binding component to the longer ones, which ask ViewDataBinding to
 * inflate or attach the layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class IncludeAppToolbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Written by the subclass's setBaseVM; getBaseVM only reads it back and starts no rebind.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * The local field count is how many observable values the subclass watches; both views arrive
   * already found in the inflated layout.
   */
  public IncludeAppToolbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static IncludeAppToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAppToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeAppToolbarCommonBinding>inflateInternal(inflater, R.layout.include_app_toolbar_common, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeAppToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeAppToolbarCommonBinding>inflateInternal(inflater, R.layout.include_app_toolbar_common, null, false, bindingComponent);
  }

  public static IncludeAppToolbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAppToolbarCommonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout; ViewDataBinding.bind's result is cast to this
    // type.
    return (IncludeAppToolbarCommonBinding)bind(bindingComponent, view, R.layout.include_app_toolbar_common);
  }
}
