/*
 * Abstract data binding for the activity_quest_detail layout. It holds final references to the
 * layout's views, two included-layout bindings and a view stub, plus three bindable variables: a
 * question view model, a BaseVM listener and a SrlCommonVM. The constructor only stores what a
 * subclass hands in. Setters are abstract, so the subclass decides how a new value is recorded and
 * rebound, while the getters read the stored fields. The static inflate and bind methods follow
 * the same pattern as ActivityQqLoginBinding, using R.layout.activity_quest_detail.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import com.mitanor.market.viewmodel.activity.community.QuestionDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityQuestDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A binding of an included layout rather than a view; its views are reached through it.
   */
  @NonNull
  public final LayoutPostsDetailsRemarkListBinding answerListBinding;

  /**
   * Also an included-layout binding, reached the same way.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding userMoreBinding;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llPostsGame;

  @NonNull
  public final LinearLayoutCompat llPostsPlate;

  @NonNull
  public final RecyclerView rvRemarkImages;

  @NonNull
  public final ImageView sivTopicLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvAllReply;

  @NonNull
  public final CheckedTextView tvDefault;

  @NonNull
  public final CheckedTextView tvHot;

  @NonNull
  public final CheckedTextView tvLatest;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final SelectableFixedTextView tvPostsContent;

  @NonNull
  public final SelectableFixedTextView tvPostsTitle;

  @NonNull
  public final MediumBoldTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTopicMore;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final View vLineTopic;

  @NonNull
  public final View vReply;

  @NonNull
  public final View vShare;

  /**
   * Wraps a ViewStub whose layout is inflated only on demand, so its view and binding are
   * unavailable until then.
   */
  @NonNull
  public final ViewStubProxy vsFailed;

  @Bindable
  public QuestionDetailVM mQuestionVm;

  @Bindable
  public BaseVM mListener;

  @Bindable
  public SrlCommonVM mSrlVm;

  /**
   * Five parameters are stored under other names: clType, ctl, iAnswerList, iUser and tl become
   * llType, collapsingToolbar, answerListBinding, userMoreBinding and toolbar.
   */
  public ActivityQuestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clContent, ConstraintLayout clReply,
      CoordinatorLayout clRoot, LinearLayout clType, CollapsingToolbarLayout ctl,
      LayoutPostsDetailsRemarkListBinding iAnswerList, IncludeCommonUserMoreBinding iUser,
      ImageView ivLike, ImageView ivReply, ImageView ivShare, LinearLayoutCompat llPostsGame,
      LinearLayoutCompat llPostsPlate, RecyclerView rvRemarkImages, ImageView sivTopicLogo,
      Toolbar tl, MediumBoldTextView tvAllReply, CheckedTextView tvDefault, CheckedTextView tvHot,
      CheckedTextView tvLatest, TextView tvLikeNum, SelectableFixedTextView tvPostsContent,
      SelectableFixedTextView tvPostsTitle, MediumBoldTextView tvReplyContent, TextView tvReplyNum,
      TextView tvShareNum, MediumBoldTextView tvTitle, TextView tvTopicMore, TextView tvTopicName,
      View vLike, View vLine, View vLineTop, View vLineTopic, View vReply, View vShare,
      ViewStubProxy vsFailed) {
    // _localFieldCount sizes the observable slots that a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clContent = clContent;
    this.clReply = clReply;
    this.clRoot = clRoot;
    this.llType = clType;
    this.collapsingToolbar = ctl;
    this.answerListBinding = iAnswerList;
    this.userMoreBinding = iUser;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.ivShare = ivShare;
    this.llPostsGame = llPostsGame;
    this.llPostsPlate = llPostsPlate;
    this.rvRemarkImages = rvRemarkImages;
    this.sivTopicLogo = sivTopicLogo;
    this.toolbar = tl;
    this.tvAllReply = tvAllReply;
    this.tvDefault = tvDefault;
    this.tvHot = tvHot;
    this.tvLatest = tvLatest;
    this.tvLikeNum = tvLikeNum;
    this.tvPostsContent = tvPostsContent;
    this.tvPostsTitle = tvPostsTitle;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNum = tvReplyNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.tvTopicMore = tvTopicMore;
    this.tvTopicName = tvTopicName;
    this.vLike = vLike;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
    this.vLineTopic = vLineTopic;
    this.vReply = vReply;
    this.vShare = vShare;
    this.vsFailed = vsFailed;
  }

  /**
   * Implemented by a subclass; getQuestionVm only reads mQuestionVm, which is null until a value
   * is set.
   */
  public abstract void setQuestionVm(@Nullable QuestionDetailVM questionVm);

  @Nullable
  public QuestionDetailVM getQuestionVm() {
    return mQuestionVm;
  }

  /**
   * Same split as setQuestionVm: the subclass implements the setter and getListener returns
   * mListener.
   */
  public abstract void setListener(@Nullable BaseVM listener);

  @Nullable
  public BaseVM getListener() {
    return mListener;
  }

  /**
   * Same split again; getSrlVm returns mSrlVm, null until set.
   */
  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  @NonNull
  public static ActivityQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through unchanged.
    return ViewDataBinding.<ActivityQuestDetailBinding>inflateInternal(inflater, R.layout.activity_quest_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller adds the root view.
    return ViewDataBinding.<ActivityQuestDetailBinding>inflateInternal(inflater, R.layout.activity_quest_detail, null, false, component);
  }

  public static ActivityQuestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_quest_detail.
    return (ActivityQuestDetailBinding)bind(component, view, R.layout.activity_quest_detail);
  }
}
