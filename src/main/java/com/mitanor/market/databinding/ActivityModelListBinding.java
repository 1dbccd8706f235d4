/*
 * Exposes the views of the activity_model_list layout as final fields and keeps the ModelListVM
 * set on it. The static inflate and bind methods supply DataBindingUtil's default component and
 * pass the layout id to ViewDataBinding, which returns the binding for that layout. setViewModel
 * is abstract, so the subclass decides how the model's data reaches the views.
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
import com.mitanor.market.viewmodel.activity.model.ModelListVM;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityModelListBinding extends ViewDataBinding {
  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Holds whatever setViewModel last received; getViewModel returns it, null before any call.
   */
  @Bindable
  public ModelListVM mViewModel;

  /**
   * The view references are passed in already found; _localFieldCount is the number of observable
   * slots the subclass will use.
   */
  public ActivityModelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollIndicatorView idSivTitle, Toolbar idTl, MediumBoldTextView idTvTitle,
      ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIndicator = idSivTitle;
    this.toolbar = idTl;
    this.titleView = idTvTitle;
    this.contentPager = idVpContent;
  }

  public abstract void setViewModel(@Nullable ModelListVM viewModel);

  @Nullable
  public ModelListVM getViewModel() {
    return mViewModel;
  }

  /**
   * Reaches the deprecated component overload, which inflates with no parent and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root, as LayoutInflater.inflate does.
   */
  @NonNull
  @Deprecated
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelListBinding>inflateInternal(inflater, R.layout.activity_model_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModelListBinding>inflateInternal(inflater, R.layout.activity_model_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_model_list rather than creating one.
   */
  public static ActivityModelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModelListBinding)bind(component, view, R.layout.activity_model_list);
  }
}
