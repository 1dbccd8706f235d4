/*
 * Binds the item_bind_sdk_child_game layout: it holds a RelativeLayout container, two TextViews, a
 * ShapeableImageView cover and the SellGameInfo they show. Inflate overloads supply
 * DataBindingUtil's default component when none is given and all reach inflateInternal with
 * R.layout.item_bind_sdk_child_game. bind casts the base lookup for a view inflated from that
 * layout. setItemData is left to a subclass, which stores the game and requests a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBindSdkChildGameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView gameConsumeSum;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ShapeableImageView imgCover;

  /**
   * Holds the game last passed to setItemData and may be null; getItemData returns this reference.
   */
  @Bindable
  public SellGameInfo mItemData;

  /**
   * Views are taken in the order container, sum text, name text, cover, and a subclass must pass
   * them from its binding array in this same order.
   */
  public ItemBindSdkChildGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, TextView gameConsumeSum, TextView gameName,
      ShapeableImageView imgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.gameConsumeSum = gameConsumeSum;
    this.gameName = gameName;
    this.imgCover = imgCover;
  }

  public abstract void setItemData(@Nullable SellGameInfo itemData);

  @Nullable
  public SellGameInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemBindSdkChildGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot) {
    // Delegates with the default component, so this overload and the four-argument one produce the
    // same kind of binding.
    return inflate(inflater, root, attachRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindSdkChildGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindSdkChildGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBindSdkChildGameBinding>inflateInternal(inflater, R.layout.item_bind_sdk_child_game, root, attachRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBindSdkChildGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBindSdkChildGameBinding>inflateInternal(inflater, R.layout.item_bind_sdk_child_game, null, false, component);
  }

  public static ItemBindSdkChildGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindSdkChildGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes item_bind_sdk_child_game produced the view.
    return (ItemBindSdkChildGameBinding)bind(component, view, R.layout.item_bind_sdk_child_game);
  }
}
