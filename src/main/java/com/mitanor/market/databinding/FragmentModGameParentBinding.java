/*
 * Declares the binding type for the fragment_mod_game_parent layout. It exposes the root
 * ConstraintLayout as tabLayout and holds the included PartTablayoutViewpagerBinding. It also
 * carries a bindable BaseTabVM with an abstract setter, and offers static inflate and bind entry
 * points that all resolve R.layout.fragment_mod_game_parent.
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

public abstract class FragmentModGameParentBinding extends ViewDataBinding {
  /**
   * The variable name: baseTabVM
   */
  @Bindable
  public BaseTabVM baseTabVM;
  /**
   * Views are supplied by the subclass constructor, which unpacks them from the array built by
   * mapBindings.
   */
  public FragmentModGameParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout tabLayout, PartTablayoutViewpagerBinding partTablayoutViewpager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.partTablayoutViewpager = partTablayoutViewpager;

  }


  /**
   * FragmentModGameParentBindingImpl fills this from slot 0, the root view.
   */
  @NonNull
  public final ConstraintLayout tabLayout;
  /**
   * Binding of the included tab layout and view pager; this binding passes invalidation and
   * lifecycle calls on to it.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding partTablayoutViewpager;
  /**
   * Get the baseTabVM.
   * @return The baseTabVM.
   */
  @Nullable
  public BaseTabVM getBaseTabVM() {
    // Null until setBaseTabVM stores a value.
    return baseTabVM;
  }
  /**
   * Set the baseTabVM.
   * 
   * @param baseTabVM
   */
  public abstract void setBaseTabVM(@Nullable BaseTabVM baseTabVM);
  // static Inflate, bind, and other methods
  @NonNull
  public static FragmentModGameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentModGameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentModGameParentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mod_game_parent, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentModGameParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentModGameParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return (FragmentModGameParentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_mod_game_parent, null, false, component);
  }
  public static FragmentModGameParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentModGameParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from fragment_mod_game_parent.
    return (FragmentModGameParentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mod_game_parent);
  }
}
