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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvMyRemarkListItem;

public abstract class ItemRvMyRemarkListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IncludeCommonAppUserMoreBinding includeCommonAppUserMore;

  @NonNull
  public final ImageView idIvLike;

  @NonNull
  public final ImageView idIvMoment;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvDing;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView idTvRemarkContent;

  @NonNull
  public final View idVLike;

  @NonNull
  public final View idVMoment;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ItemRvMyRemarkListItem mItem;

  public ItemRvMyRemarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      IncludeCommonAppUserMoreBinding idIncludeUserMore, ImageView idIvLike, ImageView idIvMoment,
      TextView idTvAppScore, TextView idTvAppTime, TextView idTvLikeNums, TextView idTvMomentNums,
      TextView idTvRemarkContent, View idVLike, View idVMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.container = idClRoot;
    this.includeCommonAppUserMore = idIncludeUserMore;
    this.idIvLike = idIvLike;
    this.idIvMoment = idIvMoment;
    this.tvScore = idTvAppScore;
    this.tvPlayTime = idTvAppTime;
    this.tvDing = idTvLikeNums;
    this.tvReplies = idTvMomentNums;
    this.idTvRemarkContent = idTvRemarkContent;
    this.idVLike = idVLike;
    this.idVMoment = idVMoment;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable ItemRvMyRemarkListItem item);

  @Nullable
  public ItemRvMyRemarkListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyRemarkListItemBinding>inflateInternal(inflater, R.layout.item_rv_my_remark_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyRemarkListItemBinding>inflateInternal(inflater, R.layout.item_rv_my_remark_list_item, null, false, component);
  }

  public static ItemRvMyRemarkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyRemarkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMyRemarkListItemBinding)bind(component, view, R.layout.item_rv_my_remark_list_item);
  }
}
