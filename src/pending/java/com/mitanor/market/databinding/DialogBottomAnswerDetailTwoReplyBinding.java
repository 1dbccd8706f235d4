package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AnswerDetailTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;

/**
 * Views and variables of dialog_bottom_answer_detail_two_reply, in the order the Impl passes them.
 */
public abstract class DialogBottomAnswerDetailTwoReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOneReply;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final InterceptNestedScrollView nsvContent;

  @NonNull
  public final Space sEndType;

  @NonNull
  public final TextView tvReplyInfo;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvReplySend;

  @NonNull
  public final TextView tvReplyButton;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineSrl;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public AnswerDetailTwoReplyVM mAnswerDetailTwoReplyVM;

  public DialogBottomAnswerDetailTwoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOneReply,
      LinearLayout llRoot,
      EditText etReply,
      IncludeSrlCommonBinding srlCommon,
      ImageView ivClose,
      ShapeableImageView ivAvatar,
      ImageView ivMedal,
      TextView tvMedalName,
      ImageView ivMore,
      ImageView ivLevelIcon,
      TextView tvLevelName,
      InterceptNestedScrollView nsvContent,
      Space sEndType,
      TextView tvReplyInfo,
      TextView tvLikeCount,
      TextView tvContent,
      TextView tvReplyCount,
      TextView tvReplySend,
      TextView tvReplyButton,
      TextView tvUser,
      View vLine,
      View vLineSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOneReply = clOneReply;
    this.llRoot = llRoot;
    this.etReply = etReply;
    this.srlCommon = srlCommon;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.ivMedal = ivMedal;
    this.tvMedalName = tvMedalName;
    this.ivMore = ivMore;
    this.ivLevelIcon = ivLevelIcon;
    this.tvLevelName = tvLevelName;
    this.nsvContent = nsvContent;
    this.sEndType = sEndType;
    this.tvReplyInfo = tvReplyInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvContent = tvContent;
    this.tvReplyCount = tvReplyCount;
    this.tvReplySend = tvReplySend;
    this.tvReplyButton = tvReplyButton;
    this.tvUser = tvUser;
    this.vLine = vLine;
    this.vLineSrl = vLineSrl;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setAnswerDetailTwoReplyVM(@Nullable AnswerDetailTwoReplyVM answerDetailTwoReplyVM);

  @Nullable
  public AnswerDetailTwoReplyVM getAnswerDetailTwoReplyVM() {
    return mAnswerDetailTwoReplyVM;
  }

  @NonNull
  public static DialogBottomAnswerDetailTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomAnswerDetailTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomAnswerDetailTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_answer_detail_two_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAnswerDetailTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomAnswerDetailTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomAnswerDetailTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_answer_detail_two_reply, null, false, component);
  }

  public static DialogBottomAnswerDetailTwoReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAnswerDetailTwoReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomAnswerDetailTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_answer_detail_two_reply);
  }
}
