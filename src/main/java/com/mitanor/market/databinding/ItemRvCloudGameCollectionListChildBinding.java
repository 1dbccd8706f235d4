/*
 * Binds one list item layout: it holds final references to eight views of
 * item_rv_cloud_game_collection_list_child and one bindable AppJson item. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id, and the
 * overloads without a component pass DataBindingUtil's default component. The subclass
 * ItemRvCloudGameCollectionListChildBindingImpl implements setItemData and writes the item's
 * fields into these views when bindings run.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.MiddleEllipsizeTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

public abstract class ItemRvCloudGameCollectionListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameDownloadButton;

  @NonNull
  public final ImageView appCover;

  @NonNull
  public final JzvdStdVolume appVideo;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final ShadowLayout shadowRoot;

  @NonNull
  public final MiddleEllipsizeTextView appName;

  @NonNull
  public final TextView appRemark;

  /**
   * Item last passed to setItemData; it stays null until then, and the subclass reads it on each
   * binding pass.
   */
  @Bindable
  public AppJson mItemData;

  /**
   * The subclass looks up the views and passes them in; _localFieldCount is the number of
   * observable fields tracked and goes unchanged to ViewDataBinding.
   */
  public ItemRvCloudGameCollectionListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvAppCover, JzvdStdVolume idJsvAppVideo, ShapeableImageView idSivAppLogo,
      ShadowLayout idSlRoot, MiddleEllipsizeTextView idTvAppName, TextView idTvAppRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameDownloadButton = idDpbGame;
    this.appCover = idIvAppCover;
    this.appVideo = idJsvAppVideo;
    this.appLogo = idSivAppLogo;
    this.shadowRoot = idSlRoot;
    this.appName = idTvAppName;
    this.appRemark = idTvAppRemark;
  }

  /**
   * Implementations store the item and schedule a rebind instead of updating the views at once;
   * null is accepted.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemRvCloudGameCollectionListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's root belongs to this layout, because bind chooses the
    // binding class by the layout id.
    return (ItemRvCloudGameCollectionListChildBinding)bind(component, view, R.layout.item_rv_cloud_game_collection_list_child);
  }

  public static ItemRvCloudGameCollectionListChildBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameCollectionListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameCollectionListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return (ItemRvCloudGameCollectionListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_collection_list_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameCollectionListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root during inflation, and the
    // binding still wraps this layout's root.
    return (ItemRvCloudGameCollectionListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_collection_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameCollectionListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
