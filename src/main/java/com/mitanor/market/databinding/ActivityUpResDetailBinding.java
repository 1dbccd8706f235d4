/*
 * Declares the binding for activity_up_res_detail: two ConstraintLayouts, two TextViews, and two
 * child bindings for the included toolbar and user layouts, whose views are reached through
 * includeToolbar and includeUser. It holds two bindable variables, an UpResDetailVM and a BaseVM,
 * each with a plain getter and an abstract setter implemented in ActivityUpResDetailBindingImpl.
 * The static bind and inflate helpers mirror each other, and the non-deprecated ones supply
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResDetailVM;

import viewmodel.BaseVM;
public abstract class ActivityUpResDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRemark;

  /**
   * Child binding for the included toolbar layout. Its views and variables are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  /**
   * Child binding for the included user layout. The subclass pushes the user, description,
   * favourite state and type into it.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding includeUser;

  @NonNull
  public final TextView tvPublishRemark;

  @NonNull
  public final TextView tvRemarkContent;

  /**
   * May be null; the subclass reads it on each bind to fetch the fav and detailsInfo fields.
   */
  @Bindable
  public UpResDetailVM mViewModel;

  /**
   * May be null; the subclass only forwards it to includeToolbar.
   */
  @Bindable
  public BaseVM mBaseVm;

  public ActivityUpResDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clContent, ConstraintLayout clRemark,
                                    IncludeAppToolbarCommonBinding includeToolbar,
                                    IncludeCommonUserMoreBinding includeUser, TextView tvPublishRemark,
                                    TextView tvRemarkContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRemark = clRemark;
    this.includeToolbar = includeToolbar;
    this.includeUser = includeUser;
    this.tvPublishRemark = tvPublishRemark;
    this.tvRemarkContent = tvRemarkContent;
  }

  public abstract void setViewModel(@Nullable UpResDetailVM viewModel);

  @Nullable
  public UpResDetailVM getViewModel() {
    return mViewModel;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @Deprecated
  public static ActivityUpResDetailBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
    // The cast assumes root was inflated from activity_up_res_detail.
    return (ActivityUpResDetailBinding) bind(component, root, R.layout.activity_up_res_detail);
  }

  public static ActivityUpResDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpResDetailBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; when true, the tree is also
    // added to root.
    return ViewDataBinding.<ActivityUpResDetailBinding>inflateInternal(inflater, R.layout.activity_up_res_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpResDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpResDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityUpResDetailBinding>inflateInternal(inflater, R.layout.activity_up_res_detail, null, false, component);
  }

  @NonNull
  public static ActivityUpResDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
