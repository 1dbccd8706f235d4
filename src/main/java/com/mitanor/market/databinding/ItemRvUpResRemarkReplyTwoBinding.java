/*
 * Declares the view fields and two bindable variables, a position and a RemarkReply, for the
 * item_rv_up_res_remark_reply_two layout. Static factories inflate or attach that layout through
 * the data binding library. A concrete subclass supplies the setters and the binding logic;
 * callers get an instance from these factories and then pass data in through setItemData.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvUpResRemarkReplyTwoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idClReplyContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idClRoot;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView idIvImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idRvImages;
    @NonNull
    public final android.widget.Space idSPlace;
    @NonNull
    public final com.mitanor.market.widget.SelectableFixedTextView idTvRemarkContent;
    /**
     * Held for subclasses. The getter returns whatever the setter last stored, which is null until
     * a value is set.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public com.mitanor.market.repository.entry.RemarkReply mItemData;

    /**
     * The views arrive already located by the subclass, in this parameter order. _localFieldCount
     * tells the base class how many observable fields the subclass will track.
     */
    public ItemRvUpResRemarkReplyTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClReplyContent
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , com.google.android.material.imageview.ShapeableImageView idIvImg
        , androidx.recyclerview.widget.RecyclerView idRvImages
        , android.widget.Space idSPlace
        , com.mitanor.market.widget.SelectableFixedTextView idTvRemarkContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClReplyContent = idClReplyContent;
        this.idClRoot = idClRoot;
        this.idIvImg = idIvImg;
        this.idRvImages = idRvImages;
        this.idSPlace = idSPlace;
        this.idTvRemarkContent = idTvRemarkContent;
    }
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable com.mitanor.market.repository.entry.RemarkReply ItemData);
    @Nullable
    public com.mitanor.market.repository.entry.RemarkReply getItemData() {
        return mItemData;
    }

    /**
     * The overloads without a component pass DataBindingUtil's default component on, so every path
     * ends in inflateInternal or bind with this layout's id.
     */
    @NonNull
    public static ItemRvUpResRemarkReplyTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvUpResRemarkReplyTwoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRvUpResRemarkReplyTwoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns the binding for it;
        // attachToRoot decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.<ItemRvUpResRemarkReplyTwoBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view is inflated on its own and the caller is left to
        // attach it.
        return androidx.databinding.ViewDataBinding.<ItemRvUpResRemarkReplyTwoBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two, null, false, component);
    }
    @Deprecated
    public static ItemRvUpResRemarkReplyTwoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (ItemRvUpResRemarkReplyTwoBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_up_res_remark_reply_two);
    }
}
