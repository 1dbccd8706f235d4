/*
 * Typed access to the views of the activity_up_res_rward_list layout: root, included layout,
 * toolbar, a praise summary text and the title. It also holds two bindable model slots. Instances
 * come from the inflate overloads or bind, which resolve against that layout and, unless a
 * component is given, the default DataBindingUtil component. View fields are assigned once in the
 * constructor. The abstract setters are left to ActivityUpResRwardListBindingImpl, which records
 * the new model, marks it dirty and schedules a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResRwardListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Only view references and model getters live here; the concrete subclass does the change
 * tracking.
 */
public abstract class ActivityUpResRwardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled by the subclass from a formatted string resource driven by the model's summary count.
   */
  @NonNull
  public final TextView tvPraiseSummary;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Read through getUpResRwardListVM; assigning it through setUpResRwardListVM is what triggers a
   * refresh of the summary and the title.
   */
  @Bindable
  public UpResRwardListVM upResRwardListVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * The Impl passes 3 observable slots here: summary, included binding and title.
   */
  public ActivityUpResRwardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, Toolbar idTl,
      TextView idTvPraiseSummary, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.includeSrlCommon = idISrl;
    this.toolbar = idTl;
    this.tvPraiseSummary = idTvPraiseSummary;
    this.tvTitle = idTvTitle;
  }

  public abstract void setUpResRwardListVM(@Nullable UpResRwardListVM upResRwardListVM);

  @Nullable
  public UpResRwardListVM getUpResRwardListVM() {
    return upResRwardListVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the new tree to root.
   */
  @NonNull
  public static ActivityUpResRwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResRwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResRwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every overload yields a binding for
    // activity_up_res_rward_list.
    return ViewDataBinding.<ActivityUpResRwardListBinding>inflateInternal(inflater, R.layout.activity_up_res_rward_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResRwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResRwardListBinding>inflateInternal(inflater, R.layout.activity_up_res_rward_list, null, false, component);
  }

  /**
   * The two-argument form casts the result, so the view must be the root of
   * activity_up_res_rward_list.
   */
  public static ActivityUpResRwardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResRwardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpResRwardListBinding)bind(component, view, R.layout.activity_up_res_rward_list);
  }
}
