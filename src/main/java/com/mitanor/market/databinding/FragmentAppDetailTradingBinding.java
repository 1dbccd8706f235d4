/*
 * Declares the binding for the fragment_app_detail_trading layout: it has one included
 * include_srl_common binding and two bindable variables, and its static factories inflate or bind
 * that layout. The subclass supplies the setters, and the getters read the public fields. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.fragment.appDetail.AppdetailTradingVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAppDetailTradingBinding extends ViewDataBinding {

    /**
     * The binding of the included layout, passed in as the constructor parameter idISrl.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the trading
     * implementation passes 1.
     */
    public FragmentAppDetailTradingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           IncludeSrlCommonBinding idISrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = idISrl;
    }

    /**
     * The implementation only stores the value.
     */
    public abstract void setTradingVm(@Nullable AppdetailTradingVM tradingVm);

    @Nullable
    public AppdetailTradingVM getTradingVm() {
        return tradingVm;
    }

    @Bindable
    public AppdetailTradingVM tradingVm;

    /**
     * The implementation stores the value, sets a dirty bit, notifies id 185 and requests a
     * rebind.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return srlCommonVm;
    }

    @Bindable
    public SrlCommonVM srlCommonVm;

    @Deprecated
    @NonNull
    public static FragmentAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // Inflates R.layout.fragment_app_detail_trading into the given parent and returns its
        // binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_trading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_trading, null, false, component);
    }

    @NonNull
    public static FragmentAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppDetailTradingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailTradingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of fragment_app_detail_trading, using the layout id to
        // create this binding type.
        return (FragmentAppDetailTradingBinding) bind(component, view, R.layout.fragment_app_detail_trading);
    }

    public static FragmentAppDetailTradingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
