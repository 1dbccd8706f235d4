/*
 * Abstract binding for the activity_official_trend layout. It holds the root layout, an srl
 * include and a toolbar include, plus three bindable view-model fields. The setters are abstract
 * and left to the subclass, which decides how a new value reaches the views, while the getters
 * return the stored fields. The static inflate and bind methods create or attach the binding for
 * the layout, and the overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.mitanor.market.viewmodel.activity.appDetail.OfficialTrendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import viewmodel.BaseVM;

public abstract class ActivityOfficialTrendBinding extends ViewDataBinding {
    /**
     * Views are final, set once from the values the subclass passes to the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeSrlCommonBinding includeSrl;

    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;

    @Bindable
    public OfficialTrendVM mOfficialTrendVM;

    /**
     * Held here for the subclass to use when binding; no code in this class reads it.
     */
    @Bindable
    public BaseVM mBaseVM;

    /**
     * Written through the subclass's setSrlCommonVM.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * Receives the root, the srl include and the toolbar include in the order the subclass maps
     * them.
     */
    public ActivityOfficialTrendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.includeSrl = idISrl;
        this.includeAppToolbar = idITl;
    }

    /**
     * Abstract so the subclass can add its dirty marking and rebind request.
     */
    public abstract void setOfficialTrendVM(@Nullable OfficialTrendVM officialTrendVM);

    @Nullable
    public OfficialTrendVM getOfficialTrendVM() {
        return mOfficialTrendVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    @NonNull
    public static ActivityOfficialTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficialTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfficialTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_official_trend and returns its binding typed as this class.
        return ViewDataBinding.<ActivityOfficialTrendBinding>inflateInternal(inflater, R.layout.activity_official_trend, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOfficialTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOfficialTrendBinding>inflateInternal(inflater, R.layout.activity_official_trend, null, false, component);
    }

    public static ActivityOfficialTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOfficialTrendBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated, keyed by the activity_official_trend layout
        // id.
        return (ActivityOfficialTrendBinding)bind(component, view, R.layout.activity_official_trend);
    }
}
