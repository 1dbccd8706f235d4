/*
 * Exposes the single brand TextView of the item_rv_mobile_brands layout and its bindable
 * BrandBean. bind, inflate and inflateSimple pass DataBindingUtil's default component to a
 * component-taking variant, which calls the ViewDataBinding base helper with this layout id and
 * casts the result. The brand setter is left to a subclass, and getBrand returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandBean;

public abstract class ItemRvMobileBrandsBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandsText;

  @Bindable
  public BrandBean brand;

  /**
   * Here the layout holds one bound view, which the subclass passes in as idTvBrands.
   */
  public ItemRvMobileBrandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTvBrands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsText = idTvBrands;
  }

  @Deprecated
  public static ItemRvMobileBrandsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view using this layout id.
    return (ItemRvMobileBrandsBinding)bind(component, view, R.layout.item_rv_mobile_brands);
  }

  public static ItemRvMobileBrandsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMobileBrandsBinding inflateSimple(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMobileBrandsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false keeps the returned view detached.
    return (ItemRvMobileBrandsBinding)inflateInternal(inflater, R.layout.item_rv_mobile_brands, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMobileBrandsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMobileBrandsBinding)inflateInternal(inflater, R.layout.item_rv_mobile_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMobileBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BrandBean getBrand() {
    return this.brand;
  }

  /**
   * Left abstract so the subclass can mark the new brand dirty and request a rebind.
   */
  public abstract void setBrand(@Nullable BrandBean ItemData);
}
