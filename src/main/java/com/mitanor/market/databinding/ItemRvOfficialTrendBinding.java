/*
 * Declares the view handles and the single bindable item for a trend list row, and offers static
 * entry points that either inflate the row layout or attach to a view that already exists. Each
 * entry point ends in bind or inflateInternal with R.layout.item_rv_official_trend and casts the
 * library's result to this type. Callers then hand the row its data through setItemData, which the
 * concrete subclass turns into view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvOfficialTrendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTrend;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass reads this on every binding pass, but assigning it directly marks nothing dirty.
   * Set it through setItemData so that a rebind is scheduled.
   */
  @Bindable
  public GuidelineInfo mItemData;

  public ItemRvOfficialTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTrend, ShapeableImageView ivCover, TextView tvAuthor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTrend = clTrend;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable GuidelineInfo itemData);

  @Nullable
  public GuidelineInfo getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemRvOfficialTrendBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_official_trend.
    return (ItemRvOfficialTrendBinding)bind(component, view, R.layout.item_rv_official_trend);
  }

  public static ItemRvOfficialTrendBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOfficialTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialTrendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached, so the caller must add the root to a
    // container itself.
    return (ItemRvOfficialTrendBinding)inflateInternal(inflater, R.layout.item_rv_official_trend,
      null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialTrendBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new row is not added
    // to it. With true, the row is added at once.
    return (ItemRvOfficialTrendBinding)inflateInternal(inflater, R.layout.item_rv_official_trend,
      root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvOfficialTrendBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
