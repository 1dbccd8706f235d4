/*
 * Declares the typed handle for the item_rv_cloud_gaming_collection_grid_child layout. It exposes
 * the root, the cover image, the description and a MiddleEllipsizeTextView name, plus the bindable
 * position and itemData. Instances come from inflate or bind with this layout id. The concrete
 * subclass fills the final view fields once and implements the setters that store the variables
 * the getters return. Only an itemData change leads to the views being rebound.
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
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingCollectionGridChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final MiddleEllipsizeTextView nameText;

  /**
   * Stored by setPosition only, and no view in the grid row reads it during binding.
   */
  @Bindable
  public Integer position;

  /**
   * Supplies cover, remark, name, title and titleColor to the row. A null value binds nulls into
   * the views.
   */
  @Bindable
  public AppJson itemData;

  /**
   * Views arrive already resolved from the inflated tree. The view fields are final, so these
   * references never change after construction.
   */
  public ItemRvCloudGamingCollectionGridChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView coverImage, TextView descText,
      MiddleEllipsizeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.descText = descText;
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
   * Uses the default component. The parent supplies layout params, and attachToRoot decides
   * whether the row is added to it right away.
   */
  @NonNull
  public static ItemRvCloudGamingCollectionGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout params apply.
   */
  @NonNull
  public static ItemRvCloudGamingCollectionGridChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingCollectionGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingCollectionGridChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_collection_grid_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingCollectionGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingCollectionGridChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_collection_grid_child, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the grid layout.
   */
  public static ItemRvCloudGamingCollectionGridChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingCollectionGridChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which is looked up by this layout id.
    return (ItemRvCloudGamingCollectionGridChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_collection_grid_child);
  }
}
