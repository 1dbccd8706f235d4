/*
 * Holds typed references for the dialog_simulator_combination_key layout and a bindable
 * SrlCommonVM variable, along with static inflate and bind entry points. One field is a nested
 * binding for an included layout rather than a single view. A subclass must implement setViewModel
 * to fill mViewModel, which getViewModel then returns.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class DialogSimulatorCombinationKeyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A whole binding for an included layout, so its inner views are reached through this object.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Read back by getViewModel, and stays null until something assigns it.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * root receives idClRoot and srlCommon receives idISrl, in that parameter order.
   */
  public DialogSimulatorCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = idClRoot;
    this.srlCommon = idISrl;
  }

  /**
   * getViewModel only returns mViewModel, so whatever value this implementation stores there is
   * what callers read back.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogSimulatorCombinationKeyBinding>inflateInternal(inflater, R.layout.dialog_simulator_combination_key, null, false, component);
  }

  @NonNull
  public static DialogSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot controls whether the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorCombinationKeyBinding>inflateInternal(inflater, R.layout.dialog_simulator_combination_key, root, attachToRoot, component);
  }

  public static DialogSimulatorCombinationKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (DialogSimulatorCombinationKeyBinding)bind(component, view, R.layout.dialog_simulator_combination_key);
  }
}
