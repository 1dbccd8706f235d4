/*
 * Declares the binding type for the hot-posts fragment layout: a root ConstraintLayout, an
 * included common binding, and a bindable SrlCommonVM whose setter is left to a subclass. Every
 * static bind and inflate overload resolves to the same layout resource, and those without a
 * component argument fall back to DataBindingUtil's default component.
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

public abstract class FragmentCommunityHomeHotPostsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * The views arrive already resolved from the subclass's bindings array, so these final fields
     * are set exactly once.
     */
    public FragmentCommunityHomeHotPostsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, IncludeSrlCommonBinding srlCommonBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.srlCommonBinding = srlCommonBinding;
    }

    public static FragmentCommunityHomeHotPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityHomeHotPostsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up against this layout's resource id, so the view passed in should
        // come from that layout.
        return (FragmentCommunityHomeHotPostsBinding) bind(component, view, R.layout.fragment_community_home_hot_posts);
    }

    @NonNull
    public static FragmentCommunityHomeHotPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityHomeHotPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityHomeHotPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (FragmentCommunityHomeHotPostsBinding) inflateInternal(inflater, R.layout.fragment_community_home_hot_posts, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityHomeHotPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the inflated root gets no parent layout
        // parameters.
        return (FragmentCommunityHomeHotPostsBinding) inflateInternal(inflater, R.layout.fragment_community_home_hot_posts, null, false, component);
    }

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    /**
     * The implementation stores the view model, marks it dirty and schedules a rebind that hands
     * it to the included binding.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
}
