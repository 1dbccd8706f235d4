/*
 * Holds the views of the fragment_simulator_game_detail_cheat_list layout and one bindable
 * SrlCommonVM model. The factories inflate or bind that layout through ViewDataBinding and cast
 * the result to this type. setViewModel is left abstract for the concrete binding class. The
 * nested srlCommon binding gives access to the included layout's own views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSimulatorGameDetailCheatListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * Binding of an included layout, so its views are reached through this object rather than
   * through fields declared here.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * The three CheckedTextView tabs can hold a checked state of their own, but this class sets none
   * of them.
   */
  @NonNull
  public final CheckedTextView allTab;

  @NonNull
  public final CheckedTextView mineTab;

  @NonNull
  public final TextView sortDesc;

  @NonNull
  public final CheckedTextView userTab;

  /**
   * Current view model, or null. getViewModel only returns this field, and writing the field
   * directly bypasses whatever setViewModel does.
   */
  @Bindable
  public SrlCommonVM viewModel;

  /**
   * Stores each view argument in the field at the matching position; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentSimulatorGameDetailCheatListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, LinearLayout idClSort,
      IncludeSrlCommonBinding idISrl, CheckedTextView idTvAll, CheckedTextView idTvMine,
      TextView idTvSortDesc, CheckedTextView idTvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.sortLayout = idClSort;
    this.srlCommon = idISrl;
    this.allTab = idTvAll;
    this.mineTab = idTvMine;
    this.sortDesc = idTvSortDesc;
    this.userTab = idTvUser;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated root is added
   * to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSimulatorGameDetailCheatListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameDetailCheatListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailCheatListBinding)ViewDataBinding.<FragmentSimulatorGameDetailCheatListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail_cheat_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentSimulatorGameDetailCheatListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not yet in any
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentSimulatorGameDetailCheatListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailCheatListBinding)ViewDataBinding.<FragmentSimulatorGameDetailCheatListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail_cheat_list, null, false, _bindingComponent);
  }

  public static FragmentSimulatorGameDetailCheatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout with an explicit component instead of inflating
   * a new one.
   */
  @Deprecated
  public static FragmentSimulatorGameDetailCheatListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentSimulatorGameDetailCheatListBinding)ViewDataBinding.<FragmentSimulatorGameDetailCheatListBinding>bind(_bindingComponent, view, R.layout.fragment_simulator_game_detail_cheat_list);
  }
}
