/*
 * Abstract binding for the fragment_buy_account layout that holds final references to its views,
 * the included refresh-list binding and two bindable view-model slots. Callers get an instance
 * through the static bind or inflate methods. Each of these passes the fragment_buy_account layout
 * id to ViewDataBinding and casts the object that comes back to this type. The subclass implements
 * the two view-model setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.ByAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentBuyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountPopHint;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the binding object of the included layout, not a plain view. The subclass registers it
   * as a contained binding, so its pending work runs together with this binding's.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final TextView sortingType;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tradingSearch;

  /**
   * Read through getSrlCommonVm. The subclass setter writes it and also schedules a rebind that
   * pushes it into srlCommon.
   */
  @Bindable
  public SrlCommonVM srlCommonVm;

  @Bindable
  public ByAccountVM accountVm;

  /**
   * Each view argument is stored once and never reassigned. _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  public FragmentBuyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountPopHint, ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon,
      TextView sortingType, RelativeLayout title, TextView tradingSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPopHint = accountPopHint;
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
    this.sortingType = sortingType;
    this.title = title;
    this.tradingSearch = tradingSearch;
  }

  @Deprecated
  public static FragmentBuyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyAccountBinding)bind(component, view, R.layout.fragment_buy_account);
  }

  /**
   * Same as the two-argument form, with the component that DataBindingUtil reports as default.
   */
  public static FragmentBuyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBuyAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBuyAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_account, null, false, component);
  }

  /**
   * Delegates to the two-argument form, so the inflated tree has no parent and is not attached.
   */
  @NonNull
  public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBuyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return srlCommonVm;
  }

  /**
   * The subclass implements this: it sets dirty bit 0x2, notifies property 185 and requests a
   * rebind.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM vm);

  @Nullable
  public ByAccountVM getAccountVm() {
    return accountVm;
  }

  public abstract void setAccountVm(@Nullable ByAccountVM vm);
}
