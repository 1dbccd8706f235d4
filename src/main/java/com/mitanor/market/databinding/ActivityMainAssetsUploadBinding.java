/*
 * Holds typed references to the views of the resource upload management screen. These include a
 * collapsing app bar with a toolbar, search and title text, icons, an UploadRingProgressBar, and
 * an included PartTablayoutViewpagerBinding. It declares two bindable variables, a
 * MainAssetsUploadVM and a BaseVM, and leaves their setters to a concrete subclass. The static
 * inflate and bind methods resolve R.layout.activity_main_assets_upload through ViewDataBinding
 * and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.MainAssetsUploadVM;
import com.mitanor.market.widget.UploadRingProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

/**
 * 资源上传管理主页
 */
public abstract class ActivityMainAssetsUploadBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Three fields share the ConstraintLayout type and come from different ids: idClRoot, idClTab
     * and idClTl. Only the constructor's parameter order keeps them apart, so a swapped argument
     * would compile without error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 资源上传选项卡
     */
    @NonNull
    public final ConstraintLayout tabLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * A nested binding for an included layout; its views are reached through it rather than
     * through fields of this class.
     */
    @NonNull
    public final PartTablayoutViewpagerBinding tabViewPagerInclude;
    @NonNull
    public final ImageView addAssetsIcon;
    @NonNull
    public final ImageView myResIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final MediumBoldTextView titleText;
    /**
     * Typed as the app's UploadRingProgressBar, so the layout must declare that class at
     * idUploadProgressBar for the cast into this field to succeed.
     */
    @NonNull
    public final UploadRingProgressBar uploadProgress;
    @NonNull
    public final View myResView;
    /**
     * Two bindable variables sit side by side, each with its own abstract setter. Assigning either
     * field directly bypasses the setter that the subclass implements.
     */
    @Bindable
    public MainAssetsUploadVM viewModel;
    @Bindable
    public BaseVM baseVM;

    /**
     * The parameters are positional and named after layout ids. For example, idIvAddAssetsUpload
     * fills addAssetsIcon and idVMyRes fills myResView.
     */
    public ActivityMainAssetsUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , AppBarLayout idAbl
                                           , ConstraintLayout idClRoot
                                           , ConstraintLayout idClTab
                                           , ConstraintLayout idClTl
                                           , CollapsingToolbarLayout idCtl
                                           , PartTablayoutViewpagerBinding idITab
                                           , ImageView idIvAddAssetsUpload
                                           , ImageView idIvMyRes
                                           , Toolbar idTl
                                           , TextView idTvSearch
                                           , MediumBoldTextView idTvTitle
                                           , UploadRingProgressBar idUploadProgressBar
                                           , View idVMyRes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = idAbl;
        this.rootLayout = idClRoot;
        this.tabLayout = idClTab;
        this.toolbarLayout = idClTl;
        this.collapsingToolbar = idCtl;
        this.tabViewPagerInclude = idITab;
        this.addAssetsIcon = idIvAddAssetsUpload;
        this.myResIcon = idIvMyRes;
        this.toolbar = idTl;
        this.searchText = idTvSearch;
        this.titleText = idTvTitle;
        this.uploadProgress = idUploadProgressBar;
        this.myResView = idVMyRes;
    }

    /**
     * The subclass decides how a new MainAssetsUploadVM reaches the views.
     */
    public abstract void setViewModel(@Nullable MainAssetsUploadVM MainAssetsUploadVm);

    @Nullable
    public MainAssetsUploadVM getViewModel() {
        return viewModel;
    }

    /**
     * This setter is independent of setViewModel; the subclass decides how a new BaseVM reaches
     * the views.
     */
    public abstract void setBaseVM(@Nullable BaseVM BaseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * Marked deprecated; it takes an explicit binding component, whereas the overload below
     * supplies DataBindingUtil.getDefaultComponent(). When attachToRoot is true, the inflated view
     * is added to root.
     */
    @Deprecated
    @NonNull
    public static ActivityMainAssetsUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainAssetsUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_assets_upload, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainAssetsUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view.
     */
    @NonNull
    public static ActivityMainAssetsUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainAssetsUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainAssetsUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_assets_upload, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one. It passes this layout's id so
     * ViewDataBinding can match the view to this binding type.
     */
    public static ActivityMainAssetsUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainAssetsUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainAssetsUploadBinding)bind(component, view, R.layout.activity_main_assets_upload);
    }
}
