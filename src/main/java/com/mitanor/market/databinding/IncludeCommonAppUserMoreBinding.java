/*
 * Declares the binding for the include_common_app_user_more layout: a ConstraintLayout row with
 * user image, name, description, level and medal icons and names, a good-award label, a more icon,
 * a barrier and two spacers. Five bindable values, the description, name, User, good-award switch
 * and level, sit in public fields, each read by a plain getter and written by an abstract setter.
 * How a value reaches the views is left to the subclass that implements those setters. The static
 * inflate and bind overloads create or attach an instance, with the shorter ones supplying
 * DataBindingUtil's default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class IncludeCommonAppUserMoreBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor; none is replaced after binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final TextView tvUserLevelName;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final TextView tvUserMedalName;

  @NonNull
  public final Space sEndType;

  @NonNull
  public final Space sUserName;

  @NonNull
  public final ShapeableImageView sivUserImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodAward;

  @NonNull
  public final TextView tvUserName;

  /**
   * The bindable fields can be null until their setter is called; a getter then returns null
   * rather than an empty value.
   */
  @Bindable
  public String userDesc;

  @Bindable
  public String userName;

  @Bindable
  public User user;

  /**
   * Boxed Boolean, so besides true and false it may be null; code that unboxes it must handle that
   * case.
   */
  @Bindable
  public Boolean showGoodAward;

  /**
   * Boxed Integer that may be null; reading it as an int without a check throws
   * NullPointerException.
   */
  @Bindable
  public Integer userLevel;

  /**
   * The thirteen views are taken in this fixed order; callers must pass each one from the inflated
   * layout into its matching parameter.
   */
  public IncludeCommonAppUserMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout clRoot, ImageView ivMore,
      ImageView ivUserLevel, TextView tvUserLevelName, ImageView ivUserMedal,
      TextView tvUserMedalName, Space sEndType, Space sUserName, ShapeableImageView sivUserImg,
      TextView tvDesc, TextView tvGoodAward, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clRoot = clRoot;
    this.ivMore = ivMore;
    this.ivUserLevel = ivUserLevel;
    this.tvUserLevelName = tvUserLevelName;
    this.ivUserMedal = ivUserMedal;
    this.tvUserMedalName = tvUserMedalName;
    this.sEndType = sEndType;
    this.sUserName = sUserName;
    this.sivUserImg = sivUserImg;
    this.tvDesc = tvDesc;
    this.tvGoodAward = tvGoodAward;
    this.tvUserName = tvUserName;
  }

  public abstract void setUserDesc(@Nullable String userDesc);

  @Nullable
  public String getUserDesc() {
    return userDesc;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return userName;
  }

  /**
   * Abstract: only the subclass decides which views change when a User is bound.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setShowGoodAward(@Nullable Boolean showGoodAward);

  @Nullable
  public Boolean getShowGoodAward() {
    return showGoodAward;
  }

  public abstract void setUserLevel(@Nullable Integer userLevel);

  @Nullable
  public Integer getUserLevel() {
    return userLevel;
  }

  @NonNull
  public static IncludeCommonAppUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCommonAppUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonAppUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates include_common_app_user_more, with parent and attachToParent handled as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<IncludeCommonAppUserMoreBinding>inflateInternal(inflater, R.layout.include_common_app_user_more, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeCommonAppUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeCommonAppUserMoreBinding>inflateInternal(inflater, R.layout.include_common_app_user_more, null, false, bindingComponent);
  }

  /**
   * The view must be a root inflated from this layout; it is bound with the default component.
   */
  public static IncludeCommonAppUserMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonAppUserMoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.bind is cast to this type, so the view's layout must match.
    return (IncludeCommonAppUserMoreBinding)bind(bindingComponent, view, R.layout.include_common_app_user_more);
  }
}
