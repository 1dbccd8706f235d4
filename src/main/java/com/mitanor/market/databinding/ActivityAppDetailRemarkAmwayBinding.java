/*
 * Declares the typed binding for the activity_app_detail_remark_amway layout: the two included
 * sub-layout bindings, two bindable view-model variables with getters, and static factories. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. bind casts the
 * binding that the library resolves for an existing view. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkAmwayVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityAppDetailRemarkAmwayBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  @Bindable
  public AppDetailRemarkAmwayVM appDetailVm;

  @Bindable
  public SrlCommonVM srlCommonVm;

  /**
   * Receives include bindings already created by the subclass. _localFieldCount is the number of
   * observed local fields the subclass tracks.
   */
  public ActivityAppDetailRemarkAmwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding idISrl,
      IncludeAppToolbarCommonBinding idITl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
    this.includeAppToolbarCommon = idITl;
  }

  /**
   * The setters are abstract, so whether setting a variable schedules a rebind is decided by the
   * implementation.
   */
  public abstract void setAppDetailVm(@Nullable AppDetailRemarkAmwayVM appDetailVm);

  @Nullable
  public AppDetailRemarkAmwayVM getAppDetailVm() {
    return appDetailVm;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return srlCommonVm;
  }

  @NonNull
  public static ActivityAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
    return (ActivityAppDetailRemarkAmwayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_app_detail_remark_amway, null, false, component);
  }

  @NonNull
  public static ActivityAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Goes through the same library path as the other overloads but with the caller's parent,
    // which the library uses when inflating.
    return (ActivityAppDetailRemarkAmwayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_app_detail_remark_amway, root, attachToRoot, component);
  }

  public static ActivityAppDetailRemarkAmwayBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailRemarkAmwayBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id, so the library resolves the binding class for that layout before the
    // cast.
    return (ActivityAppDetailRemarkAmwayBinding)bind(component, view, R.layout.activity_app_detail_remark_amway);
  }
}
