/*
 * Declares the collect-questions layout binding: a root ConstraintLayout, the included refresh
 * layout's binding, and a bindable SrlCommonVM. Static inflate and bind methods resolve to the
 * layout resource. The subclass implements setVm to store the view model and schedule a rebind
 * that forwards it to the include.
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

public abstract class FragmentCollectQuestionsBinding extends ViewDataBinding {
    /**
     * Written by the subclass setVm and read back through getVm.
     */
    @Bindable
    public SrlCommonVM vm;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final IncludeSrlCommonBinding srlCommon;

    /**
     * The two views are fixed at construction; vm stays null until setVm runs.
     */
    public FragmentCollectQuestionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlCommon = srlCommon;
    }

    @NonNull
    public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root.
        return ViewDataBinding.<FragmentCollectQuestionsBinding>inflateInternal(inflater, R.layout.fragment_collect_questions, null, false, component);
    }

    @NonNull
    public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCollectQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectQuestionsBinding>inflateInternal(inflater, R.layout.fragment_collect_questions, root, attachToRoot, component);
    }

    public static FragmentCollectQuestionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectQuestionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to an existing view inflated from fragment_collect_questions instead of inflating
        // again.
        return (FragmentCollectQuestionsBinding) bind(component, view, R.layout.fragment_collect_questions);
    }

    /**
     * Implemented by the subclass, which stores the value in vm and marks the binding dirty.
     */
    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        // Returns the last value passed to setVm, or null before any call.
        return vm;
    }
}
