/*
 * Declares the fields and the one bindable variable for the activity_cloud_gaming_all_classify
 * layout. There are eight views: toolbar, title text, search image, divider, a content
 * ConstraintLayout, a RecyclerView, a ScrollIndicatorView and a NoScrollViewPager. The bindable
 * variable is a CloudGamingAllClassifyVM. Subclasses pass the views in through the constructor and
 * implement setVm. The static inflate and bind helpers supply the default component and this
 * layout's id, then cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCloudGamingAllClassifyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView classifyList;
    @NonNull
    public final com.shizhefei.view.indicator.ScrollIndicatorView titleIndicator;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final com.mitanor.market.widget.viewpager.NoScrollViewPager contentPager;
    /**
     * Assigned by the subclass's setVm, which also marks it dirty; each binding pass reads the
     * title from it.
     */
    @Bindable
    public com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM mVm;

    /**
     * Parameters follow the layout's view ids (idTl becomes toolbar, idVLine becomes divider,
     * idTvTitle becomes titleText); the subclass supplies them from its bindings array.
     */
    public ActivityCloudGamingAllClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClContent
        , android.widget.ImageView idIvSearch
        , androidx.recyclerview.widget.RecyclerView idRvAllClassify
        , com.shizhefei.view.indicator.ScrollIndicatorView idSivTitle
        , androidx.appcompat.widget.Toolbar idTl
        , com.luck.picture.lib.widget.MediumBoldTextView idTvTitle
        , View idVLine
        , com.mitanor.market.widget.viewpager.NoScrollViewPager idVpContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = idClContent;
        this.searchImage = idIvSearch;
        this.classifyList = idRvAllClassify;
        this.titleIndicator = idSivTitle;
        this.toolbar = idTl;
        this.titleText = idTvTitle;
        this.divider = idVLine;
        this.contentPager = idVpContent;
    }
    public abstract void setVm(@Nullable com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM vm);
    @Nullable
    public com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCloudGamingAllClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloudGamingAllClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCloudGamingAllClassifyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCloudGamingAllClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through ViewDataBinding; the cast assumes that the layout's binding
        // is this type or a subclass.
        return (ActivityCloudGamingAllClassifyBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.activity_cloud_gaming_all_classify, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCloudGamingAllClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCloudGamingAllClassifyBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.activity_cloud_gaming_all_classify, null, false, component);
    }
    @Deprecated
    public static ActivityCloudGamingAllClassifyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the view must come from
        // activity_cloud_gaming_all_classify or the cast fails.
        return (ActivityCloudGamingAllClassifyBinding)bind(component, view, com.mitanor.market.R.layout.activity_cloud_gaming_all_classify);
    }
}
