/*
 * Declares the view fields and observable variables for the edit-my-model layout, and the static
 * ways to get an instance. The inflate calls turn the activity_edit_my_model resource into a new
 * binding, and bind wraps an already inflated view. Both routes go through ViewDataBinding with
 * the default or a given component. Setting the two variables is left to a subclass, which also
 * schedules the rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.EditMyModelVM;

import viewmodel.BaseVM;
public abstract class ActivityEditMyModelBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceNameEdit;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbarCommon;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView deviceNameDesc;

  @NonNull
  public final TextView modelDesc;

  @NonNull
  public final TextView modelInfoDesc;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View deviceNameDivider;

  /**
   * Returned as-is by getBaseVm; the subclass setter is what assigns it and triggers a rebind.
   */
  @Bindable
  public BaseVM mBaseVm;

  @Bindable
  public EditMyModelVM mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views are the ones
   * mapBindings found and are stored without checks.
   */
  public ActivityEditMyModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceNameEdit, IncludeAppToolbarCommonBinding appToolbarCommon,
      RecyclerView contentList, TextView deviceNameDesc, TextView modelDesc,
      TextView modelInfoDesc, TextView modelTitle, View divider, View deviceNameDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameEdit = deviceNameEdit;
    this.appToolbarCommon = appToolbarCommon;
    this.contentList = contentList;
    this.deviceNameDesc = deviceNameDesc;
    this.modelDesc = modelDesc;
    this.modelInfoDesc = modelInfoDesc;
    this.modelTitle = modelTitle;
    this.divider = divider;
    this.deviceNameDivider = deviceNameDivider;
  }

  /**
   * Implementations decide which views a new value updates; the getter below just reads the field.
   */
  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  public abstract void setVm(@Nullable EditMyModelVM vm);

  @Nullable
  public EditMyModelVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated root view is added under root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityEditMyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view, through the deprecated overload that passes null and false.
   */
  @NonNull
  public static ActivityEditMyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditMyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMyModelBinding>inflateInternal(inflater, R.layout.activity_edit_my_model, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditMyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMyModelBinding>inflateInternal(inflater, R.layout.activity_edit_my_model, root, attachToRoot, component);
  }

  /**
   * Casts the binding found for the view, so the view should be the root of an
   * activity_edit_my_model layout.
   */
  public static ActivityEditMyModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMyModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditMyModelBinding)bind(component, view, R.layout.activity_edit_my_model);
  }
}
