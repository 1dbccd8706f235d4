/*
 * Declares the typed binding for the fragment_new_community_home layout. The layout consists of a
 * root ConstraintLayout, clRoot, around an included include_srl_common binding, plus an
 * SrlCommonVM view model meant for that include. The inflate and bind overloads add the default
 * component when none is passed and resolve to inflateInternal or bind with this layout's id. The
 * concrete subclass implements setViewModel, tracks changes with dirty flags and forwards the
 * model to srlInclude.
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

public abstract class FragmentNewCommunityHomeBinding extends ViewDataBinding {
    /**
     * This is the layout's root view, filled from slot 0.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * This is the nested binding of the include inside clRoot. The subclass sets its vm and passes
     * the lifecycle owner on to it.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlInclude;
    /**
     * This holds the value only. setViewModel is what updates the flags and notifies observers.
     */
    @Bindable
    public SrlCommonVM mViewModel;

    /**
     * The subclass passes slot 0 and slot 1 of its bindings array in this order.
     */
    public FragmentNewCommunityHomeBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ConstraintLayout clRoot,
                                           IncludeSrlCommonBinding srlInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlInclude = srlInclude;
    }

    @NonNull
    public static FragmentNewCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This chains into the overload with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return (FragmentNewCommunityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_community_home, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNewCommunityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned view is not attached to any parent.
        return (FragmentNewCommunityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_community_home, null, false, bindingComponent);
    }

    public static FragmentNewCommunityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewCommunityHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an already inflated view of this layout.
        return (FragmentNewCommunityHomeBinding) bind(bindingComponent, view, R.layout.fragment_new_community_home);
    }

    @Nullable
    public SrlCommonVM getViewModel() {
        // This is null until setViewModel is called.
        return mViewModel;
    }

    /**
     * Implementations must record the change and request a rebind, not only store the value.
     */
    public abstract void setViewModel(@Nullable SrlCommonVM viewModel);
}
