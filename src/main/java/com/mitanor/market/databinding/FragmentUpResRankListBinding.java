/*
 * Holds typed references to the views of the rank-list fragment layout: two ConstraintLayouts, the
 * included refresh-list binding and three CheckedTextViews. It also declares one bindable
 * SrlCommonVM. Every static inflate and bind helper resolves to ViewDataBinding using
 * R.layout.fragment_up_res_rank_list. The concrete subclass supplies setSrlCommonVM and the
 * rebinding logic.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentUpResRankListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final CheckedTextView tvPassMonth;

  @NonNull
  public final CheckedTextView tvPassThreeDay;

  @NonNull
  public final CheckedTextView tvPassWeek;

  /**
   * Read back by getSrlCommonVM and written by the subclass setter; stays null until a view model
   * is set.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the view arguments
   * arrive already looked up from the inflated tree.
   */
  public FragmentUpResRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clType, IncludeSrlCommonBinding srlCommon,
      CheckedTextView tvPassMonth, CheckedTextView tvPassThreeDay, CheckedTextView tvPassWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clType = clType;
    this.srlCommon = srlCommon;
    this.tvPassMonth = tvPassMonth;
    this.tvPassThreeDay = tvPassThreeDay;
    this.tvPassWeek = tvPassWeek;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind so the included
   * binding receives it.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static FragmentUpResRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentUpResRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpResRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResRankListBinding>inflateInternal(inflater, R.layout.fragment_up_res_rank_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpResRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResRankListBinding>inflateInternal(inflater, R.layout.fragment_up_res_rank_list, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_up_res_rank_list, using the default component.
   */
  public static FragmentUpResRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpResRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (FragmentUpResRankListBinding)bind(component, view, R.layout.fragment_up_res_rank_list);
  }
}
