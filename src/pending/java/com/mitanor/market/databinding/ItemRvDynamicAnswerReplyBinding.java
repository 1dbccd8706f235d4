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

import com.google.android.material.imageview.ShapeableImageView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAnswerReply;

/**
 * Views and variables of item_rv_dynamic_answer_reply, in the order the Impl passes them.
 */
public abstract class ItemRvDynamicAnswerReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appBackground;

  @NonNull
  public final ImageView watermarkImage;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView levelIconImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView quoteContentText;

  @NonNull
  public final Space endTypeSpace;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView answerShareText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyTypeText;

  @NonNull
  public final TextView userNameText;

  @Bindable
  public ItemAnswerReply mItemAnswerReply;

  @Bindable
  public Integer mPosition;

  public ItemRvDynamicAnswerReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView appBackground,
      ImageView watermarkImage,
      ShapeableImageView avatar,
      ImageView medalIcon,
      TextView medalText,
      ImageView moreIcon,
      ImageView levelIconImage,
      TextView levelText,
      TextView quoteContentText,
      Space endTypeSpace,
      ShapeableImageView coverImage,
      TextView answerShareText,
      TextView contentText,
      TextView timeText,
      TextView appNameText,
      TextView likeText,
      TextView replyText,
      TextView replyTypeText,
      TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBackground = appBackground;
    this.watermarkImage = watermarkImage;
    this.avatar = avatar;
    this.medalIcon = medalIcon;
    this.medalText = medalText;
    this.moreIcon = moreIcon;
    this.levelIconImage = levelIconImage;
    this.levelText = levelText;
    this.quoteContentText = quoteContentText;
    this.endTypeSpace = endTypeSpace;
    this.coverImage = coverImage;
    this.answerShareText = answerShareText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.appNameText = appNameText;
    this.likeText = likeText;
    this.replyText = replyText;
    this.replyTypeText = replyTypeText;
    this.userNameText = userNameText;
  }

  public abstract void setItemAnswerReply(@Nullable ItemAnswerReply itemAnswerReply);

  @Nullable
  public ItemAnswerReply getItemAnswerReply() {
    return mItemAnswerReply;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvDynamicAnswerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDynamicAnswerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvDynamicAnswerReplyBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_answer_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDynamicAnswerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDynamicAnswerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvDynamicAnswerReplyBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_answer_reply, null, false, component);
  }

  public static ItemRvDynamicAnswerReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDynamicAnswerReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvDynamicAnswerReplyBinding)bind(component, view, R.layout.item_rv_dynamic_answer_reply);
  }
}
