/*
 * Abstract binding for the fragment_mobile layout, whose only field is the included
 * include_srl_common binding. It holds the bindable SrlCommonVM field that the subclass setter
 * fills. The static inflate and bind overloads turn a LayoutInflater or an already inflated view
 * into an instance for this layout id, using the default binding component unless one is given.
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

public abstract class FragmentMobileBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Written only by the subclass setter; getSrlCommonVm returns it as is.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  /**
   * The local field count and the include are passed in by the subclass constructor after it has
   * mapped the views.
   */
  public FragmentMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout params are not taken
    // from a container.
    return ViewDataBinding.<FragmentMobileBinding>inflateInternal(inflater, R.layout.fragment_mobile, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMobileBinding>inflateInternal(inflater, R.layout.fragment_mobile, root, attachToRoot, bindingComponent);
  }

  public static FragmentMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view inflated from fragment_mobile; the cast assumes
    // the view really came from this layout.
    return (FragmentMobileBinding)bind(bindingComponent, view, R.layout.fragment_mobile);
  }
}
