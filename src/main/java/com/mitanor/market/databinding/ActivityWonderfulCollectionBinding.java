/*
 * Declares the binding for the wonderful-collection activity layout: it holds the root
 * ConstraintLayout, the bindings of the included app-toolbar and Srl layouts, and two view model
 * variables. Its static bind and inflate methods all target the activity_wonderful_collection
 * resource, with the overloads lacking a component falling back to DataBindingUtil's default
 * component, while the setters are left abstract for the subclass that performs the rebinding.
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

import viewmodel.BaseVM;
public abstract class ActivityWonderfulCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding includeSrl;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;
    /**
     * Bindable so a subclass can announce a new value through notifyPropertyChanged; it is written
     * in setSrlVm and read by getSrlVm, and may be null.
     */
    @Bindable
    public SrlCommonVM mSrlVm;
    @Bindable
    public BaseVM mBaseVm;

    /**
     * The three view fields are final and assigned once here from views the subclass has already
     * found.
     */
    public ActivityWonderfulCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl, IncludeAppToolbarCommonBinding includeAppToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrl = includeSrl;
        this.includeAppToolbar = includeAppToolbar;
    }

    @Deprecated
    public static ActivityWonderfulCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id through the given component and casts it to this
        // type.
        return (ActivityWonderfulCollectionBinding) bind(component, view, R.layout.activity_wonderful_collection);
    }

    public static ActivityWonderfulCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWonderfulCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWonderfulCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new tree is not added to any
        // container.
        return (ActivityWonderfulCollectionBinding) inflateInternal(inflater, R.layout.activity_wonderful_collection, null, false, component);
    }

    @NonNull
    public static ActivityWonderfulCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWonderfulCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument overload ends here with the default component; the caller picks the
        // parent and whether to attach to it.
        return (ActivityWonderfulCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wonderful_collection, root, attachToRoot, component);
    }

    public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

    @Nullable
    public SrlCommonVM getSrlVm() {
        return mSrlVm;
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }
}
