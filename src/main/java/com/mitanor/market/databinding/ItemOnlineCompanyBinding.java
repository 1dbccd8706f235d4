/*
 * Typed holder for the item_online_company layout. It exposes nine views (two ConstraintLayouts, a
 * background ImageView, two ShapeableImageViews, a RecyclerView and three TextViews) and two
 * bindable variables, an Integer position and an ItemOnlineCompany data item. The constructor
 * takes the views in alphabetical order of their layout ids and stores each under a shorter name,
 * for example idTvCompanyName as companyName. Instances come from the inflate overloads, which
 * build the tree from R.layout.item_online_company, or from bind on an existing view; overloads
 * without a component supply DataBindingUtil's default one. The setters stay abstract, so the
 * subclass controls dirty tracking.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineCompany;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOnlineCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ShapeableImageView companyCover;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyScore;

  @NonNull
  public final TextView gameName;

  @Bindable
  public Integer itemPosition;

  /**
   * Data item whose rank detail supplies the company cover and name when the subclass executes its
   * bindings.
   */
  @Bindable
  public ItemOnlineCompany itemData;

  /**
   * The parameter order must match the argument order in the subclass call, because each view
   * there is cast from a fixed slot of the mapped bindings array.
   */
  public ItemOnlineCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClApp, ConstraintLayout idClRoot, ImageView idIvBg,
      ShapeableImageView idIvCompanyCover, RecyclerView idRvApps, ShapeableImageView idSivGameIcon,
      TextView idTvCompanyName, TextView idTvCompanyScore, TextView idTvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLayout = idClApp;
    this.rootLayout = idClRoot;
    this.bgImage = idIvBg;
    this.companyCover = idIvCompanyCover;
    this.appsList = idRvApps;
    this.gameIcon = idSivGameIcon;
    this.companyName = idTvCompanyName;
    this.companyScore = idTvCompanyScore;
    this.gameName = idTvGameName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind when the item changes.
   */
  public abstract void setItemData(@Nullable ItemOnlineCompany itemData);

  @Nullable
  public ItemOnlineCompany getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineCompanyBinding>inflateInternal(inflater, R.layout.item_online_company, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemOnlineCompanyBinding>inflateInternal(inflater, R.layout.item_online_company, null, false, component);
  }

  public static ItemOnlineCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type; the layout id tells the base class which binding
    // it is mapping.
    return (ItemOnlineCompanyBinding)bind(component, view, R.layout.item_online_company);
  }
}
