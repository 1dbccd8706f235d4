/*
 * Holds direct references to the views of the activity_new_app_detail layout and to its included
 * skeleton binding, and carries the AppDetailVM variable for a concrete subclass to apply. A
 * subclass builds each view and passes it to the constructor, after which the fields never change.
 * Instances come from the static inflate and bind methods, which all pass this layout's resource
 * id to the data-binding runtime. The subclass's setViewModel stores the model and schedules a
 * rebind, while getViewModel only reads the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityNewAppDetailBinding extends ViewDataBinding {

    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final AppCompatImageButton publishButton;

    @NonNull
    public final DownloadProgressButton appointButton;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final ImageView moreImage;

    /**
     * This is the binding object of the included skeleton layout rather than a plain view, so the
     * outer binding can drive its bindings and lifecycle.
     */
    @NonNull
    public final LayoutAppDetailSkeletonBinding skeleton;

    @NonNull
    public final ScrollIndicatorView titleIndicator;

    @NonNull
    public final View skeletonTab1;

    @NonNull
    public final View skeletonTab2;

    @NonNull
    public final View skeletonTab3;

    @NonNull
    public final View skeletonTab4;

    @NonNull
    public final LinearLayout skeletonTabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView restartDownloadText;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ViewPager contentPager;

    /**
     * Last model passed to setViewModel; it is null until one is set, and getViewModel returns it
     * as is.
     */
    @Bindable
    public AppDetailVM mViewModel;

    /**
     * Arguments are matched by position, not by name, so a subclass must pass the views in exactly
     * this order. Parameter names differ from the fields they fill; for example, idDpbDlAppoint
     * lands in appointButton and dlView in downloadButton.
     */
    public ActivityNewAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DownloadProgressButton dlView, AppCompatImageButton idAibPublish, DownloadProgressButton idDpbDlAppoint, ImageView idIvBack
        , ImageView idIvCollect, ImageView idIvMore, LayoutAppDetailSkeletonBinding idLayoutSkeleton, ScrollIndicatorView idSivTitle
        , View idSkTab1, View idSkTab2, View idSkTab3, View idSkTab4
        , LinearLayout idSkeletonTabs, Toolbar idToolbar, TextView idTvRestartDownload, View idVBottom
        , ViewPager idVpContent) {
        // _localFieldCount sizes the runtime's table of observed objects that a subclass may
        // register through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = dlView;
        this.publishButton = idAibPublish;
        this.appointButton = idDpbDlAppoint;
        this.backImage = idIvBack;
        this.collectImage = idIvCollect;
        this.moreImage = idIvMore;
        this.skeleton = idLayoutSkeleton;
        this.titleIndicator = idSivTitle;
        this.skeletonTab1 = idSkTab1;
        this.skeletonTab2 = idSkTab2;
        this.skeletonTab3 = idSkTab3;
        this.skeletonTab4 = idSkTab4;
        this.skeletonTabs = idSkeletonTabs;
        this.toolbar = idToolbar;
        this.restartDownloadText = idTvRestartDownload;
        this.bottomView = idVBottom;
        this.contentPager = idVpContent;
    }

    public abstract void setViewModel(@Nullable AppDetailVM viewModel);

    @Nullable
    public AppDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the application installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root gets no layout params from a container and is left
        // detached, so the caller must add it.
        return ViewDataBinding.<ActivityNewAppDetailBinding>inflateInternal(inflater, R.layout.activity_new_app_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root at once.
        return ViewDataBinding.<ActivityNewAppDetailBinding>inflateInternal(inflater, R.layout.activity_new_app_detail, root, attachToRoot, component);
    }

    public static ActivityNewAppDetailBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view already inflated from
        // activity_new_app_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewAppDetailBinding)bind(component, view, R.layout.activity_new_app_detail);
    }
}
