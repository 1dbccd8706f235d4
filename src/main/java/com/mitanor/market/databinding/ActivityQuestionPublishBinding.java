/*
 * Typed access to the views of the activity_question_publish layout, including the nested
 * PartAddImgsBinding for the image list. It also holds three bindable variables:
 * QuestionPublishVM, a BaseVM presenter and SrlCommonVM. The constructor receives every view
 * already resolved and only stores it, after passing the binding component, root and
 * observable-slot count to ViewDataBinding. The setters are abstract, so storing a variable,
 * marking views dirty and requesting a rebind are left to the concrete subclass; the getters just
 * read the fields. The static inflate and bind overloads all resolve to inflateInternal or bind
 * with R.layout.activity_question_publish, and they fill in DataBindingUtil's default component
 * when none is given.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * Each field is assigned once in the constructor. Many parameters share a type (ConstraintLayout,
 * ImageView, TextView), so the argument order must match the declarations, because a swap would
 * still compile.
 */
public abstract class ActivityQuestionPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PLEditText etQuestDesc;

  @NonNull
  public final MediumBoldEditText etQuestTitle;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Group has no content of its own; changing its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group gSelectTopic;

  /**
   * This holds the binding of an included layout, not a view. Its views are reached through it,
   * and its root view through getRoot().
   */
  @NonNull
  public final PartAddImgsBinding includeAddImgList;

  @NonNull
  public final ImageView ivAppArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelectTopic;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final ConstraintLayout sQuestDesc;

  @NonNull
  public final ConstraintLayout sQuestInvite;

  @NonNull
  public final SwitchCompat scInvite;

  @NonNull
  public final ShapeableImageView sivTopicLogo;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteDesc02;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelectedTopicName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTitleLen;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final View vInvite;

  @NonNull
  public final View vLine;

  /**
   * Public and non-final. Assigning it directly bypasses setQuestionPublishVM, so nothing is
   * marked for rebinding.
   */
  @Bindable
  public QuestionPublishVM questionPublishVM;

  /**
   * Typed as BaseVM, so any subclass of it can be bound as the presenter.
   */
  @Bindable
  public BaseVM presenter;

  @Bindable
  public SrlCommonVM srlCommonVM;

  public ActivityQuestionPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clApp, ConstraintLayout clContent,
      ConstraintLayout clLoading, ConstraintLayout clRootLayout, ConstraintLayout clTop,
      PLEditText etQuestDesc, MediumBoldEditText etQuestTitle, FrameLayout flContent,
      Group gSelectTopic, PartAddImgsBinding includeAddImgList, ImageView ivAppArrow,
      ImageView ivArrow, ImageView ivSelectTopic, Space sBottom, ConstraintLayout sQuestDesc,
      ConstraintLayout sQuestInvite, SwitchCompat scInvite, ShapeableImageView sivTopicLogo,
      NestedScrollView svContent, Toolbar toolbar, TextView tvApp, TextView tvAppDesc,
      TextView tvDrafts, TextView tvInviteDesc, TextView tvInviteDesc02, TextView tvPublish,
      TextView tvSelectedTopicName, MediumBoldTextView tvTitle, TextView tvTitleLen,
      TextView tvTopicName, View vInvite, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApp = clApp;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clRootLayout = clRootLayout;
    this.clTop = clTop;
    this.etQuestDesc = etQuestDesc;
    this.etQuestTitle = etQuestTitle;
    this.flContent = flContent;
    this.gSelectTopic = gSelectTopic;
    this.includeAddImgList = includeAddImgList;
    this.ivAppArrow = ivAppArrow;
    this.ivArrow = ivArrow;
    this.ivSelectTopic = ivSelectTopic;
    this.sBottom = sBottom;
    this.sQuestDesc = sQuestDesc;
    this.sQuestInvite = sQuestInvite;
    this.scInvite = scInvite;
    this.sivTopicLogo = sivTopicLogo;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvApp = tvApp;
    this.tvAppDesc = tvAppDesc;
    this.tvDrafts = tvDrafts;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteDesc02 = tvInviteDesc02;
    this.tvPublish = tvPublish;
    this.tvSelectedTopicName = tvSelectedTopicName;
    this.tvTitle = tvTitle;
    this.tvTitleLen = tvTitleLen;
    this.tvTopicName = tvTopicName;
    this.vInvite = vInvite;
    this.vLine = vLine;
  }

  /**
   * Callers should use the setter rather than the field, because only the setter can trigger a
   * refresh of the bound views.
   */
  public abstract void setQuestionPublishVM(@Nullable QuestionPublishVM questionPublishVM);

  @Nullable
  public QuestionPublishVM getQuestionPublishVM() {
    return questionPublishVM;
  }

  public abstract void setPresenter(@Nullable BaseVM presenter);

  @Nullable
  public BaseVM getPresenter() {
    return presenter;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.activity_question_publish. The
   * shorter forms differ only in supplying DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionPublishBinding>inflateInternal(inflater, R.layout.activity_question_publish, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityQuestionPublishBinding>inflateInternal(inflater, R.layout.activity_question_publish, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast in the
   * two-argument form assumes the view came from activity_question_publish.
   */
  public static ActivityQuestionPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionPublishBinding)bind(component, view, R.layout.activity_question_publish);
  }
}
