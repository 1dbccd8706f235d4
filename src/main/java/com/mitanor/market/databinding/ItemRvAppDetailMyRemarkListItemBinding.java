/*
 * Binds the views of the item_rv_app_detail_my_remark_list_item layout to a boxed position and an
 * ItemRvAppDetailMyRemarkListItem. The layout pairs each of its like and moment icons and counts
 * with a separate View field. It also includes two nested bindings, one for the remark images and
 * one for the user row. The static bind and inflate overloads create instances from that layout
 * id, and the short forms add DataBindingUtil's default component. A subclass implements
 * setPosition and setItem, and the getters return the fields those setters store.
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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailMyRemarkListItem;

public abstract class ItemRvAppDetailMyRemarkListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appScore;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * A separate View from likeIcon and likeNums, so whatever listens for taps on the like area must
   * be attached here, not only on the icon.
   */
  @NonNull
  public final View likeView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNums;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View momentView;

  @NonNull
  public final ImageView momentIcon;

  @NonNull
  public final TextView momentNums;

  /**
   * Nested binding for the remark images; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final PartRemarkListImgsBinding remarkImages;

  @NonNull
  public final TextView remarkContent;

  /**
   * Nested binding for the user row; like remarkImages, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final IncludeCommonAppUserMoreBinding userMore;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView ipRegion;

  /**
   * Null until setPosition runs, so unboxing it to int before that throws NullPointerException.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public ItemRvAppDetailMyRemarkListItem mItem;

  /**
   * The parameter order differs from the field declaration order. For example, idAcrbScore fills
   * ratingBar, idIUser fills userMore, and idVLike and idVMoment come last and fill likeView and
   * momentView. Arguments are positional, so callers must follow this list exactly.
   */
  public ItemRvAppDetailMyRemarkListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      PartRemarkListImgsBinding idIRemarkImgs, IncludeCommonAppUserMoreBinding idIUser,
      ImageView idIvLike, ImageView idIvMoment, TextView idTvAppScore, TextView idTvAppTime,
      TextView idTvDeviceName, TextView idTvIpRegion, TextView idTvLikeNums, TextView idTvMomentNums,
      TextView idTvRemarkContent, View idVLike, View idVMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.rootLayout = idClRoot;
    this.remarkImages = idIRemarkImgs;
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
  public static ItemRvAppDetailMyRemarkListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view inflated from item_rv_app_detail_my_remark_list_item; otherwise the returned
    // binding is not of this type.
    return (ItemRvAppDetailMyRemarkListItemBinding)bind(component, view, R.layout.item_rv_app_detail_my_remark_list_item);
  }

  public static ItemRvAppDetailMyRemarkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppDetailMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to the parent immediately; with false, the
    // parent only lends its layout params.
    return (ItemRvAppDetailMyRemarkListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_my_remark_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppDetailMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against a container.
    return (ItemRvAppDetailMyRemarkListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_my_remark_list_item, null, false, component);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The concrete subclass implements this; writing the public mItem field directly skips that
   * implementation.
   */
  public abstract void setItem(@Nullable ItemRvAppDetailMyRemarkListItem item);

  @Nullable
  public ItemRvAppDetailMyRemarkListItem getItem() {
    return mItem;
  }
}
