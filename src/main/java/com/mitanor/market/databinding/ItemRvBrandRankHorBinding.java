/*
 * Declares the views and the position and item variables for one horizontal brand-ranking row
 * built from the item_rv_brand_rank_hor layout, plus static helpers that inflate or attach it.
 * Compared with the grid cell it adds an evaluate text view. Values reach the views only through
 * the subclass's setItem and binding pass, while getItem and getPosition return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankHor;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvBrandRankHorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar gameScore;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView gameIcon;

  /**
   * Text view that the grid cell binding does not have.
   */
  @NonNull
  public final TextView evaluate;

  @NonNull
  public final TextView gameName;

  /**
   * Set by setPosition; null until then.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public ItemRvBrandRankHor mItem;

  /**
   * Views are passed in already resolved from the inflated root, in this parameter order.
   */
  public ItemRvBrandRankHorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar gameScore, ConstraintLayout clRoot, ShapeableImageView gameIcon,
      TextView evaluate, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameScore = gameScore;
    this.clRoot = clRoot;
    this.gameIcon = gameIcon;
    this.evaluate = evaluate;
    this.gameName = gameName;
  }

  public abstract void setPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable ItemRvBrandRankHor ItemData);

  @Nullable
  public ItemRvBrandRankHor getItem() {
    return mItem;
  }

  /**
   * Attaches to an already inflated view of this layout, using a caller-chosen binding component.
   */
  @Deprecated
  public static ItemRvBrandRankHorBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemRvBrandRankHorBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_brand_rank_hor);
  }

  public static ItemRvBrandRankHorBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBrandRankHorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, layout params come from the root but the returned view
    // is not added to it.
    return (ItemRvBrandRankHorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_rank_hor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvBrandRankHorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvBrandRankHorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_rank_hor, null, false, component);
  }

  @NonNull
  public static ItemRvBrandRankHorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent using the default component, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemRvBrandRankHorBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
}
