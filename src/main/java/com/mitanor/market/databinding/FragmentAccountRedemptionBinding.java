/*
 * Declares the binding for the fragment_account_redemption layout. It holds two bindable
 * view-model fields and the included SRL-common child binding, and provides static factories that
 * inflate or bind that layout. The setters are abstract, so the concrete binding decides which
 * variable changes lead to a rebind. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAccountRedemptionBinding extends ViewDataBinding {

    /**
     * Bindable, so this property has a BR id that setters can announce through
     * notifyPropertyChanged; it is written only through setSrlCommonVm.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    @Bindable
    public AccountRedemptionVM mAccountRedemptionVm;
    /**
     * Assigned once in the constructor and never replaced, so the child binding's lifetime matches
     * this one.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * _localFieldCount sets how many observable slots this binding can register; idISrl is stored
     * as the included child binding.
     */
    public FragmentAccountRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = idISrl;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * Implementations decide whether a new value marks the binding dirty and requests a rebind.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

    @Nullable
    public AccountRedemptionVM getAccountRedemptionVm() {
        return mAccountRedemptionVm;
    }

    public abstract void setAccountRedemptionVm(@Nullable AccountRedemptionVM AccountRedemptionVm);

    @NonNull
    public static FragmentAccountRedemptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountRedemptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountRedemptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_account_redemption and returns the binding tied to it;
        // the cast holds because that layout maps to this class.
        return (FragmentAccountRedemptionBinding) ViewDataBinding.<FragmentAccountRedemptionBinding>inflateInternal(inflater, R.layout.fragment_account_redemption, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentAccountRedemptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached and
        // the caller must add it to a container.
        return (FragmentAccountRedemptionBinding) ViewDataBinding.<FragmentAccountRedemptionBinding>inflateInternal(inflater, R.layout.fragment_account_redemption, null, false, bindingComponent);
    }

    public static FragmentAccountRedemptionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountRedemptionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from fragment_account_redemption instead of
        // inflating a new one.
        return (FragmentAccountRedemptionBinding) bind(bindingComponent, view, R.layout.fragment_account_redemption);
    }
}
