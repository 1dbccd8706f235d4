/*
 * Declares the binding for the item_single_picture layout. It holds a root ConstraintLayout, a
 * cover ImageView and a nested binding for an included image-type layout, plus bindable item and
 * position variables. The getters return the stored fields, and the setters are left abstract for
 * the concrete subclass. Static bind and inflate overloads cast the result of ViewDataBinding's
 * bind or inflateInternal for this layout id, using the default component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import model.ItemData;

public abstract class ItemSinglePictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a binding object of the included layout, not a View, and its views are reached through
   * it.
   */
  @NonNull
  public final ItemRvMorePicturesImageTypeMergeBinding imageTypeBinding;

  @NonNull
  public final ImageView imgCover;

  /**
   * Holds the ItemData read by getItem. It is null until a subclass setter stores a value.
   */
  @Bindable
  public ItemData mItem;

  @Bindable
  public Integer mItemPosition;

  /**
   * The included layout arrives as its binding object in idIImageType, alongside the two plain
   * views.
   */
  public ItemSinglePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ItemRvMorePicturesImageTypeMergeBinding idIImageType,
      ImageView idImgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.imageTypeBinding = idIImageType;
    this.imgCover = idImgCover;
  }

  @Deprecated
  public static ItemSinglePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_single_picture layout.
    return (ItemSinglePictureBinding)bind(component, view, R.layout.item_single_picture);
  }

  public static ItemSinglePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSinglePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, so all of them use
    // item_single_picture.
    return (ItemSinglePictureBinding)inflateInternal(inflater, R.layout.item_single_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSinglePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, without a parent's layout
    // params.
    return (ItemSinglePictureBinding)inflateInternal(inflater, R.layout.item_single_picture, null, false, component);
  }

  @NonNull
  public static ItemSinglePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSinglePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ItemData getItem() {
    return mItem;
  }

  /**
   * Abstract, so the concrete binding decides whether storing an item triggers any view update.
   */
  public abstract void setItem(@Nullable ItemData item);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
