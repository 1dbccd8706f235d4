/*
 * Declares the view fields for the item_rv_up_res_remark_reply_two_multi layout, with a position
 * and an ItemRvUpResTwoReply as bindable variables. Static factories inflate or attach that layout
 * through the data binding library and return the concrete binding. That binding must implement
 * both setters and decides how the item data reaches the views. Callers keep the returned instance
 * and reach the views through its final fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvUpResRemarkReplyTwoMultiBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier positions itself from the views it references. It is exposed here
     * so code can reach it like the other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idClRemarkContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idClRoot;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView idIvImg;
    @NonNull
    public final android.widget.ImageView idIvMedal;
    @NonNull
    public final android.widget.TextView idIvMedalName;
    @NonNull
    public final android.widget.ImageView idIvMore;
    @NonNull
    public final android.widget.ImageView idIvUserLevel;
    @NonNull
    public final android.widget.TextView idIvUserLevelName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idRvImages;
    @NonNull
    public final android.widget.Space idSEndDesc;
    @NonNull
    public final android.widget.Space idSEndType;
    @NonNull
    public final android.widget.Space idSPlace;
    @NonNull
    public final android.widget.TextView idTvDeviceName;
    @NonNull
    public final android.widget.TextView idTvIpRegion;
    @NonNull
    public final android.widget.TextView idTvLikeNum;
    @NonNull
    public final com.mitanor.market.widget.SelectableFixedTextView idTvRemarkContent;
    @NonNull
    public final android.widget.TextView idTvRemarkDate;
    @NonNull
    public final android.widget.TextView idTvRemarkUser;
    @NonNull
    public final android.widget.TextView idTvTwoReplyContent;
    @NonNull
    public final android.view.View idVLine;
    /**
     * Holds the last value given to setItemPosition in the subclass; it is null until one is set.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The item view-model; getItemData returns it exactly as it was last stored.
     */
    @Bindable
    public com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply mItemData;

    /**
     * Each view comes already located, in this parameter order, and is kept in a final field, so
     * the references stay fixed after construction. _localFieldCount goes to the base class as the
     * number of observed fields.
     */
    public ItemRvUpResRemarkReplyTwoMultiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout idClRemarkContent
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , com.google.android.material.imageview.ShapeableImageView idIvImg
        , android.widget.ImageView idIvMedal
        , android.widget.TextView idIvMedalName
        , android.widget.ImageView idIvMore
        , android.widget.ImageView idIvUserLevel
        , android.widget.TextView idIvUserLevelName
        , androidx.recyclerview.widget.RecyclerView idRvImages
        , android.widget.Space idSEndDesc
        , android.widget.Space idSEndType
        , android.widget.Space idSPlace
        , android.widget.TextView idTvDeviceName
        , android.widget.TextView idTvIpRegion
        , android.widget.TextView idTvLikeNum
        , com.mitanor.market.widget.SelectableFixedTextView idTvRemarkContent
        , android.widget.TextView idTvRemarkDate
        , android.widget.TextView idTvRemarkUser
        , android.widget.TextView idTvTwoReplyContent
        , android.view.View idVLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.idClRemarkContent = idClRemarkContent;
        this.idClRoot = idClRoot;
        this.idIvImg = idIvImg;
        this.idIvMedal = idIvMedal;
        this.idIvMedalName = idIvMedalName;
        this.idIvMore = idIvMore;
        this.idIvUserLevel = idIvUserLevel;
        this.idIvUserLevelName = idIvUserLevelName;
        this.idRvImages = idRvImages;
        this.idSEndDesc = idSEndDesc;
        this.idSEndType = idSEndType;
        this.idSPlace = idSPlace;
        this.idTvDeviceName = idTvDeviceName;
        this.idTvIpRegion = idTvIpRegion;
        this.idTvLikeNum = idTvLikeNum;
        this.idTvRemarkContent = idTvRemarkContent;
        this.idTvRemarkDate = idTvRemarkDate;
        this.idTvRemarkUser = idTvRemarkUser;
        this.idTvTwoReplyContent = idTvTwoReplyContent;
        this.idVLine = idVLine;
    }
    /**
     * The subclass decides whether setting the position also triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * The subclass stores the value and decides which views it drives.
     */
    public abstract void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply ItemData);
    @Nullable
    public com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply getItemData() {
        return mItemData;
    }

    /**
     * These convenience overloads pass DataBindingUtil's default component to the full versions
     * below.
     */
    @NonNull
    public static ItemRvUpResRemarkReplyTwoMultiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvUpResRemarkReplyTwoMultiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind wraps a view that was already inflated from this layout, instead of inflating a new
     * one.
     */
    public static ItemRvUpResRemarkReplyTwoMultiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoMultiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout's resource id; attachToRoot decides whether the new view is added
        // to root.
        return androidx.databinding.ViewDataBinding.<ItemRvUpResRemarkReplyTwoMultiBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two_multi, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoMultiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the result stands on its own and the caller attaches it.
        return androidx.databinding.ViewDataBinding.<ItemRvUpResRemarkReplyTwoMultiBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two_multi, null, false, component);
    }
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoMultiBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (ItemRvUpResRemarkReplyTwoMultiBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two_multi);
    }
}
