/*
 * Holds the views of the item_search_ad_game layout: a container, a list, a "more" text view and a
 * title. It declares no bindable variables, so callers fill the views themselves. The static
 * inflate and bind methods resolve to ViewDataBinding.inflateInternal or bind with this layout's
 * id and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemSearchAdGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdGame;

  @NonNull
  public final RecyclerView rvAdGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView mbtvTitle;

  /**
   * The views are stored as given, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemSearchAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdGame, RecyclerView rvAdGameList, TextView tvMore,
      MediumBoldTextView mbtvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdGame = llAdGame;
    this.rvAdGameList = rvAdGameList;
    this.tvMore = tvMore;
    this.mbtvTitle = mbtvTitle;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSearchAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view comes back detached.
   */
  @NonNull
  public static ItemSearchAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view through the default component instead of inflating.
   */
  public static ItemSearchAdGameBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These component-taking variants are what the other overloads delegate to.
   */
  @Deprecated
  @NonNull
  public static ItemSearchAdGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchAdGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_ad_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchAdGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the new view detached.
    return (ItemSearchAdGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_ad_game, null, false, component);
  }

  @Deprecated
  public static ItemSearchAdGameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_ad_game.
    return (ItemSearchAdGameBinding)bind(component, view, R.layout.item_search_ad_game);
  }
}
