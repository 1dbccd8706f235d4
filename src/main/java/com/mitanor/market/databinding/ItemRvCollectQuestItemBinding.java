/*
 * Declares the typed views and bindable fields for a row bound to a CommunityPosts item. It also
 * provides the static bind and inflate helpers that tie them to layout item_rv_collect_quest_item.
 * Two included layouts appear as nested bindings of their own types. The remaining fields are
 * plain views, among them counter text views, each paired by field name with a separate View, such
 * as likeNumText with likeNumView. Data arrives through setCommunityPosts and setItemPosition,
 * which a subclass implements.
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
import com.mitanor.market.repository.entry.CommunityPosts;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCollectQuestItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A nested binding object for an included layout, reached through this field rather than as a
     * plain view.
     */
    @NonNull
    public final PartRemarkListImgsBinding partRemarkListImgs;
    @NonNull
    public final IncludeCommonUserMoreBinding includeCommonUserMore;
    /**
     * Holds the ConstraintLayout passed in as idIvAppBg.
     */
    @NonNull
    public final ConstraintLayout appBgLayout;
    @NonNull
    public final ImageView gameModImage;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dislikeNumText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView gameTitleText;
    @NonNull
    public final TextView likeNumText;
    @NonNull
    public final TextView replyNumText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final MediumBoldTextView titleText;
    /**
     * Plain Views, one for each counter, paired with the counter texts by name.
     */
    @NonNull
    public final View dislikeNumView;
    @NonNull
    public final View likeNumView;
    @NonNull
    public final View replyNumView;
    @NonNull
    public final View shareView;
    /**
     * Set only through the subclass setters; the getters below return these fields as they are.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public CommunityPosts mCommunityPosts;

    /**
     * Takes eighteen view arguments in a fixed order. Because the class is abstract, only subclass
     * constructors call this, passing views cast from their mapped slots, so reordering parameters
     * breaks those casts.
     */
    public ItemRvCollectQuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot, PartRemarkListImgsBinding idIImgs, IncludeCommonUserMoreBinding idIUser
        , ConstraintLayout idIvAppBg, ImageView idIvGameMod, ShapeableImageView idSivGameIcon, TextView idTvContent
        , TextView idTvDislikeNum, TextView idTvGameName, TextView idTvGameTitle, TextView idTvLikeNum
        , TextView idTvReplyNum, TextView idTvShare, MediumBoldTextView idTvTitle, View idVDislikeNum
        , View idVLikeNum, View idVReplyNum, View idVShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.partRemarkListImgs = idIImgs;
        this.includeCommonUserMore = idIUser;
        this.appBgLayout = idIvAppBg;
        this.gameModImage = idIvGameMod;
        this.gameIcon = idSivGameIcon;
        this.contentText = idTvContent;
        this.dislikeNumText = idTvDislikeNum;
        this.gameNameText = idTvGameName;
        this.gameTitleText = idTvGameTitle;
        this.likeNumText = idTvLikeNum;
        this.replyNumText = idTvReplyNum;
        this.shareText = idTvShare;
        this.titleText = idTvTitle;
        this.dislikeNumView = idVDislikeNum;
        this.likeNumView = idVLikeNum;
        this.replyNumView = idVReplyNum;
        this.shareView = idVShare;
    }
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    /**
     * The subclass decides whether setting the post marks the binding dirty and triggers a rebind.
     */
    public abstract void setCommunityPosts(@Nullable CommunityPosts CommunityPosts);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @Nullable
    public CommunityPosts getCommunityPosts() {
        return mCommunityPosts;
    }

    @Deprecated
    public static ItemRvCollectQuestItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout and casts it to this type.
        return (ItemRvCollectQuestItemBinding)bind(component, view, R.layout.item_rv_collect_quest_item);
    }

    public static ItemRvCollectQuestItemBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil, which is null unless one was
        // set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvCollectQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
        return (ItemRvCollectQuestItemBinding)inflateInternal(inflater, R.layout.item_rv_collect_quest_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCollectQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root
        // view.
        return (ItemRvCollectQuestItemBinding)inflateInternal(inflater, R.layout.item_rv_collect_quest_item, null, false, component);
    }

    @NonNull
    public static ItemRvCollectQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCollectQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
