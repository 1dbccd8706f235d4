/*
 * Declares the binding for the item_layout_game_label02 layout. Its only view is the
 * MaterialTextView gameLabel, and it holds two bindable values: a position and a ClassifyInfo. The
 * subclass implements setPosition and setInfo. The static bind and inflate overloads all resolve
 * to ViewDataBinding with R.layout.item_layout_game_label02, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemLayoutGameLabel02Binding extends ViewDataBinding {
  /**
   * gameLabel is the layout's root view as well as its only bound view.
   */
  @NonNull
  public final MaterialTextView gameLabel;

  @Bindable
  public Integer mPosition;

  /**
   * Supplies the label text and color string that ItemLayoutGameLabel02BindingImpl reads when it
   * rebinds.
   */
  @Bindable
  public ClassifyInfo mInfo;

  public ItemLayoutGameLabel02Binding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @Deprecated
  public static ItemLayoutGameLabel02Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutGameLabel02Binding)ViewDataBinding.bind(component, view, R.layout.item_layout_game_label02);
  }

  public static ItemLayoutGameLabel02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate, and the result is cast to this
   * binding type.
   */
  @Deprecated
  @NonNull
  public static ItemLayoutGameLabel02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLayoutGameLabel02Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_label02, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutGameLabel02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLayoutGameLabel02Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_game_label02, null, false, component);
  }

  @NonNull
  public static ItemLayoutGameLabel02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root has no parent layout params until it is added to one.
   */
  @NonNull
  public static ItemLayoutGameLabel02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
