/*
 * Holds a ShapeableImageView cover for one layout plus a bindable image URL string, and offers
 * static inflate and bind factories for R.layout.item_app_detail_galler. Subclasses implement
 * setImageUrl, and getImageUrl returns the stored field, which is null until a value is set.
 * Factories that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAppDetailGallerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView cover;

  @Bindable
  public String mImageUrl;

  /**
   * The single view arrives already cast from the subclass's bindings array.
   */
  public ItemAppDetailGallerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = imgCover;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemAppDetailGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailGallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailGallerBinding>inflateInternal(inflater, R.layout.item_app_detail_galler, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the two-argument one, and both call
    // inflateInternal with the same layout id.
    return ViewDataBinding.<ItemAppDetailGallerBinding>inflateInternal(inflater, R.layout.item_app_detail_galler, root, attachToRoot, component);
  }

  public static ItemAppDetailGallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailGallerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_app_detail_galler.
    return (ItemAppDetailGallerBinding)bind(component, view, R.layout.item_app_detail_galler);
  }
}
