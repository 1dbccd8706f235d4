/*
 * Declares the binding for the item_rv_welfare_net_flag layout. Final fields hold the icon, the
 * container, two text views, an image view and the binding objects of two included layouts. Three
 * @Bindable fields hold the variables that a subclass turns into view content. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with R.layout.item_rv_welfare_net_flag. The caller therefore gets the
 * concrete subclass, sets data through its abstract setters and reads the same values back through
 * the getters.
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

public abstract class ItemRvWelfareNetFlagBinding extends ViewDataBinding {
  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mData;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;

  @NonNull
  public final ImageView gameMod;

  /**
   * Takes views the subclass has already located and hands _localFieldCount to ViewDataBinding,
   * which sizes its table of observed fields; the subclass passes 2, one slot for each included
   * binding.
   */
  public ItemRvWelfareNetFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName, TextView gameTitle,
      LayoutGameLabelBinding includeGameLabel, LayoutGamePropertiesBinding includeGameProperties,
      ImageView gameMod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
    this.includeGameLabel = includeGameLabel;
    this.includeGameProperties = includeGameProperties;
    this.gameMod = gameMod;
  }

  /**
   * The subclass decides whether each setter schedules a rebind, and the getters below return the
   * backing field as last stored, which is null before any set.
   */
  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setData(@Nullable AppJson data);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public AppJson getData() {
    return mData;
  }

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvWelfareNetFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass one; with
    // attachToRoot false the root still provides layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareNetFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout params are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNetFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces a view from
    // item_rv_welfare_net_flag.
    return ViewDataBinding.<ItemRvWelfareNetFlagBinding>inflateInternal(inflater, R.layout.item_rv_welfare_net_flag, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvWelfareNetFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvWelfareNetFlagBinding>inflateInternal(inflater, R.layout.item_rv_welfare_net_flag, root, attachToRoot, component);
  }

  public static ItemRvWelfareNetFlagBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareNetFlagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_welfare_net_flag, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ItemRvWelfareNetFlagBinding)bind(component, view, R.layout.item_rv_welfare_net_flag);
  }
}
