/*
 * Declares the typed view holder for the item_online_banner layout: it exposes the layout's Banner
 * view and two bindable variables, a Marker presenter and an Integer position. Callers get an
 * instance from an inflate overload, which builds the view tree from R.layout.item_online_banner,
 * or from bind, which wraps a view that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component on to a deprecated form, which does the work. Setting
 * the variables is left abstract, so a subclass decides whether a change schedules a rebind.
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
import com.youth.banner.Banner;

import presenter2.Marker;

public abstract class ItemOnlineBannerBinding extends ViewDataBinding {
  /**
   * Held here for getItemPresenter; the subclass assigns it in setItemPresenter.
   */
  @Bindable
  public Marker itemPresenter;

  @Bindable
  public Integer itemPosition;

  /**
   * Final reference to the layout's Banner, fixed by the constructor, so it stays the same for the
   * life of the binding.
   */
  @NonNull
  public final Banner imageBanner;

  public ItemOnlineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner imageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  @NonNull
  public static ItemOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineBannerBinding>inflateInternal(inflater, R.layout.item_online_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineBannerBinding>inflateInternal(inflater, R.layout.item_online_banner, null, false, component);
  }

  /**
   * Uses the default component, then the base class maps the existing view for this layout id, and
   * the result is cast to this type.
   */
  public static ItemOnlineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnlineBannerBinding)bind(component, view, R.layout.item_online_banner);
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }
}
