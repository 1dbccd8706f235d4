/*
 * Exposes the search screen's views and its single variable: a FragmentContainerView, an Srl
 * include, a search-toolbar include and the root ConstraintLayout, plus a @Bindable SrlCommonVM.
 * The constructor fixes the four view references. The variable goes in through the abstract setter
 * and comes back out through the getter. Static inflate and bind helpers produce the binding for
 * R.layout.activity_search, using the default component when none is given.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Holds only the reference to the container view; the binding puts no fragment into it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final IncludeSrlCommonBinding includeSrl;

    /**
     * The toolbar here is IncludeSearchToolbarBinding rather than the common toolbar include, and
     * no BaseVM variable is declared for it.
     */
    @NonNull
    public final IncludeSearchToolbarBinding includeToolbar;

    @NonNull
    public final ConstraintLayout clRoot;

    @Bindable
    public SrlCommonVM mSrlCommonVM;

    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, IncludeSrlCommonBinding includeSrl, IncludeSearchToolbarBinding includeToolbar, ConstraintLayout clRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.includeSrl = includeSrl;
        this.includeToolbar = includeToolbar;
        this.clRoot = clRoot;
    }

    /**
     * Abstract; the implementing binding decides how the new value reaches the views.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        // Returns the last value set, or null before the setter has run.
        return mSrlCommonVM;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches the binding to a view already inflated from R.layout.activity_search.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
