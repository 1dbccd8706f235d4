/*
 * Declares the typed binding for the new-release list child layout, where each row is backed by an
 * AppJsonSimulatorWithGroup rather than a plain entry. It exposes six final view references,
 * including a MiddleEllipsizeTextView for the name, plus bindable itemPosition and itemData
 * fields. Inflate overloads all reach ViewDataBinding.inflateInternal and bind overloads reach
 * ViewDataBinding.bind, both with R.layout.item_rv_cloud_gaming_new_release_list_child; the
 * shorter forms fill in DataBindingUtil.getDefaultComponent(). The abstract setters leave dirty
 * tracking and view updates to the concrete subclass.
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
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingNewReleaseListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as MiddleEllipsizeTextView, so callers get that widget's API without a cast.
   */
  @NonNull
  public final MiddleEllipsizeTextView tvName;

  @NonNull
  public final View vLineBottom;

  /**
   * Row position; the getter returns the stored field as is, null included.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Wrapper object; the subclass reads the views' values from the AppJson it holds, not from the
   * wrapper itself.
   */
  @Bindable
  public AppJsonSimulatorWithGroup itemData;

  /**
   * Stores the views handed in by the subclass constructor after mapping; none are looked up here.
   */
  public ItemRvCloudGamingNewReleaseListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, TextView tvCategories,
      TextView tvDesc, MiddleEllipsizeTextView tvName, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvCategories = tvCategories;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonSimulatorWithGroup itemData);

  @Nullable
  public AppJsonSimulatorWithGroup getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ItemRvCloudGamingNewReleaseListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingNewReleaseListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingNewReleaseListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingNewReleaseListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_release_list_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingNewReleaseListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingNewReleaseListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_release_list_child, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating one.
   */
  public static ItemRvCloudGamingNewReleaseListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingNewReleaseListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCloudGamingNewReleaseListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_new_release_list_child);
  }
}
