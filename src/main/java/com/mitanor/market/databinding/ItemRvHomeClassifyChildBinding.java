/*
 * Holds typed references to the five views of the item_rv_home_classify_child layout and three
 * bindable variables: one app entry, its list position and a Marker. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with that layout id, and the short
 * forms pass DataBindingUtil's default component. The concrete subclass returned from them
 * implements the abstract setters and writes the views. Callers inflate or bind first, then set
 * itemData to fill the row.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvHomeClassifyChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAppType;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * Filled by the subclass setter; getItemData below only returns this field, so reading it never
   * schedules a bind.
   */
  @Bindable
  public AppJsonOfficial itemData;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public Marker itemPresenter;

  /**
   * Called by the subclass constructor with views already found in the inflated tree; the int
   * passes through to ViewDataBinding as the number of observed local fields.
   */
  public ItemRvHomeClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAppType, ShapeableImageView sivAppIcon, TextView tvAppSize,
      TextView tvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAppType = ivAppType;
    this.sivAppIcon = sivAppIcon;
    this.tvAppSize = tvAppSize;
    this.tvAppTitle = tvAppTitle;
  }

  public abstract void setItemData(@Nullable AppJsonOfficial itemData);

  @Nullable
  public AppJsonOfficial getItemData() {
    return itemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  @NonNull
  public static ItemRvHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes to the four-argument overload with the default component, so attachToRoot keeps its
    // LayoutInflater meaning: when true the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so LayoutInflater ignores the XML root's layout params until
    // the view is added to a container.
    return ViewDataBinding.<ItemRvHomeClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_child, null, false, component);
  }

  public static ItemRvHomeClassifyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeClassifyChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ItemRvHomeClassifyChildBinding)bind(component, view, R.layout.item_rv_home_classify_child);
  }
}
