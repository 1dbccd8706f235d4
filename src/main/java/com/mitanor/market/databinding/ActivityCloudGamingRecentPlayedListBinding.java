/*
 * Declares the typed handle for the activity_cloud_gaming_recent_played_list layout: its root
 * ConstraintLayout, the toolbar and SRL include bindings, and two bindable variables, an
 * SrlCommonVM and a BaseVM. Subclasses implement the setters, while the getters simply return the
 * fields. Every static factory ends in inflateInternal or the inherited bind with that layout id,
 * and the overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public abstract class ActivityCloudGamingRecentPlayedListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  /**
   * The getter reads this field. Set it through setSrlCommonVM so that the change is marked dirty
   * and rebound, since a direct assignment skips that.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public BaseVM baseVM;

  public ActivityCloudGamingRecentPlayedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrlCommon,
      IncludeAppToolbarCommonBinding includeAppToolbarCommon) {
    // _localFieldCount is passed on to ViewDataBinding for the observed local fields; the subclass
    // passes 2, one for each include.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrlCommon = includeSrlCommon;
    this.includeAppToolbarCommon = includeAppToolbarCommon;
  }

  /**
   * The subclass stores the value in srlCommonVM, sets its dirty bit and requests a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return this.srlCommonVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return this.baseVM;
  }

  @NonNull
  public static ActivityCloudGamingRecentPlayedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudGamingRecentPlayedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudGamingRecentPlayedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view
    // comes back unattached.
    return ViewDataBinding.<ActivityCloudGamingRecentPlayedListBinding>inflateInternal(inflater, R.layout.activity_cloud_gaming_recent_played_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCloudGamingRecentPlayedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ActivityCloudGamingRecentPlayedListBinding>inflateInternal(inflater, R.layout.activity_cloud_gaming_recent_played_list, null, false, component);
  }

  public static ActivityCloudGamingRecentPlayedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudGamingRecentPlayedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this same layout.
    return (ActivityCloudGamingRecentPlayedListBinding)bind(component, view, R.layout.activity_cloud_gaming_recent_played_list);
  }
}
