/*
 * Declares the typed binding for the item_rv_cloud_gaming_new_comer_guide_banner layout. It holds
 * the layout's Banner view plus two bindable variables, a Marker presenter and an Integer
 * position. The implementing subclass supplies the setters, which write the public fields that the
 * getters read back. Static inflate and bind methods create or attach the layout and fill in
 * DataBindingUtil's default component where none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.youth.banner.Banner;

import presenter2.Marker;

public abstract class ItemRvCloudGamingNewComerGuideBannerBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    /**
     * Public and written directly by the subclass setter; it may be null.
     */
    @Bindable
    public Marker presenter;
    /**
     * Boxed, so null means no position has been set.
     */
    @Bindable
    public Integer position;

    public ItemRvCloudGamingNewComerGuideBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner imageBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = imageBanner;
    }

    public abstract void setPresenter(@Nullable presenter2.Marker presenter);

    @Nullable
    public presenter2.Marker getPresenter() {
        return this.presenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    @NonNull
    public static ItemRvCloudGamingNewComerGuideBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingNewComerGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller places the returned root itself.
        return ViewDataBinding.<ItemRvCloudGamingNewComerGuideBannerBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_comer_guide_banner, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvCloudGamingNewComerGuideBannerBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_comer_guide_banner, root, attachToRoot, component);
    }

    public static ItemRvCloudGamingNewComerGuideBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must have been inflated from this layout.
        return (ItemRvCloudGamingNewComerGuideBannerBinding) bind(component, view, R.layout.item_rv_cloud_gaming_new_comer_guide_banner);
    }
}
