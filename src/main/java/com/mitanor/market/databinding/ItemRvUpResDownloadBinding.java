/*
 * Declares the view references and bindable variables of the item_rv_up_res_download row, plus
 * static helpers that inflate that layout or bind an existing view of it through the data binding
 * library. The setters are abstract, so each subclass decides which variable changes cause a
 * redraw. In ItemRvUpResDownloadBindingImpl only the item data does; position and presenter are
 * just stored. Every factory returns the object the library builds for that layout id, cast to
 * this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;

import presenter2.Marker;

public abstract class ItemRvUpResDownloadBinding extends ViewDataBinding {

  /**
   * The bindable fields are written by the subclass setters and read back by the getters below;
   * they start as null.
   */
  @Bindable
  public UpResInfo mItemData;
  @Bindable
  public Integer mItemPosition;
  @Bindable
  public Marker mItemPresenter;
  @NonNull
  public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView appIcon;
  @NonNull
  public final android.widget.TextView appName;
  @NonNull
  public final android.widget.TextView appSize;
  @NonNull
  public final android.widget.TextView appVersion;
  @NonNull
  public final android.widget.TextView followNum;
  @NonNull
  public final android.widget.TextView replyNum;
  @NonNull
  public final android.widget.TextView shareText;
  @NonNull
  public final android.widget.TextView uploaderName;
  @NonNull
  public final android.view.View followNumView;
  @NonNull
  public final android.view.View lineView;
  @NonNull
  public final android.view.View replyNumView;
  @NonNull
  public final android.view.View shareView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Parameters are named after the layout IDs and are matched to differently named fields here,
   * for example idDpbGame to downloadButton and idClRoot to rootLayout. Callers must pass the
   * views in this parameter order.
   */
  public ItemRvUpResDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, com.mitanor.market.download.widget.DownloadProgressButton idDpbGame, com.google.android.material.imageview.ShapeableImageView idSivAppIcon, android.widget.TextView idTvAppName, android.widget.TextView idTvAppSize, android.widget.TextView idTvAppVersion, android.widget.TextView idTvFollowNum, android.widget.TextView idTvReplyNum, android.widget.TextView idTvShare, android.widget.TextView idTvUploader, android.view.View idVFollowNum, android.view.View idVLine, android.view.View idVReplyNum, android.view.View idVShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = idDpbGame;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.appSize = idTvAppSize;
    this.appVersion = idTvAppVersion;
    this.followNum = idTvFollowNum;
    this.replyNum = idTvReplyNum;
    this.shareText = idTvShare;
    this.uploaderName = idTvUploader;
    this.followNumView = idVFollowNum;
    this.lineView = idVLine;
    this.replyNumView = idVReplyNum;
    this.shareView = idVShare;
    this.rootLayout = idClRoot;
  }

  @Nullable
  public Integer getItemPosition() {
      return mItemPosition;
  }

  /**
   * The setter is abstract, so the implementation chooses whether a position change triggers a
   * rebind.
   */
  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public UpResInfo getItemData() {
      return mItemData;
  }

  public abstract void setItemData(@Nullable UpResInfo ItemData);

  @Nullable
  public Marker getItemPresenter() {
      return mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

  /**
   * Inflates with no parent and no attachment, so the root receives no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemRvUpResDownloadBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvUpResDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_download, null, false, component);
  }

  /**
   * Pass the parent as root with attachToRoot false when the caller adds the view itself, as list
   * adapters usually do.
   */
  @NonNull
  public static ItemRvUpResDownloadBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvUpResDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_download, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated; the view must come from the item_rv_up_res_download
   * layout.
   */
  public static ItemRvUpResDownloadBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResDownloadBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvUpResDownloadBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_up_res_download);
  }
}
