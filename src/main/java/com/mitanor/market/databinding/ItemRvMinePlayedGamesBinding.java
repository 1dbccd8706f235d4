/*
 * Gives typed access to the three child views of the item_rv_mine_played_games layout: a game
 * list, a "more" text and a title. It holds no bindable values. Callers inflate the layout or bind
 * an existing view, and every overload resolves to this layout's id. The overloads without a
 * component use the default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMinePlayedGamesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Receives only the three children. The subclass keeps the root.
   */
  public ItemRvMinePlayedGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvContent, TextView idTvMore,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameList = idRvContent;
    this.moreText = idTvMore;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static ItemRvMinePlayedGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the library builds, so the cast holds only for a view
    // from this layout.
    return (ItemRvMinePlayedGamesBinding)bind(component, view, R.layout.item_rv_mine_played_games);
  }

  public static ItemRvMinePlayedGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMinePlayedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMinePlayedGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMinePlayedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and with no parent, so the caller adds the root view itself.
    return (ItemRvMinePlayedGamesBinding)inflateInternal(inflater, R.layout.item_rv_mine_played_games, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMinePlayedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMinePlayedGamesBinding)inflateInternal(inflater, R.layout.item_rv_mine_played_games, root, attachToRoot, component);
  }
}
