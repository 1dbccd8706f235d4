/*
 * Declares the binding type for fragment_bt_game_detail, with typed references to the layout's
 * plain views and to the bindings of its included section layouts, plus one bindable AppDetailInfo
 * slot. The constructor takes every reference ready-made and only stores them; the subclass that
 * looks the views up decides what each one shows. setAppDetailInfo is left abstract for that
 * subclass. Callers get an instance from the inflate overloads, which load
 * fragment_bt_game_detail, or from bind, which wraps a view already inflated from it. Overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.widget.AppDetailVideoCover;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentBtGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final LinearLayout clHeaderText;

  @NonNull
  public final ImageView ivTopActive;

  /**
   * A RecyclerView, so its rows come from whatever adapter the using code attaches, not from this
   * binding.
   */
  @NonNull
  public final RecyclerView listActivities;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as the app's own AppDetailVideoCover widget, so callers reach its methods without a
   * cast.
   */
  @NonNull
  public final AppDetailVideoCover videoCover;

  /**
   * Typed as Material's ShapeableImageView, so callers can change its shape appearance directly.
   */
  @NonNull
  public final ShapeableImageView imageLogo;

  @NonNull
  public final ImageView imageTag;

  /**
   * From here through layoutWelfare each field is the binding of an included layout, not a view;
   * reach a section's views through that binding's own fields.
   */
  @NonNull
  public final LayoutAppDetailActivityBinding layoutActivity;

  @NonNull
  public final LayoutAppDetailAdBinding layoutAd;

  @NonNull
  public final LayoutAppDetailCollectionBinding layoutCollection;

  @NonNull
  public final LayoutAppDetailEditDescBinding layoutEditDesc;

  @NonNull
  public final LayoutAppDetailGameInfoBinding layoutGameInfo;

  @NonNull
  public final LayoutAppDetailGameIntroBinding layoutGameIntro;

  @NonNull
  public final LayoutAppDetailHelpBinding layoutHelp;

  @NonNull
  public final LayoutAppDetailOfficialTrendBinding layoutOfficialTrend;

  @NonNull
  public final LayoutAppDetailOtherVersionsBinding layoutOtherVersions;

  @NonNull
  public final LayoutAppDetailRelatedGamesBinding layoutRelatedGames;

  @NonNull
  public final LayoutAppDetailSimilarGamesBinding layoutSimilarGames;

  @NonNull
  public final LayoutAppDetailSpeedVersionsBinding layoutSpeedVersions;

  @NonNull
  public final LayoutAppDetailVipBinding layoutVip;

  @NonNull
  public final LayoutBtWelfareBinding layoutWelfare;

  /**
   * MediumBoldTextView comes from the com.luck.picture.lib package rather than android.widget, so
   * it keeps that class's own API.
   */
  @NonNull
  public final MediumBoldTextView txtGameName;

  @NonNull
  public final TextView txtGameProperties;

  @NonNull
  public final TextView txtGameServer;

  @NonNull
  public final TextView txtGameTips;

  @NonNull
  public final TextView txtGameTitle;

  /**
   * Last value given to setAppDetailInfo; getAppDetailInfo returns it unchanged and it is null
   * until first set.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Arguments must follow the declared order; several share a type, such as the TextViews and
   * ImageViews, so swapping two compiles but wires the wrong view to a field.
   */
  public FragmentBtGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEvent, LinearLayout clHeaderText, ImageView ivTopActive,
      RecyclerView listActivities, TextView tvEventContent, TextView tvTag,
      AppDetailVideoCover videoCover, ShapeableImageView imageLogo, ImageView imageTag,
      LayoutAppDetailActivityBinding layoutActivity, LayoutAppDetailAdBinding layoutAd,
      LayoutAppDetailCollectionBinding layoutCollection,
      LayoutAppDetailEditDescBinding layoutEditDesc,
      LayoutAppDetailGameInfoBinding layoutGameInfo, LayoutAppDetailGameIntroBinding layoutGameIntro,
      LayoutAppDetailHelpBinding layoutHelp, LayoutAppDetailOfficialTrendBinding layoutOfficialTrend,
      LayoutAppDetailOtherVersionsBinding layoutOtherVersions,
      LayoutAppDetailRelatedGamesBinding layoutRelatedGames,
      LayoutAppDetailSimilarGamesBinding layoutSimilarGames,
      LayoutAppDetailSpeedVersionsBinding layoutSpeedVersions, LayoutAppDetailVipBinding layoutVip,
      LayoutBtWelfareBinding layoutWelfare, MediumBoldTextView txtGameName,
      TextView txtGameProperties, TextView txtGameServer, TextView txtGameTips, TextView txtGameTitle) {
    // _localFieldCount is the number of observables the subclass watches and is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEvent = clEvent;
    this.clHeaderText = clHeaderText;
    this.ivTopActive = ivTopActive;
    this.listActivities = listActivities;
    this.tvEventContent = tvEventContent;
    this.tvTag = tvTag;
    this.videoCover = videoCover;
    this.imageLogo = imageLogo;
    this.imageTag = imageTag;
    this.layoutActivity = layoutActivity;
    this.layoutAd = layoutAd;
    this.layoutCollection = layoutCollection;
    this.layoutEditDesc = layoutEditDesc;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutGameIntro = layoutGameIntro;
    this.layoutHelp = layoutHelp;
    this.layoutOfficialTrend = layoutOfficialTrend;
    this.layoutOtherVersions = layoutOtherVersions;
    this.layoutRelatedGames = layoutRelatedGames;
    this.layoutSimilarGames = layoutSimilarGames;
    this.layoutSpeedVersions = layoutSpeedVersions;
    this.layoutVip = layoutVip;
    this.layoutWelfare = layoutWelfare;
    this.txtGameName = txtGameName;
    this.txtGameProperties = txtGameProperties;
    this.txtGameServer = txtGameServer;
    this.txtGameTips = txtGameTips;
    this.txtGameTitle = txtGameTitle;
  }

  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static FragmentBtGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBtGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBtGameDetailBinding>inflateInternal(inflater, R.layout.fragment_bt_game_detail, null, false, component);
  }

  @NonNull
  public static FragmentBtGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true the inflated root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBtGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBtGameDetailBinding>inflateInternal(inflater, R.layout.fragment_bt_game_detail, root, attachToRoot, component);
  }

  public static FragmentBtGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBtGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_bt_game_detail, because the result is cast
    // to this type.
    return (FragmentBtGameDetailBinding)bind(component, view, R.layout.fragment_bt_game_detail);
  }
}
