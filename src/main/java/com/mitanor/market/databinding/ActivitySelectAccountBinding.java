/*
 * Declares the binding contract for the select-account layout: three bindable view-model fields,
 * final references to the root ConstraintLayout and the two included bindings, and static inflate
 * and bind entry points. The view-model setters are abstract, so the concrete subclass decides how
 * each one marks work and triggers a rebind, while the getters here return the fields as they
 * stand. Inflate overloads without a component supply DataBindingUtil's default component and end
 * in inflateInternal with R.layout.activity_select_account. bind attaches a binding to a view
 * already inflated from that layout.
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
import com.mitanor.market.viewmodel.activity.trading.SelectAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivitySelectAccountBinding extends ViewDataBinding {

    /**
     * The three m-fields are written by the subclass setters and read back by the getters below.
     * Each may be null.
     */
    @Bindable
    public SelectAccountVM mSelectAccountVm;

    @Bindable
    public BaseVM mBaseVm;

    @Bindable
    public SrlCommonVM mSrlCommonVm;

    /**
     * Instantiates a new Activity select account binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param clRoot            the cl root
     * @param includeSrlCommon  the include srl common
     * @param includeToolbar    the include toolbar
     */
    public ActivitySelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , ConstraintLayout clRoot
                                           , IncludeSrlCommonBinding includeSrlCommon
                                           , IncludeAppToolbarCommonBinding includeToolbar
    ) {
        // _localFieldCount tells the base how many observable fields the subclass tracks. The view
        // references are then fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrlCommon = includeSrlCommon;
        this.includeToolbar = includeToolbar;
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This uses the default component, then goes through the two-argument overload, which
        // inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged. With attachToRoot true, the inflated
        // tree is added to root.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectAccountBinding>inflateInternal(layoutInflater, R.layout.activity_select_account, root, attachToRoot, component);
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater
            , root
            ,  attachToRoot
            , DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attach false, the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectAccountBinding>inflateInternal(layoutInflater, R.layout.activity_select_account, null, false, component);
    }

    public static com.mitanor.market.databinding.ActivitySelectAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.mitanor.market.databinding.ActivitySelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_select_account. The layout id given
        // here selects which binding type the base creates.
        return (ActivitySelectAccountBinding)bind(component, view, R.layout.activity_select_account);
    }

    /**
     * The three setters are abstract, so whether a set also schedules a rebind depends on the
     * subclass.
     */
    public abstract void setSelectAccountVm(@Nullable SelectAccountVM selectAccountVm);

    public abstract void setBaseVm(@Nullable BaseVM baseVM);

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVM);

    /**
     * The getters read the fields without locking or rebinding. They return null until a setter
     * has run.
     */
    @Nullable
    public SelectAccountVM getSelectAccountVm() {
        return mSelectAccountVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * The Cl root.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * The Include srl common.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    /**
     * The Include toolbar.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;
}
