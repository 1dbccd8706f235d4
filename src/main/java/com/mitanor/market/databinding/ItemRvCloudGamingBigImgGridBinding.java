/*
 * Typed holder for the ten views of the item_rv_cloud_gaming_big_img_grid layout, plus one
 * bindable ItemRvCloudGamingBigImgGrid item. The views are final fields set by the subclass
 * constructor, so code holding the binding can reach any of them without a lookup, for example the
 * nested RecyclerView or the JzvdStdVolume video view. bind and inflate pass the view or inflater
 * and this layout ID to ViewDataBinding and cast the result; overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). setItem is abstract, so the subclass decides how a new
 * item triggers a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingBigImgGrid;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingBigImgGridBinding extends ViewDataBinding {
    /**
     * Holds the last item passed to setItem; getItem reads it back, and it is null until set.
     */
    @Bindable
    public ItemRvCloudGamingBigImgGrid item;

    /**
     * Barrier view, kept so other code can reach it directly; nothing here binds data to it.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Video view, reachable through the binding; no data is bound to it here.
     */
    @NonNull
    public final JzvdStdVolume jsvVideo;

    /**
     * Nested list, exposed so code holding the binding can give it its own adapter; this binding
     * sets no data on it.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final MiddleEllipsizeTextView tvName;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vLineBottom;

    /**
     * Stores the ten views the subclass passes in, each in its own final field, and hands
     * _localFieldCount to ViewDataBinding unchanged.
     */
    public ItemRvCloudGamingBigImgGridBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierTop, ConstraintLayout clRoot, ImageView ivCover, ImageView ivLogo, JzvdStdVolume jsvVideo, RecyclerView rvList, MiddleEllipsizeTextView tvName, TextView tvRemark, View vBottom, View vLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierTop = barrierTop;
        this.clRoot = clRoot;
        this.ivCover = ivCover;
        this.ivLogo = ivLogo;
        this.jsvVideo = jsvVideo;
        this.rvList = rvList;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.vBottom = vBottom;
        this.vLineBottom = vLineBottom;
    }

    @Deprecated
    public static ItemRvCloudGamingBigImgGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout with the given component and casts the
        // result to this type.
        return (ItemRvCloudGamingBigImgGridBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_cloud_gaming_big_img_grid);
    }

    public static ItemRvCloudGamingBigImgGridBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingBigImgGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingBigImgGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (ItemRvCloudGamingBigImgGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_big_img_grid, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingBigImgGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with root as parent, attaching only when attachToRoot is true.
        return (ItemRvCloudGamingBigImgGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_gaming_big_img_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvCloudGamingBigImgGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass can mark the item dirty and request a rebind when it changes.
     */
    public abstract void setItem(@Nullable ItemRvCloudGamingBigImgGrid item);

    @Nullable
    public ItemRvCloudGamingBigImgGrid getItem() {
        return item;
    }

}
