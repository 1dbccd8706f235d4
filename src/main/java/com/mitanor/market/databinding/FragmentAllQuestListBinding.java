/*
 * Abstract binding for the quest list layout, holding its ConstraintLayout root, an included
 * refresh-list binding and a bindable SrlCommonVM. A subclass implements the setter to store the
 * view model and schedule a rebind. The getter returns the last value stored. The static inflate
 * and bind factories resolve R.layout.fragment_all_quest_list and use the default component when
 * none is given.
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

public abstract class FragmentAllQuestListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * The include binding passed as idISrl is stored as includeSrlCommon.
     */
    public FragmentAllQuestListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrlCommon = idISrl;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        // Returns null until a view model has been set.
        return mSrlCommonVM;
    }

    @NonNull
    public static FragmentAllQuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentAllQuestListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllQuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<FragmentAllQuestListBinding>inflateInternal(inflater, R.layout.fragment_all_quest_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllQuestListBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentAllQuestListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllQuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's XML layout params are not applied.
        return ViewDataBinding.<FragmentAllQuestListBinding>inflateInternal(inflater, R.layout.fragment_all_quest_list, null, false, component);
    }

    public static FragmentAllQuestListBinding bind(@NonNull View view) {
        return FragmentAllQuestListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllQuestListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from fragment_all_quest_list.
        return (FragmentAllQuestListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_all_quest_list);
    }
}
