/*
 * Declares the typed handle for the item_rv_new_official_game layout: four view references fixed
 * at construction and three bindable variables whose setters a concrete subclass supplies. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the base
 * bind, both with that layout id, so callers get a subclass instance whose fields already point at
 * the layout's views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvNewOfficialGameBinding extends ViewDataBinding {
  /**
   * The four view fields are final and assigned only in the constructor, so a holder can keep them
   * for the life of the row.
   */
  @NonNull
  public final ShapedImageView iconView;

  @NonNull
  public final ImageView watermarkView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each bindable field holds what the matching setter stored. The getters below return it
   * unchecked, so they return null until a setter runs.
   */
  @Bindable
  public Integer mNumber;

  @Bindable
  public AppJson mApp;

  @Bindable
  public Marker mHandler;

  public ItemRvNewOfficialGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView iconView, ImageView watermarkView, TextView nameText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.watermarkView = watermarkView;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }

  public abstract void setNumber(@Nullable Integer number);

  public abstract void setApp(@Nullable AppJson app);

  public abstract void setHandler(@Nullable Marker handler);

  @Nullable
  public Integer getNumber() {
    return mNumber;
  }

  @Nullable
  public AppJson getApp() {
    return mApp;
  }

  @Nullable
  public Marker getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemRvNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil and goes through the component overload,
    // which passes no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row is not added to root; root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRvNewOfficialGameBinding>inflateInternal(inflater, R.layout.item_rv_new_official_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewOfficialGameBinding>inflateInternal(inflater, R.layout.item_rv_new_official_game, null, false, component);
  }

  public static ItemRvNewOfficialGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewOfficialGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_new_official_game, since the base bind
    // resolves the binding by that layout id.
    return (ItemRvNewOfficialGameBinding)bind(component, view, R.layout.item_rv_new_official_game);
  }
}
