/*
 * Gives typed access to the fragment_my_archive layout: the root ConstraintLayout, the included
 * include_srl_common binding and one bindable SrlCommonVM field. The inflate overloads build the
 * view tree, optionally inside a parent, and bind wraps a view already inflated from this layout.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the ones that
 * do. The concrete subclass implements setViewModel and so decides when the model reaches the
 * views.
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

public abstract class FragmentMyArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * Unlike the appointments binding, this one takes the root ConstraintLayout as a constructor
   * argument and stores it here rather than in the subclass.
   */
  public FragmentMyArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding srlBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlBinding = srlBinding;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root belongs to no ViewGroup until the
    // caller adds it.
    return (FragmentMyArchiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_archive, null, false, component);
  }

  @NonNull
  public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMyArchiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_archive, parent, attachToParent, component);
  }

  public static FragmentMyArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_archive.
    return (FragmentMyArchiveBinding)bind(component, view, R.layout.fragment_my_archive);
  }
}
