/*
 * Typed access to the views of the activity_up_res_review layout, plus two bindable view-model
 * slots that a concrete subclass fills and observes. An instance comes from one of the inflate
 * overloads or from bind, and each of them resolves against that layout resource and, unless a
 * component is given, DataBindingUtil's default component. The final view fields are assigned once
 * in the constructor. The model fields change only through the abstract setters, which
 * ActivityUpResReviewBindingImpl implements to mark the binding dirty and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResReviewVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Subclasses supply the setter logic; this level only keeps the view references and exposes
 * getters for the current models.
 */
public abstract class ActivityUpResReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Exposed for reading through getUpResReviewVM; writes go through setUpResReviewVM so the change
   * is flagged for the next rebind.
   */
  @Bindable
  public UpResReviewVM upResReviewVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 2,
   * one for vm.title and one for the included binding.
   */
  public ActivityUpResReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, Toolbar idTl,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.includeSrlCommon = idISrl;
    this.toolbar = idTl;
    this.tvTitle = idTvTitle;
  }

  public abstract void setUpResReviewVM(@Nullable UpResReviewVM upResReviewVM);

  @Nullable
  public UpResReviewVM getUpResReviewVM() {
    return upResReviewVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Same as the four-argument form with the default component; with attachToRoot true the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityUpResReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResReviewBinding>inflateInternal(inflater, R.layout.activity_up_res_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResReviewBinding>inflateInternal(inflater, R.layout.activity_up_res_review, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the two-argument form casts the result, so the view
   * must come from activity_up_res_review.
   */
  public static ActivityUpResReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpResReviewBinding)bind(component, view, R.layout.activity_up_res_review);
  }
}
