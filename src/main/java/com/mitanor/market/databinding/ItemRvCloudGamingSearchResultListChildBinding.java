/*
 * Abstract binding for the cloud-gaming search result row. It exposes the root layout, logo image,
 * name view and three text views for categories, description and launch, plus bindable position
 * and AppJson variables. Every static factory inflates or binds through ViewDataBinding with the
 * result-list layout resource, so the instance returned is a concrete subclass that implements the
 * two setters. Callers inflate the row, then set the variables; the getters return the last values
 * stored.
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

public abstract class ItemRvCloudGamingSearchResultListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLaunch;

  @NonNull
  public final MiddleEllipsizeTextView tvName;

  /**
   * Holds the last value passed to setPosition; it is null until a caller sets it.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Holds the entry the row shows; it is null until setData runs.
   */
  @Bindable
  public AppJson mData;

  /**
   * The six views arrive already resolved from the inflated layout and stay fixed in final fields
   * for the life of the binding.
   */
  public ItemRvCloudGamingSearchResultListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivLogo, TextView tvCategories,
      TextView tvDesc, TextView tvLaunch, MiddleEllipsizeTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.tvCategories = tvCategories;
    this.tvDesc = tvDesc;
    this.tvLaunch = tvLaunch;
    this.tvName = tvName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable AppJson data);

  @Nullable
  public AppJson getData() {
    return mData;
  }

  @NonNull
  public static ItemRvCloudGamingSearchResultListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchResultListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is also
    // added to it.
    return ViewDataBinding.<ItemRvCloudGamingSearchResultListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_result_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGamingSearchResultListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchResultListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemRvCloudGamingSearchResultListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_result_list_child, null, false, component);
  }

  public static ItemRvCloudGamingSearchResultListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingSearchResultListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the result-list layout, because binding is keyed by that
    // resource before the cast.
    return (ItemRvCloudGamingSearchResultListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_search_result_list_child);
  }
}
