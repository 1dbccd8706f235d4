/*
 * Base binding for the game grid layout. The layout holds one included common refresh layout and
 * one bindable SrlCommonVM variable. Storing the variable is left to the subclass setter, and the
 * getter returns whatever that setter last put in mSrlCommonVm. The inflate and bind overloads
 * resolve the default component and all target fragment_netplay_game_grid.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentNetplayGameGridBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; it is null until that setter runs.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  /**
   * Child binding created for the include tag. The subclass forwards invalidation, pending checks
   * and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  public FragmentNetplayGameGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
  }

  /**
   * The implementation must store the value, set its dirty bit and request a rebind so that the
   * view model reaches the included binding.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  @NonNull
  public static FragmentNetplayGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentNetplayGameGridBinding>inflateInternal(inflater, R.layout.fragment_netplay_game_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetplayGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentNetplayGameGridBinding>inflateInternal(inflater, R.layout.fragment_netplay_game_grid, null, false, component);
  }

  public static FragmentNetplayGameGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayGameGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the generic result is cast to this type.
    return (FragmentNetplayGameGridBinding)bind(component, view, R.layout.fragment_netplay_game_grid);
  }
}
