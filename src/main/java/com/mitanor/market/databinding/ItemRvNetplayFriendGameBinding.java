/*
 * Declares the typed view holder for the layout item_rv_netplay_friend_game. It exposes a cover
 * image and two text views as final fields and declares no bindable variables, so callers fill the
 * views themselves. The inflate overloads build the row from the layout resource, and the bind
 * overloads wrap a view already inflated from it. The short forms pass DataBindingUtil's default
 * component to the deprecated forms that call ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvNetplayFriendGameBinding extends ViewDataBinding {
@NonNull
public final ImageView gameCover;

@NonNull
public final TextView gameName;

@NonNull
public final TextView gameSubtitle;

/**
 * Stores the views the subclass located. The two TextView parameters are matched by position, so
 * swapping them would swap the name and the subtitle.
 */
public ItemRvNetplayFriendGameBinding(final Object _bindingComponent, final View _root,
    final int _localFieldCount, final ImageView gameCover, final TextView gameName,
    final TextView gameSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCover = gameCover;
    this.gameName = gameName;
    this.gameSubtitle = gameSubtitle;
  }

  @NonNull
  public static ItemRvNetplayFriendGameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNetplayFriendGameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the row is created detached and has no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvNetplayFriendGameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvNetplayFriendGameBinding>inflateInternal(inflater, R.layout.item_rv_netplay_friend_game, null, false, component);
  }

  /**
   * The attachToRoot value true adds the row to root, while false uses root only for layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvNetplayFriendGameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ItemRvNetplayFriendGameBinding>inflateInternal(inflater, R.layout.item_rv_netplay_friend_game, root, attachToRoot, component);
  }

  public static ItemRvNetplayFriendGameBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_rv_netplay_friend_game.
   */
  @Deprecated
  public static ItemRvNetplayFriendGameBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvNetplayFriendGameBinding)bind(component, view, R.layout.item_rv_netplay_friend_game);
  }
}
