/*
 * Declares the binding for a common function item in a list, holding the row's root, icon, title
 * and badge views plus an option entry and a count. setCount is abstract so callers can update the
 * count through this type.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.LocalOption;

public abstract class ItemRvMineCommonFuncItemBinding extends ViewDataBinding{
  /**
   * Nullable; a null or non-positive count turns the badge visibility flag off when bound.
   */
  @Bindable public Integer mCount;
  @Bindable public LocalOption mOption;

  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView icon;
  @NonNull public final TextView title;
  @NonNull public final TextView badge;

  public ItemRvMineCommonFuncItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout root,
      ImageView imgNew,
      ImageView icon,
      TextView title,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.badge = badge;
  }

  /**
   * Implemented by the subclass to store the count and rebind the badge.
   */
  public abstract void setCount(@Nullable Integer count);
}
