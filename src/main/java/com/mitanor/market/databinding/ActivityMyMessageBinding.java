/*
 * Declares the abstract binding for the message screen layout. It exposes the clean and settings
 * buttons, the coordinator and app bar, the included tab-layout binding, the content layout, the
 * toolbar, the title text and a bindable BaseTabVM. Static inflate and bind methods resolve to
 * R.layout.activity_my_message, and a concrete subclass implements setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMessageClean;

  @NonNull
  public final ImageView btnMessageSettings;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding object rather than a view: it must be invalidated, rebound and given the lifecycle
   * owner together with this binding.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabLayoutViewpager;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @Bindable
  public BaseTabVM viewModel;

  /**
   * The subclass supplies the views already located in the inflated tree. They are stored in final
   * fields, so they are fixed for the life of the binding.
   */
  public ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMessageClean, ImageView btnMessageSettings, CoordinatorLayout coordinator,
      AppBarLayout appBar, PartTablayoutViewpagerBinding tabLayoutViewpager,
      ConstraintLayout contentLayout, Toolbar toolbar, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessageClean = btnMessageClean;
    this.btnMessageSettings = btnMessageSettings;
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.tabLayoutViewpager = tabLayoutViewpager;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete class. getViewModel returns whatever was last stored.
   */
  public abstract void setViewModel(@Nullable BaseTabVM viewModel);

  @Nullable
  public BaseTabVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, and the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_message through the data-binding inflater, so the returned object is a
    // binding for that layout.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view came from activity_my_message.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
