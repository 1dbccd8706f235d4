/*
 * Declares the view handles and the two bindable variables, a HomeRankListVM and a BaseVM, for the
 * fragment_home_rank_list layout, plus static factories that inflate that layout or attach to an
 * existing view through the Android Data Binding library. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type. The
 * setters are left abstract and supply the dirty marking and rebinding, while the getters only
 * return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.HomeRankListVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class FragmentHomeRankListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * A nested binding for the included toolbar layout, not a View; FragmentHomeRankListBindingImpl
   * sets the visibility of its root from the rank name.
   */
  @NonNull
  public final IncludeAppToolbarBinding toolbar;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Writing this field directly skips the setter's dirty bit and rebind, so the toolbar visibility
   * would not be recomputed.
   */
  @Bindable
  public HomeRankListVM mViewModel;

  @Bindable
  public BaseVM mBaseVM;

  /**
   * Parameter coordinator fills rootLayout and the id-named parameters fill the toolbar, indicator
   * and pager fields; the order must match the subclass's casts.
   */
  public FragmentHomeRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, IncludeAppToolbarBinding idITl,
      ScrollIndicatorView idSivTitle, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = coordinator;
    this.toolbar = idITl;
    this.titleIndicator = idSivTitle;
    this.contentPager = idVpContent;
  }

  /**
   * The subclass marks the view model dirty, which makes the next binding pass re-read its
   * rankName and update the toolbar's visibility.
   */
  public abstract void setViewModel(@Nullable HomeRankListVM homeRankListVM);

  @Nullable
  public HomeRankListVM getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass marks this dirty so the next pass forwards it to the toolbar binding.
   */
  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  @NonNull
  public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached; the caller adds it to the
    // hierarchy.
    return (FragmentHomeRankListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_rank_list,
        null, false, component);
  }

  @NonNull
  public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeRankListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_rank_list,
        root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from fragment_home_rank_list, using the default component.
   */
  public static FragmentHomeRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeRankListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_rank_list);
  }
}
