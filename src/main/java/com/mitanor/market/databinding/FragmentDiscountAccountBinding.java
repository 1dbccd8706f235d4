/*
 * Declares the binding for the discount account fragment layout. It holds three data variables,
 * one for the account view model, one for the discount info and one for the refresh-list view
 * model, plus the binding of an included list layout. The setters are abstract, so a concrete
 * subclass decides how storing each variable triggers a rebind, while the getters just return the
 * stored fields. The static inflate and bind overloads all target the one
 * fragment_discount_account layout resource and cast the result to this type.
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
import com.mitanor.market.viewmodel.activity.trading.DiscountAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class FragmentDiscountAccountBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Annotated with Bindable so that layout expressions can observe it. It stays null until its
     * setter stores a value.
     */
    @Bindable
    public DiscountAccountVM mDiscountAccountVM;
    /**
     * Typed as the general BaseVM, so any subclass of it may be supplied as the discount info.
     */
    @Bindable
    public BaseVM mDiscountInfo;
    @Bindable
    public SrlCommonVM mSrlCommonVM;
    /**
     * Binding of the included layout, received as idISrl and set once in the constructor.
     */
    @NonNull
    public final com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon;
  public FragmentDiscountAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.mitanor.market.databinding.IncludeSrlCommonBinding idISrl
      ) {
    // The local field count is passed on to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
  }
  /**
   * Each setter accepts null, and that null is what the matching getter then returns.
   */
  public abstract void setDiscountAccountVM(@Nullable DiscountAccountVM discountAccountVM);
  public abstract void setDiscountInfo(@Nullable BaseVM discountInfo);
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
  @NonNull
  public static FragmentDiscountAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach false leaves the root unattached and its layout parameters
    // unresolved.
    return (FragmentDiscountAccountBinding)inflateInternal(inflater, R.layout.fragment_discount_account, null, false, _bindingComponent);
  }
  @NonNull
  public static FragmentDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentDiscountAccountBinding)inflateInternal(inflater, R.layout.fragment_discount_account, root, attachToRoot, _bindingComponent);
  }
  /**
   * Wraps a view already inflated from the discount account layout.
   */
  public static FragmentDiscountAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDiscountAccountBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The fixed layout id is passed with the view, and the result is cast to this type.
    return (FragmentDiscountAccountBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_discount_account);
  }
  @Nullable
  public DiscountAccountVM getDiscountAccountVM() {
    return mDiscountAccountVM;
  }

  @Nullable
  public BaseVM getDiscountInfo() {
    return mDiscountInfo;
  }

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }
}
