/*
 * Gives typed access to the views of the fragment_month_game layout: a root ConstraintLayout, an
 * included tab-layout binding and a bindable BaseTabVM field. The static inflate and bind methods
 * either build the view tree or wrap an existing one. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the fuller overloads, which cast what
 * ViewDataBinding returns. Setting the view model is left to the concrete subclass, and
 * getViewModel reads back the field that the subclass writes.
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
import com.mitanor.market.viewmodel.part.BaseTabVM;

public abstract class FragmentMonthGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  /**
   * Filled by the subclass's setViewModel; it stays null until a view model is set, so
   * getViewModel can return null.
   */
  @Bindable
  public BaseTabVM mViewModel;

  /**
   * The subclass passes both view references in after mapping the inflated tree, and
   * _localFieldCount tells the base class how many observable slots to track.
   */
  public FragmentMonthGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tabContainer, PartTablayoutViewpagerBinding tabBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabBinding = tabBinding;
  }

  public abstract void setViewModel(@Nullable BaseTabVM viewModel);

  @Nullable
  public BaseTabVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonthGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any ViewGroup, so
    // the caller must attach it.
    return (FragmentMonthGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_month_game, null, false, component);
  }

  @NonNull
  public static FragmentMonthGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMonthGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_month_game, root, attachToRoot, component);
  }

  public static FragmentMonthGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view, and the cast assumes that view came from
    // fragment_month_game.
    return (FragmentMonthGameBinding)bind(component, view, R.layout.fragment_month_game);
  }
}
