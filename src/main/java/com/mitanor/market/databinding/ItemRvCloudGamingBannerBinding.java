/*
 * Typed holder for the item_rv_cloud_gaming_banner layout. It exposes the single Banner view and
 * two bindable values, a Marker presenter and a position. bind and inflate pass the view or
 * inflater and this layout ID to ViewDataBinding and cast the result; the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The setters are abstract and left to the
 * subclass, and the getters return the stored fields, which are null until set.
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

public abstract class ItemRvCloudGamingBannerBinding extends ViewDataBinding {
    /**
     * Holds the last Marker passed to setPresenter.
     */
    @Bindable
    public Marker presenter;

    /**
     * Holds the last value passed to setPosition.
     */
    @Bindable
    public Integer position;

    /**
     * The only view reference this binding keeps; the subclass takes it from the layout root.
     */
    @NonNull
    public final Banner imageBanner;

    /**
     * Keeps the Banner in a final field and hands _localFieldCount to ViewDataBinding unchanged.
     */
    public ItemRvCloudGamingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner imageBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBanner = imageBanner;
    }

    @Deprecated
    public static ItemRvCloudGamingBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated banner view with the given component and casts the result to
        // this type.
        return (ItemRvCloudGamingBannerBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_cloud_gaming_banner);
    }

    public static ItemRvCloudGamingBannerBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with root as parent, attaching only when attachToRoot is true.
        return (ItemRvCloudGamingBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the Banner in a
        // hierarchy.
        return (ItemRvCloudGamingBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_banner, null, false, component);
    }

    @NonNull
    public static ItemRvCloudGamingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass decides whether a new presenter causes any view update.
     */
    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return presenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

}
