/*
 * Binds the cloud gaming home fragment layout to an SrlCommonVM. It holds an
 * IncludeSrlCommonBinding for an included layout, plus an activity container and three images.
 * Static inflate and bind overloads turn R.layout.fragment_cloud_gaming_home, or a view already
 * inflated from it, into this type through ViewDataBinding. setViewModel is abstract, so recording
 * the model in viewModel and scheduling the rebind are left to the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentCloudGamingHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLayout;

  /**
   * Binding of the included layout; its views are reached through its own fields.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  @NonNull
  public final ImageView activityBoxImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView mainImage;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  public SrlCommonVM viewModel;

  /**
   * Assigns each view argument to its field in the order given; _localFieldCount sets how many
   * observables the binding can watch.
   */
  public FragmentCloudGamingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClActivity, IncludeSrlCommonBinding idISrl, ImageView idIvActivityBox,
      ImageView idIvClose, ImageView idIvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = idClActivity;
    this.srlCommonBinding = idISrl;
    this.activityBoxImage = idIvActivityBox;
    this.closeImage = idIvClose;
    this.mainImage = idIvImage;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @NonNull
  public static FragmentCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCloudGamingHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_cloud_gaming_home inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root, attaching only if attachToRoot is true.
    return (FragmentCloudGamingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_gaming_home, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same with a null root and no attaching.
    return (FragmentCloudGamingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_gaming_home, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentCloudGamingHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Looks up the binding for the view against this layout.
    return (FragmentCloudGamingHomeBinding)bind(_bindingComponent, view, R.layout.fragment_cloud_gaming_home);
  }

  @Nullable
  public SrlCommonVM getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return viewModel;
  }
}
