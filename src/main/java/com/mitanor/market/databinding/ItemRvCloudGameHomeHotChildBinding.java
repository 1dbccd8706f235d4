/*
 * Holds typed references to the root container, cover image and name text of the
 * item_rv_cloud_game_home_hot_child row, plus one bindable AppJson item. Instances come from the
 * inflate or bind overloads, and each of them passes this layout id to ViewDataBinding. Data
 * reaches the views only through the abstract setItemData, which the concrete subclass implements.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCloudGameHomeHotChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  public AppJson itemData;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored as given, so the
   * fields point at views inside the inflated row.
   */
  public ItemRvCloudGameHomeHotChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivCover,
      TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.coverImage = idSivCover;
    this.nameText = idTvName;
  }

  /**
   * Abstract: the subclass stores the item, marks it dirty and schedules the view update.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  /**
   * The overloads differ only in their defaults: a missing component becomes DataBindingUtil's
   * default, and a missing parent becomes null with attachToRoot false.
   */
  @NonNull
  public static ItemRvCloudGameHomeHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameHomeHotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_hot_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_hot_child, null, false, component);
  }

  /**
   * Expects the root view of an inflated hot-child layout; the cast in the overload below assumes
   * the binding for that layout id has this type.
   */
  public static ItemRvCloudGameHomeHotChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGameHomeHotChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCloudGameHomeHotChildBinding)bind(component, view, R.layout.item_rv_cloud_game_home_hot_child);
  }
}
