/*
 * Abstract binding for the fragment_chinesization layout that holds its root ConstraintLayout, the
 * included tab-layout and view-pager binding, and a bindable BaseTabVM slot. Static bind and
 * inflate methods pass this layout id to ViewDataBinding and cast the result. The concrete
 * subclass implements setBaseTabVm.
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

public abstract class FragmentChinesizationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  /**
   * This is the binding object of the included tab and pager layout, not a view. The subclass
   * registers it as contained.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding partTablayout;

  /**
   * The subclass setter stores this reference only; it is never handed to partTablayout.
   */
  @Bindable
  public BaseTabVM baseTabVm;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; both views are stored once.
   */
  public FragmentChinesizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, PartTablayoutViewpagerBinding partTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.partTablayout = partTablayout;
  }

  /**
   * Binds an already inflated view against this layout id, using the given component.
   */
  @Deprecated
  public static FragmentChinesizationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChinesizationBinding)bind(component, view, R.layout.fragment_chinesization);
  }

  public static FragmentChinesizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentChinesizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChinesizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChinesizationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chinesization, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChinesizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChinesizationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chinesization, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentChinesizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BaseTabVM getBaseTabVm() {
    return baseTabVm;
  }

  /**
   * Implemented in the subclass as a plain store, with no dirty bit or rebind.
   */
  public abstract void setBaseTabVm(@Nullable BaseTabVM vm);
}
