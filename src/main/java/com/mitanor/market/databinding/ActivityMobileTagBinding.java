/*
 * Exposes the views of the activity_mobile_tag layout as final fields and holds the MobileTagVM
 * set on it. The static inflate and bind methods fill in DataBindingUtil's default binding
 * component and pass the layout id to ViewDataBinding, which returns the binding object for that
 * layout. setViewModel is left abstract, so a subclass decides how the model reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.MobileTagVM;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityMobileTagBinding extends ViewDataBinding {
  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Last model given to setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  public MobileTagVM mViewModel;

  /**
   * The views arrive already resolved and in a fixed order; _localFieldCount tells ViewDataBinding
   * how many observable slots a subclass will register.
   */
  public ActivityMobileTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollIndicatorView idSivTitle, Toolbar idTl, MediumBoldTextView idTvTitle,
      ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIndicator = idSivTitle;
    this.toolbar = idTl;
    this.titleView = idTvTitle;
    this.contentPager = idVpContent;
  }

  public abstract void setViewModel(@Nullable MobileTagVM viewModel);

  @Nullable
  public MobileTagVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, through the overload that passes null and false.
   */
  @NonNull
  public static ActivityMobileTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the inflated
   * view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTagBinding>inflateInternal(inflater, R.layout.activity_mobile_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTagBinding>inflateInternal(inflater, R.layout.activity_mobile_tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mobile_tag instead of inflating a new one.
   */
  public static ActivityMobileTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileTagBinding)bind(component, view, R.layout.activity_mobile_tag);
  }
}
