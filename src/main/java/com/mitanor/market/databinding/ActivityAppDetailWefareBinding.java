/*
 * Declares the view holder for layout activity_app_detail_wefare. It keeps three views fixed at
 * construction and three @Bindable variables in public fields, which a subclass fills through the
 * abstract setters. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id. The shorter overloads supply DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailWefareVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityAppDetailWefareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included srl layout, with its own variables; setting mSrlVm here reaches it
   * only when the implementation's executeBindings passes the value on through setVm.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  /**
   * Binding of the included toolbar layout; it receives mBaseVm through its setBaseVM during
   * executeBindings, not when mBaseVm is assigned.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @Bindable
  public BaseVM mBaseVm;

  @Bindable
  public AppDetailWefareVM mWefareVm;

  @Bindable
  public SrlCommonVM mSrlVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects to reserve listener slots
   * for; the three views arrive already located and cast by the caller.
   */
  public ActivityAppDetailWefareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlBinding,
      IncludeAppToolbarCommonBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlBinding = srlBinding;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The setters are abstract so the implementation can mark dirty bits and schedule a rebind; the
   * public fields can also be written directly, which bypasses both steps.
   */
  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  public abstract void setWefareVm(@Nullable AppDetailWefareVM wefareVm);

  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @Nullable
  public AppDetailWefareVM getWefareVm() {
    return mWefareVm;
  }

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAppDetailWefareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppDetailWefareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppDetailWefareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppDetailWefareBinding>inflateInternal(inflater, R.layout.activity_app_detail_wefare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppDetailWefareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppDetailWefareBinding>inflateInternal(inflater, R.layout.activity_app_detail_wefare, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_app_detail_wefare; the cast in the overload below
   * assumes the view came from that layout.
   */
  public static ActivityAppDetailWefareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailWefareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppDetailWefareBinding)bind(component, view, R.layout.activity_app_detail_wefare);
  }
}
