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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkListItem;

public abstract class ItemRvRemarkListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PartRemarkListImgsBinding partRemarkListImgs;

  @NonNull
  public final PartRemarkReplyListBinding partRemarkReplyList;

  @NonNull
  public final IncludeCommonAppUserMoreBinding userMore;

  @NonNull
  public final ImageView idIvLike;

  @NonNull
  public final ImageView idIvMoment;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvIpRegion;

  @NonNull
  public final TextView tvDingNum;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView idTvRemarkContent;

  @NonNull
  public final View idVLike;

  @NonNull
  public final View idVMoment;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ItemRvRemarkListItem mItem;

  public ItemRvRemarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      PartRemarkListImgsBinding idIncludeImgs, PartRemarkReplyListBinding idIncludeReplys,
      IncludeCommonAppUserMoreBinding idIncludeUserMore, ImageView idIvLike, ImageView idIvMoment,
      TextView idTvAppScore, TextView idTvDeviceName, TextView idTvIpRegion, TextView idTvLikeNums,
      TextView idTvMomentNums, TextView idTvRemarkContent, View idVLike, View idVMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.rootLayout = idClRoot;
    this.partRemarkListImgs = idIncludeImgs;
    this.partRemarkReplyList = idIncludeReplys;
    this.userMore = idIncludeUserMore;
    this.idIvLike = idIvLike;
    this.idIvMoment = idIvMoment;
    this.tvScore = idTvAppScore;
    this.tvFrom = idTvDeviceName;
    this.tvIpRegion = idTvIpRegion;
    this.tvDingNum = idTvLikeNums;
    this.tvReplyCount = idTvMomentNums;
    this.idTvRemarkContent = idTvRemarkContent;
    this.idVLike = idVLike;
    this.idVMoment = idVMoment;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable ItemRvRemarkListItem item);

  @Nullable
  public ItemRvRemarkListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvRemarkListItemBinding>inflateInternal(inflater, R.layout.item_rv_remark_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvRemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvRemarkListItemBinding>inflateInternal(inflater, R.layout.item_rv_remark_list_item, null, false, component);
  }

  public static ItemRvRemarkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvRemarkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvRemarkListItemBinding)bind(component, view, R.layout.item_rv_remark_list_item);
  }
}
