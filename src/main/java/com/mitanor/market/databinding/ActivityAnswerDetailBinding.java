/*
 * Exposes the views of the activity_answer_detail layout as final fields and holds three bindable
 * view models: a BaseVM, an AnswerDetailVM and a SrlCommonVM. Four of the fields are bindings of
 * included layouts: the remark bottom, remark list and remark top layouts and the
 * IncludeCommonUserMoreBinding. Two are ViewStubProxy wrappers whose layouts only exist once
 * inflated. Every static inflate and bind method goes through the data binding library, which
 * returns the concrete subclass for this layout. Each view model is handed in through its abstract
 * setter and read back through the matching getter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.AnswerDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityAnswerDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A binding of an included layout rather than a view, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutPostsDetailsRemarkBottomBinding remarkBottom;

  @NonNull
  public final LayoutPostsDetailsRemarkListBinding remarkList;

  @NonNull
  public final LayoutPostsDetailsRemarkTopBinding remarkTop;

  @NonNull
  public final IncludeCommonUserMoreBinding userMore;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayoutCompat postsAppLayout;

  @NonNull
  public final RecyclerView remarkImages;

  @NonNull
  public final ImageView topicLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final SelectableFixedTextView answerContent;

  @NonNull
  public final TextView answerNum;

  @NonNull
  public final TextView endDesc;

  @NonNull
  public final SelectableFixedTextView questTitle;

  @NonNull
  public final TextView reward;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView topicMore;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View line;

  @NonNull
  public final View line02;

  @NonNull
  public final View line03;

  @NonNull
  public final View line04;

  @NonNull
  public final View answerLine;

  @NonNull
  public final View topicLine;

  /**
   * Wraps a view stub whose layout isn't in the view tree until it is inflated; check isInflated
   * before using getRoot or getBinding.
   */
  @NonNull
  public final ViewStubProxy failedStub;

  /**
   * Same rule as failedStub: the stubbed views aren't reachable until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy rewardStub;

  /**
   * Each of the three variables stays null until its setter runs, and each getter returns the
   * stored value as is.
   */
  @Bindable
  public BaseVM mBaseVM;

  @Bindable
  public AnswerDetailVM mAnswerDetailVM;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Argument order must match the order in which the concrete subclass casts entries from its
   * mapped-view array; a mismatch would put the wrong view in a field or fail the cast.
   */
  public ActivityAnswerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout idAbl, ConstraintLayout idClContent,
      CoordinatorLayout idClRoot, LinearLayout idClTl, CollapsingToolbarLayout idCtl,
      LayoutPostsDetailsRemarkBottomBinding idIRemarkBottom,
      LayoutPostsDetailsRemarkListBinding idIRemarkList,
      LayoutPostsDetailsRemarkTopBinding idIRemarkTop, IncludeCommonUserMoreBinding idIUser,
      ImageView idIvMore, LinearLayoutCompat idLlPostsApp, RecyclerView idRvRemarkImages,
      ImageView idSivTopicLogo, Toolbar idTl, TextView idTvAnswer,
      SelectableFixedTextView idTvAnswerContent, TextView idTvAnswerNum, TextView idTvEndDesc,
      SelectableFixedTextView idTvQuestTitle, TextView idTvReward, MediumBoldTextView idTvTitle,
      TextView idTvTopicMore, TextView idTvTopicName, View idVBottom, View idVLine, View idVLine02,
      View idVLine03, View idVLine04, View idVLineAnswer, View idVLineTopic,
      ViewStubProxy idVsFailed, ViewStubProxy idVsReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = idAbl;
    this.contentLayout = idClContent;
    this.coordinatorRoot = idClRoot;
    this.titleLayout = idClTl;
    this.collapsingToolbar = idCtl;
    this.remarkBottom = idIRemarkBottom;
    this.remarkList = idIRemarkList;
    this.remarkTop = idIRemarkTop;
    this.userMore = idIUser;
    this.moreButton = idIvMore;
    this.postsAppLayout = idLlPostsApp;
    this.remarkImages = idRvRemarkImages;
    this.topicLogo = idSivTopicLogo;
    this.toolbar = idTl;
    this.answerText = idTvAnswer;
    this.answerContent = idTvAnswerContent;
    this.answerNum = idTvAnswerNum;
    this.endDesc = idTvEndDesc;
    this.questTitle = idTvQuestTitle;
    this.reward = idTvReward;
    this.title = idTvTitle;
    this.topicMore = idTvTopicMore;
    this.topicName = idTvTopicName;
    this.bottomLine = idVBottom;
    this.line = idVLine;
    this.line02 = idVLine02;
    this.line03 = idVLine03;
    this.line04 = idVLine04;
    this.answerLine = idVLineAnswer;
    this.topicLine = idVLineTopic;
    this.failedStub = idVsFailed;
    this.rewardStub = idVsReward;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and applied to the views.
   */
  public abstract void setBaseViewModel(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseViewModel() {
    return mBaseVM;
  }

  /**
   * Abstract like the other setters; the getter below only returns the last stored AnswerDetailVM.
   */
  public abstract void setAnswerDetailViewModel(@Nullable AnswerDetailVM answerDetailVM);

  @Nullable
  public AnswerDetailVM getAnswerDetailViewModel() {
    return mAnswerDetailVM;
  }

  public abstract void setSrlCommonViewModel(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonViewModel() {
    return mSrlCommonVM;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the library's default component.
   */
  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller must
    // add the root itself.
    return (ActivityAnswerDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_answer_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAnswerDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_answer_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static ActivityAnswerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAnswerDetailBinding)bind(component, view, R.layout.activity_answer_detail);
  }
}
