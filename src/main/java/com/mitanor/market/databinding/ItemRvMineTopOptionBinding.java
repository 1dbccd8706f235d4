/*
 * Holds typed references to the five views of a top option item, plus three bound values: an item
 * position, a LocalOption record and a Marker presenter. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_rv_mine_top_option layout. Those without a component use DataBindingUtil's default one.
 * Each setter is abstract, so the subclass decides which changes mark the binding dirty, while the
 * getters only return the stored fields.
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
import com.mitanor.market.repository.entry.LocalOption;

import presenter2.Marker;

public abstract class ItemRvMineTopOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNewType;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvName;

  /**
   * Position last set through setItemPosition; null until then.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Option whose resource id and name fill the icon and label.
   */
  @Bindable
  public LocalOption mItemData;

  /**
   * Presenter handed in by the caller; nothing in this class reads it besides its getter.
   */
  @Bindable
  public Marker mItemPresenter;

  /**
   * ivNewType and ivUpdate are taken here like the other views, so they are non-null fields even
   * though the subclass writes no values into them.
   */
  public ItemRvMineTopOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivIcon, ImageView ivNewType,
      ImageView ivUpdate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivNewType = ivNewType;
    this.ivUpdate = ivUpdate;
    this.tvName = tvName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  /**
   * Abstract so the subclass can tie this setter to its dirty mask and rebind request.
   */
  public abstract void setItemData(@Nullable LocalOption itemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public LocalOption getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMineTopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineTopOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineTopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineTopOptionBinding>inflateInternal(inflater, R.layout.item_rv_mine_top_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMineTopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineTopOptionBinding>inflateInternal(inflater, R.layout.item_rv_mine_top_option, null, false, component);
  }

  public static ItemRvMineTopOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineTopOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_mine_top_option.
    return (ItemRvMineTopOptionBinding)bind(component, view, R.layout.item_rv_mine_top_option);
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  /**
   * Abstract like the other setters; whether a new presenter redraws anything is left to the
   * subclass.
   */
  public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}
