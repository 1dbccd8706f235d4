/*
 * Connects the item_rv_online_game_default_styles row to three values: an AppJson entry, a
 * nullable Integer game number and a Marker. The factories inflate the layout or bind an existing
 * root, and the constructor stores eleven views in final fields. Those views include a
 * DownloadProgressButton and a RecyclerView for labels. Each value has its own @Bindable field
 * with an abstract setter and a getter that returns the stored field. The three-argument and
 * one-argument factories fill in the default component before delegating to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOnlineGameDefaultStylesBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton downloadBtn;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * A RecyclerView inside the row. It needs its own adapter and layout manager before it shows
   * anything.
   */
  @NonNull
  public final RecyclerView label;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView mod;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final MediumBoldTextView scoreNum;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so it can be null when no number has been set.
   */
  @Bindable
  public Integer mGameNum;

  /**
   * Null until setAppJson stores an entry. A direct field write updates no view.
   */
  @Bindable
  public AppJson mAppJson;

  /**
   * Also nullable, and independent of the other two values.
   */
  @Bindable
  public Marker mExtraInfo;

  /**
   * Parameter names differ from the field names: dlView fills downloadBtn, gameScoreLl fills
   * scoreLayout and gameSzie fills size. Several parameters share the type TextView, so a
   * reordering would compile but mismatch the views.
   */
  public ItemRvOnlineGameDefaultStylesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadProgressButton dlView, ShapeableImageView gameIcon,
      RecyclerView gameLabel, RelativeLayout gameLayout, ImageView gameMod, TextView gameName,
      TextView gameRemark, LinearLayout gameScoreLl, MediumBoldTextView gameScoreNum,
      TextView gameSzie, TextView gameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = dlView;
    this.icon = gameIcon;
    this.label = gameLabel;
    this.layout = gameLayout;
    this.mod = gameMod;
    this.name = gameName;
    this.remark = gameRemark;
    this.scoreLayout = gameScoreLl;
    this.scoreNum = gameScoreNum;
    this.size = gameSzie;
    this.title = gameTitle;
  }

  /**
   * Abstract, so how the number affects the row is left to the implementing subclass.
   */
  public abstract void setGameNum(@Nullable Integer gameNum);

  @Nullable
  public Integer getGameNum() {
    return mGameNum;
  }

  /**
   * Abstract, with null allowed. Setting it does not touch the game number or the marker.
   */
  public abstract void setAppJson(@Nullable AppJson appJson);

  @Nullable
  public AppJson getAppJson() {
    return mAppJson;
  }

  /**
   * The three setters are separate. getExtraInfo returns only what this setter's implementation
   * stored in mExtraInfo.
   */
  public abstract void setExtraInfo(@Nullable Marker extraInfo);

  @Nullable
  public Marker getExtraInfo() {
    return mExtraInfo;
  }

  @NonNull
  public static ItemRvOnlineGameDefaultStylesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach through the component overload, so the caller must add the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOnlineGameDefaultStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOnlineGameDefaultStylesBinding>inflateInternal(inflater, R.layout.item_rv_online_game_default_styles, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvOnlineGameDefaultStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOnlineGameDefaultStylesBinding>inflateInternal(inflater, R.layout.item_rv_online_game_default_styles, root, attachToRoot, component);
  }

  /**
   * With the parent given and attachToRoot false, the root's layout parameters are taken from that
   * parent.
   */
  @NonNull
  public static ItemRvOnlineGameDefaultStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvOnlineGameDefaultStylesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineGameDefaultStylesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only matches a view inflated from item_rv_online_game_default_styles.
    return (ItemRvOnlineGameDefaultStylesBinding)bind(component, view, R.layout.item_rv_online_game_default_styles);
  }
}
