/*
 * Holds typed references to the five views of the item_rv_home_company_app layout, plus the three
 * bindable variables itemPosition, itemData and presenter. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and
 * returns the concrete subclass tied to that layout. The setters are abstract, so that subclass
 * decides how a change to a variable reaches the views.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvHomeCompanyAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAppType;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @Bindable
  public Integer itemPosition;

  /**
   * This field is public, so assigning it directly skips the setter and no rebind is scheduled; go
   * through setItemData or setVariable instead.
   */
  @Bindable
  public AppJsonOfficial itemData;

  @Bindable
  public Marker presenter;

  /**
   * Receives views the subclass has already located, in this order: root, type icon, app icon,
   * size text, title text. The count of observed local fields is handed straight to
   * ViewDataBinding.
   */
  public ItemRvHomeCompanyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvAppType, ShapeableImageView idSivAppIcon,
      TextView idTvAppSize, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivAppType = idIvAppType;
    this.sivAppIcon = idSivAppIcon;
    this.tvAppSize = idTvAppSize;
    this.tvAppTitle = idTvAppTitle;
  }

  /**
   * Abstract, so the subclass alone decides whether setting a value marks anything dirty or
   * schedules a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonOfficial itemData);

  @Nullable
  public AppJsonOfficial getItemData() {
    return this.itemData;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return this.presenter;
  }

  /**
   * Supplies the library's default binding component, so callers don't have to provide one.
   * attachToRoot keeps its usual LayoutInflater meaning.
   */
  @NonNull
  public static ItemRvHomeCompanyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeCompanyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeCompanyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeCompanyAppBinding>inflateInternal(inflater, R.layout.item_rv_home_company_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeCompanyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemRvHomeCompanyAppBinding>inflateInternal(inflater, R.layout.item_rv_home_company_app, null, false, component);
  }

  public static ItemRvHomeCompanyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeCompanyAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_home_company_app.
    return (ItemRvHomeCompanyAppBinding)bind(component, view, R.layout.item_rv_home_company_app);
  }
}
