/*
 * Declares the typed binding for the new-release child item layout: six final view references, two
 * bindable variables, and static factories that create or attach the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_rv_cloud_gaming_new_release_child, and every bind overload ends in
 * ViewDataBinding.bind with that same layout id. The one- and three-argument forms supply
 * DataBindingUtil.getDefaultComponent() as the component. The setters are abstract, so a concrete
 * subclass decides which assignment marks views dirty and how the fields reach the views.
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

public abstract class ItemRvCloudGamingNewReleaseChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineRight;

  /**
   * Bindable row position; the getter only returns this field, so its value is whatever the
   * concrete setter last stored, or null before any call.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Entry whose fields fill the cover, date and name views; the setter accepts null.
   */
  @Bindable
  public AppJson itemData;

  /**
   * Receives views already resolved by the subclass and stores them as is; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  public ItemRvCloudGamingNewReleaseChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, TextView tvDate,
      TextView tvName, View vLine, View vLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.vLine = vLine;
    this.vLineRight = vLineRight;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvCloudGamingNewReleaseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingNewReleaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingNewReleaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingNewReleaseChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_release_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingNewReleaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingNewReleaseChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_release_child, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating one; the cast in the
   * overload below relies on the base bind returning the binding for this layout.
   */
  public static ItemRvCloudGamingNewReleaseChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingNewReleaseChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCloudGamingNewReleaseChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_new_release_child);
  }
}
