/*
 * Declares the view references and the bindable BaseVM for the fragment_one_discount_recommend
 * layout: a LinearLayout root holding a ScrollIndicatorView and a ViewPager. Its static factories
 * either inflate that layout or bind a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component on to a component-taking variant,
 * which casts what ViewDataBinding returns to this type. The concrete subclass implements
 * setBaseVM and the binding pass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class FragmentOneDiscountRecommendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ScrollIndicatorView titleIndicator;

    @NonNull
    public final ViewPager contentPager;

    @Bindable
    public BaseVM baseVM;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The three views are stored as given, so
     * callers must pass them in this order.
     */
    public FragmentOneDiscountRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idClRoot, ScrollIndicatorView idSivTitle, ViewPager idVpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = idClRoot;
        this.titleIndicator = idSivTitle;
        this.contentPager = idVpContent;
    }

    @Deprecated
    public static FragmentOneDiscountRecommendBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_one_discount_recommend layout.
        return (FragmentOneDiscountRecommendBinding) bind(component, view, R.layout.fragment_one_discount_recommend);
    }

    public static FragmentOneDiscountRecommendBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneDiscountRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOneDiscountRecommendBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached to any container.
        return (FragmentOneDiscountRecommendBinding) inflateInternal(inflater, R.layout.fragment_one_discount_recommend, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOneDiscountRecommendBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOneDiscountRecommendBinding) inflateInternal(inflater, R.layout.fragment_one_discount_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOneDiscountRecommendBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return inflateAttached(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * Left to the concrete class, which decides whether setting the model schedules a rebind.
     */
    public abstract void setBaseVM(@Nullable BaseVM vm);
}
