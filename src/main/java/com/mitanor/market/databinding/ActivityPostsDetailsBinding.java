/*
 * Declares the views and variables of the posts details screen layout: an app bar with a
 * collapsing toolbar, five included layouts bound through their own binding classes, text views,
 * an image list, and nine view stub proxies for sections that are inflated only when needed. The
 * constructor stores each view once in a final field, in the order given. Three bindable view
 * models are exposed through getters, while their setters are left to a subclass, which decides
 * how each change reaches the layout. The static inflate and bind methods all resolve to
 * activity_posts_details, and variants without a component use the default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.RichExpandableTextView;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import viewmodel.BaseVM;
public abstract class ActivityPostsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * The included layouts are typed as their own bindings, so their inner views and variables are
     * reached through these objects rather than as plain views.
     */
    @NonNull
    public final LayoutPostsDetailsRemarkBottomBinding remarkBottomBinding;
    @NonNull
    public final LayoutPostsDetailsRemarkListBinding remarkListBinding;
    @NonNull
    public final LayoutPostsDetailsRemarkTopBinding remarkTopBinding;
    @NonNull
    public final LayoutPostsDetailsToolbarBinding toolbarBinding;
    @NonNull
    public final IncludeCommonUserMoreBinding userMoreBinding;
    @NonNull
    public final LinearLayout plateLayout;
    @NonNull
    public final LinearLayout appLayout;
    @NonNull
    public final RichExpandableTextView contentText;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final SelectableFixedTextView titleText;
    @NonNull
    public final View topLineView;
    /**
     * Each ViewStubProxy holds the stub until it is inflated and then gives the inflated view and
     * its binding, so code must inflate or check it before using the contents.
     */
    @NonNull
    public final ViewStubProxy appStub;
    @NonNull
    public final ViewStubProxy archiveStub;
    @NonNull
    public final ViewStubProxy collectionStub;
    @NonNull
    public final ViewStubProxy failedStub;
    @NonNull
    public final ViewStubProxy forwardContentStub;
    @NonNull
    public final ViewStubProxy forwardDeletedStub;
    @NonNull
    public final ViewStubProxy forwardOutSiteVideoStub;
    @NonNull
    public final ViewStubProxy forwardVideoStub;
    @NonNull
    public final ViewStubProxy upResStub;
    @Bindable
    public PostsDetailsVM mPostsDetailsVm;
    @Bindable
    public BaseVM mBaseVm;
    @Bindable
    public SrlCommonVM mSrlCommonVm;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; every other argument
     * is stored unchanged in its matching field.
     */
    public ActivityPostsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout idAbl, LinearLayout idClContent, CoordinatorLayout idClRoot, CollapsingToolbarLayout idCtl, LayoutPostsDetailsRemarkBottomBinding idIRemarkBottom, LayoutPostsDetailsRemarkListBinding idIRemarkList, LayoutPostsDetailsRemarkTopBinding idIRemarkTop, LayoutPostsDetailsToolbarBinding idIToolbar, IncludeCommonUserMoreBinding idIUser, LinearLayout idLlPostsPlate, LinearLayout idLlPostsPlateApp, RichExpandableTextView idRtvContent, RecyclerView idRvImages, SelectableFixedTextView idTvPostsTitle, View idVLineTop, ViewStubProxy idVsApp, ViewStubProxy idVsArchive, ViewStubProxy idVsCollection, ViewStubProxy idVsFailed, ViewStubProxy idVsForwardContent, ViewStubProxy idVsForwardDeleted, ViewStubProxy idVsForwardOutSiteVideo, ViewStubProxy idVsForwardVideo, ViewStubProxy idVsUpRes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = idAbl;
        this.contentLayout = idClContent;
        this.coordinatorLayout = idClRoot;
        this.collapsingToolbar = idCtl;
        this.remarkBottomBinding = idIRemarkBottom;
        this.remarkListBinding = idIRemarkList;
        this.remarkTopBinding = idIRemarkTop;
        this.toolbarBinding = idIToolbar;
        this.userMoreBinding = idIUser;
        this.plateLayout = idLlPostsPlate;
        this.appLayout = idLlPostsPlateApp;
        this.contentText = idRtvContent;
        this.imageList = idRvImages;
        this.titleText = idTvPostsTitle;
        this.topLineView = idVLineTop;
        this.appStub = idVsApp;
        this.archiveStub = idVsArchive;
        this.collectionStub = idVsCollection;
        this.failedStub = idVsFailed;
        this.forwardContentStub = idVsForwardContent;
        this.forwardDeletedStub = idVsForwardDeleted;
        this.forwardOutSiteVideoStub = idVsForwardOutSiteVideo;
        this.forwardVideoStub = idVsForwardVideo;
        this.upResStub = idVsUpRes;
    }

    @NonNull
    public static ActivityPostsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPostsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the given root is used only for layout parameters and the
        // caller attaches the returned view.
        return inflateInternal(inflater, R.layout.activity_posts_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return inflateInternal(inflater, R.layout.activity_posts_details, null, false, component);
    }

    @Deprecated
    public static ActivityPostsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_posts_details.
        return (ActivityPostsDetailsBinding) bind(component, view, R.layout.activity_posts_details);
    }

    public static ActivityPostsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass decides how a new value is flagged and rebound.
     */
    public abstract void setPostsDetailsVm(@Nullable PostsDetailsVM postsDetailsVm);

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public PostsDetailsVM getPostsDetailsVm() {
        // Returns whatever the field holds, which is null until a value is set.
        return mPostsDetailsVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    /**
     * Like the other setters, this is left to the subclass, which decides when the refresh view
     * model reaches the views.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }
}
