/*
 * Binds the fragment_up_expert layout to code: the fields give direct access to its views, and two
 * bindable view-model slots feed its expressions. The views come as three containers (cvFirst,
 * cvSecond, cvThird) plus parallel sets of avatar, type icon, follow text, follower count and
 * user-name views, marked by no suffix, 02 and 03. The static inflate and bind methods all end in
 * ViewDataBinding, which builds the concrete subclass. That subclass implements both setters and
 * stores the view models in the m-prefixed fields the getters read.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so callers work through this type while only a concrete subclass can assign the view
 * models and refresh the views.
 */
public abstract class FragmentUpExpertBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout cvFirst;

  @NonNull
  public final ConstraintLayout cvSecond;

  @NonNull
  public final ConstraintLayout cvThird;

  /**
   * A nested binding for the included layout, not a plain view, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ShapeableImageView ivImg02;

  @NonNull
  public final ShapeableImageView ivImg03;

  @NonNull
  public final ImageView ivImgType;

  @NonNull
  public final ImageView ivImgType02;

  @NonNull
  public final ImageView ivImgType03;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollow02;

  @NonNull
  public final TextView tvFollow03;

  @NonNull
  public final TextView tvUserFollowNum;

  @NonNull
  public final TextView tvUserFollowNum02;

  @NonNull
  public final TextView tvUserFollowNum03;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName02;

  @NonNull
  public final TextView tvUserName03;

  /**
   * Null until setUpExpertVM is called; only the subclass's setter writes it.
   */
  @Bindable
  public UpExpertVM mUpExpertVM;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public FragmentUpExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clRoot, ConstraintLayout cvFirst, ConstraintLayout cvSecond,
      ConstraintLayout cvThird, IncludeSrlCommonBinding srlCommon, ShapeableImageView ivImg,
      ShapeableImageView ivImg02, ShapeableImageView ivImg03, ImageView ivImgType,
      ImageView ivImgType02, ImageView ivImgType03, TextView tvFollow, TextView tvFollow02,
      TextView tvFollow03, TextView tvUserFollowNum, TextView tvUserFollowNum02,
      TextView tvUserFollowNum03, TextView tvUserName, TextView tvUserName02,
      TextView tvUserName03) {
    // The superclass takes the binding component, the root view and the number of tracked local
    // fields before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.cvThird = cvThird;
    this.srlCommon = srlCommon;
    this.ivImg = ivImg;
    this.ivImg02 = ivImg02;
    this.ivImg03 = ivImg03;
    this.ivImgType = ivImgType;
    this.ivImgType02 = ivImgType02;
    this.ivImgType03 = ivImgType03;
    this.tvFollow = tvFollow;
    this.tvFollow02 = tvFollow02;
    this.tvFollow03 = tvFollow03;
    this.tvUserFollowNum = tvUserFollowNum;
    this.tvUserFollowNum02 = tvUserFollowNum02;
    this.tvUserFollowNum03 = tvUserFollowNum03;
    this.tvUserName = tvUserName;
    this.tvUserName02 = tvUserName02;
    this.tvUserName03 = tvUserName03;
  }

  /**
   * Implemented by the subclass, which stores the value in mUpExpertVM so the getter returns the
   * last value set.
   */
  public abstract void setUpExpertVM(@Nullable UpExpertVM upExpertVM);

  @Nullable
  public UpExpertVM getUpExpertVM() {
    return mUpExpertVM;
  }

  /**
   * Same pattern as setUpExpertVM, but for the model behind the included refresh layout.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static FragmentUpExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentUpExpertBinding>inflateInternal(inflater, R.layout.fragment_up_expert, null, false, component);
  }

  @NonNull
  public static FragmentUpExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpExpertBinding>inflateInternal(inflater, R.layout.fragment_up_expert, root, attachToRoot, component);
  }

  public static FragmentUpExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_up_expert inflation, since the layout id selects the
    // binding class that the result is cast to.
    return (FragmentUpExpertBinding)ViewDataBinding.bind(component, view, R.layout.fragment_up_expert);
  }
}
