/*
 * Declares the typed binding for the fragment_home_choiceness layout. It exposes the check-in
 * ImageView, the ConstraintLayout root and the binding of the included layout, along with a
 * bindable SrlCommonVM. The static inflate and bind helpers fill in DataBindingUtil's default
 * component, then pass R.layout.fragment_home_choiceness to inflateInternal or to the base bind.
 * The concrete subclass implements setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentHomeChoicenessBinding extends ViewDataBinding {

    @NonNull
        public final android.widget.ImageView btnCheckins;
    /**
     * This is the layout's root view. The subclass passes it from slot 0 of its bindings array.
     */
    @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Received as idISrl from slot 1 of the subclass's bindings array, and assigned only here.
     */
    @NonNull
        public final com.mitanor.market.databinding.IncludeSrlCommonBinding srlCommon;
    /**
     * Set by the subclass's setViewModel and returned as is by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    public com.mitanor.market.viewmodel.part.SrlCommonVM mViewModel;
    public FragmentHomeChoicenessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnCheckins
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , com.mitanor.market.databinding.IncludeSrlCommonBinding idISrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckins = btnCheckins;
        this.clRoot = clRoot;
        this.srlCommon = idISrl;
    }

    public abstract void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel);

    @Nullable
    public com.mitanor.market.viewmodel.part.SrlCommonVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeChoicenessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeChoicenessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeChoicenessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeChoicenessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id fixed here determines what gets inflated. The generic call returns the
        // binding typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentHomeChoicenessBinding>inflateInternal(inflater, R.layout.fragment_home_choiceness, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeChoicenessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeChoicenessBinding>inflateInternal(inflater, R.layout.fragment_home_choiceness, null, false, component);
    }
    @Deprecated
    public static FragmentHomeChoicenessBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes that view is the root of a fragment_home_choiceness layout.
        return (FragmentHomeChoicenessBinding)bind(component, view, R.layout.fragment_home_choiceness);
    }
}
