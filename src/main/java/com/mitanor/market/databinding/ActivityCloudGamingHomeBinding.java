/*
 * Exposes the views of the activity_cloud_gaming_home layout: toolbar, search bar, switch and menu
 * buttons, and a fragment container. It also holds one bindable SearchVM. Static factories either
 * bind an already inflated view or inflate the layout through ViewDataBinding.inflateInternal, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). The view fields are
 * assigned once in the constructor from the subclass's slot array. The SearchVM setter is abstract
 * and only changes state through the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.SearchVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityCloudGamingHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appBarSearch;

    @NonNull
    public final TextView btnGoSearch;

    @NonNull
    public final ImageView btnMenuLeft;

    @NonNull
    public final ImageView btnSearch;

    /**
     * Host for fragments shown on this screen; it fills the last slot, bindings[10], in the
     * subclass.
     */
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ImageView icIvSwitch;

    /**
     * Root view of the layout; the subclass fills it from slot 0.
     */
    @NonNull
    public final RelativeLayout idRlRoot;

    @NonNull
    public final RelativeLayout idRlSearch;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MediumBoldTextView tvGly;

    @NonNull
    public final MediumBoldTextView tvJymy;

    /**
     * The subclass's setter only stores this reference, so changing it neither marks anything
     * dirty nor updates any view.
     */
    @Bindable
    public SearchVM mSearchVM;

    public ActivityCloudGamingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appBarSearch, TextView btnGoSearch, ImageView btnMenuLeft, ImageView btnSearch, FragmentContainerView container, ImageView icIvSwitch, RelativeLayout idRlRoot, RelativeLayout idRlSearch, Toolbar toolbar, MediumBoldTextView tvGly, MediumBoldTextView tvJymy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarSearch = appBarSearch;
        this.btnGoSearch = btnGoSearch;
        this.btnMenuLeft = btnMenuLeft;
        this.btnSearch = btnSearch;
        this.container = container;
        this.icIvSwitch = icIvSwitch;
        this.idRlRoot = idRlRoot;
        this.idRlSearch = idRlSearch;
        this.toolbar = toolbar;
        this.tvGly = tvGly;
        this.tvJymy = tvJymy;
    }

    @Deprecated
    public static ActivityCloudGamingHomeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityCloudGamingHomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_cloud_gaming_home);
    }

    public static ActivityCloudGamingHomeBinding bindDefault(@NonNull View view) {
        return ActivityCloudGamingHomeBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Here the parentless factory is named inflateWithComponent and the one taking a parent is
     * inflateFull. The app-list bindings in this package use those names the other way round.
     */
    @NonNull
    public static ActivityCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCloudGamingHomeBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a
        // hierarchy.
        return (ActivityCloudGamingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_home, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCloudGamingHomeBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCloudGamingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_gaming_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloudGamingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is also added to root, not only returned
        // inside the binding.
        return ActivityCloudGamingHomeBinding.inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSearchVM(@Nullable SearchVM searchVM);

    @Nullable
    public SearchVM getSearchVM() {
        return mSearchVM;
    }
}
