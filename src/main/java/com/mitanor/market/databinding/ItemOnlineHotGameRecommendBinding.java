/*
 * Abstract binding for the item_online_hot_game_recommend layout. It exposes ten views, among them
 * a download button and a video player widget, plus the binding of an included label layout and
 * the ItemOnlineHotGameRecommendStyle it shows. A subclass passes the views in constructor order
 * and implements setItemData. The static bind and inflate overloads supply the layout id, and the
 * default component when none is given.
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
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOnlineHotGameRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameEvent;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final JzvdStdVolume gameVideo;

  /**
   * A binding, not a view: the views of the included layout are reached through it.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ImageView appTypeIcon;

  /**
   * Null until setItemData stores a value; getItemData returns it as is.
   */
  @Bindable
  public ItemOnlineHotGameRecommendStyle mItemData;

  /**
   * Arguments come in alphabetical order of the layout ids, which differ from the field names
   * (idCl becomes constraintLayout, idDpbGame downloadButton, idIvAppType appTypeIcon). Each is
   * assigned by position, so a subclass must keep this order.
   */
  public ItemOnlineHotGameRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idCl, DownloadProgressButton idDpbGame,
      ImageView idGameCov, TextView idGameEvent, ShapeableImageView idGameIcon,
      TextView idGameName, TextView idGameRemark, TextView idGameTitle, JzvdStdVolume idGameVideo,
      LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvAppType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = idCl;
    this.downloadButton = idDpbGame;
    this.gameCover = idGameCov;
    this.gameEvent = idGameEvent;
    this.gameIcon = idGameIcon;
    this.gameName = idGameName;
    this.gameRemark = idGameRemark;
    this.gameTitle = idGameTitle;
    this.gameVideo = idGameVideo;
    this.gameLabel = idIncludeGameLabel;
    this.appTypeIcon = idIvAppType;
  }

  /**
   * Each concrete subclass implements how the item is stored and when views refresh.
   */
  public abstract void setItemData(@Nullable ItemOnlineHotGameRecommendStyle itemData);

  @Nullable
  public ItemOnlineHotGameRecommendStyle getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemOnlineHotGameRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from item_online_hot_game_recommend.
    return (ItemOnlineHotGameRecommendBinding)bind(component, view, R.layout.item_online_hot_game_recommend);
  }

  public static ItemOnlineHotGameRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOnlineHotGameRecommendBinding)inflateInternal(inflater, R.layout.item_online_hot_game_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root is returned detached.
    return (ItemOnlineHotGameRecommendBinding)inflateInternal(inflater, R.layout.item_online_hot_game_recommend, null, false, component);
  }
}
