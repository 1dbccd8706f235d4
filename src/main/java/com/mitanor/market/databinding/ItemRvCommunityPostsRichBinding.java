/*
 * Abstract binding for a rich post list item. It keeps final references to the layout's views, its
 * two included bindings for images and user, and its ConstraintLayout helpers. It also holds two
 * bindable variables: the position and an ItemRvCommunityPosts. The constructor only stores each
 * view it is given. The abstract setters leave to the subclass which views change and when. The
 * static factories inflate or bind the post layout and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.mitanor.richeditor.RichTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCommunityPostsRichBinding extends ViewDataBinding {
    /**
     * Barrier, Group and Space fields are layout helpers, kept as references alongside the content
     * views.
     */
    @NonNull
    public final Barrier barrierPlateOrAppBottom;
    @NonNull
    public final Barrier barrierPlateOrAppTop;
    @NonNull
    public final ConstraintLayout clArchive;
    @NonNull
    public final ConstraintLayout clCollection;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clUpRes;
    /**
     * A ConstraintLayout Group sets the visibility of its referenced views together, so these
     * views can be toggled as one.
     */
    @NonNull
    public final Group gViewMore;
    /**
     * Included layouts are exposed as their own binding objects, so their views are reached
     * through those objects.
     */
    @NonNull
    public final PartRemarkListImgsBinding iRemarkImgs;
    @NonNull
    public final IncludeCommonUserMoreBinding iUser;
    @NonNull
    public final LinearLayoutCompat llPostsGame;
    @NonNull
    public final LinearLayoutCompat llPostsPlate;
    /**
     * The post body uses RichTextView from the richeditor library, while the title uses
     * SelectableFixedTextView.
     */
    @NonNull
    public final RichTextView rtvContent;
    @NonNull
    public final Space sApp;
    @NonNull
    public final Space sArchiveName;
    @NonNull
    public final Space sBottom;
    @NonNull
    public final Space sImgs;
    /**
     * Declared as a plain View rather than a Space, unlike the other fields whose names start with
     * s, so only View methods are available without a cast.
     */
    @NonNull
    public final View sMoreEnd;
    @NonNull
    public final Space sMoreStart;
    @NonNull
    public final Space sUpResName;
    @NonNull
    public final ShapeableImageView sivArchiveIcon;
    @NonNull
    public final ShapeableImageView sivCollectionIcon;
    @NonNull
    public final ShapeableImageView sivUpResIcon;
    @NonNull
    public final TextView tvArchiveDesc;
    @NonNull
    public final TextView tvArchiveTitle;
    @NonNull
    public final TextView tvArchiveVerCode;
    @NonNull
    public final TextView tvCollectionDesc;
    @NonNull
    public final TextView tvCollectionTitle;
    /**
     * Each count TextView has a matching plain View field, such as vDislikeNum for tvDislikeNum.
     */
    @NonNull
    public final TextView tvDislikeNum;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvMoreDesc;
    @NonNull
    public final TextView tvMoreEllipsis;
    @NonNull
    public final SelectableFixedTextView tvPostsTitle;
    @NonNull
    public final TextView tvReplyNum;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvUpResDesc;
    @NonNull
    public final TextView tvUpResTitle;
    @NonNull
    public final View vDislikeNum;
    @NonNull
    public final View vLikeNum;
    @NonNull
    public final View vLineBottom;
    @NonNull
    public final View vReplyNum;
    @NonNull
    public final View vShare;

    /**
     * Bindable fields read by the getters and written by the subclass setters.
     */
    @Bindable
    public Integer mItemPosition;

    @Bindable
    public ItemRvCommunityPosts mItemData;

    /**
     * The subclass passes the views in exactly this parameter order; a mismatch would assign views
     * to the wrong fields.
     */
    public ItemRvCommunityPostsRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Barrier idBarrierPlateOrAppBottom, Barrier idBarrierPlateOrAppTop, ConstraintLayout idClArchive,
                                           ConstraintLayout idClCollection, ConstraintLayout idClRoot, ConstraintLayout idClUpRes, Group idGViewMore,
                                           PartRemarkListImgsBinding idIRemarkImgs, IncludeCommonUserMoreBinding idIUser, LinearLayoutCompat idLlPostsGame,
                                           LinearLayoutCompat idLlPostsPlate, RichTextView idRtvContent, Space idSApp, Space idSArchiveName,
                                           Space idSBottom, Space idSImgs, View idSMoreEnd, Space idSMoreStart, Space idSUpResName,
                                           ShapeableImageView idSivArchiveIcon, ShapeableImageView idSivCollectionIcon,
                                           ShapeableImageView idSivUpResIcon, TextView idTvArchiveDesc, TextView idTvArchiveTitle, TextView idTvArchiveVerCode,
                                           TextView idTvCollectionDesc, TextView idTvCollectionTitle, TextView idTvDislikeNum, TextView idTvLikeNum,
                                           TextView idTvMoreDesc, TextView idTvMoreEllipsis, SelectableFixedTextView idTvPostsTitle,
                                           TextView idTvReplyNum, TextView idTvShare, TextView idTvUpResDesc, TextView idTvUpResTitle, View idVDislikeNum,
                                           View idVLikeNum, View idVLineBottom, View idVReplyNum, View idVShare) {
        // _localFieldCount tells the base class how many observable local fields the subclass can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, without checks, into a final field.
        this.barrierPlateOrAppBottom = idBarrierPlateOrAppBottom;
        this.barrierPlateOrAppTop = idBarrierPlateOrAppTop;
        this.clArchive = idClArchive;
        this.clCollection = idClCollection;
        this.clRoot = idClRoot;
        this.clUpRes = idClUpRes;
        this.gViewMore = idGViewMore;
        this.iRemarkImgs = idIRemarkImgs;
        this.iUser = idIUser;
        this.llPostsGame = idLlPostsGame;
        this.llPostsPlate = idLlPostsPlate;
        this.rtvContent = idRtvContent;
        this.sApp = idSApp;
        this.sArchiveName = idSArchiveName;
        this.sBottom = idSBottom;
        this.sImgs = idSImgs;
        this.sMoreEnd = idSMoreEnd;
        this.sMoreStart = idSMoreStart;
        this.sUpResName = idSUpResName;
        this.sivArchiveIcon = idSivArchiveIcon;
        this.sivCollectionIcon = idSivCollectionIcon;
        this.sivUpResIcon = idSivUpResIcon;
        this.tvArchiveDesc = idTvArchiveDesc;
        this.tvArchiveTitle = idTvArchiveTitle;
        this.tvArchiveVerCode = idTvArchiveVerCode;
        this.tvCollectionDesc = idTvCollectionDesc;
        this.tvCollectionTitle = idTvCollectionTitle;
        this.tvDislikeNum = idTvDislikeNum;
        this.tvLikeNum = idTvLikeNum;
        this.tvMoreDesc = idTvMoreDesc;
        this.tvMoreEllipsis = idTvMoreEllipsis;
        this.tvPostsTitle = idTvPostsTitle;
        this.tvReplyNum = idTvReplyNum;
        this.tvShare = idTvShare;
        this.tvUpResDesc = idTvUpResDesc;
        this.tvUpResTitle = idTvUpResTitle;
        this.vDislikeNum = idVDislikeNum;
        this.vLikeNum = idVLikeNum;
        this.vLineBottom = idVLineBottom;
        this.vReplyNum = idVReplyNum;
        this.vShare = idVShare;
    }

    /**
     * Abstract, so whether a position change requests a rebind depends on the subclass.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Abstract, so whether new post data marks the views dirty depends on the subclass.
     */
    public abstract void setItemData(@Nullable ItemRvCommunityPosts itemData);

    @Nullable
    public ItemRvCommunityPosts getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvCommunityPostsRichBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCommunityPostsRichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsRichBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates with no parent and no attach, then casts the runtime's binding to this type.
        return (ItemRvCommunityPostsRichBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_rich, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsRichBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the rich post layout into root and attaches it to root only when attachToRoot
        // is true.
        return (ItemRvCommunityPostsRichBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_rich, root, attachToRoot, component);
    }

    public static ItemRvCommunityPostsRichBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCommunityPostsRichBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view against the rich post layout resource and casts the result to this
        // type.
        return (ItemRvCommunityPostsRichBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_community_posts_rich);
    }
}
