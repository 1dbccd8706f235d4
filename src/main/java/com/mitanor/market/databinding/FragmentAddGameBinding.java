/*
 * Declares the binding for the fragment_add_game layout. It keeps final references to the root
 * layout, search field, clear icon and included SRL-common child binding, plus two bindable
 * view-model fields. The view-model setters are abstract, so the concrete binding controls how
 * changes trigger a rebind. The static inflate and bind overloads either fill in DataBindingUtil's
 * default component or inflate or bind R.layout.fragment_add_game directly.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAddGameBinding extends ViewDataBinding {

    /**
     * Bindable, so this property has a BR id; it is written only through setSrlCommonVm.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    @Bindable
    public FgAddGameVM mFgAddGameVm;
    /**
     * The four view references are final and assigned only in the constructor, so they stay the
     * same for the life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final android.widget.ImageView ivClear;

    /**
     * The views are matched to fields only by argument position, so callers must pass the root
     * layout, search field, included binding and clear icon in exactly this order.
     */
    public FragmentAddGameBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, android.widget.EditText idEtSearch, IncludeSrlCommonBinding idISrl, android.widget.ImageView idIvClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.etSearch = idEtSearch;
        this.includeSrlCommon = idISrl;
        this.ivClear = idIvClear;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

    @Nullable
    public FgAddGameVM getFgAddGameVm() {
        return mFgAddGameVm;
    }

    /**
     * The implementation decides whether a new FgAddGameVM marks the binding dirty.
     */
    public abstract void setFgAddGameVm(@Nullable FgAddGameVM FgAddGameVm);

    @NonNull
    public static FragmentAddGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because fragment_add_game maps to this binding class.
        return (FragmentAddGameBinding) ViewDataBinding.<FragmentAddGameBinding>inflateInternal(inflater, R.layout.fragment_add_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentAddGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the returned root is unattached and layout parameters from a
        // container are not applied.
        return (FragmentAddGameBinding) ViewDataBinding.<FragmentAddGameBinding>inflateInternal(inflater, R.layout.fragment_add_game, null, false, bindingComponent);
    }

    public static FragmentAddGameBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddGameBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fragment_add_game instead of inflating a new one.
        return (FragmentAddGameBinding) bind(bindingComponent, view, R.layout.fragment_add_game);
    }
}
