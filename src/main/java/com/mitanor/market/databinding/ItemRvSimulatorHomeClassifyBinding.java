/*
 * Gives typed access to the RecyclerView at the root of the item_rv_simulator_home_classify
 * layout, with static factories that inflate the layout or bind an existing view. It declares no
 * bindable variables, so callers reach the list only through the recyclerView field. The
 * non-deprecated factories supply DataBindingUtil's default component.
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

public abstract class ItemRvSimulatorHomeClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter idRvNewGameList is stored as recyclerView. The subclass passes the view from
   * binding slot 0.
   */
  public ItemRvSimulatorHomeClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvNewGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRvNewGameList;
  }

  @NonNull
  public static ItemRvSimulatorHomeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated root is left unattached.
   */
  @NonNull
  public static ItemRvSimulatorHomeClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeClassifyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_classify, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeClassifyBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_classify, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component. The deprecated
   * overload looks the layout up by its resource and casts the result.
   */
  public static ItemRvSimulatorHomeClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeClassifyBinding)bind(component, view, R.layout.item_rv_simulator_home_classify);
  }
}
