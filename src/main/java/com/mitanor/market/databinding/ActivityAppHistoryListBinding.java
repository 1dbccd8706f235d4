/*
 * Declares the view holder for layout activity_app_history_list. It exposes five views fixed at
 * construction and two @Bindable variables, mSrlVm and mBaseVm, whose setters a subclass
 * implements. Every static inflate and bind overload resolves to activity_app_history_list through
 * ViewDataBinding, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public abstract class ActivityAppHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included srl layout; it gets mSrlVm only through the implementation's
   * executeBindings, not when the field is assigned.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  /**
   * The toolbar and descView are located by id only; the implementation writes no data into them,
   * so callers configure them directly.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView descView;

  /**
   * The one plain view whose text the implementation sets, taken from the title field of mBaseVm.
   */
  @NonNull
  public final MediumBoldTextView titleView;

  @Bindable
  public SrlCommonVM mSrlVm;

  @Bindable
  public BaseVM mBaseVm;

  /**
   * _localFieldCount reserves listener slots for observed objects; all five views are passed in
   * already located.
   */
  public ActivityAppHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlBinding,
      Toolbar toolbar, TextView descView, MediumBoldTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlBinding = srlBinding;
    this.toolbar = toolbar;
    this.descView = descView;
    this.titleView = titleView;
  }

  /**
   * The setters are abstract so the implementation can mark dirty bits and request a rebind;
   * writing the public fields directly skips that.
   */
  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is not
   * added to it.
   */
  @NonNull
  public static ActivityAppHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppHistoryListBinding>inflateInternal(inflater, R.layout.activity_app_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppHistoryListBinding>inflateInternal(inflater, R.layout.activity_app_history_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_app_history_list; the cast in the overload below
   * relies on that.
   */
  public static ActivityAppHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppHistoryListBinding)bind(component, view, R.layout.activity_app_history_list);
  }
}
