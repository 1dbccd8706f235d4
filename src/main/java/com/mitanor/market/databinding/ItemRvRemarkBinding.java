/*
 * Holds typed references to the views of the item_rv_remark layout and four bindable values: the
 * Remark, the content text, the like count and the moment count. Callers get an instance from one
 * of the static inflate or bind helpers, each of which ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_rv_remark. Values then go in through the abstract setters, whose bodies
 * come from a concrete subclass. Three view fields are nested bindings for included sub-layouts
 * (images, replies, user), so the views inside those are reached through them.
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
import com.mitanor.market.repository.entry.Remark;

public abstract class ItemRvRemarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar scoreRatingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a nested binding for an included layout rather than a plain View, so its own view
   * fields are reached through it.
   */
  @NonNull
  public final PartRemarkListImgsBinding imagesPart;

  @NonNull
  public final PartRemarkReplyListBinding repliesPart;

  @NonNull
  public final IncludeCommonAppUserMoreBinding userPart;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView momentIcon;

  @NonNull
  public final TextView appScoreText;

  @NonNull
  public final TextView appTimeText;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final TextView likeNumsText;

  @NonNull
  public final TextView momentNumsText;

  @NonNull
  public final TextView phoneModelText;

  @NonNull
  public final TextView remarkContentText;

  @NonNull
  public final View likeView;

  @NonNull
  public final View momentView;

  /**
   * Holds the last value given to setRemark, and getRemark reads it back. Assigning this public
   * field directly skips the setter and whatever refresh the setter performs.
   */
  @Bindable
  public Remark mRemark;

  /**
   * Arguments are bound by position, and several share the TextView or View type. Their order must
   * match the field assignments below, because a swap still compiles but wires a view to the wrong
   * field.
   */
  public ItemRvRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idClRoot,
      PartRemarkListImgsBinding idIRemarkImgs, PartRemarkReplyListBinding idIRemarkReplies,
      IncludeCommonAppUserMoreBinding idIUser, ImageView idIvLike, ImageView idIvMoment,
      TextView idTvAppScore, TextView idTvAppTime, TextView idTvIpRegion, TextView idTvLikeNums,
      TextView idTvMomentNums, TextView idTvPhoneModel, TextView idTvRemarkContent, View idVLike,
      View idVMoment) {
    // Java requires this call to run first. _localFieldCount tells the base class how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreRatingBar = idAcrbScore;
    this.rootLayout = idClRoot;
    this.imagesPart = idIRemarkImgs;
    this.repliesPart = idIRemarkReplies;
    this.userPart = idIUser;
    this.likeIcon = idIvLike;
    this.momentIcon = idIvMoment;
    this.appScoreText = idTvAppScore;
    this.appTimeText = idTvAppTime;
    this.ipRegionText = idTvIpRegion;
    this.likeNumsText = idTvLikeNums;
    this.momentNumsText = idTvMomentNums;
    this.phoneModelText = idTvPhoneModel;
    this.remarkContentText = idTvRemarkContent;
    this.likeView = idVLike;
    this.momentView = idVMoment;
  }

  /**
   * The setter bodies come from a concrete subclass. The getters below only return the m-prefixed
   * fields, so each returns null until something assigns that field or after null was passed.
   */
  public abstract void setContent(@Nullable String content);

  public abstract void setMomentNums(@Nullable Integer momentNums);

  public abstract void setRemark(@Nullable Remark remark);

  public abstract void setLikeNums(@Nullable Integer likeNums);

  @Nullable
  public Integer getMomentNums() {
    return mMomentNums;
  }

  @Nullable
  public Remark getRemark() {
    return mRemark;
  }

  @Nullable
  public Integer getLikeNums() {
    return mLikeNums;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Declared after the getters that read it, which Java allows. It is a boxed Integer, so any
   * reader must check for null before unboxing.
   */
  @Bindable
  public Integer mMomentNums;

  @Bindable
  public Integer mLikeNums;

  @Bindable
  public String mContent;

  @Deprecated
  public static ItemRvRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated, through the base
    // ViewDataBinding.bind with this layout id. The cast assumes the view came from
    // item_rv_remark.
    return (ItemRvRemarkBinding)bind(component, view, R.layout.item_rv_remark);
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the view is created detached. The root's layout_
    // attributes in the XML then get no parent LayoutParams.
    return (ItemRvRemarkBinding)inflateInternal(inflater, R.layout.item_rv_remark, null, false, component);
  }

  /**
   * The non-deprecated entry points differ from the deprecated ones only in passing
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ItemRvRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list rows, pass the RecyclerView as root with attachToRoot false. Layout params are then
   * built from the parent, and the RecyclerView adds the view itself.
   */
  @NonNull
  public static ItemRvRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvRemarkBinding)inflateInternal(inflater, R.layout.item_rv_remark, root, attachToRoot, component);
  }
}
