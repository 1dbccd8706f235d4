/*
 * Wraps the fragment_mobile_tag layout. It keeps typed handles to the root ConstraintLayout and to
 * the binding of an included layout, holds a bindable SrlCommonVM, and offers static factories
 * that either inflate the layout or attach to views that already exist. Each inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_mobile_tag, and uses DataBindingUtil's
 * default component when none is passed. setSrlCommonVM is abstract, so storing the model and
 * passing it to the included binding is left to a concrete subclass.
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

public abstract class FragmentMobileTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Null until a subclass setter stores a model; getSrlCommonVM just returns this field.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  public FragmentMobileTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  @NonNull
  public static FragmentMobileTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a container.
    return (FragmentMobileTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_tag, null, false, component);
  }

  @NonNull
  public static FragmentMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileTagBinding>inflateInternal(inflater, R.layout.fragment_mobile_tag, root, attachToRoot, component);
  }

  /**
   * Binds views that already exist instead of inflating new ones.
   */
  public static FragmentMobileTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMobileTagBinding)bind(component, view, R.layout.fragment_mobile_tag);
  }
}
