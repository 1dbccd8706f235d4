/*
 * Wraps the item_rv_simulator_home_grid_list layout, whose only exposed view is a RecyclerView
 * held in rv. The static inflate methods create the view tree from the layout and the bind methods
 * wrap an existing one, all returning this type through ViewDataBinding. The overloads without a
 * component argument fill in the default component. No variables are declared, so whatever the
 * RecyclerView shows is set up through rv.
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

public abstract class ItemRvSimulatorHomeGridListBinding extends ViewDataBinding {
  /**
   * Never null once constructed. Any adapter or layout manager must be set on it directly, since
   * this binding supplies none.
   */
  @NonNull
  public final RecyclerView rv;

  public ItemRvSimulatorHomeGridListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ItemRvSimulatorHomeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeGridListBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_grid_list, root, attachToRoot, component);
  }

  /**
   * Creates the tree with no parent and unattached, leaving placement in a hierarchy to the
   * caller.
   */
  @NonNull
  public static ItemRvSimulatorHomeGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeGridListBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_grid_list, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; the cast in the two-argument form depends on that.
   */
  public static ItemRvSimulatorHomeGridListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeGridListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeGridListBinding)bind(component, view, R.layout.item_rv_simulator_home_grid_list);
  }
}
