/*
 * Declares the binding type for the fragment_simulator_game_detail_ips_list layout. It holds final
 * references to the root ConstraintLayout, the sort row, two checked filter views, the sort
 * description text and the included include_srl_common binding, plus one bindable SrlCommonVM.
 * Every static inflate and bind overload ends in the data binding library's inflateInternal or
 * bind for that layout id, and returns the result as this type. Subclasses supply setSrlCommonVM.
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

public abstract class FragmentSimulatorGameDetailIpsListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final LinearLayout clSort;
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;
  @NonNull
  public final CheckedTextView tvAll;
  @NonNull
  public final CheckedTextView tvMine;
  @NonNull
  public final TextView tvSortDesc;
  /**
   * Public so subclasses can read it. Assigning it directly skips the dirty flag and rebind that
   * setSrlCommonVM performs.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Views arrive already resolved; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public FragmentSimulatorGameDetailIpsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, LinearLayout clSort,
      IncludeSrlCommonBinding includeSrlCommon, CheckedTextView tvAll, CheckedTextView tvMine,
      TextView tvSortDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clSort = clSort;
    this.includeSrlCommon = includeSrlCommon;
    this.tvAll = tvAll;
    this.tvMine = tvMine;
    this.tvSortDesc = tvSortDesc;
  }

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  /**
   * The implementation shown stores the model, sets dirty bit 2 and requests a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM ViewModel);

  @NonNull
  public static FragmentSimulatorGameDetailIpsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default binding component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameDetailIpsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorGameDetailIpsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the layout params of the layout's root.
    return ViewDataBinding.<FragmentSimulatorGameDetailIpsListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail_ips_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorGameDetailIpsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentSimulatorGameDetailIpsListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail_ips_list, root, attachToRoot, component);
  }

  public static FragmentSimulatorGameDetailIpsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameDetailIpsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's result is cast to this type, so a view bound to some other layout fails the
    // cast.
    return (FragmentSimulatorGameDetailIpsListBinding)bind(component, view, R.layout.fragment_simulator_game_detail_ips_list);
  }
}
