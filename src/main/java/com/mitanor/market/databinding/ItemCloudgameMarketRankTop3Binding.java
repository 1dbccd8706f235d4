/*
 * Holds typed references to the sixteen views of the item_cloudgame_market_rank_top3 layout. These
 * are the root ConstraintLayout and three numbered sets, each of a background image, a Space, an
 * avatar, a name and a duration text. It creates instances by inflating the layout or binding an
 * inflated view. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the overload that takes one. That overload passes the layout id to ViewDataBinding.
 * The concrete subclass supplies every view through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCloudgameMarketRankTop3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bg01;

  @NonNull
  public final ImageView bg02;

  @NonNull
  public final ImageView bg03;

  @NonNull
  public final Space space01;

  @NonNull
  public final Space space02;

  @NonNull
  public final Space space03;

  @NonNull
  public final ShapeableImageView avatar01;

  @NonNull
  public final ShapeableImageView avatar02;

  @NonNull
  public final ShapeableImageView avatar03;

  @NonNull
  public final TextView duration01;

  @NonNull
  public final TextView duration02;

  @NonNull
  public final TextView duration03;

  @NonNull
  public final TextView name01;

  @NonNull
  public final TextView name02;

  @NonNull
  public final TextView name03;

  /**
   * Parameters mirror the layout ids and are stored under shorter names. For example idIvBg01
   * becomes bg01, idS02 becomes space02 and idSivAvatar03 becomes avatar03. The suffix 01, 02 or
   * 03 ties each view to its set. The parameter order is bg, space, avatar, duration, name, so the
   * subclass must pass arguments in exactly this order.
   */
  public ItemCloudgameMarketRankTop3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvBg01, ImageView idIvBg02,
      ImageView idIvBg03, Space idS01, Space idS02, Space idS03, ShapeableImageView idSivAvatar01,
      ShapeableImageView idSivAvatar02, ShapeableImageView idSivAvatar03, TextView idTvDuration01,
      TextView idTvDuration02, TextView idTvDuration03, TextView idTvName01, TextView idTvName02,
      TextView idTvName03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.bg01 = idIvBg01;
    this.bg02 = idIvBg02;
    this.bg03 = idIvBg03;
    this.space01 = idS01;
    this.space02 = idS02;
    this.space03 = idS03;
    this.avatar01 = idSivAvatar01;
    this.avatar02 = idSivAvatar02;
    this.avatar03 = idSivAvatar03;
    this.duration01 = idTvDuration01;
    this.duration02 = idTvDuration02;
    this.duration03 = idTvDuration03;
    this.name01 = idTvName01;
    this.name02 = idTvName02;
    this.name03 = idTvName03;
  }

  @NonNull
  public static ItemCloudgameMarketRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lends layout params; attachToRoot decides whether the view is added to it at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudgameMarketRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every component-free overload ends here or in the parentless variant below, always with the
    // same layout id.
    return ViewDataBinding.<ItemCloudgameMarketRankTop3Binding>inflateInternal(inflater, R.layout.item_cloudgame_market_rank_top3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudgameMarketRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudgameMarketRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching return a detached root without parent-derived layout params.
    return ViewDataBinding.<ItemCloudgameMarketRankTop3Binding>inflateInternal(inflater, R.layout.item_cloudgame_market_rank_top3, null, false, component);
  }

  public static ItemCloudgameMarketRankTop3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudgameMarketRankTop3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so the view must come from
    // item_cloudgame_market_rank_top3.
    return (ItemCloudgameMarketRankTop3Binding)bind(component, view, R.layout.item_cloudgame_market_rank_top3);
  }
}
