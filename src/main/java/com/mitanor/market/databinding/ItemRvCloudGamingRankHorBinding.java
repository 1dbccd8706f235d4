/*
 * Declares the typed binding for the horizontal rank item layout, holding its root container,
 * cover and game-mode images, description, launch and name texts, plus a bindable itemPosition and
 * an ItemRvCloudGamingRankHor item. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind, both with R.layout.item_rv_cloud_gaming_rank_hor. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). Setters are abstract, so how a
 * new item reaches the views is decided by the concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvCloudGamingRankHor;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingRankHorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  /**
   * Second image in the row, separate from the cover; both fields are final and set once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final TextView tvDesc;

  /**
   * Exposed as a plain TextView field; nothing in this class sets its text.
   */
  @NonNull
  public final TextView tvLaunch;

  @NonNull
  public final MiddleEllipsizeTextView tvName;

  /**
   * Row position; null until the subclass setter stores a value.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Row model typed to the view-model class, so callers pass the row object directly rather than a
   * raw entry.
   */
  @Bindable
  public ItemRvCloudGamingRankHor itemData;

  /**
   * Stores the six views resolved by the subclass; parameter order, not parameter names, decides
   * which view lands in which field.
   */
  public ItemRvCloudGamingRankHorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, ImageView ivGameMod,
      TextView tvDesc, TextView tvLaunch, MiddleEllipsizeTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivGameMod = ivGameMod;
    this.tvDesc = tvDesc;
    this.tvLaunch = tvLaunch;
    this.tvName = tvName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable ItemRvCloudGamingRankHor itemData);

  @Nullable
  public ItemRvCloudGamingRankHor getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvCloudGamingRankHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingRankHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingRankHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate delegates here; a null component is passed on unchanged.
    return ViewDataBinding.<ItemRvCloudGamingRankHorBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_rank_hor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingRankHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingRankHorBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_rank_hor, null, false, component);
  }

  public static ItemRvCloudGamingRankHorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingRankHorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; the view must come from this layout.
    return (ItemRvCloudGamingRankHorBinding)bind(component, view, R.layout.item_rv_cloud_gaming_rank_hor);
  }
}
