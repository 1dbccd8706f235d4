/*
 * Declares the binding contract for the fragment_search_collection layout: the root
 * ConstraintLayout, the nested IncludeSrlCommonBinding, and two bindable variables, an SrlCommonVM
 * and a BaseVM, whose setters a subclass implements. The static bind and inflate overloads build
 * an instance from an existing view or a LayoutInflater. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work
 * and cast the result to this type.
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

import viewmodel.BaseVM;
public abstract class FragmentSearchCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  /**
   * The subclass setter writes this field; getSrlCommonVm reads it back.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  @Bindable
  public BaseVM mBaseVm;

  /**
   * _localFieldCount is the number of observable slots the subclass listens on; the implementation
   * passes 1.
   */
  public FragmentSearchCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @Deprecated
  public static FragmentSearchCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind with this layout id.
    // The cast assumes that layout maps to this binding type.
    return (FragmentSearchCollectionBinding)bind(component, view, R.layout.fragment_search_collection);
  }

  public static FragmentSearchCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the view is returned unattached.
    return (FragmentSearchCollectionBinding)inflateInternal(inflater, R.layout.fragment_search_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return (FragmentSearchCollectionBinding)inflateInternal(inflater, R.layout.fragment_search_collection, null, false, component);
  }

  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
