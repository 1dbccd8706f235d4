/*
 * Holds the views and the view-model slot for the fragment_coupon_648 layout. clRoot is a
 * ConstraintLayout, includeSrl is the binding of an included include_srl_common layout, and mVm
 * keeps the SrlCommonVM given to setVm. Instances come from the inflate or bind helpers, which
 * pass the layout id to ViewDataBinding. A concrete subclass implements setVm.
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

public abstract class FragmentCoupon648Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  /**
   * Read back by getVm. It is null until a value is passed to setVm.
   */
  @Bindable
  public SrlCommonVM mVm;

  /**
   * Only stores the views it is given. The subclass passes the observed-field count on to the base
   * class.
   */
  public FragmentCoupon648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCoupon648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupon648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<FragmentCoupon648Binding>inflateInternal(inflater, R.layout.fragment_coupon_648, null, false, component);
  }

  @NonNull
  public static FragmentCoupon648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupon648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoupon648Binding>inflateInternal(inflater, R.layout.fragment_coupon_648, root, attachToRoot, component);
  }

  public static FragmentCoupon648Binding bind(@NonNull View view) {
    // The cast in the overload below holds only for a view inflated from fragment_coupon_648.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoupon648Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCoupon648Binding)bind(component, view, R.layout.fragment_coupon_648);
  }
}
