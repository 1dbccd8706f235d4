/*
 * Holds typed references to the three views of the item_rv_cloud_game_home_collection row (root
 * container, game icon and game name) plus two bindable values: an item position and an AppJson
 * item. Callers get an instance from one of the inflate overloads or from bind, and each of these
 * passes this layout id to ViewDataBinding. Data then goes in through the abstract setters, and
 * the concrete subclass implements them to refresh the views.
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

public abstract class ItemRvCloudGameHomeCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppJson itemData;

  /**
   * The subclass casts the view arguments before passing them in, and they are stored as given.
   * Each final field therefore points at the matching view inside the inflated row.
   */
  public ItemRvCloudGameHomeCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivGameIcon,
      TextView idTvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameIcon = idSivGameIcon;
    this.gameName = idTvGameName;
  }

  /**
   * The subclass decides whether a new position marks anything dirty; the getter below only
   * returns the field.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  /**
   * When no component is given, DataBindingUtil's default component is used. With attachToRoot
   * true the row is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemRvCloudGameHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_collection, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_rv_cloud_game_home_collection layout, because
   * the two-argument overload casts the result of binding that layout id to this type.
   */
  public static ItemRvCloudGameHomeCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGameHomeCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCloudGameHomeCollectionBinding)bind(component, view, R.layout.item_rv_cloud_game_home_collection);
  }
}
