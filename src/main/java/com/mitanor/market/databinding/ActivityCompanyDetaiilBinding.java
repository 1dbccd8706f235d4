/*
 * Gives typed access to the views of the activity_company_detaiil layout and to a CompanyDetailVM
 * that the layout binds against. Callers get an instance through the static inflate or bind
 * methods, each of which passes this layout's resource id to the ViewDataBinding base class, and
 * then hand a view model to setViewModel. The view fields are fixed when the binding is built,
 * while the view model can be replaced later and is read back with getViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityCompanyDetaiilBinding extends ViewDataBinding {
  /**
   * Holds the view model for the layout's binding expressions; it stays null until a model is set,
   * which is why getViewModel is marked nullable.
   */
  @Bindable
  public CompanyDetailVM mViewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final InterceptNestedScrollView scrollViewMain;

  @NonNull
  public final InterceptNestedScrollView scrollViewSecond;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ShapeableImageView sivLogo;

  @NonNull
  public final ShapeableImageView sivBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewStatus;

  public ActivityCompanyDetaiilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatRatingBar ratingBar,
      ConstraintLayout clTop, ConstraintLayout clMiddle, ConstraintLayout clBottom,
      CollapsingToolbarLayout collapsingToolbar, InterceptNestedScrollView scrollViewMain,
      InterceptNestedScrollView scrollViewSecond, ImageView ivAvatar, ShapeableImageView sivLogo,
      ShapeableImageView sivBanner, Toolbar toolbar, TextView tvName, TextView tvScore,
      TextView tvDesc, View viewDivider, View viewStatus) {
    // The base class takes the binding component, the root view and the count of observed local
    // fields, and Java requires this call before the view references below are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here and is final, so a binding always points at the
    // views of the one layout it was built from.
    this.appBar = appBar;
    this.ratingBar = ratingBar;
    this.clTop = clTop;
    this.clMiddle = clMiddle;
    this.clBottom = clBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.scrollViewMain = scrollViewMain;
    this.scrollViewSecond = scrollViewSecond;
    this.ivAvatar = ivAvatar;
    this.sivLogo = sivLogo;
    this.sivBanner = sivBanner;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvDesc = tvDesc;
    this.viewDivider = viewDivider;
    this.viewStatus = viewStatus;
  }

  /**
   * Left abstract so a subclass decides how a new model is stored and applied to the views; a null
   * argument is allowed.
   */
  public abstract void setViewModel(@Nullable CompanyDetailVM viewModel);

  @Nullable
  public CompanyDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompanyDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component held by DataBindingUtil, so this form ends in
    // inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanyDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityCompanyDetaiilBinding>inflateInternal(inflater, R.layout.activity_company_detaiil, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetaiilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means the returned root view has no parent and takes no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityCompanyDetaiilBinding>inflateInternal(inflater, R.layout.activity_company_detaiil, null, false, bindingComponent);
  }

  public static ActivityCompanyDetaiilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyDetaiilBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind builds or finds the binding for a view already inflated from this layout; the
    // cast assumes the view came from activity_company_detaiil.
    return (ActivityCompanyDetaiilBinding)bind(bindingComponent, view, R.layout.activity_company_detaiil);
  }
}
