/*
 * Declares the view holder for layout activity_app_list_with_type. It holds an indicator, a
 * toolbar, a submit view, a title view and a content pager fixed at construction, plus one
 * @Bindable variable, mListVm, whose setter a subclass implements. Every inflate and bind overload
 * resolves to activity_app_list_with_type through ViewDataBinding, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityAppListWithTypeBinding extends ViewDataBinding {
  /**
   * Final and non-null, so each of these views is fixed for the life of the binding and is read
   * straight from the field.
   */
  @NonNull
  public final ScrollIndicatorView indicatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Public, so it can be read or written directly; a direct write does not go through setListVm.
   */
  @Bindable
  public AppListWithTypeNewVM mListVm;

  /**
   * _localFieldCount reserves listener slots for observed objects; the five views arrive already
   * located by the caller.
   */
  public ActivityAppListWithTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollIndicatorView indicatorView, Toolbar toolbar, TextView submitView,
      MediumBoldTextView titleView, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.toolbar = toolbar;
    this.submitView = submitView;
    this.titleView = titleView;
    this.contentPager = contentPager;
  }

  /**
   * Abstract so the implementing subclass decides what happens when a new value is set; getListVm
   * just returns the field.
   */
  public abstract void setListVm(@Nullable AppListWithTypeNewVM listVm);

  @Nullable
  public AppListWithTypeNewVM getListVm() {
    return mListVm;
  }

  /**
   * Passes no parent and no attachment, so the caller must add the returned root to a view
   * hierarchy.
   */
  @NonNull
  public static ActivityAppListWithTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppListWithTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppListWithTypeBinding>inflateInternal(inflater, R.layout.activity_app_list_with_type, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityAppListWithTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppListWithTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppListWithTypeBinding>inflateInternal(inflater, R.layout.activity_app_list_with_type, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_app_list_with_type; the cast in the overload below
   * relies on that.
   */
  public static ActivityAppListWithTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppListWithTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppListWithTypeBinding)bind(component, view, R.layout.activity_app_list_with_type);
  }
}
