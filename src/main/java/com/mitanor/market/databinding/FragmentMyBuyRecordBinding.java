/*
 * Declares the typed binding for fragment_my_buy_record: one included binding, no root view field,
 * and two bindable view models, SrlCommonVM and MyBuyRecordVM, whose setters the subclass
 * supplies. All the static bind and inflate methods pass that layout id to the library's bind or
 * inflateInternal. Each one uses either the binding component it was given or the default one.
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
import com.mitanor.market.viewmodel.fragment.trading.MyBuyRecordVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyBuyRecordBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    /**
     * Stays null until setSrlCommonVm runs, and getSrlCommonVm returns it without a check.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    /**
     * Null until setBuyRecordVm runs, and getBuyRecordVm returns it as it is.
     */
    @Bindable
    public MyBuyRecordVM buyRecordVm;

    /**
     * _localFieldCount tells the superclass how many observed fields to track, and srlCommon is
     * the only view reference this class keeps.
     */
    public FragmentMyBuyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeSrlCommonBinding srlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommon = srlCommon;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * Set the variable.
     * @param SrlCommonVm The variable's new value.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

    @Nullable
    public MyBuyRecordVM getBuyRecordVm() {
        return buyRecordVm;
    }

    /**
     * Set the variable.
     * @param buyRecordVm The variable's new value.
     */
    public abstract void setBuyRecordVm(@Nullable MyBuyRecordVM buyRecordVm);

    @Deprecated
    public static FragmentMyBuyRecordBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Passes the view and this layout id to the library and casts the result to this binding
        // type.
        return (FragmentMyBuyRecordBinding) bind(component, view, R.layout.fragment_my_buy_record);
    }

    public static FragmentMyBuyRecordBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBuyRecordBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // Inflates under root and attaches to it only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_my_buy_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyBuyRecordBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and no attachment, so the caller must add the root view itself.
        return inflateInternal(inflater, R.layout.fragment_my_buy_record, null, false, component);
    }

    @NonNull
    public static FragmentMyBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, and differs from the one-argument inflate below only in
        // passing a parent and an attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
