/*
 * Declares the view handles and the bindable SrlCommonVM for the share-combination-key layout,
 * along with static factories that inflate or attach that layout. Each overload without a
 * component forwards to the one that takes the default DataBindingComponent. That overload
 * inflates or binds R.layout.fragment_simulator_share_combination_key and returns it as this type.
 * Subclasses implement setSrlCommonVM and keep the dirty tracking that turns a new VM into a
 * rebind.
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

public abstract class FragmentSimulatorShareCombinationKeyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding for the included common refresh layout; the concrete class forwards mSrlCommonVM into
   * it through its setVm.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Written only through the subclass setter; the getter returns it without scheduling anything.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public FragmentSimulatorShareCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
    // The local field count sizes the observer slots that the base class keeps for watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static FragmentSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentSimulatorShareCombinationKeyBinding>inflateInternal(inflater, R.layout.fragment_simulator_share_combination_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorShareCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentSimulatorShareCombinationKeyBinding>inflateInternal(inflater, R.layout.fragment_simulator_share_combination_key, null, false, component);
  }

  public static FragmentSimulatorShareCombinationKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorShareCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the generic bind is cast to this
    // type.
    return (FragmentSimulatorShareCombinationKeyBinding)bind(component, view, R.layout.fragment_simulator_share_combination_key);
  }
}
