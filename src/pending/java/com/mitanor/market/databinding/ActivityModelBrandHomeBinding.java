/*
 * Holds typed references to the views of the activity_model_brand_home layout: a ConstraintLayout,
 * an ImageView, a Toolbar and a TextView, plus a PartTablayoutViewpagerBinding for an included
 * layout. Each inflate and bind factory passes the layout id to ViewDataBinding, using the default
 * component when none is given. The ModelBrandHomeVM in viewModel is read through getViewModel and
 * set through the subclass's setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.ModelBrandHomeVM;

public abstract class ActivityModelBrandHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a whole nested binding rather than a view, because the included layout gets its own
   * binding object; the subclass forwards invalidation, pending checks and the lifecycle owner to
   * it.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tablayoutViewpagerPart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass's setViewModel writes this field and schedules a rebind, so the bound title
   * follows the new model.
   */
  @Bindable
  public ModelBrandHomeVM viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners; the views arrive already resolved from the layout.
   */
  public ActivityModelBrandHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PartTablayoutViewpagerBinding tablayoutViewpagerPart,
      ImageView ivSearch, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tablayoutViewpagerPart = tablayoutViewpagerPart;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this and uses it to mark the binding dirty.
   */
  public abstract void setViewModel(@Nullable ModelBrandHomeVM viewModel);

  @Nullable
  public ModelBrandHomeVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityModelBrandHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is detached and its layout parameters are not resolved, because the parent is null
    // and attachToRoot is false.
    return (ActivityModelBrandHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_model_brand_home, null, false, component);
  }

  @NonNull
  public static ActivityModelBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the result is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityModelBrandHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_model_brand_home, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  public static ActivityModelBrandHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelBrandHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view tree must match.
    return (ActivityModelBrandHomeBinding)bind(component, view, R.layout.activity_model_brand_home);
  }
}
