/*
 * Declares the typed view holder for the fragment_one_discount_rank_child layout. It holds two
 * ConstraintLayouts, a RecyclerView, a SmartRefreshLayout, an ImageView, two TextViews, two plain
 * Views and one bindable SrlCommonVM field. Subclasses assign the view model through the abstract
 * setter, and the getter reads it back. Every static bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with this layout id. They use DataBindingUtil's
 * default component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOneDiscountRankChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SmartRefreshLayout srlRank;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vStart;

  @Bindable
  public SrlCommonVM srlCommonVM;

  public FragmentOneDiscountRankChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNoData, ConstraintLayout clTop, ImageView ivNoData,
      RecyclerView rvRank, SmartRefreshLayout srlRank, TextView tvNoData, TextView tvTitle,
      View vEnd, View vStart) {
    // All nine views are passed in already resolved; this constructor only stores them for direct
    // field access.
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.clTop = clTop;
    this.ivNoData = ivNoData;
    this.rvRank = rvRank;
    this.srlRank = srlRank;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    // Null until setSrlCommonVM assigns it.
    return srlCommonVM;
  }

  @Deprecated
  public static FragmentOneDiscountRankChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others substitute DataBindingUtil's
    // default.
    return (FragmentOneDiscountRankChildBinding)bind(component, view, R.layout.fragment_one_discount_rank_child);
  }

  public static FragmentOneDiscountRankChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneDiscountRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneDiscountRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and its layout
    // params unapplied.
    return (FragmentOneDiscountRankChildBinding)inflateInternal(inflater, R.layout.fragment_one_discount_rank_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOneDiscountRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOneDiscountRankChildBinding)inflateInternal(inflater, R.layout.fragment_one_discount_rank_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneDiscountRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
