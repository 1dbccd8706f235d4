/*
 * Declares the binding for a list item layout, exposing a TextView and a RecyclerView as final
 * fields set once in the constructor.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeChinesizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemHomeChinesizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
  }
}
