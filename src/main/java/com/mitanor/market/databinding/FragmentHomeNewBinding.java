/*
 * Abstract data-binding class for the fragment_home_new layout, exposing eight views as final
 * fields alongside an included toolbar held as its own IncludeAppToolbarBinding. The views include
 * a coordinator layout, a tab row with a scroll indicator, a view pager and a publish button. The
 * constructor only stores what it is handed, so a subclass decides which mapped view lands in
 * which field. All static bind and inflate overloads reach one of two calls that carry the
 * fragment_home_new layout id, and the default binding component is substituted when none is
 * passed. A single bindable BaseVM field is read by getBaseVM and written by the subclass's
 * setBaseVM.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat behaviorRl;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppCompatImageButton idAibPublish;

    @NonNull
    public final ConstraintLayout idClTabRoot;

    /**
     * This field is a nested binding rather than a view, so the toolbar's own variables are set
     * through it instead of on this class.
     */
    @NonNull
    public final IncludeAppToolbarBinding idITl;

    @NonNull
    public final ImageView idIvActivity;

    @NonNull
    public final ScrollIndicatorView idSivTitle;

    @NonNull
    public final MediumBoldTextView idTvActivity;

    @NonNull
    public final ViewPager idVpContent;

    /**
     * Holds the last value passed to setBaseVM; getBaseVM returns it unchanged and it is null
     * before the first call.
     */
    @Bindable
    public BaseVM mBaseVM;
    public FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat behaviorRl, CoordinatorLayout coordinator,
        AppCompatImageButton idAibPublish, ConstraintLayout idClTabRoot,
        IncludeAppToolbarBinding idITl, ImageView idIvActivity, ScrollIndicatorView idSivTitle,
        MediumBoldTextView idTvActivity, ViewPager idVpContent) {
        // _localFieldCount tells the base class how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.behaviorRl = behaviorRl;
        this.coordinator = coordinator;
        this.idAibPublish = idAibPublish;
        this.idClTabRoot = idClTabRoot;
        this.idITl = idITl;
        this.idIvActivity = idIvActivity;
        this.idSivTitle = idSivTitle;
        this.idTvActivity = idTvActivity;
        this.idVpContent = idVpContent;
    }
    @Deprecated
    public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
    }
    public static FragmentHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a view that is not yet placed in any parent.
        return inflate(inflater, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setBaseVM(@Nullable BaseVM BaseVM);
    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }
}
