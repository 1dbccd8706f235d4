/*
 * Declares the typed view references and the bindable SimulatorResourceInfo for a child item of an
 * emulation game resource list, together with static factories that inflate or bind it. The item
 * holds a check box, a root ConstraintLayout, a DownloadProgressButton, three TextViews and a
 * plain View. A subclass receives all seven views in constructor order and must implement
 * setResourceInfo. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or bind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;

public abstract class ItemRvEmulationGameResourceChildBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceEnd;

  @NonNull
  public final View vEnable;

  /**
   * The subclass setter writes this field and then flags a rebind. Assigning the field directly
   * leaves the views unchanged.
   */
  @Bindable
  public SimulatorResourceInfo resourceInfo;

  /**
   * The constructor's parameter order is fixed by this signature, and the subclass has to pass its
   * resolved views in exactly this order.
   */
  public ItemRvEmulationGameResourceChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelected, ConstraintLayout clRoot,
      DownloadProgressButton dpbGame, TextView tvContent, TextView tvPlace, TextView tvPlaceEnd,
      View vEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.tvContent = tvContent;
    this.tvPlace = tvPlace;
    this.tvPlaceEnd = tvPlaceEnd;
    this.vEnable = vEnable;
  }

  public abstract void setResourceInfo(@Nullable SimulatorResourceInfo resourceInfo);

  @Nullable
  public SimulatorResourceInfo getResourceInfo() {
    return resourceInfo;
  }

  /**
   * Binds a view that has already been inflated, using the given DataBindingComponent instead of
   * the default one.
   */
  @Deprecated
  public static ItemRvEmulationGameResourceChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvEmulationGameResourceChildBinding)bind(component, view, R.layout.item_rv_emulation_game_resource_child);
  }

  public static ItemRvEmulationGameResourceChildBinding bind(@NonNull View view) {
    // Delegates to the overload above with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmulationGameResourceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameResourceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout params
    // taken from a parent.
    return (ItemRvEmulationGameResourceChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_resource_child, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameResourceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return (ItemRvEmulationGameResourceChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_resource_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEmulationGameResourceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above with the default component, which is the form an adapter would use as
    // inflate(inflater, parent, false).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
