/*
 * Gives typed, non-null access to the views of the fragment_recommend_rank layout and holds two
 * bindable variables, an FgRecommendRankVM and a SrlCommonVM. Each variable has an abstract setter
 * and a getter that returns the stored field. Most view fields come in three parallel sets: one
 * without a suffix, one with 02 and one with 03. Each set has a ShapeableImageView, an ImageView,
 * a follow TextView, a follow-count TextView and a MediumBoldTextView name. The static factories
 * fetch the default component or take one, hand this layout's id to ViewDataBinding to bind or
 * inflate, and cast the result to this abstract type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.recommend.FgRecommendRankVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentRecommendRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvFirst;

  @NonNull
  public final ConstraintLayout cvSecond;

  @NonNull
  public final ConstraintLayout cvThird;

  /**
   * Binding of an included layout; nothing in this class links it to the mSrlCommon variable, so
   * setting one does not set the other here.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Code that fills the three sets by index has to map index 0 to the unsuffixed names, since
   * there is no 01 suffix; index 1 goes to 02 and index 2 to 03.
   */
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
  public final Space sEnd;

  @NonNull
  public final Space sMid;

  @NonNull
  public final Space sStart;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollow02;

  @NonNull
  public final TextView tvFollow03;

  @NonNull
  public final TextView tvTopDesc;

  @NonNull
  public final TextView tvUserFollowNum;

  @NonNull
  public final TextView tvUserFollowNum02;

  @NonNull
  public final TextView tvUserFollowNum03;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserName02;

  @NonNull
  public final MediumBoldTextView tvUserName03;

  /**
   * Each of the two bindable variables starts null and has its own setter, so either can be set
   * without the other.
   */
  @Bindable
  public FgRecommendRankVM mRankViewModel;

  @Bindable
  public SrlCommonVM mSrlCommon;

  /**
   * Arguments follow field order; same-typed runs such as the seven TextViews from tvFollow to
   * tvUserFollowNum03 would still compile if two were swapped, yet the fields would point at the
   * wrong views.
   */
  public FragmentRecommendRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cvFirst, ConstraintLayout cvSecond, ConstraintLayout cvThird,
      IncludeSrlCommonBinding includeSrlCommon, ShapeableImageView ivImg, ShapeableImageView ivImg02,
      ShapeableImageView ivImg03, ImageView ivImgType, ImageView ivImgType02, ImageView ivImgType03,
      Space sEnd, Space sMid, Space sStart, TextView tvFollow, TextView tvFollow02, TextView tvFollow03,
      TextView tvTopDesc, TextView tvUserFollowNum, TextView tvUserFollowNum02,
      TextView tvUserFollowNum03, MediumBoldTextView tvUserName, MediumBoldTextView tvUserName02,
      MediumBoldTextView tvUserName03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.cvThird = cvThird;
    this.includeSrlCommon = includeSrlCommon;
    this.ivImg = ivImg;
    this.ivImg02 = ivImg02;
    this.ivImg03 = ivImg03;
    this.ivImgType = ivImgType;
    this.ivImgType02 = ivImgType02;
    this.ivImgType03 = ivImgType03;
    this.sEnd = sEnd;
    this.sMid = sMid;
    this.sStart = sStart;
    this.tvFollow = tvFollow;
    this.tvFollow02 = tvFollow02;
    this.tvFollow03 = tvFollow03;
    this.tvTopDesc = tvTopDesc;
    this.tvUserFollowNum = tvUserFollowNum;
    this.tvUserFollowNum02 = tvUserFollowNum02;
    this.tvUserFollowNum03 = tvUserFollowNum03;
    this.tvUserName = tvUserName;
    this.tvUserName02 = tvUserName02;
    this.tvUserName03 = tvUserName03;
  }

  public abstract void setRankViewModel(@Nullable FgRecommendRankVM rankViewModel);

  @Nullable
  public FgRecommendRankVM getRankViewModel() {
    return mRankViewModel;
  }

  public abstract void setSrlCommon(@Nullable SrlCommonVM srlCommon);

  @Nullable
  public SrlCommonVM getSrlCommon() {
    return mSrlCommon;
  }

  @Deprecated
  public static FragmentRecommendRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type on the assumption that the layout id makes ViewDataBinding build this
    // class; otherwise a ClassCastException is thrown.
    return (FragmentRecommendRankBinding)bind(component, view, R.layout.fragment_recommend_rank);
  }

  public static FragmentRecommendRankBinding bindDefault(@NonNull View view) {
    // Calls the two-argument bind above with the default component, which is null when none has
    // been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendRankBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is detached and has no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendRankBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; with attachToRoot true the view is already
    // inside root.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecommendRankBinding)inflateInternal(inflater, R.layout.fragment_recommend_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendRankBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendRankBinding)inflateInternal(inflater, R.layout.fragment_recommend_rank, root, attachToRoot, component);
  }
}
