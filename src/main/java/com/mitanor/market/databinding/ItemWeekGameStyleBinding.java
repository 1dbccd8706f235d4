/*
 * Declares the typed binding for the item_week_game_style layout. It exposes the content
 * ConstraintLayout and the ShapeableImageView icon as fields and holds the bound CollectionInfo.
 * Every factory method ends in inflateInternal or the base bind with that layout id, and the
 * overloads without a component supply DataBindingUtil's default one. A subclass provides the
 * views and implements the setter that records a new CollectionInfo.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWeekGameStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView iconView;

  @Bindable
  public CollectionInfo mCollectionInfo;

  /**
   * The arguments are positional, content layout first and icon second, so a subclass must pass
   * its views in that order.
   */
  public ItemWeekGameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ShapeableImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
  }

  /**
   * An implementation is expected to store the value here and request a rebind so the views
   * reflect it.
   */
  public abstract void setCollectionInfo(@Nullable CollectionInfo collectionInfo);

  @Nullable
  public CollectionInfo getCollectionInfo() {
    // Returns the last value stored, or null before any setter call.
    return mCollectionInfo;
  }

  @NonNull
  public static ItemWeekGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeekGameStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWeekGameStyleBinding) ViewDataBinding.<ItemWeekGameStyleBinding>inflateInternal(inflater, R.layout.item_week_game_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWeekGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to root.
    return (ItemWeekGameStyleBinding) ViewDataBinding.<ItemWeekGameStyleBinding>inflateInternal(inflater, R.layout.item_week_game_style, root, attachToRoot, component);
  }

  public static ItemWeekGameStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekGameStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the cast assumes it came from item_week_game_style.
    return (ItemWeekGameStyleBinding)bind(component, view, R.layout.item_week_game_style);
  }
}
