/*
 * Holds typed references to the views of the activity_online_new_game_dynamic layout: the included
 * toolbar binding, a ScrollIndicatorView, a divider view and a ViewPager, along with a bindable
 * view-model slot. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the @Deprecated
 * overloads that take one. setViewModel is abstract; ActivityOnlineNewGameDynamicBindingImpl
 * implements it, marking the value dirty and passing it on to the toolbar, while getViewModel only
 * reads the stored field.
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

public abstract class ActivityOnlineNewGameDynamicBinding extends ViewDataBinding {
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbar;
    @NonNull
    public final ScrollIndicatorView titleIndicator;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager contentPager;
    /**
     * The subclass's setViewModel writes this field, and getViewModel and executeBindings read it;
     * executeBindings hands it to the toolbar binding.
     */
    @Bindable
    public BaseVM mViewModel;

    /**
     * Receives views the subclass has already cast out of its bindings array; _localFieldCount
     * tells ViewDataBinding how many observed local fields to track.
     */
    public ActivityOnlineNewGameDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  IncludeAppToolbarCommonBinding toolbar, ScrollIndicatorView titleIndicator, View divider, ViewPager contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleIndicator = titleIndicator;
        this.divider = divider;
        this.contentPager = contentPager;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineNewGameDynamicBinding>inflateInternal(inflater, R.layout.activity_online_new_game_dynamic, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineNewGameDynamicBinding>inflateInternal(inflater, R.layout.activity_online_new_game_dynamic, null, false, component);
    }

    /**
     * Reuses a view already inflated from activity_online_new_game_dynamic instead of inflating a
     * new tree.
     */
    public static ActivityOnlineNewGameDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineNewGameDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOnlineNewGameDynamicBinding) bind(component, view, R.layout.activity_online_new_game_dynamic);
    }

    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return mViewModel;
    }
}
