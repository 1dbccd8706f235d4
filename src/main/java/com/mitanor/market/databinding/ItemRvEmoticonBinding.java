/*
 * Abstract binding for the item_rv_emoticon layout, holding a checkbox, the root ConstraintLayout
 * and a cover image, plus one bindable EmoticonInfo item. The static factories inflate the layout
 * or bind an existing view. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind and cast to this type.
 * setItem is abstract, and its subclass only stores the value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView imgCover;

  @Bindable
  public EmoticonInfo mItem;

  /**
   * Views arrive in the order checkbox, root, cover, which the subclass takes from binding slots
   * 2, 0 and 1.
   */
  public ItemRvEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelected, ConstraintLayout clRoot, ShapeableImageView imgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.imgCover = imgCover;
  }

  @Deprecated
  public static ItemRvEmoticonBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_emoticon.
    return (ItemRvEmoticonBinding)bind(component, view, R.layout.item_rv_emoticon);
  }

  public static ItemRvEmoticonBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmoticonBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmoticonBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, without a parent's layout
    // params.
    return (ItemRvEmoticonBinding)inflateInternal(inflater, R.layout.item_rv_emoticon, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvEmoticonBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvEmoticonBinding)inflateInternal(inflater, R.layout.item_rv_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEmoticonBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public EmoticonInfo getItem() {
    // Null until setItem has stored a value.
    return this.mItem;
  }

  public abstract void setItem(@Nullable EmoticonInfo item);
}
