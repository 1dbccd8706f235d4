/*
 * Abstract base binding for the item_rv_new_app_super_update row. It holds the three bindable
 * variables and final references to the layout's six views, which the constructor receives already
 * resolved. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and
 * every bind overload ends in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement the setters, and the getters return
 * the fields directly with no extra logic.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvNewAppSuperUpdateBinding extends ViewDataBinding {
  // variables
  @Bindable public AppJsonOfficial mItemData;
  @Bindable public Marker mItemPresenter;
  @Bindable public Integer mItemPosition;

  /**
   * The view references are final and assigned once in the constructor, so they are valid for the
   * binding's whole lifetime.
   */
  @NonNull public final ConstraintLayout clRoot;
  @NonNull public final ShapeableImageView sivAppCover;
  @NonNull public final TextView tvAppName;
  @NonNull public final TextView tvAppOpenTime;
  @NonNull public final TextView tvAppTitle;
  @NonNull public final TextView tvUpdateDate;

  public ItemRvNewAppSuperUpdateBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clRoot,
      ShapeableImageView sivAppCover,
      TextView tvAppName,
      TextView tvAppOpenTime,
      TextView tvAppTitle,
      TextView tvUpdateDate) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivAppCover = sivAppCover;
    this.tvAppName = tvAppName;
    this.tvAppOpenTime = tvAppOpenTime;
    this.tvAppTitle = tvAppTitle;
    this.tvUpdateDate = tvUpdateDate;
  }

  public abstract void setItemData(@Nullable AppJsonOfficial ItemData);

  @Nullable
  public AppJsonOfficial getItemData() {
    return mItemData;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemRvNewAppSuperUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true the inflated row is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppSuperUpdateBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed by the generic argument.
    return ViewDataBinding.<ItemRvNewAppSuperUpdateBinding>inflateInternal(
        inflater, R.layout.item_rv_new_app_super_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNewAppSuperUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppSuperUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater cannot resolve the row root's
    // layout params against a parent, so the caller must attach the row itself.
    return ViewDataBinding.<ItemRvNewAppSuperUpdateBinding>inflateInternal(
        inflater, R.layout.item_rv_new_app_super_update, null, false, component);
  }

  public static ItemRvNewAppSuperUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppSuperUpdateBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_new_app_super_update.
    return (ItemRvNewAppSuperUpdateBinding)
        bind(component, view, R.layout.item_rv_new_app_super_update);
  }
}
