/*
 * Wraps the views of the item_rv_app_detail_archive layout and one bindable ArchiveInfo value. The
 * archive image area is held as a nested PartRemarkListImgsBinding rather than a View, so its
 * inner views are reached through that object. Every bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with this layout id. The overloads that omit a
 * component use DataBindingUtil's default. A subclass implements setArchiveInfo, and
 * getArchiveInfo only reads the stored field.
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
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppDetailArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveDate;

  @NonNull
  public final TextView archiveDesc;

  /**
   * This is a binding object, not a view; call methods on it to reach the image views it holds.
   */
  @NonNull
  public final PartRemarkListImgsBinding archiveImage;

  @NonNull
  public final TextView archiveName;

  @NonNull
  public final TextView archiveVersion;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNums;

  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Written directly, this field skips the subclass setter; use setArchiveInfo.
   */
  @Bindable
  public ArchiveInfo mArchiveInfo;

  /**
   * Every parameter has an id-prefixed name that maps onto a shorter field, for example idIvLike
   * to likeIcon and idTvLikeNums to likeNums. Because the arguments are positional, callers must
   * keep this order.
   */
  public ItemRvAppDetailArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idArchiveDate, TextView idArchiveDesc,
      PartRemarkListImgsBinding idArchiveImage, TextView idArchiveName, TextView idArchiveVersion,
      ConstraintLayout idClArchive, TextView idDownloadBtn, ImageView idIvLike,
      TextView idTvLikeNums, ShapeableImageView idUserImg, TextView idUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveDate = idArchiveDate;
    this.archiveDesc = idArchiveDesc;
    this.archiveImage = idArchiveImage;
    this.archiveName = idArchiveName;
    this.archiveVersion = idArchiveVersion;
    this.clArchive = idClArchive;
    this.downloadBtn = idDownloadBtn;
    this.likeIcon = idIvLike;
    this.likeNums = idTvLikeNums;
    this.userImg = idUserImg;
    this.userName = idUserName;
  }

  @Deprecated
  public static ItemRvAppDetailArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_rv_app_detail_archive.
    return (ItemRvAppDetailArchiveBinding)bind(component, view, R.layout.item_rv_app_detail_archive);
  }

  public static ItemRvAppDetailArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the layout root's own size params are not resolved against
    // any container.
    return (ItemRvAppDetailArchiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_archive, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvAppDetailArchiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_archive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);

  @Nullable
  public ArchiveInfo getArchiveInfo() {
    return mArchiveInfo;
  }
}
