/*
 * Holds typed references to the six views of the item_cloudgame_market_rank_list layout: the root
 * ConstraintLayout, an avatar image, three text views and a bottom View. It creates instances by
 * inflating that layout or binding an inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding. The concrete subclass pulls each view out of the layout
 * and passes them to the constructor in the order the parameters list them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCloudgameMarketRankListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rank;

  @NonNull
  public final View lineBottom;

  /**
   * Parameters follow the layout ids (idClRoot, idSivAvatar, idTvDuration, idTvNickname, idTvRank,
   * idVLineBottom) and are stored under shorter names. For example idTvRank becomes rank. The root
   * layout is also exposed as rootLayout, so it can be reached like the other views.
   */
  public ItemCloudgameMarketRankListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivAvatar,
      TextView idTvDuration, TextView idTvNickname, TextView idTvRank, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.avatar = idSivAvatar;
    this.duration = idTvDuration;
    this.nickname = idTvNickname;
    this.rank = idTvRank;
    this.lineBottom = idVLineBottom;
  }

  @NonNull
  public static ItemCloudgameMarketRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the row is added to it at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudgameMarketRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudgameMarketRankListBinding>inflateInternal(inflater, R.layout.item_cloudgame_market_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudgameMarketRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudgameMarketRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the row comes back detached with no parent-derived
    // layout params.
    return ViewDataBinding.<ItemCloudgameMarketRankListBinding>inflateInternal(inflater, R.layout.item_cloudgame_market_rank_list, null, false, component);
  }

  public static ItemCloudgameMarketRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudgameMarketRankListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view from item_cloudgame_market_rank_list, since the base result is cast to
    // this type.
    return (ItemCloudgameMarketRankListBinding)bind(component, view, R.layout.item_cloudgame_market_rank_list);
  }
}
