/*
 * Declares the typed view holder for the item_rv_up_res_detail_remark_item layout, with one final
 * field per view plus the remark and item-position variables. Its fields match
 * ItemRvUpResDetailRemarkItem02Binding one for one, except that contentText is a
 * RichExpandableTextView rather than a plain TextView. The static helpers route to
 * ViewDataBinding.bind or inflateInternal with this layout id, and the forms without a component
 * use DataBindingUtil's default component. Storing the variables is left to a subclass through the
 * abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvUpResDetailRemarkItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout remarkContentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeCommonUserDiscussionMoreBinding userBinding;
    @NonNull
    public final RecyclerView imagesRecyclerView;
    @NonNull
    public final RecyclerView replyRecyclerView;
    @NonNull
    public final Space endDescSpace;
    @NonNull
    public final RichExpandableTextView contentText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final MediumBoldTextView hiddenText;
    @NonNull
    public final MediumBoldTextView hiddenReasonText;
    @NonNull
    public final TextView ipRegionText;
    @NonNull
    public final TextView likeNumText;
    @NonNull
    public final TextView remarkDateText;
    @NonNull
    public final TextView replyMoreText;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final View imageLongView;
    @NonNull
    public final View lineView;
    /**
     * Returned by getRemark; a subclass's setRemark decides how it is stored and when the views
     * are refreshed.
     */
    @Bindable
    public DiscussionRemark mRemark;
    /**
     * Returned by getItemPosition; whether it affects the views depends on the subclass's setter.
     */
    @Bindable
    public Integer mItemPosition;

    /**
     * Positional constructor: each argument lands in the field at the same place, so callers must
     * keep this exact order, because same-typed arguments such as the TextViews would swap without
     * any compile error.
     */
    public ItemRvUpResDetailRemarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ConstraintLayout idClContent, ConstraintLayout idClRemarkContent, ConstraintLayout idClRoot,
                                                 IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvImages, RecyclerView idRvReply,
                                                 Space idSEndDesc, RichExpandableTextView idTvContent, TextView idTvDeviceName,
                                                 MediumBoldTextView idTvHidden, MediumBoldTextView idTvHiddenReason, TextView idTvIpRegion,
                                                 TextView idTvLikeNum, TextView idTvRemarkDate, TextView idTvReplyMore,
                                                 View idVHidden, View idVImageLong, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = idClContent;
        this.remarkContentLayout = idClRemarkContent;
        this.rootLayout = idClRoot;
        this.userBinding = idIUser;
        this.imagesRecyclerView = idRvImages;
        this.replyRecyclerView = idRvReply;
        this.endDescSpace = idSEndDesc;
        this.contentText = idTvContent;
        this.deviceNameText = idTvDeviceName;
        this.hiddenText = idTvHidden;
        this.hiddenReasonText = idTvHiddenReason;
        this.ipRegionText = idTvIpRegion;
        this.likeNumText = idTvLikeNum;
        this.remarkDateText = idTvRemarkDate;
        this.replyMoreText = idTvReplyMore;
        this.hiddenView = idVHidden;
        this.imageLongView = idVImageLong;
        this.lineView = idVLine;
    }

    /**
     * Casts whatever binding ViewDataBinding.bind returns for this layout id to this type.
     */
    @Deprecated
    public static ItemRvUpResDetailRemarkItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvUpResDetailRemarkItemBinding) bind(component, view, R.layout.item_rv_up_res_detail_remark_item);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ItemRvUpResDetailRemarkItemBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ItemRvUpResDetailRemarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvUpResDetailRemarkItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResDetailRemarkItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_detail_remark_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResDetailRemarkItemBinding inflateNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and the caller must
        // attach the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_detail_remark_item, null, false, component);
    }

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Left to a subclass, which decides whether a new position marks the binding dirty.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public DiscussionRemark getRemark() {
        return mRemark;
    }

    /**
     * Left to a subclass, which must store the remark and request a rebind for the views to
     * change.
     */
    public abstract void setRemark(@Nullable DiscussionRemark remark);
}
