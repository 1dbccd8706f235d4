/*
 * Declares the typed binding for the item_rv_welfare_card layout: the icon, the root
 * ConstraintLayout, two TextViews, the ImageView mod and the bindings of two included layouts,
 * plus position, AppJson and Marker presenter variables. Inflate and bind resolve to the
 * item_rv_welfare_card layout id through ViewDataBinding.inflateInternal or the library's bind;
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). Included layouts
 * appear as their own binding objects rather than as views, so their content is reached through
 * those objects. The abstract setters leave it to the subclass which variables trigger a rebind.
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

import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvWelfareCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Filled from the view the subclass finds through the game_title id.
   */
  @NonNull
  public final TextView title;

  /**
   * Binding of the included layout_game_label layout; the concrete subclass forwards invalidation,
   * pending-work checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;

  @NonNull
  public final ImageView mod;

  @Bindable
  public Integer position;

  @Bindable
  public AppJson appJson;

  @Bindable
  public Marker presenter;

  /**
   * The subclass passes 2 for _localFieldCount, one slot for each included binding it observes.
   */
  public ItemRvWelfareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, ConstraintLayout layout, TextView name, TextView title,
      LayoutGameLabelBinding includeGameLabel, LayoutGamePropertiesBinding includeGameProperties,
      ImageView mod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.name = name;
    this.title = title;
    this.includeGameLabel = includeGameLabel;
    this.includeGameProperties = includeGameProperties;
    this.mod = mod;
  }

  @NonNull
  public static ItemRvWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWelfareCardBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_welfare_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWelfareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ItemRvWelfareCardBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_welfare_card, null, false, component);
  }

  public static ItemRvWelfareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_welfare_card.
    return (ItemRvWelfareCardBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_welfare_card);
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

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setAppJson(@Nullable AppJson appJson);

  public abstract void setPresenter(@Nullable Marker presenter);
}
