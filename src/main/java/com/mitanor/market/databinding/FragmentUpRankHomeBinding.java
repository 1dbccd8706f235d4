/*
 * Abstract binding for the fragment_up_rank_home layout that exposes its root, indicator, tab and
 * pager as final fields, which a subclass fills in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the base bind, each with the
 * fragment_up_rank_home layout id. The forms without a component argument first fetch
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentUpRankHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final CheckedTextView resRankTab;

  @NonNull
  public final ViewPager contentPager;

  /**
   * A subclass must pass the views in this order: root, indicator, tab, pager. This differs from
   * their slot order in the mapped view array, where the tab comes before the indicator.
   */
  public FragmentUpRankHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ScrollIndicatorView idSivTitle, CheckedTextView idTvResRank,
      ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.titleIndicator = idSivTitle;
    this.resRankTab = idTvResRank;
    this.contentPager = idVpContent;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
   * caller adds the view to a parent later.
   */
  @NonNull
  public static FragmentUpRankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpRankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpRankHomeBinding>inflateInternal(inflater, R.layout.fragment_up_rank_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpRankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpRankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpRankHomeBinding>inflateInternal(inflater, R.layout.fragment_up_rank_home, null, false, component);
  }

  public static FragmentUpRankHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpRankHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_up_rank_home.
    return (FragmentUpRankHomeBinding)bind(component, view, R.layout.fragment_up_rank_home);
  }
}
