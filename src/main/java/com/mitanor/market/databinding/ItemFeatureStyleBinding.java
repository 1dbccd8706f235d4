/*
 * Declares the binding for the item_feature_style layout, whose only exposed view is a
 * RecyclerView. Its static bind and inflate overloads pass this layout id to ViewDataBinding and
 * fill in DataBindingUtil's default component when the caller gives none. The layout declares no
 * binding variables, so the class adds no setters or getters beyond the view field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemFeatureStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemFeatureStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static ItemFeatureStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base bind returns for this layout id to this type.
    return (ItemFeatureStyleBinding) bind(component, view, R.layout.item_feature_style);
  }

  public static ItemFeatureStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeatureStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which inflates with this layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeatureStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params apply.
    return ViewDataBinding.<ItemFeatureStyleBinding>inflateInternal(inflater, R.layout.item_feature_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeatureStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureStyleBinding>inflateInternal(inflater, R.layout.item_feature_style, root, attachToRoot, component);
  }
}
