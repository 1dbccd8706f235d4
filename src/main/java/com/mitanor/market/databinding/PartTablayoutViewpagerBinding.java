/*
 * Exposes the two views of part_tablayout_viewpager, a ScrollIndicatorView and a ViewPager,
 * together with an optional TabVpagerVM view model. Static inflate methods create the layout
 * through ViewDataBinding.inflateInternal. The bind methods wrap an already-inflated view. Both
 * take DataBindingUtil.getDefaultComponent() when no component is given. The subclass fills the
 * view fields through the constructor and must implement setViewModel, and getViewModel reads back
 * whatever that setter stored.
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
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.TabVpagerVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class PartTablayoutViewpagerBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns this field as it is.
   */
  @Bindable
  public TabVpagerVM mViewModel;

  @NonNull
  public final ScrollIndicatorView scrollIndicator;

  @NonNull
  public final ViewPager contentPager;

  /**
   * The scroll indicator and view pager arrive already located in the inflated layout and never
   * change afterwards.
   */
  public PartTablayoutViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollIndicatorView scrollIndicator, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollIndicator = scrollIndicator;
    this.contentPager = contentPager;
  }

  /**
   * Concrete bindings must store the given model, which may be null.
   */
  public abstract void setViewModel(@Nullable TabVpagerVM viewModel);

  @Nullable
  public TabVpagerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated views to root when true; root may be null.
    return ViewDataBinding.<PartTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.part_tablayout_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static PartTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the result to the
    // caller.
    return ViewDataBinding.<PartTablayoutViewpagerBinding>inflateInternal(inflater, R.layout.part_tablayout_viewpager, null, false, component);
  }

  public static PartTablayoutViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartTablayoutViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind match the view to part_tablayout_viewpager, and the cast assumes the
    // result has this type.
    return (PartTablayoutViewpagerBinding)bind(component, view, R.layout.part_tablayout_viewpager);
  }
}
