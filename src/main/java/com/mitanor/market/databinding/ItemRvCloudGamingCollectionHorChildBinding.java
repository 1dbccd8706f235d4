/*
 * Declares the typed handle for the item_rv_cloud_gaming_collection_hor_child layout. It has three
 * views (root, cover image and a plain TextView name) plus the bindable position and itemData.
 * inflate and bind both go through ViewDataBinding with this layout id. The concrete subclass
 * fills the final view fields and implements the setters behind these getters. Only setting
 * itemData leads to the cover and name being redrawn.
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
import com.mitanor.market.repository.entry.AppJson;

public abstract class ItemRvCloudGamingCollectionHorChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  /**
   * Kept for callers only. The horizontal row's bindings never read it.
   */
  @Bindable
  public Integer position;

  /**
   * Provides logo, name and title to this row. Its cover field is not used here. A null value
   * binds nulls.
   */
  @Bindable
  public AppJson itemData;

  /**
   * Takes the three views already found in the inflated tree. After construction the view
   * references are fixed.
   */
  public ItemRvCloudGamingCollectionHorChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView coverImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  /**
   * Uses the default component. Pass attachToRoot false with a parent when the list adds the row
   * itself.
   */
  @NonNull
  public static ItemRvCloudGamingCollectionHorChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ItemRvCloudGamingCollectionHorChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingCollectionHorChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingCollectionHorChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_collection_hor_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingCollectionHorChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingCollectionHorChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_collection_hor_child, null, false, component);
  }

  /**
   * Binds an existing view inflated from the horizontal layout.
   */
  public static ItemRvCloudGamingCollectionHorChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingCollectionHorChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which is chosen by this layout id.
    return (ItemRvCloudGamingCollectionHorChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_collection_hor_child);
  }
}
