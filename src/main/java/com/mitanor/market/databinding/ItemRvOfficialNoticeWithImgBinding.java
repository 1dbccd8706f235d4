/*
 * Connects the item_rv_official_notice_with_img row to two values: an ItemOfficialNoticeWithImg
 * item and a nullable Integer notice number. The static factories inflate the layout or wrap an
 * inflated root, and the constructor keeps its nine views in final fields. Each value has a
 * @Bindable field. An abstract setter writes it, and a plain getter reads it back. The short
 * factories add DataBindingUtil's default component and forward to ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNoticeWithImg;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvOfficialNoticeWithImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Both cover and img are ShapeableImageView, so a swap of idIvCover and idIvImg in the
   * constructor call would compile without error.
   */
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView noticeState;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * A plain View with no further type, kept so the row can reach it by field.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Boxed, so null is a distinct state from 0. getNoticeNum can return null before any number is
   * set.
   */
  @Bindable
  public Integer mNoticeNum;

  /**
   * Null until setItem runs. Assigning it directly changes only what getItem returns.
   */
  @Bindable
  public ItemOfficialNoticeWithImg mItem;

  /**
   * The idTv and idIv prefixes are dropped in the field names, and idClRoot fills clRoot. The
   * argument order decides the wiring.
   */
  public ItemRvOfficialNoticeWithImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idIvCover,
      ShapeableImageView idIvImg, ImageView idIvNoticeState, TextView idTvContent,
      TextView idTvName, TextView idTvPublishDate, MediumBoldTextView idTvTitle, View idViewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.cover = idIvCover;
    this.img = idIvImg;
    this.noticeState = idIvNoticeState;
    this.content = idTvContent;
    this.name = idTvName;
    this.publishDate = idTvPublishDate;
    this.title = idTvTitle;
    this.viewSplit = idViewSplit;
  }

  /**
   * Abstract, so the effect of the number on the row is defined by the implementing subclass.
   */
  public abstract void setNoticeNum(@Nullable Integer noticeNum);

  @Nullable
  public Integer getNoticeNum() {
    return mNoticeNum;
  }

  /**
   * Independent of setNoticeNum. Either value can be set first, and each getter returns only its
   * own field.
   */
  public abstract void setItem(@Nullable ItemOfficialNoticeWithImg item);

  @Nullable
  public ItemOfficialNoticeWithImg getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvOfficialNoticeWithImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOfficialNoticeWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOfficialNoticeWithImgBinding>inflateInternal(inflater, R.layout.item_rv_official_notice_with_img, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvOfficialNoticeWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOfficialNoticeWithImgBinding>inflateInternal(inflater, R.layout.item_rv_official_notice_with_img, root, attachToRoot, component);
  }

  /**
   * With a parent and attachToRoot false, the root's layout parameters are taken from that parent.
   */
  @NonNull
  public static ItemRvOfficialNoticeWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvOfficialNoticeWithImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOfficialNoticeWithImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of item_rv_official_notice_with_img for the cast to match.
    return (ItemRvOfficialNoticeWithImgBinding)bind(component, view, R.layout.item_rv_official_notice_with_img);
  }
}
