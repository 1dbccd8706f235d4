/*
 * Declares the root layout and icon of a small-item list row, three bindable variables (position,
 * item and presenter), and static factories that inflate or bind the item_rv_small layout.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. Those cast the result of ViewDataBinding's bind or inflateInternal call. Of the three
 * variables, the implementing subclass redraws the row only for the item, whose resource id sets
 * the icon; position and presenter are only stored.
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
import com.mitanor.market.repository.entry.SmallItem;

import presenter2.Marker;

public abstract class ItemRvSmallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @Bindable
  public Integer mPosition;

  @Bindable
  public SmallItem mItem;

  @Bindable
  public Marker mPresenter;

  public ItemRvSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivIcon = idIvIcon;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItem(@Nullable SmallItem item);

  public abstract void setPresenter(@Nullable Marker presenter);

  /**
   * Returns whatever setPosition last stored, or null before any call. The implementing subclass's
   * executeBindings never reads it.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public SmallItem getItem() {
    return mItem;
  }

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @Deprecated
  public static ItemRvSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSmallBinding)bind(component, view, R.layout.item_rv_small);
  }

  public static ItemRvSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent as root with attachToRoot false lets LayoutInflater build the row's
    // layout parameters without adding the row to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_small, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_small, null, false, component);
  }
}
