/*
 * Typed binding for item_rv_choiceness_simulator_list, a row with a ConstraintLayout root, an app
 * type image, a shapeable icon and a title. Besides these four final view fields it carries three
 * bindable variables: a position, an AppJson entry and a Marker. Static factories inflate or bind
 * that layout, using DataBindingUtil's default component unless a deprecated variant is given one.
 * Getters read the fields directly. The setters are abstract, so the concrete subclass decides
 * which changes mark the row dirty and schedule a rebind.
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

public abstract class ItemRvChoicenessSimulatorListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;
  @NonNull
  public final ImageView appTypeImage;
  @NonNull
  public final ShapeableImageView appIconImage;
  @NonNull
  public final TextView appTitleText;
  /**
   * These fields are public, so assigning them directly skips the subclass setters and no rebind
   * is requested.
   */
  @Bindable
  public Integer mItemPosition;
  @Bindable
  public AppJson mItemData;
  @Bindable
  public Marker mItemPresenter;

  /**
   * The subclass passes the views it found while mapping the tree, and each is stored once in a
   * final field.
   */
  public ItemRvChoicenessSimulatorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, ImageView appTypeImage,
      ShapeableImageView appIconImage, TextView appTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.appTypeImage = appTypeImage;
    this.appIconImage = appIconImage;
    this.appTitleText = appTitleText;
  }

  @Deprecated
  public static ItemRvChoicenessSimulatorListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was built from item_rv_choiceness_simulator_list, the
    // layout id passed to bind.
    return (ItemRvChoicenessSimulatorListBinding)bind(component, view, R.layout.item_rv_choiceness_simulator_list);
  }

  public static ItemRvChoicenessSimulatorListBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvChoicenessSimulatorListBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvChoicenessSimulatorListBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvChoicenessSimulatorListBinding)inflateInternal(inflater, R.layout.item_rv_choiceness_simulator_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvChoicenessSimulatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvChoicenessSimulatorListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row view, which the caller must
    // attach.
    return (ItemRvChoicenessSimulatorListBinding)inflateInternal(inflater, R.layout.item_rv_choiceness_simulator_list, null, false, component);
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setItemData(@Nullable AppJson ItemData);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}
