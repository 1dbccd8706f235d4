/*
 * Declares the typed binding for the item_rv_welfare_best_selected layout, whose only view field
 * is the ShapeableImageView icon, plus three bindable variables: a position, an AppJson and a
 * Marker presenter. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants, which call
 * ViewDataBinding.inflateInternal with this layout id; bind goes through the library's bind and a
 * cast. The getters return whatever the subclass setters last stored, and may return null.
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

import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvWelfareBestSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @Bindable
  public Integer position;

  @Bindable
  public AppJson appJson;

  @Bindable
  public Marker presenter;

  /**
   * The concrete subclass passes bindings[0], the layout's root view, as the icon.
   */
  public ItemRvWelfareBestSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static ItemRvWelfareBestSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareBestSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWelfareBestSelectedBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_welfare_best_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWelfareBestSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareBestSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent view and attachToRoot false.
    return ViewDataBinding.<ItemRvWelfareBestSelectedBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_welfare_best_selected, null, false, component);
  }

  public static ItemRvWelfareBestSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareBestSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_welfare_best_selected.
    return (ItemRvWelfareBestSelectedBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_welfare_best_selected);
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public AppJson getAppJson() {
    return appJson;
  }

  @Nullable
  public Marker getPresenter() {
    return presenter;
  }

  /**
   * The setters are abstract so the concrete binding decides which of them mark views dirty and
   * request a rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setAppJson(@Nullable AppJson appJson);

  public abstract void setPresenter(@Nullable Marker presenter);
}
