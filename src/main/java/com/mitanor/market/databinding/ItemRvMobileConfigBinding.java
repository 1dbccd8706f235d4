/*
 * Exposes the views and the bindable BrandBean of the item_rv_mobile_config layout: a root
 * ConstraintLayout and a title TextView. bind, inflate and inflateSimple pass DataBindingUtil's
 * default component to a component-taking variant. That variant calls the ViewDataBinding base
 * helper with this layout id and casts the result to this type. setBrand is left to a subclass,
 * and getBrand returns the stored field as it is.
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
import com.mitanor.market.repository.entry.BrandBean;

public abstract class ItemRvMobileConfigBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The same BrandBean type backs the brands item; here it feeds a layout that also has a root
   * container.
   */
  @Bindable
  public BrandBean brand;

  /**
   * The subclass supplies the root container first and the title text second, and both are kept in
   * final fields.
   */
  public ItemRvMobileConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClConfig, TextView idTvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClConfig;
    this.titleText = idTvtitle;
  }

  @Deprecated
  public static ItemRvMobileConfigBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, using this layout id.
    return (ItemRvMobileConfigBinding)bind(component, view, R.layout.item_rv_mobile_config);
  }

  public static ItemRvMobileConfigBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMobileConfigBinding inflateSimple(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMobileConfigBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view.
    return (ItemRvMobileConfigBinding)inflateInternal(inflater, R.layout.item_rv_mobile_config, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMobileConfigBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root right away.
    return (ItemRvMobileConfigBinding)inflateInternal(inflater, R.layout.item_rv_mobile_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMobileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BrandBean getBrand() {
    return this.brand;
  }

  /**
   * Left abstract so the subclass decides how setting a brand marks the title for rebinding.
   */
  public abstract void setBrand(@Nullable BrandBean ItemData);
}
