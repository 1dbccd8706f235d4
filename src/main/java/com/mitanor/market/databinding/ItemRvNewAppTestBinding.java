/*
 * Abstract base binding for the item_rv_new_app_test row, with an AppJson item and a position but
 * no presenter variable. It keeps final references to four views: root, badge, icon and title.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with item_rv_new_app_test, and
 * every bind overload ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the setters.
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

public abstract class ItemRvNewAppTestBinding extends ViewDataBinding {
  // variables
  @Bindable public AppJson mItemData;
  @Bindable public Integer mItemPosition;

  /**
   * Final and assigned once from the constructor, so each reference stays fixed to its view for
   * the binding's lifetime.
   */
  @NonNull public final ConstraintLayout clRoot;
  @NonNull public final ImageView ivAppType;
  @NonNull public final ShapeableImageView sivAppIcon;
  @NonNull public final TextView tvAppTitle;

  public ItemRvNewAppTestBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivAppType,
      ShapeableImageView sivAppIcon,
      TextView tvAppTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAppType = ivAppType;
    this.sivAppIcon = sivAppIcon;
    this.tvAppTitle = tvAppTitle;
  }

  public abstract void setItemData(@Nullable AppJson ItemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemRvNewAppTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppTestBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns its binding, typed through the generic argument.
    return ViewDataBinding.<ItemRvNewAppTestBinding>inflateInternal(
        inflater, R.layout.item_rv_new_app_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row detached, so the caller attaches it
    // later.
    return ViewDataBinding.<ItemRvNewAppTestBinding>inflateInternal(
        inflater, R.layout.item_rv_new_app_test, null, false, component);
  }

  public static ItemRvNewAppTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_rv_new_app_test.
    return (ItemRvNewAppTestBinding) bind(component, view, R.layout.item_rv_new_app_test);
  }
}
