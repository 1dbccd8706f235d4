/*
 * Declares the binding for a company row with a container, a logo view and a name view, plus the
 * company detail and position variables. The subclass supplies the setters and fills the views,
 * and the getters return whatever the setters last stored. Each inflate and bind overload resolves
 * to the item_rv_online_company layout, and the shorter overloads use the library's default
 * component.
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
import com.mitanor.market.repository.entry.BrandRankDetail;

public abstract class ItemRvOnlineCompanyBinding extends ViewDataBinding {
  /**
   * Source of the logo and name shown in the row.
   */
  @Bindable
  public BrandRankDetail mCompanyDetail;

  /**
   * Kept with the row; in the implementation, setting it does not cause a rebind.
   */
  @Bindable
  public Integer mPosition;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout companyLayout;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView companyLogo;

  @NonNull
  public final android.widget.TextView companyName;

  /**
   * The three views come from the bindings array in slot order 0, 1 and 2 and are kept final.
   */
  public ItemRvOnlineCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout idCl, com.google.android.material.imageview.ShapeableImageView idIvCompanyLogo,
      android.widget.TextView idTvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLayout = idCl;
    this.companyLogo = idIvCompanyLogo;
    this.companyName = idTvCompanyName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCompanyDetail(@Nullable BrandRankDetail companyDetail);

  @Nullable
  public BrandRankDetail getCompanyDetail() {
    return mCompanyDetail;
  }

  @NonNull
  public static ItemRvOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then falls through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemRvOnlineCompanyBinding>inflateInternal(inflater, R.layout.item_rv_online_company, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOnlineCompanyBinding>inflateInternal(inflater, R.layout.item_rv_online_company, null, false, component);
  }

  /**
   * Expects a view inflated from item_rv_online_company.
   */
  public static ItemRvOnlineCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvOnlineCompanyBinding)bind(component, view, R.layout.item_rv_online_company);
  }
}
