/*
 * Declares the binding for the item_layout_game_label layout, with the same shape as
 * ItemLayoutGameLabel02Binding. It has one MaterialTextView, gameLabel, and bindable position and
 * ClassifyInfo values whose setters a subclass must implement. Every static bind and inflate
 * overload resolves to ViewDataBinding with R.layout.item_layout_game_label, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemLayoutGameLabelBinding extends ViewDataBinding {
  /**
   * gameLabel is the only view this binding exposes.
   */
  @NonNull
  public final MaterialTextView gameLabel;

  /**
   * getPosition returns this value as it is, and it stays null until something assigns it.
   */
  @Bindable
  public Integer mPosition;

  /**
   * getInfo reads this back, and like mPosition it stays null until assigned.
   */
  @Bindable
  public ClassifyInfo mInfo;

  public ItemLayoutGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView idGameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameLabel = idGameLabel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setInfo(@Nullable ClassifyInfo info);

  @Nullable
  public ClassifyInfo getInfo() {
    return mInfo;
  }

  /**
   * Builds the binding for a view already inflated from R.layout.item_layout_game_label and casts
   * it to this type.
   */
  @Deprecated
  public static ItemLayoutGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutGameLabelBinding)ViewDataBinding.bind(component, view, R.layout.item_layout_game_label);
  }

  public static ItemLayoutGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLayoutGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view comes back unattached and
    // has no parent layout params.
    return (ItemLayoutGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_label, null, false, component);
  }

  @NonNull
  public static ItemLayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
