/*
 * Declares the view references, the two bindable variables and the factory methods for the
 * post-message list item layout, and leaves the variable setters to a subclass. The inflate
 * overloads inflate the item_rv_community_posts_msg layout and bind it, while the bind overloads
 * attach to a view that is already inflated. The overloads without a component pass the default
 * component from DataBindingUtil. The constructor receives views the subclass has already found
 * and only stores them, including the child binding for the forwarded images.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.widget.RichExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityPostsMsgBinding extends ViewDataBinding {

    /**
     * Binding of an included part layout for the forwarded post's images, not a plain view.
     */
    @NonNull
    public final PartRemarkListImgsBinding forwardImgs;
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayoutCompat llPostsGame;
    @NonNull
    public final TextView tvRemarkUser;
    @NonNull
    public final ImageView ivMsgState;
    @NonNull
    public final MediumBoldTextView tvForwardPostsTitle;
    @NonNull
    public final TextView tvRemarkCreateDate;
    @NonNull
    public final Space spaceEndType;
    @NonNull
    public final RichExpandableTextView rtvContent;
    @NonNull
    public final Barrier quoteBarrier;
    @NonNull
    public final RichExpandableTextView rtvForwardContent;
    @NonNull
    public final MediumBoldTextView tvForwardPostsUser;
    @NonNull
    public final TextView tvForwardDel;
    @NonNull
    public final ConstraintLayout clQuoteContent;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Current message data; it is changed only through setPostsMsgInfo, which the subclass
     * implements.
     */
    @Bindable
    public PostsMsgInfo mPostsMsgInfo;
    /**
     * Position of this item in its list, set through setItemPosition.
     */
    @Bindable
    public Integer mItemPosition;

    /**
     * Only assigns fields. Parameter names follow layout ids and do not always match the field
     * names: idTvContent becomes rtvContent, idTvMsgState becomes ivMsgState and idBarrier becomes
     * quoteBarrier. The argument order must match the subclass's super call.
     */
    public ItemRvCommunityPostsMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier idBarrier, ConstraintLayout idClQuoteContent, ConstraintLayout idClRoot, PartRemarkListImgsBinding idIForwardImgs, ShapeableImageView idIvImg, ImageView idIvMore, LinearLayoutCompat idLlPostsGame, RichExpandableTextView idRtvForwardContent, Space idSEndType, RichExpandableTextView idTvContent, TextView idTvForwardDel, MediumBoldTextView idTvForwardPostsTitle, MediumBoldTextView idTvForwardPostsUser, ImageView idTvMsgState, TextView idTvRemarkCreateDate, TextView idTvRemarkUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteBarrier = idBarrier;
        this.clQuoteContent = idClQuoteContent;
        this.clRoot = idClRoot;
        this.forwardImgs = idIForwardImgs;
        this.ivImg = idIvImg;
        this.ivMore = idIvMore;
        this.llPostsGame = idLlPostsGame;
        this.rtvForwardContent = idRtvForwardContent;
        this.spaceEndType = idSEndType;
        this.rtvContent = idTvContent;
        this.tvForwardDel = idTvForwardDel;
        this.tvForwardPostsTitle = idTvForwardPostsTitle;
        this.tvForwardPostsUser = idTvForwardPostsUser;
        this.ivMsgState = idTvMsgState;
        this.tvRemarkCreateDate = idTvRemarkCreateDate;
        this.tvRemarkUser = idTvRemarkUser;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated view is added to root
     * right away or left for the caller to add.
     */
    @NonNull
    public static ItemRvCommunityPostsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvCommunityPostsMsgBinding)
                ViewDataBinding.<ItemRvCommunityPostsMsgBinding>inflateInternal(inflater, R.layout.item_rv_community_posts_msg, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static ItemRvCommunityPostsMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvCommunityPostsMsgBinding)ViewDataBinding.<ItemRvCommunityPostsMsgBinding>inflateInternal(inflater, R.layout.item_rv_community_posts_msg, null, false, component);
    }

    /**
     * Binds a view that was inflated from item_rv_community_posts_msg, using the default
     * component.
     */
    public static ItemRvCommunityPostsMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCommunityPostsMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind looks up the binding for this layout id; the result is cast to this
        // type.
        return (ItemRvCommunityPostsMsgBinding)bind(component, view, R.layout.item_rv_community_posts_msg);
    }

    @Nullable
    public PostsMsgInfo getPostsMsgInfo() {
        return mPostsMsgInfo;
    }

    /**
     * Abstract; the subclass decides how a new value is stored and when the views are rebound.
     */
    public abstract void setPostsMsgInfo(@Nullable PostsMsgInfo postsMsgInfo);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Abstract like setPostsMsgInfo; the subclass owns how the position is stored and whether it
     * causes a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);
}
