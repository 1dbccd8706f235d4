/*
 * Declares the views and bindable variables of the official-notice row layout, and the static
 * factories that create that layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_rv_official_notice and casts the
 * result to this type. A subclass supplies the setters that decide how mItemData and mItemPosition
 * reach the views.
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
import com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvOfficialNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivNoticeState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemOfficialNotice mItemData;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The view
   * arguments are stored unchanged in the final fields.
   */
  public ItemRvOfficialNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView ivImg, ImageView ivNoticeState, TextView tvContent,
      TextView tvName, TextView tvPublishDate, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.ivNoticeState = ivNoticeState;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPublishDate = tvPublishDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ItemOfficialNotice itemData);

  @Nullable
  public ItemOfficialNotice getItemData() {
    return mItemData;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRvOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (ItemRvOfficialNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_official_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvOfficialNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_official_notice, null, false, component);
  }

  public static ItemRvOfficialNoticeBinding bind(@NonNull View view) {
    // Connects a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOfficialNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvOfficialNoticeBinding)bind(component, view, R.layout.item_rv_official_notice);
  }
}
