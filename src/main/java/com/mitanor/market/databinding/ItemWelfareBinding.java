/*
 * Declares the binding for the item_welfare layout, exposing a RecyclerView and the nested binding
 * of an included title layout. Its static factories end in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_welfare. They use either a caller-supplied component or the default one from
 * DataBindingUtil, and cast the result.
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

public abstract class ItemWelfareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemWelfareTitleBinding titleLayout;

  /**
   * The RecyclerView arrives as hRv, its id in the layout, and is published as recyclerView.
   * titleLayout is the binding created for the included layout, not a plain view.
   */
  public ItemWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hRv, ItemWelfareTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = hRv;
    this.titleLayout = titleLayout;
  }

  @Deprecated
  public static ItemWelfareBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare);
  }

  public static ItemWelfareBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (ItemWelfareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare, root, attachToRoot, component);
  }
}
