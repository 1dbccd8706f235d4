/*
 * Abstract binding for the all-brand layout that gives typed, final references to its app bar,
 * collapsing toolbar, two bold text views, two RecyclerViews, a scroll indicator and a
 * NoScrollViewPager. It declares no bindable variables, so it offers view access only. The static
 * factories inflate or wrap R.layout.fragment_all_brand through ViewDataBinding. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentAllBrandBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final MediumBoldTextView ctvBrandName;
    @NonNull
    public final RecyclerView rvBrand;
    @NonNull
    public final RecyclerView rvHotBrand;
    @NonNull
    public final ScrollIndicatorView sivTitle;
    @NonNull
    public final MediumBoldTextView tvDeviceRecordDesc;
    @NonNull
    public final NoScrollViewPager vpContent;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. Each view reference
     * is assigned once here and is annotated non-null.
     */
    public FragmentAllBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, MediumBoldTextView ctvBrandName, RecyclerView rvBrand, RecyclerView rvHotBrand, ScrollIndicatorView sivTitle, MediumBoldTextView tvDeviceRecordDesc, NoScrollViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.ctvBrandName = ctvBrandName;
        this.rvBrand = rvBrand;
        this.rvHotBrand = rvHotBrand;
        this.sivTitle = sivTitle;
        this.tvDeviceRecordDesc = tvDeviceRecordDesc;
        this.vpContent = vpContent;
    }

    @NonNull
    public static FragmentAllBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any DataBindingComponent set globally applies here as
        // well.
        return FragmentAllBrandBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater uses root only to build layout params and does
        // not add the view to it.
        return ViewDataBinding.<FragmentAllBrandBinding>inflateInternal(inflater, R.layout.fragment_all_brand, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentAllBrandBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAllBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so LayoutInflater drops the root element's layout params from the
        // XML.
        return ViewDataBinding.<FragmentAllBrandBinding>inflateInternal(inflater, R.layout.fragment_all_brand, null, false, component);
    }

    public static FragmentAllBrandBinding bind(@NonNull View view) {
        return FragmentAllBrandBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllBrandBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast expects that view to come from
        // fragment_all_brand.
        return (FragmentAllBrandBinding) ViewDataBinding.bind(component, view, R.layout.fragment_all_brand);
    }
}
