/*
 * Declares the typed binding for fragment_new_game_parent. It exposes the root ConstraintLayout,
 * the included PartTablayoutViewpagerBinding, and a bindable BaseTabVM whose setter is left to a
 * subclass. Every inflate and bind overload ends in a variant that takes a binding component, and
 * DataBindingUtil's default component is used when none is given.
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

public abstract class FragmentNewGameParentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it unchanged.
   */
  @Bindable
  public BaseTabVM mViewModel;

  /**
   * The two views come from the subclass's mapped bindings array. Assigning them to final fields
   * fixes them once here.
   */
  public FragmentNewGameParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClTab, PartTablayoutViewpagerBinding idITab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClTab;
    this.tabBinding = idITab;
  }

  public abstract void setViewModel(@Nullable BaseTabVM vm);

  @Nullable
  public BaseTabVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewGameParentBinding inflate(@NonNull LayoutInflater inflater) {
    // This path uses a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_parent, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNewGameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater can use the parent's layout params
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_parent, root, attachToRoot, bindingComponent);
  }

  public static FragmentNewGameParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameParentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's layout is fragment_new_game_parent, the layout id the base bind
    // is given.
    return (FragmentNewGameParentBinding)bind(bindingComponent, view, R.layout.fragment_new_game_parent);
  }
}
