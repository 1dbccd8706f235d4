/*
 * Declares the typed binding for the community home layout, holding final references to its
 * coordinator, app bar, toolbar, search text, message icon and state text, draft text, title
 * indicator, avatar image and view pager, plus a bindable view model. Every static bind and
 * inflate method ends in the data binding library's bind or inflateInternal with the
 * activity_community_home layout. The one- and three-argument forms supply the default binding
 * component. The concrete subclass implements setViewModel and decides how the view model drives
 * the views.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * 圈子首页布局类
 *
 */
public abstract class ActivityCommunityHomeBinding extends ViewDataBinding {


    /**
     * Set through setViewModel in the subclass, which also marks the binding dirty; assigning this
     * field directly schedules no rebind.
     */
    @Bindable
    public CommunityHomeVM viewModel;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView etSearch;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final LinearLayoutCompat llContent;
    @NonNull
    public final ScrollIndicatorView sivTitle;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDraft;
    @NonNull
    public final TextView tvMsgState;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in parameter order, not layout order, and the subclass casts each one from a
     * mapped slot into this order, so a reordered parameter must be mirrored there; the int goes
     * unchanged to ViewDataBinding.
     */
    public ActivityCommunityHomeBinding(Object obj, View view, int i, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, LinearLayoutCompat linearLayoutCompat, ScrollIndicatorView scrollIndicatorView, ShapeableImageView shapeableImageView, Toolbar toolbar, TextView textView2, TextView textView3, ViewPager viewPager) {
        super(obj, view, i);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.constraintLayout = constraintLayout;
        this.etSearch = textView;
        this.ivMsg = imageView;
        this.llContent = linearLayoutCompat;
        this.sivTitle = scrollIndicatorView;
        this.avatarImage = shapeableImageView;
        this.toolbar = toolbar;
        this.tvDraft = textView2;
        this.tvMsgState = textView3;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already inflated view tree of this layout using the default component.
     */
    public static ActivityCommunityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityHomeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityCommunityHomeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_community_home);
    }

    @NonNull
    public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityCommunityHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_community_home, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean f, @Nullable Object obj) {
        // The parent supplies layout parameters and f says whether the inflated root is attached
        // to it, as with LayoutInflater.
        return (ActivityCommunityHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_community_home, viewGroup, f, obj);
    }

    @NonNull
    public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean f) {
        return inflate(layoutInflater, viewGroup, f, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null until a view model is set, and again after setViewModel(null).
     */
    @Nullable
    public CommunityHomeVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Must store the view model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable CommunityHomeVM ViewModel);
}
