/*
 * Typed holder for the views of the item_dynamic_collection_remak layout, with two bindable
 * variables: a nullable Integer position and an ItemCollectionRemakr item. The inflate and bind
 * factories create or wrap the view tree through ViewDataBinding, passing the default binding
 * component unless one is given. The constructor stores each view in a final field. The getters
 * read the variables back, while their setters are left to a subclass so that assigning them can
 * trigger a rebind of the row.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemakr;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemDynamicCollectionRemakBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRatingBar score;

    @NonNull
    public final ConstraintLayout appContent;

    /**
     * This ConstraintLayout field named root is one of the constructor's views and is distinct
     * from ViewDataBinding's getRoot accessor.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout collection;

    @NonNull
    public final ShapedImageView collectionIcon;

    @NonNull
    public final TextView collectionName;

    @NonNull
    public final TextView collectionNum;

    @NonNull
    public final ShapedImageView image;

    @NonNull
    public final ImageView like;

    @NonNull
    public final ImageView medal;

    @NonNull
    public final TextView medalName;

    @NonNull
    public final ImageView moment;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView userLevel;

    @NonNull
    public final TextView userLevelName;

    @NonNull
    public final ConstraintLayout momentLayout;

    @NonNull
    public final MaterialTextView gameName;

    @NonNull
    public final TextView appScore;

    @NonNull
    public final TextView likeNums;

    @NonNull
    public final TextView momentNums;

    @NonNull
    public final TextView remarkContent;

    @NonNull
    public final TextView remarkDate;

    @NonNull
    public final TextView remarkType;

    @NonNull
    public final TextView userName;

    @NonNull
    public final View likeView;

    @NonNull
    public final View momentView;

    /**
     * Boxed and nullable, so a row can be bound before its index is known; unboxing it without a
     * null check would throw.
     */
    @Bindable
    public Integer position;

    /**
     * Setting this or position directly skips the rebind; use the abstract setters so the subclass
     * can mark the binding dirty.
     */
    @Bindable
    public ItemCollectionRemakr item;

    /**
     * The view arguments are stored in the order given, so any caller must pass them in exactly
     * this sequence, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ItemDynamicCollectionRemakBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idClAppContent, ConstraintLayout idClRoot, ConstraintLayout idCollectionCl, ShapedImageView idCollectionIcon, TextView idCollectionName, TextView idCollectionNum, ShapedImageView idIvImg, ImageView idIvLike, ImageView idIvMedal, TextView idIvMedalName, ImageView idIvMoment, ImageView idIvMore, ImageView idIvUserLevel, TextView idIvUserLevelName, ConstraintLayout idMomentCl, MaterialTextView idMtvGameName, TextView idTvAppScore, TextView idTvLikeNums, TextView idTvMomentNums, TextView idTvRemarkContent, TextView idTvRemarkDate, TextView idTvRemarkType, TextView idTvUserName, View idVLike, View idVMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.score = idAcrbScore;
        this.appContent = idClAppContent;
        this.root = idClRoot;
        this.collection = idCollectionCl;
        this.collectionIcon = idCollectionIcon;
        this.collectionName = idCollectionName;
        this.collectionNum = idCollectionNum;
        this.image = idIvImg;
        this.like = idIvLike;
        this.medal = idIvMedal;
        this.medalName = idIvMedalName;
        this.moment = idIvMoment;
        this.more = idIvMore;
        this.userLevel = idIvUserLevel;
        this.userLevelName = idIvUserLevelName;
        this.momentLayout = idMomentCl;
        this.gameName = idMtvGameName;
        this.appScore = idTvAppScore;
        this.likeNums = idTvLikeNums;
        this.momentNums = idTvMomentNums;
        this.remarkContent = idTvRemarkContent;
        this.remarkDate = idTvRemarkDate;
        this.remarkType = idTvRemarkType;
        this.userName = idTvUserName;
        this.likeView = idVLike;
        this.momentView = idVMoment;
    }

    /**
     * Uses the default component; attachToRoot decides whether the row is added to root or only
     * takes layout params from it, as list adapters usually need.
     */
    @NonNull
    public static ItemDynamicCollectionRemakBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row's root view is detached.
     */
    @NonNull
    public static ItemDynamicCollectionRemakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionRemakBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always passes a null parent and false, so this overload never attaches the inflated row.
        return ViewDataBinding.<ItemDynamicCollectionRemakBinding>inflateInternal(inflater, R.layout.item_dynamic_collection_remak, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionRemakBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDynamicCollectionRemakBinding>inflateInternal(inflater, R.layout.item_dynamic_collection_remak, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from item_dynamic_collection_remak; the cast in the overload
     * below assumes that layout.
     */
    public static ItemDynamicCollectionRemakBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDynamicCollectionRemakBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemDynamicCollectionRemakBinding)bind(component, view, R.layout.item_dynamic_collection_remak);
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * Implementations must store the value and schedule a rebind so views that depend on the
     * position are refreshed.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public ItemCollectionRemakr getItem() {
        return item;
    }

    /**
     * Implementations must store the item and schedule a rebind; the item is read only during
     * binding, so views change on the next pass rather than at once.
     */
    public abstract void setItem(@Nullable ItemCollectionRemakr item);
}
