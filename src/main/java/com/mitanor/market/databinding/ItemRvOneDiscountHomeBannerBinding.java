/*
 * Holds the views of the banner row (a Banner, its rectangle indicator, two images and a spacer)
 * plus Marker and position variables. Instances come only from the static inflate and bind
 * methods, which hand the banner layout's id to the data binding library. The setters are
 * abstract, and the getters return the last stored values.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.mitanor.market.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import presenter2.Marker;

public abstract class ItemRvOneDiscountHomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivOpenServer;

    @NonNull
    public final ImageView ivWelfare;

    @NonNull
    public final RectangleIndicator rectIndicator;

    /**
     * This spacer is the androidx.legacy Space, not the android.widget.Space used in the game-rank
     * row.
     */
    @NonNull
    public final Space sEnd;

    /**
     * Presenter and position are the row's only bindable values. No item entry is bound in this
     * layout.
     */
    @Bindable
    public Marker mPresenter;

    @Bindable
    public Integer mPosition;

    /**
     * The local field count is passed through unchanged, and the views arrive already found by the
     * subclass.
     */
    public ItemRvOneDiscountHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, ImageView ivOpenServer, ImageView ivWelfare, RectangleIndicator rectIndicator, Space sEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivOpenServer = ivOpenServer;
        this.ivWelfare = ivWelfare;
        this.rectIndicator = rectIndicator;
        this.sEnd = sEnd;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ItemRvOneDiscountHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOneDiscountHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the banner layout id.
        return ViewDataBinding.<ItemRvOneDiscountHomeBannerBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_home_banner, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root has no layout params yet.
        return ViewDataBinding.<ItemRvOneDiscountHomeBannerBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_home_banner, null, false, component);
    }

    public static ItemRvOneDiscountHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only for a view inflated from the banner layout.
     */
    @Deprecated
    public static ItemRvOneDiscountHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvOneDiscountHomeBannerBinding)bind(component, view, R.layout.item_rv_one_discount_home_banner);
    }
}
