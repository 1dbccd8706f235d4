/*
 * Holds typed references to the views of the dialog_netplay_game_launcher layout: a back icon and
 * title, a lobby section with a room count, local battle and create room sections with their
 * titles, a start button and a loading frame. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to deprecated siblings that
 * pass the layout resource to ViewDataBinding. A subclass supplies all ten views through the
 * constructor; the fields are final, so the references never change after construction.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogNetplayGameLauncherBinding extends ViewDataBinding {
  @NonNull
  public final TextView startButton;

  @NonNull
  public final ConstraintLayout createRoomLayout;

  @NonNull
  public final LinearLayout lobbyLayout;

  @NonNull
  public final ConstraintLayout localBattleLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView createRoomTitle;

  @NonNull
  public final TextView localBattleTitle;

  @NonNull
  public final TextView roomCountText;

  @NonNull
  public final TextView title;

  /**
   * Views arrive under their layout ids and are stored under readable names; note idClLobby is
   * typed as a LinearLayout while idClLocalBattle and idClCreateRoom are ConstraintLayouts, so a
   * layout change to any of these containers must keep the declared types in step.
   * _localFieldCount is the number of observable fields ViewDataBinding tracks.
   */
  public DialogNetplayGameLauncherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idBtnStart, ConstraintLayout idClCreateRoom,
      LinearLayout idClLobby, ConstraintLayout idClLocalBattle, FrameLayout idFlLoading,
      ImageView idIvBack, TextView idTvCreateRoomTitle, TextView idTvLocalBattleTitle,
      TextView idTvRoomCount, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = idBtnStart;
    this.createRoomLayout = idClCreateRoom;
    this.lobbyLayout = idClLobby;
    this.localBattleLayout = idClLocalBattle;
    this.loadingLayout = idFlLoading;
    this.backIcon = idIvBack;
    this.createRoomTitle = idTvCreateRoomTitle;
    this.localBattleTitle = idTvLocalBattleTitle;
    this.roomCountText = idTvRoomCount;
    this.title = idTvTitle;
  }

  @NonNull
  public static DialogNetplayGameLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayGameLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogNetplayGameLauncherBinding>inflateInternal(inflater, R.layout.dialog_netplay_game_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetplayGameLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayGameLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root in
    // a container.
    return ViewDataBinding.<DialogNetplayGameLauncherBinding>inflateInternal(inflater, R.layout.dialog_netplay_game_launcher, null, false, component);
  }

  public static DialogNetplayGameLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetplayGameLauncherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout resource to ViewDataBinding's bind and casts the result to
    // this type.
    return (DialogNetplayGameLauncherBinding)bind(component, view, R.layout.dialog_netplay_game_launcher);
  }
}
