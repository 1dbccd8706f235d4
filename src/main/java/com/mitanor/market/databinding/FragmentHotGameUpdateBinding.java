/*
 * Abstract binding for the hot game update layout. It exposes the root ConstraintLayout, an
 * included tab layout with view pager, and one bindable BaseTabVM. Static inflate and bind methods
 * load or attach R.layout.fragment_hot_game_update. The setter is left to the concrete binding.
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
import com.mitanor.market.viewmodel.part.BaseTabVM;

public abstract class FragmentHotGameUpdateBinding extends ViewDataBinding {
  // variable name
  @Bindable
  public BaseTabVM mBaseTabVm;

  /**
   * The root ConstraintLayout; the concrete binding passes view slot 0 here.
   */
  @NonNull
  public final ConstraintLayout tabRootLayout;

  /**
   * Binding of the included part_tablayout_viewpager layout.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabViewpagerBinding;

  public FragmentHotGameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tabRootLayout, PartTablayoutViewpagerBinding tabViewpagerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabRootLayout = tabRootLayout;
    this.tabViewpagerBinding = tabViewpagerBinding;
  }

  public abstract void setBaseTabVm(@Nullable BaseTabVM BaseTabVm);

  @Nullable
  public BaseTabVM getBaseTabVm() {
    return this.mBaseTabVm;
  }

  @NonNull
  public static FragmentHotGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotGameUpdateBinding>inflateInternal(inflater, R.layout.fragment_hot_game_update, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHotGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads load R.layout.fragment_hot_game_update through inflateInternal.
    return ViewDataBinding.<FragmentHotGameUpdateBinding>inflateInternal(inflater, R.layout.fragment_hot_game_update, root, attachToRoot, component);
  }

  public static FragmentHotGameUpdateBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotGameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHotGameUpdateBinding)bind(component, view, R.layout.fragment_hot_game_update);
  }
}
