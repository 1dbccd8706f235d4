/*
 * Declares the binding type for the topic search fragment layout, exposing a root
 * ConstraintLayout, an included common binding and a bindable SrlCommonVM whose setter a subclass
 * supplies. All static bind and inflate overloads target this one layout resource, and the ones
 * without a component use DataBindingUtil's default component.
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

public abstract class FragmentCommunityTopicSearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * Subclasses pass the views already resolved from their bindings array, so these final fields
     * never change afterwards.
     */
    public FragmentCommunityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, IncludeSrlCommonBinding srlCommonBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.srlCommonBinding = srlCommonBinding;
    }

    public static FragmentCommunityTopicSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by this layout's resource id, so the given view should have been
        // inflated from that layout.
        return (FragmentCommunityTopicSearchBinding) bind(component, view, R.layout.fragment_community_topic_search);
    }

    @NonNull
    public static FragmentCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the inflated view is not added to root, which then only
        // provides layout parameters.
        return (FragmentCommunityTopicSearchBinding) inflateInternal(inflater, R.layout.fragment_community_topic_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout parameters apply.
        return (FragmentCommunityTopicSearchBinding) inflateInternal(inflater, R.layout.fragment_community_topic_search, null, false, component);
    }

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    /**
     * The implementation keeps the view model, flags it dirty and schedules a rebind that passes
     * it into the include.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
}
