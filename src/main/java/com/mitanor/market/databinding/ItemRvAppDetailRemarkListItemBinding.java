/*
 * Binds the views of the item_rv_app_detail_remark_list_item layout to an
 * ItemRvAppDetailRemarkListItem and a boxed position. Its views match the single-remark layout,
 * with like and moment areas, rating, score, time, device name and region, and it adds a nested
 * binding for remark replies. The images, replies and user row are each held as a nested binding
 * object rather than a View. Every bind and inflate overload ends in ViewDataBinding with this
 * layout id, and the component-free forms use DataBindingUtil's default. A subclass implements the
 * two setters, and the getters read back their fields.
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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;

public abstract class ItemRvAppDetailRemarkListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appScore;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * This separate View covers the like area, apart from likeIcon and likeNums.
   */
  @NonNull
  public final View likeView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNums;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This separate View covers the moment area, apart from momentIcon and momentNums.
   */
  @NonNull
  public final View momentView;

  @NonNull
  public final ImageView momentIcon;

  @NonNull
  public final TextView momentNums;

  @NonNull
  public final PartRemarkListImgsBinding remarkImages;

  /**
   * Nested binding for the reply list; its inner views are reached only through this object.
   */
  @NonNull
  public final PartRemarkReplyListBinding remarkReplies;

  @NonNull
  public final TextView remarkContent;

  @NonNull
  public final IncludeCommonAppUserMoreBinding userMore;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView ipRegion;

  /**
   * Assigning this public field directly bypasses setItem and the subclass logic behind it.
   */
  @Bindable
  public ItemRvAppDetailRemarkListItem mItem;

  /**
   * Null until setPosition is called; unboxing getPosition() to int before that throws
   * NullPointerException.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The arguments are positional, and their order differs from the field declaration order.
   * idIRemarkReplies comes fourth and fills remarkReplies, idAcrbScore fills ratingBar, and
   * idVLike and idVMoment come last for likeView and momentView. Callers must match this list.
   */
  public ItemRvAppDetailRemarkListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      PartRemarkListImgsBinding idIRemarkImgs, PartRemarkReplyListBinding idIRemarkReplies,
      IncludeCommonAppUserMoreBinding idIUser, ImageView idIvLike, ImageView idIvMoment,
      TextView idTvAppScore, TextView idTvAppTime, TextView idTvDeviceName, TextView idTvIpRegion,
      TextView idTvLikeNums, TextView idTvMomentNums, TextView idTvRemarkContent, View idVLike,
      View idVMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.rootLayout = idClRoot;
    this.remarkImages = idIRemarkImgs;
    this.remarkReplies = idIRemarkReplies;
    this.userMore = idIUser;
    this.likeIcon = idIvLike;
    this.momentIcon = idIvMoment;
    this.appScore = idTvAppScore;
    this.appTime = idTvAppTime;
    this.deviceName = idTvDeviceName;
    this.ipRegion = idTvIpRegion;
    this.likeNums = idTvLikeNums;
    this.momentNums = idTvMomentNums;
    this.remarkContent = idTvRemarkContent;
    this.likeView = idVLike;
    this.momentView = idVMoment;
  }

  @Deprecated
  public static ItemRvAppDetailRemarkListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_rv_app_detail_remark_list_item, or the cast to this type
    // fails.
    return (ItemRvAppDetailRemarkListItemBinding)bind(component, view, R.layout.item_rv_app_detail_remark_list_item);
  }

  public static ItemRvAppDetailRemarkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppDetailRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the parent at once; with false, the parent only
    // resolves its layout params.
    return (ItemRvAppDetailRemarkListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_remark_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppDetailRemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout root's size params unresolved against any container.
    return (ItemRvAppDetailRemarkListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_remark_list_item, null, false, component);
  }

  public abstract void setItem(@Nullable ItemRvAppDetailRemarkListItem item);

  @Nullable
  public ItemRvAppDetailRemarkListItem getItem() {
    return mItem;
  }

  /**
   * The concrete subclass implements this; getPosition only returns what the field holds.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
