/*
 * Declares the binding type for the community home layout: a coordinator layout with a publish
 * button, an included toolbar binding, a content container, a scrolling title indicator and a view
 * pager. It keeps one bindable view model typed as BaseVM, set through an abstract setter that a
 * subclass supplies. The inflate and bind helpers all target the one layout resource, and the
 * ...Default ones pass DataBindingUtil's default component to the older overloads.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;

abstract public class FragmentCommunityHomeBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppCompatImageButton publishButton;

    /**
     * An included layout's binding, so its own views are reached through it rather than found
     * here.
     */
    @NonNull
    public final IncludeAppToolbarBinding includeAppToolbar;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final ScrollIndicatorView sivTitle;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Held as BaseVM, so callers of getCommunityVm see only members of that type without a cast;
     * it stays null until the setter stores one.
     */
    @Bindable
    public BaseVM mCommunityVm;
    /**
     * The subclass resolves each view and passes them in field order; this constructor only stores
     * them and forwards the local field count to ViewDataBinding.
     */
    public FragmentCommunityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout, AppCompatImageButton publishButton,
        IncludeAppToolbarBinding includeAppToolbar, LinearLayoutCompat llContent,
        ScrollIndicatorView sivTitle, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.publishButton = publishButton;
        this.includeAppToolbar = includeAppToolbar;
        this.llContent = llContent;
        this.sivTitle = sivTitle;
        this.vpContent = vpContent;
    }

    /**
     * Each concrete binding decides what setting the view model triggers; this class only declares
     * the hook.
     */
    public abstract void setCommunityVm(@Nullable BaseVM CommunityVm);

    @Nullable
    public BaseVM getCommunityVm() {
        return mCommunityVm;
    }

    @NonNull
    public static FragmentCommunityHomeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Same as inflate with the default component: no parent, and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityHomeBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through; when attachToRoot is false, root only
        // shapes the layout params.
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityHomeBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached.
        return ViewDataBinding.<FragmentCommunityHomeBinding>inflateInternal(inflater, R.layout.fragment_community_home, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityHomeBinding inflateWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityHomeBinding>inflateInternal(inflater, R.layout.fragment_community_home, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCommunityHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout through the base class and casts the
        // result.
        return (FragmentCommunityHomeBinding)bind(component, view, R.layout.fragment_community_home);
    }
}
