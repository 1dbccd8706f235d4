/*
 * Declares the binding for the activity_classify layout. It exposes the divider view and the two
 * included layout bindings as final fields, keeps the bindable SrlCommonVM and offers static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_classify, and every bind overload ends in ViewDataBinding.bind with the same
 * id. Both use the default component when the caller gives none. The concrete subclass supplies
 * setViewModel and the rebind logic.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbarCommon;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel, so it
   * stays null until a view model is set.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The subclass locates these views before construction, so the fields are fixed for the
   * binding's life. _localFieldCount tells the base class how many observed slots to track.
   */
  public ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, IncludeSrlCommonBinding srlCommon, IncludeAppToolbarCommonBinding appToolbarCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.srlCommon = srlCommon;
    this.appToolbarCommon = appToolbarCommon;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false lets the parent supply layout params while the caller
    // decides when to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }

  public static ActivityClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from activity_classify.
    return (ActivityClassifyBinding)bind(component, view, R.layout.activity_classify);
  }
}
