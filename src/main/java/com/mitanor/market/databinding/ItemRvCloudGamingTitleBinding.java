/*
 * Declares the typed view references and bindable fields for the cloud-gaming section title row.
 * It also offers static bind and inflate entry points that tie them to layout
 * item_rv_cloud_gaming_title through the data binding framework. How item data reaches the views
 * is left to the abstract setters, which a subclass implements.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCloudGamingTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Written by the subclass setters; the getters below just return these fields.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public ItemRvCloudGamingTitle mItemData;

    /**
     * Argument order must match the casts in the subclass constructor. The idClRootTitle view is
     * stored as rootLayout.
     */
    public ItemRvCloudGamingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRootTitle, ImageView idIvMore, TextView idTvMore, TextView idTvSubTitle
        , MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRootTitle;
        this.ivMore = idIvMore;
        this.tvMore = idTvMore;
        this.tvSubTitle = idTvSubTitle;
        this.tvTitle = idTvTitle;
    }
    /**
     * Implementations choose whether a new value marks the binding dirty and triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    public abstract void setItemData(@Nullable ItemRvCloudGamingTitle ItemData);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @Nullable
    public ItemRvCloudGamingTitle getItemData() {
        return mItemData;
    }

    /**
     * Looks up the binding for an already inflated view of this layout and casts it to this type.
     */
    @Deprecated
    public static ItemRvCloudGamingTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvCloudGamingTitleBinding)bind(component, view, R.layout.item_rv_cloud_gaming_title);
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil, which is null unless
     * one was set.
     */
    public static ItemRvCloudGamingTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root, as with LayoutInflater.
        return (ItemRvCloudGamingTitleBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (ItemRvCloudGamingTitleBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_title, null, false, component);
    }

    @NonNull
    public static ItemRvCloudGamingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
