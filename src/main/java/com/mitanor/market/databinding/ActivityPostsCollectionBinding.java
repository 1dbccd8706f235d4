/*
 * Declares the views and variable for the posts collection screen layout: a toolbar include, a
 * scrolling indicator, a divider and a view pager, each held in a final field set once by the
 * constructor. The static inflate and bind methods all resolve to the same layout resource.
 * Variants without a component supply the default one, and a subclass implements setBaseVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityPostsCollectionBinding extends ViewDataBinding {
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    @NonNull
    public final ScrollIndicatorView indicatorView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewPager contentPager;
    /**
     * Read by getBaseVm; the only writer shown is the abstract setBaseVm, which a subclass
     * implements.
     */
    @Bindable
    public BaseVM mBaseVm;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views are stored
     * in the order given.
     */
    public ActivityPostsCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeAppToolbarCommonBinding idITl, ScrollIndicatorView idSivTitle, View idVLine, ViewPager idVpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = idITl;
        this.indicatorView = idSivTitle;
        this.dividerView = idVLine;
        this.contentPager = idVpContent;
    }

    @NonNull
    public static ActivityPostsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the deprecated overload, which does
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPostsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_posts_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_posts_collection, null, false, component);
    }

    @Deprecated
    public static ActivityPostsCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from
        // activity_posts_collection.
        return (ActivityPostsCollectionBinding) bind(component, view, R.layout.activity_posts_collection);
    }

    public static ActivityPostsCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }
}
