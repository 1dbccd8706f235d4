/*
 * Holds typed references to the views of the item_rv_new_app_video_bottom layout and the
 * ItemRvHomeNewAppVideoBottom item they show. The static inflate and bind methods create an
 * instance, or attach one to an existing view, through ViewDataBinding with that layout id. The
 * concrete subclass fills the view fields through the constructor and implements setItemData.
 * Callers inflate or bind first, then set the item, and the views are filled on the next binding
 * pass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoBottom;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvNewAppVideoBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DownloadProgressButton gameDownloadButton;

  @NonNull
  public final ImageView modImage;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView appRemark;

  @NonNull
  public final TextView appTitle;

  /**
   * The current item. The subclass's setItemData writes it and getItemData reads it back. It stays
   * null until an item is set.
   */
  @Bindable
  public ItemRvHomeNewAppVideoBottom mItemData;

  /**
   * Each view argument is stored once in its final field, so the references stay fixed for the
   * life of the binding. _localFieldCount tells the base class how many observable slots to track.
   */
  public ItemRvNewAppVideoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idCl, DownloadProgressButton idDpbGame, ImageView idIvAppMod, Space idSTitleEnd,
      ShapeableImageView idSivAppLogo, TextView idTvAppName, TextView idTvAppOpenTime,
      TextView idTvAppRemark, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = idCl;
    this.gameDownloadButton = idDpbGame;
    this.modImage = idIvAppMod;
    this.titleEndSpace = idSTitleEnd;
    this.appLogo = idSivAppLogo;
    this.appName = idTvAppName;
    this.openTime = idTvAppOpenTime;
    this.appRemark = idTvAppRemark;
    this.appTitle = idTvAppTitle;
  }

  public abstract void setItemData(@Nullable ItemRvHomeNewAppVideoBottom itemData);

  @Nullable
  public ItemRvHomeNewAppVideoBottom getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component and no parent, so the root view is inflated without layout
   * params taken from a container.
   */
  @NonNull
  public static ItemRvNewAppVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the returned root is not added anywhere.
    return ViewDataBinding.<ItemRvNewAppVideoBottomBinding>inflateInternal(inflater, R.layout.item_rv_new_app_video_bottom, null, false, component);
  }

  /**
   * Pass the parent ViewGroup with attachToRoot false so the item gets the parent's layout params
   * without being added to it.
   */
  @NonNull
  public static ItemRvNewAppVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppVideoBottomBinding>inflateInternal(inflater, R.layout.item_rv_new_app_video_bottom, root, attachToRoot, component);
  }

  /**
   * The view must come from this layout. The layout id is handed to the base bind so it can build
   * the matching binding for that view.
   */
  public static ItemRvNewAppVideoBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppVideoBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvNewAppVideoBottomBinding) bind(component, view, R.layout.item_rv_new_app_video_bottom);
  }
}
