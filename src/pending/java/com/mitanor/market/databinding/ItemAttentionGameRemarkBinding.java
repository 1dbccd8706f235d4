/*
 * Declares the views, two included bindings and two bindable variables for the
 * item_attention_game_remark row, plus factory methods that inflate or bind that layout. The
 * constructor only stores the view references handed in by a subclass. setItem and setPosition are
 * left to that subclass, which decides whether setting them schedules a rebind. Each inflate or
 * bind overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAttentionGameRemarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bindings of the two included layouts; the subclass forwards invalidation, lifecycle owner and
   * execution to both.
   */
  @NonNull
  public final PartRemarkListImgsBinding partRemarkListImgs;

  @NonNull
  public final IncludeCommonUserMoreBinding includeCommonUserMore;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView mtvGameTitle;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvDing;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vMoment;

  /**
   * Set only through the subclass's setItem; getItem returns it as is, possibly null.
   */
  @Bindable
  public ItemAttentionGameRemark mItem;

  /**
   * Stored by the subclass's setPosition; getPosition returns it unchanged.
   */
  @Bindable
  public Integer mPosition;

  public ItemAttentionGameRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar, ConstraintLayout container, PartRemarkListImgsBinding partRemarkListImgs,
      IncludeCommonUserMoreBinding includeCommonUserMore, ConstraintLayout containerTop, ImageView ivWatermark,
      ImageView ivLike, ImageView ivMoment, TextView tvAppName, TextView mtvGameTitle, ShapeableImageView ivAppIcon,
      TextView tvScore, TextView tvPlayTime, TextView tvDing, TextView tvReplies, TextView tvRemarkContent, View vLike,
      View vMoment) {
    // _localFieldCount is the number of observed local fields the subclass tracks; the remaining
    // arguments are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.container = container;
    this.partRemarkListImgs = partRemarkListImgs;
    this.includeCommonUserMore = includeCommonUserMore;
    this.containerTop = containerTop;
    this.ivWatermark = ivWatermark;
    this.ivLike = ivLike;
    this.ivMoment = ivMoment;
    this.tvAppName = tvAppName;
    this.mtvGameTitle = mtvGameTitle;
    this.ivAppIcon = ivAppIcon;
    this.tvScore = tvScore;
    this.tvPlayTime = tvPlayTime;
    this.tvDing = tvDing;
    this.tvReplies = tvReplies;
    this.tvRemarkContent = tvRemarkContent;
    this.vLike = vLike;
    this.vMoment = vMoment;
  }

  /**
   * The implementation below stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ItemAttentionGameRemark item);

  @Nullable
  public ItemAttentionGameRemark getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot false, the new row is not added to root; root then only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemAttentionGameRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttentionGameRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionGameRemarkBinding>inflateInternal(inflater, R.layout.item_attention_game_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttentionGameRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemAttentionGameRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionGameRemarkBinding>inflateInternal(inflater, R.layout.item_attention_game_remark, null, false, component);
  }

  /**
   * Binds to a view that already holds this inflated layout instead of inflating a new one.
   */
  public static ItemAttentionGameRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionGameRemarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_attention_game_remark.
    return (ItemAttentionGameRemarkBinding)ViewDataBinding.bind(component, view, R.layout.item_attention_game_remark);
  }
}
