/*
 * Declares the binding type for the fragment_mod_game_child layout. It holds the included
 * IncludeSrlCommonBinding and a bindable SrlCommonVM, and offers static inflate and bind entry
 * points. The setter is abstract; FragmentModGameChildBindingImpl implements it by marking itself
 * dirty and passing the view model to the include.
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

public abstract class FragmentModGameChildBinding extends ViewDataBinding {
  /**
   * The variable name: srlCommonVM
   */
  @Bindable
  public SrlCommonVM srlCommonVM;
  /**
   * _localFieldCount sizes the table of observable registrations kept by ViewDataBinding. The
   * include arrives already bound.
   */
  public FragmentModGameChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;

  }


  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;
  /**
   * Get the srlCommonVM.
   * @return The srlCommonVM.
   */
  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    // Returns the field with no side effects; it is null until a view model is set.
    return srlCommonVM;
  }
  /**
   * Set the srlCommonVM.
   * 
   * @param srlCommonVM
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
  // static Inflate, bind, and other methods
  @NonNull
  public static FragmentModGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentModGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentModGameChildBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mod_game_child, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentModGameChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentModGameChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root
    // itself.
    return (FragmentModGameChildBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mod_game_child, null, false, component);
  }
  public static FragmentModGameChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentModGameChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_mod_game_child instead of inflating a new one.
    return (FragmentModGameChildBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mod_game_child);
  }
}
