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
import com.mitanor.market.viewmodel.activity.personalcenter.MyFollowsVM;

/**
 * Base type for the my-remarks layout (it shares MyFollowsVM with my-follows). A subclass supplies the views and implements setVm.
 */
public abstract class ActivityMyRemarksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final View viewLine;

  @Bindable
  public MyFollowsVM vm;

  /**
   * Argument order must match the casts the subclass makes from its bindings array.
   */
  public ActivityMyRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeAppToolbarCommonBinding includeToolbar, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeToolbar = includeToolbar;
    this.viewLine = viewLine;
  }

  /**
   * Uses the default binding component. The view is expected to be inflated from
   * activity_my_remarks.
   */
  public static ActivityMyRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRemarksBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_remarks);
  }

  @NonNull
  public static ActivityMyRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return (ActivityMyRemarksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_remarks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyRemarksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_remarks, null, false, component);
  }

  public abstract void setVm(@Nullable MyFollowsVM vm);

  @Nullable
  public MyFollowsVM getVm() {
    // Null until setVm is called.
    return vm;
  }
}
