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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;

/**
 * Views and variables of item_rv_app_comment, in the order the Impl passes them.
 */
public abstract class ItemRvAppCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView spaceEditorMark;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final Space sEndType;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvName;

  @Bindable
  public Remark remark;

  @Bindable
  public Integer position;

  public ItemRvAppCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ShapeableImageView ivAvatar,
      ImageView spaceEditorMark,
      RecyclerView rvReply,
      Space sEndType,
      TextView tvComplain,
      TextView tvSource,
      TextView tvContent,
      TextView tvTime,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.spaceEditorMark = spaceEditorMark;
    this.rvReply = rvReply;
    this.sEndType = sEndType;
    this.tvComplain = tvComplain;
    this.tvSource = tvSource;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvName = tvName;
  }

  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return remark;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemRvAppCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppCommentBinding>inflateInternal(inflater, R.layout.item_rv_app_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppCommentBinding>inflateInternal(inflater, R.layout.item_rv_app_comment, null, false, component);
  }

  public static ItemRvAppCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvAppCommentBinding)bind(component, view, R.layout.item_rv_app_comment);
  }
}
