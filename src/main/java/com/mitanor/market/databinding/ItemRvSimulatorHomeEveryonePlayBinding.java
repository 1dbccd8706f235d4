/*
 * Defines the typed holder for a section whose layout holds a single RecyclerView, exposed as
 * recyclerView. It has no bindable values. The inflate overloads create the view tree from the
 * everyone-play layout, and bind wraps an existing root.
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

public abstract class ItemRvSimulatorHomeEveryonePlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the RecyclerView it found; only the subclass holds the root layout.
   */
  public ItemRvSimulatorHomeEveryonePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching the root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_everyone_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_everyone_play, null, false, component);
  }

  public static ItemRvSimulatorHomeEveryonePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeEveryonePlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding class is created for the view.
    return (ItemRvSimulatorHomeEveryonePlayBinding)bind(component, view, R.layout.item_rv_simulator_home_everyone_play);
  }
}
