/*
 * Holds the view handles and two bindable variables, a position and an ItemRvBrandRankGrid item,
 * for one cell of the brand ranking grid, plus static helpers that inflate or attach the
 * item_rv_brand_rank_grid layout. Callers obtain a binding through inflateView or bindView, then
 * hand values to setItem and setPosition, which the concrete subclass implements. The getters just
 * return the stored fields.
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
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankGrid;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvBrandRankGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar gameScore;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Index supplied by the caller; getPosition returns null until setPosition runs.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Source of the cell's name, cover and score; its rank detail is read during the subclass's
   * binding pass.
   */
  @Bindable
  public ItemRvBrandRankGrid mItem;

  /**
   * The four views arrive already resolved from the inflated root, in this parameter order.
   */
  public ItemRvBrandRankGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar gameScore, ConstraintLayout clRoot, ShapeableImageView gameIcon,
      TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameScore = gameScore;
    this.clRoot = clRoot;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  public abstract void setPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable ItemRvBrandRankGrid ItemData);

  @Nullable
  public ItemRvBrandRankGrid getItem() {
    return mItem;
  }

  /**
   * Deprecated overload that lets the caller choose the binding component; the one-argument form
   * below uses the default.
   */
  @Deprecated
  public static ItemRvBrandRankGridBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemRvBrandRankGridBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_brand_rank_grid);
  }

  public static ItemRvBrandRankGridBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout params; with attachToRoot false, the returned view is not yet added
   * to it.
   */
  @Deprecated
  @NonNull
  public static ItemRvBrandRankGridBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvBrandRankGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_rank_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvBrandRankGridBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvBrandRankGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_rank_grid, null, false, component);
  }

  @NonNull
  public static ItemRvBrandRankGridBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent using the default component, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemRvBrandRankGridBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
}
