/*
 * Declares the view holder for the item_rv_wonderful_set layout. It exposes its card, images and
 * text views as final fields and holds three bindable variables: a CollectionInfo item, a Marker
 * and an Integer position. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id and cast to this type. The setters
 * are abstract and are implemented by ItemRvWonderfulSetBindingImpl. There, only a new item drives
 * view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvWonderfulSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCollection;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final MaterialTextView mtvCollectionName;

  @NonNull
  public final MaterialTextView mtvGameFollows;

  /**
   * Declared as a plain ImageView, although its name matches the ShapeableImageView fields in the
   * sibling layout.
   */
  @NonNull
  public final ImageView sivCollectionIcon;

  @NonNull
  public final TextView tvCollectionNum;

  @NonNull
  public final TextView tvRemarkUser;

  /**
   * Read only through the getters below, each of which returns null until its setter has run.
   */
  @Bindable
  public Marker mItemPresenter;

  @Bindable
  public CollectionInfo mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * The view arguments are stored field by field, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ItemRvWonderfulSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CardView cvCollection, ShapeableImageView ivImg,
      MaterialTextView mtvCollectionName, MaterialTextView mtvGameFollows,
      ImageView sivCollectionIcon, TextView tvCollectionNum, TextView tvRemarkUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cvCollection = cvCollection;
    this.ivImg = ivImg;
    this.mtvCollectionName = mtvCollectionName;
    this.mtvGameFollows = mtvGameFollows;
    this.sivCollectionIcon = sivCollectionIcon;
    this.tvCollectionNum = tvCollectionNum;
    this.tvRemarkUser = tvRemarkUser;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRvWonderfulSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the item is returned detached.
   */
  @NonNull
  public static ItemRvWonderfulSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view through the default component instead of inflating a new one.
   */
  public static ItemRvWonderfulSetBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variants are where the other overloads end up, with the layout id filled
   * in.
   */
  @Deprecated
  @NonNull
  public static ItemRvWonderfulSetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvWonderfulSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_wonderful_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWonderfulSetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the new view detached.
    return (ItemRvWonderfulSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_wonderful_set, null, false, component);
  }

  @Deprecated
  public static ItemRvWonderfulSetBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_wonderful_set.
    return (ItemRvWonderfulSetBinding)bind(component, view, R.layout.item_rv_wonderful_set);
  }

  /**
   * In ItemRvWonderfulSetBindingImpl, only this setter marks views dirty. The position and
   * presenter setters only store the value.
   */
  public abstract void setItemData(@Nullable CollectionInfo ItemData);

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.mItemPosition;
  }

  @Nullable
  public CollectionInfo getItemData() {
    return this.mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return this.mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}
