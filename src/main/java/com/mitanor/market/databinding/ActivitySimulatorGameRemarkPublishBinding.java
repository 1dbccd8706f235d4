/*
 * Abstract binding for the simulator game remark publishing layout. It exposes final references to
 * the views, an included add-images part binding, and three bindable variables: the page view
 * model, an extra BaseVM and a SrlCommonVM. Each variable has a getter that reads its m-field and
 * an abstract setter left to the generated subclass. Inflate overloads pass DataBindingUtil's
 * default component to deprecated variants, which call inflateInternal with the
 * activity_simulator_game_remark_publish layout id and cast the result. bind does the same for an
 * existing view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameRemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivitySimulatorGameRemarkPublishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar scoreBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final PLEditText appEvaluateEdit;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding for an included layout rather than a view; its own fields give access to the
   * image-adding views.
   */
  @NonNull
  public final PartAddImgsBinding addImgsPart;

  @NonNull
  public final ImageView addEmojiImage;

  @NonNull
  public final ImageView addImgImage;

  @NonNull
  public final ImageView emojiDeleteImage;

  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final InterceptNestedScrollView emojiScrollView;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final RecyclerView recentEmojiList;

  @NonNull
  public final ConstraintLayout appEvaluateSection;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView appLogoImage;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView draftsText;

  @NonNull
  public final TextView goodRemarkDescText;

  @NonNull
  public final TextView goodRemarkRuleText;

  @NonNull
  public final TextView goodRemarkRule02Text;

  @NonNull
  public final TextView goodRemarkToggleText;

  @NonNull
  public final TextView labelDescText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView recentEmojiTitleText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View labelBgView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View labelLineView;

  @NonNull
  public final View topLineView;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  public SimulatorGameRemarkPublishVM mVm;

  /**
   * Typed as the base BaseVM, so any subclass instance may be supplied through setExtraData.
   */
  @Bindable
  public BaseVM mExtraData;

  /**
   * Read by getSrlViewModel; set only through the abstract setSrlViewModel.
   */
  @Bindable
  public SrlCommonVM mSrlVm;

  /**
   * The order of arguments must match the casts in the generated subclass. Many share a type, such
   * as the seven TextView and five ConstraintLayout parameters, so a swap would compile yet assign
   * the wrong view.
   */
  public ActivitySimulatorGameRemarkPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idClContent, ConstraintLayout idClLoading,
      ConstraintLayout idClRoot, ConstraintLayout idClTop, PLEditText idEtAppEvalute, FrameLayout idFlContent,
      PartAddImgsBinding idIRemarkAddImgs, ImageView idIvAddEmoji, ImageView idIvAddImg,
      ImageView idIvEmojiDelete, ImageView idIvSelectedOfficial, InterceptNestedScrollView idNlEmoji,
      RecyclerView idRvEmoji, RecyclerView idRvLabel, RecyclerView idRvRecentlyEmoji,
      ConstraintLayout idSAppEvalute, Space idSBottom, ImageView idSivAppLogo, NestedScrollView idSvContent,
      Toolbar idTl, TextView idTvDrafts, TextView idTvGoodRemarkDesc, TextView idTvGoodRemarkRule,
      TextView idTvGoodRemarkRule02, TextView idTvIsGoodRemark, TextView idTvLabelDesc, TextView idTvPublish,
      MediumBoldTextView idTvRecentlyEmojiTitle, MediumBoldTextView idTvTitle, View idVLabelBg, View idVLine,
      View idVLineLabel, View idVLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreBar = idAcrbScore;
    this.contentLayout = idClContent;
    this.loadingLayout = idClLoading;
    this.rootLayout = idClRoot;
    this.topLayout = idClTop;
    this.appEvaluateEdit = idEtAppEvalute;
    this.contentFrame = idFlContent;
    this.addImgsPart = idIRemarkAddImgs;
    this.addEmojiImage = idIvAddEmoji;
    this.addImgImage = idIvAddImg;
    this.emojiDeleteImage = idIvEmojiDelete;
    this.officialImage = idIvSelectedOfficial;
    this.emojiScrollView = idNlEmoji;
    this.emojiList = idRvEmoji;
    this.labelList = idRvLabel;
    this.recentEmojiList = idRvRecentlyEmoji;
    this.appEvaluateSection = idSAppEvalute;
    this.bottomSpace = idSBottom;
    this.appLogoImage = idSivAppLogo;
    this.contentScrollView = idSvContent;
    this.toolbar = idTl;
    this.draftsText = idTvDrafts;
    this.goodRemarkDescText = idTvGoodRemarkDesc;
    this.goodRemarkRuleText = idTvGoodRemarkRule;
    this.goodRemarkRule02Text = idTvGoodRemarkRule02;
    this.goodRemarkToggleText = idTvIsGoodRemark;
    this.labelDescText = idTvLabelDesc;
    this.publishText = idTvPublish;
    this.recentEmojiTitleText = idTvRecentlyEmojiTitle;
    this.titleText = idTvTitle;
    this.labelBgView = idVLabelBg;
    this.lineView = idVLine;
    this.labelLineView = idVLineLabel;
    this.topLineView = idVLineTop;
  }

  /**
   * The subclass decides whether storing the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SimulatorGameRemarkPublishVM viewModel);

  @Nullable
  public SimulatorGameRemarkPublishVM getViewModel() {
    return mVm;
  }

  /**
   * Accepts null, which getExtraData then returns.
   */
  public abstract void setExtraData(@Nullable BaseVM extraData);

  @Nullable
  public BaseVM getExtraData() {
    return mExtraData;
  }

  /**
   * The setter and getter use the name SrlViewModel while the backing field is mSrlVm.
   */
  public abstract void setSrlViewModel(@Nullable SrlCommonVM srlVm);

  @Nullable
  public SrlCommonVM getSrlViewModel() {
    return mSrlVm;
  }

  @Deprecated
  public static ActivitySimulatorGameRemarkPublishBinding bindWithComponent(@NonNull View view,
        @Nullable Object componentContainer) {
    // The view must be the root of an inflated activity_simulator_game_remark_publish layout;
    // componentContainer may be null.
    return (ActivitySimulatorGameRemarkPublishBinding)bind(componentContainer, view, R.layout.activity_simulator_game_remark_publish);
  }

  public static ActivitySimulatorGameRemarkPublishBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This three-argument inflate differs from the single-argument overload below, which always
   * inflates without a parent.
   */
  @NonNull
  public static ActivitySimulatorGameRemarkPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameRemarkPublishBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object componentContainer) {
    // When root is null, LayoutInflater ignores the layout params declared on the XML root
    // element, whatever attachToRoot says.
    return (ActivitySimulatorGameRemarkPublishBinding)inflateInternal(inflater, R.layout.activity_simulator_game_remark_publish, root, attachToRoot, componentContainer);
  }

  @NonNull
  public static ActivitySimulatorGameRemarkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameRemarkPublishBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentContainer) {
    // Same path as the root-taking variant, with root fixed to null and attachToRoot to false.
    return (ActivitySimulatorGameRemarkPublishBinding)inflateInternal(inflater, R.layout.activity_simulator_game_remark_publish, null, false, componentContainer);
  }
}
