/*
 * Declares the five view fields and three bindable variables of the recent-update row, and leaves
 * their setters to a concrete subclass. The static inflate and bind methods pass the layout id
 * item_rv_new_app_recent_update to the data binding library, which builds the matching binding.
 * Callers then set the presenter, the item and the position, and the getters return the last
 * values stored.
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
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvNewAppRecentUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAppType;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Written by the subclass setters and read back through the getters below.
   */
  @Bindable
  public Marker mPresenter;

  @Bindable
  public AppJson mItemData;

  @Bindable
  public Integer mPosition;

  /**
   * Only stores references; a subclass must supply the views in this order, along with its count
   * of observed fields.
   */
  public ItemRvNewAppRecentUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAppType, ShapeableImageView sivAppIcon,
      TextView tvAppTitle, TextView tvUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAppType = ivAppType;
    this.sivAppIcon = sivAppIcon;
    this.tvAppTitle = tvAppTitle;
    this.tvUpdateDate = tvUpdateDate;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setItemData(@Nullable AppJson itemData);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvNewAppRecentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppRecentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaches only when attachToRoot is true, and returns the binding cast to
    // this type.
    return ViewDataBinding.<ItemRvNewAppRecentUpdateBinding>inflateInternal(inflater, R.layout.item_rv_new_app_recent_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewAppRecentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppRecentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemRvNewAppRecentUpdateBinding>inflateInternal(inflater, R.layout.item_rv_new_app_recent_update, null, false, component);
  }

  public static ItemRvNewAppRecentUpdateBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppRecentUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view.
    return (ItemRvNewAppRecentUpdateBinding)bind(component, view, R.layout.item_rv_new_app_recent_update);
  }
}
