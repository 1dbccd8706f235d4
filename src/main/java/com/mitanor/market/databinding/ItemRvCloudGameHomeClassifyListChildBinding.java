/*
 * Binds a small item layout made of a root ConstraintLayout, a cover image and a name text, plus
 * one bindable AppJson item. The static bind and inflate overloads all resolve to
 * ViewDataBinding.bind or inflateInternal with the item_rv_cloud_game_home_classify_list_child
 * layout id, and the overloads without a component pass DataBindingUtil's default component.
 * ItemRvCloudGameHomeClassifyListChildBindingImpl stores the item in setItemData and copies its
 * cover and title into the views when bindings run.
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

public abstract class ItemRvCloudGameHomeClassifyListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameText;

  /**
   * Item last passed to setItemData; it stays null until then and is read on each binding pass.
   */
  @Bindable
  public AppJson mItemData;

  /**
   * Takes the three views that the subclass maps from the layout; _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  public ItemRvCloudGameHomeClassifyListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivCover,
      TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.coverImage = idSivCover;
    this.nameText = idTvName;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemRvCloudGameHomeClassifyListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's root belongs to this layout, because bind chooses the
    // binding class by the layout id.
    return (ItemRvCloudGameHomeClassifyListChildBinding)bind(component, view, R.layout.item_rv_cloud_game_home_classify_list_child);
  }

  public static ItemRvCloudGameHomeClassifyListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameHomeClassifyListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameHomeClassifyListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent.
    return (ItemRvCloudGameHomeClassifyListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_home_classify_list_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameHomeClassifyListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root during inflation.
    return (ItemRvCloudGameHomeClassifyListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_home_classify_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameHomeClassifyListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
