/*
 * Binds the item_auto_search layout: it holds five views and the AutoSearchInfo they show, and
 * exposes static inflate and bind entry points. Overloads without a component fill in
 * DataBindingUtil's default component, then reach inflateInternal or the base bind keyed on
 * R.layout.item_auto_search. setItemData is left to a concrete subclass, which stores the item and
 * requests a rebind.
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
import com.mitanor.market.repository.entry.AutoSearchInfo;

public abstract class ItemAutoSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView hotName;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView gameModIcon;

  /**
   * Holds the last value passed to setItemData and may be null, because the setter accepts null;
   * getItemData returns this same reference.
   */
  @Bindable
  public AutoSearchInfo mItemData;

  /**
   * idContent is stored as contentLayout and idIvGameMod as gameModIcon, so a subclass must pass
   * the views in exactly this parameter order.
   */
  public ItemAutoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameIcon, TextView hotName, TextView hotTitle, ConstraintLayout idContent,
      ImageView idIvGameMod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.hotName = hotName;
    this.hotTitle = hotTitle;
    this.contentLayout = idContent;
    this.gameModIcon = idIvGameMod;
  }

  public abstract void setItemData(@Nullable AutoSearchInfo itemData);

  @Nullable
  public AutoSearchInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoSearchBinding>inflateInternal(inflater, R.layout.item_auto_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<ItemAutoSearchBinding>inflateInternal(inflater, R.layout.item_auto_search, null, false, component);
  }

  public static ItemAutoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_auto_search.
    return (ItemAutoSearchBinding)bind(component, view, R.layout.item_auto_search);
  }
}
