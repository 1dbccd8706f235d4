/*
 * Typed holder for the item_online_game_banner layout, exposing its Banner view and three bindable
 * variables: a Marker presenter, an Integer position and an ItemOnlineGameBanner data item. Each
 * getter returns a plain field, while writing is left to abstract setters, so the subclass decides
 * whether a set marks the binding dirty. The inflate overloads build the view tree from that
 * layout id, and the bind overloads wrap an existing view. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated forms, which do the work.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineGameBanner;
import com.youth.banner.Banner;

import presenter2.Marker;

public abstract class ItemOnlineGameBannerBinding extends ViewDataBinding {
  /**
   * Final, so the reference is set once in the constructor and never reassigned.
   */
  @NonNull
  public final Banner imageBanner;

  @Bindable
  public Marker itemPresenter;

  @Bindable
  public Integer itemPosition;

  /**
   * Public field, so code that assigns it directly bypasses setItemData and whatever dirty
   * tracking the subclass does there.
   */
  @Bindable
  public ItemOnlineGameBanner itemData;

  public ItemOnlineGameBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner imageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable ItemOnlineGameBanner itemData);

  @Nullable
  public ItemOnlineGameBanner getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemOnlineGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag pass through; with attachToRoot true the new tree is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineGameBannerBinding>inflateInternal(inflater, R.layout.item_online_game_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new root detached, and layout params from its root tag are not
    // resolved against any container.
    return ViewDataBinding.<ItemOnlineGameBannerBinding>inflateInternal(inflater, R.layout.item_online_game_banner, null, false, component);
  }

  public static ItemOnlineGameBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineGameBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class maps the given view for this layout id, and the cast assumes the result is
    // this binding type.
    return (ItemOnlineGameBannerBinding)bind(component, view, R.layout.item_online_game_banner);
  }
}
