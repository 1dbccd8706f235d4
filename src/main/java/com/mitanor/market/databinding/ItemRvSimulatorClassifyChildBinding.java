/*
 * Binding surface for the simulator classify-child row, whose single view is a
 * MediumBoldCheckedTextView that shows one Tab. The row position and the Tab are bindable fields
 * with abstract setters. Static factories inflate item_rv_simulator_classify_child or bind an
 * existing view of it, and each one defaults to DataBindingUtil's default component.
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
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.widget.MediumBoldCheckedTextView;

public abstract class ItemRvSimulatorClassifyChildBinding extends ViewDataBinding {

  /**
   * The row's root and only view; binding sets both its text and its checked state from the Tab.
   */
  @NonNull
  public final MediumBoldCheckedTextView ctvClassifyName;

  @Bindable
  public Integer mPosition;

  /**
   * The Tab shown by this row, as last handed to the subclass's setter.
   */
  @Bindable
  public Tab mItemData;

  public ItemRvSimulatorClassifyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldCheckedTextView ctvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassifyName = ctvClassifyName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemData(@Nullable Tab itemData);

  @Nullable
  public Tab getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvSimulatorClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies LayoutParams for the row root, and attachToRoot decides whether the row
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component overloads are deprecated; the overloads around them pass the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static ItemRvSimulatorClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_classify_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams do not come from a container at this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_classify_child, null, false, component);
  }

  public static ItemRvSimulatorClassifyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorClassifyChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ItemRvSimulatorClassifyChildBinding) bind(component, view, R.layout.item_rv_simulator_classify_child);
  }
}
