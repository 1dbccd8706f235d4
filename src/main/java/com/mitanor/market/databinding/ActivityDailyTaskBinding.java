/*
 * Binding for the daily task screen: it holds final references to the views of
 * R.layout.activity_daily_task, including a nested toolbar binding, and three bindable variables,
 * two RecyclerView adapters and a DailyTaskVM. Every static inflate and bind overload ends in
 * ViewDataBinding with that layout id, optionally passing a binding component. The variable
 * setters are abstract: ActivityDailyTaskBindingImpl stores each value, marks it dirty and later
 * pushes it into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.DailyTaskVM;

public abstract class ActivityDailyTaskBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar layout, not a View; the subclass gives it the
   * DailyTaskVM as its BaseVM and runs its bindings after its own.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  @NonNull
  public final ImageView ivBanner;

  /**
   * recyclerView01 receives topAdapter and recyclerView02 receives midAdapter when bindings
   * execute.
   */
  @NonNull
  public final RecyclerView recyclerView01;

  @NonNull
  public final RecyclerView recyclerView02;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvGoodCommentsDescBottom;

  @NonNull
  public final TextView tvGoodCommentsDescLeft;

  @NonNull
  public final TextView tvGoodCommentsDescRight;

  @NonNull
  public final TextView tvNoviceTask;

  @NonNull
  public final View vLine01;

  /**
   * Writing these public fields directly does not mark the binding dirty, so the views keep the
   * old adapter or view model until a setter or invalidateAll runs; use the setters.
   */
  @Bindable
  public BaseRecylerViewBindingAdapter topAdapter;

  @Bindable
  public BaseRecylerViewBindingAdapter midAdapter;

  @Bindable
  public DailyTaskVM dailyTaskVM;

  /**
   * _localFieldCount is how many observed local fields the subclass tracks;
   * ActivityDailyTaskBindingImpl passes 1, for the toolbar include.
   */
  public ActivityDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAppToolbarCommonBinding includeAppToolbarCommon, ImageView ivBanner,
      RecyclerView recyclerView01, RecyclerView recyclerView02, TextView tvDailyTask,
      TextView tvGoodCommentsDescBottom, TextView tvGoodCommentsDescLeft,
      TextView tvGoodCommentsDescRight, TextView tvNoviceTask, View vLine01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppToolbarCommon = includeAppToolbarCommon;
    this.ivBanner = ivBanner;
    this.recyclerView01 = recyclerView01;
    this.recyclerView02 = recyclerView02;
    this.tvDailyTask = tvDailyTask;
    this.tvGoodCommentsDescBottom = tvGoodCommentsDescBottom;
    this.tvGoodCommentsDescLeft = tvGoodCommentsDescLeft;
    this.tvGoodCommentsDescRight = tvGoodCommentsDescRight;
    this.tvNoviceTask = tvNoviceTask;
    this.vLine01 = vLine01;
  }

  /**
   * The subclass stores the adapter, marks it dirty and schedules a rebind; null is accepted and
   * is passed on to the RecyclerView as is.
   */
  public abstract void setTopAdapter(@Nullable BaseRecylerViewBindingAdapter topAdapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getTopAdapter() {
    return this.topAdapter;
  }

  public abstract void setMidAdapter(@Nullable BaseRecylerViewBindingAdapter midAdapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getMidAdapter() {
    return this.midAdapter;
  }

  public abstract void setDailyTaskVM(@Nullable DailyTaskVM dailyTaskVM);

  @Nullable
  public DailyTaskVM getDailyTaskVM() {
    return this.dailyTaskVM;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload below.
   */
  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which is expected to be the root of the
   * activity_daily_task layout, instead of inflating a new one.
   */
  public static ActivityDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDailyTaskBinding)bind(component, view, R.layout.activity_daily_task);
  }
}
