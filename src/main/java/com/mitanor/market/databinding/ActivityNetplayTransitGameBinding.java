/*
 * Declares the transit-game screen binding as sixteen non-null view references and static bind and
 * inflate factories for activity_netplay_transit_game. The views include linear and constraint
 * layouts, text views, images, a Space anchor, a FrameLayout and a RecyclerView. The class holds
 * no bindable variable, so callers use it only to reach views. The factories that take a component
 * are deprecated; the others pass DataBindingUtil.getDefaultComponent(). The constructor copies
 * each parameter, named after a layout id, into its field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ActivityNetplayTransitGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout createRoomLayout;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * The layout's root view; the implementation maps it from slot 0.
   */
  @NonNull
  public final ConstraintLayout loadingRootLayout;

  @NonNull
  public final LinearLayout lobbyLayout;

  @NonNull
  public final LinearLayout localBattleLayout;

  @NonNull
  public final LinearLayout otherVersionsLayout;

  /**
   * A Space, not a layout, although its id names it as one.
   */
  @NonNull
  public final Space otherVersionsAnchor;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView adDefaultImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView otherVersionsList;

  @NonNull
  public final TextView otherVersionsTitle;

  @NonNull
  public final TextView roomCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match the subclass's call, which passes slot 9 (btnStart) first and the
   * root slot 0 fifth, as loadingRootLayout.
   */
  public ActivityNetplayTransitGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idBtnStart, ConstraintLayout idClContent,
      LinearLayout idClCreateRoom, LinearLayout idClLeft, ConstraintLayout idClLoadingRoot,
      LinearLayout idClLobby, LinearLayout idClLocalBattle, LinearLayout idClOtherVersions,
      Space idClOtherVersionsAnchor, FrameLayout idFlAd, ImageView idIvAdDefault, ImageView idIvBack,
      RecyclerView idRvOtherVersions, TextView idTvOtherVersionsTitle, TextView idTvRoomCount,
      TextView idTvTitle) {
    // _localFieldCount is the number of observable slots the subclass will register; the views are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = idBtnStart;
    this.contentLayout = idClContent;
    this.createRoomLayout = idClCreateRoom;
    this.leftLayout = idClLeft;
    this.loadingRootLayout = idClLoadingRoot;
    this.lobbyLayout = idClLobby;
    this.localBattleLayout = idClLocalBattle;
    this.otherVersionsLayout = idClOtherVersions;
    this.otherVersionsAnchor = idClOtherVersionsAnchor;
    this.adLayout = idFlAd;
    this.adDefaultImage = idIvAdDefault;
    this.backImage = idIvBack;
    this.otherVersionsList = idRvOtherVersions;
    this.otherVersionsTitle = idTvOtherVersionsTitle;
    this.roomCountText = idTvRoomCount;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static ActivityNetplayTransitGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for this layout on a view that is already inflated; the cast assumes the
    // view came from this layout.
    return (ActivityNetplayTransitGameBinding)bind(component, view, R.layout.activity_netplay_transit_game);
  }

  public static ActivityNetplayTransitGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetplayTransitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetplayTransitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetplayTransitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout without a parent.
    return (ActivityNetplayTransitGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netplay_transit_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNetplayTransitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNetplayTransitGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netplay_transit_game, root, attachToRoot, component);
  }
}
