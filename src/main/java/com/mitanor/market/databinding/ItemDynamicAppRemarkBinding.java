/*
 * Declares the view references for the item_dynamic_app_remark layout along with two bindable
 * values: the remark item and its list position. Every static bind and inflate method resolves to
 * that layout, uses the default binding component when none is passed, and returns this abstract
 * type. ItemDynamicAppRemarkBindingImpl supplies the setters and the code that pushes remark data
 * into these views.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * 动态 - 游戏评论
 */
public abstract class ItemDynamicAppRemarkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRatingBar idAcrbScore;
    @NonNull
    public final ConstraintLayout idClAppContent;
    @NonNull
    public final ConstraintLayout idClRoot;
    /**
     * This is the binding of the included image-list layout, not a plain view; the subclass
     * registers it as a contained binding so it rebinds along with this one.
     */
    @NonNull
    public final PartRemarkListImgsBinding idIRemarkImgs;
    @NonNull
    public final ImageView idIvAppBg;
    @NonNull
    public final ImageView idIvGameMod;
    @NonNull
    public final ShapeableImageView idIvImg;
    @NonNull
    public final ImageView idIvLike;
    @NonNull
    public final ImageView idIvMoment;
    @NonNull
    public final MaterialTextView idMtvGameName;
    @NonNull
    public final ShapeableImageView idSivGameIcon;
    @NonNull
    public final TextView idTvAppScore;
    @NonNull
    public final TextView idTvLikeNums;
    @NonNull
    public final TextView idTvMomentNums;
    @NonNull
    public final TextView idTvRemarkContent;
    @NonNull
    public final TextView idTvRemarkDate;
    @NonNull
    public final TextView idTvRemarkType;
    @NonNull
    public final TextView idTvUserName;
    @NonNull
    public final View idVLike;
    @NonNull
    public final View idVMoment;
    /**
     * Set through setItemPosition or through setVariable with id 96, and may be null.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The remark item whose remark info fills the card; when it is null, binding leaves default
     * values in the views.
     */
    @Bindable
    public ItemAppRemark mRemark;

    /**
     * Receives views that the subclass has already located in the mapped bindings array, in the
     * declared parameter order, and stores each one in its same-named field. _localFieldCount
     * tells ViewDataBinding how many observable slots to reserve.
     */
    public ItemDynamicAppRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idClAppContent, ConstraintLayout idClRoot, PartRemarkListImgsBinding idIRemarkImgs, ImageView idIvAppBg, ImageView idIvGameMod, ShapeableImageView idIvImg, ImageView idIvLike, ImageView idIvMoment, MaterialTextView idMtvGameName, ShapeableImageView idSivGameIcon, TextView idTvAppScore, TextView idTvLikeNums, TextView idTvMomentNums, TextView idTvRemarkContent, TextView idTvRemarkDate, TextView idTvRemarkType, TextView idTvUserName, View idVLike, View idVMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAcrbScore = idAcrbScore;
        this.idClAppContent = idClAppContent;
        this.idClRoot = idClRoot;
        this.idIRemarkImgs = idIRemarkImgs;
        this.idIvAppBg = idIvAppBg;
        this.idIvGameMod = idIvGameMod;
        this.idIvImg = idIvImg;
        this.idIvLike = idIvLike;
        this.idIvMoment = idIvMoment;
        this.idMtvGameName = idMtvGameName;
        this.idSivGameIcon = idSivGameIcon;
        this.idTvAppScore = idTvAppScore;
        this.idTvLikeNums = idTvLikeNums;
        this.idTvMomentNums = idTvMomentNums;
        this.idTvRemarkContent = idTvRemarkContent;
        this.idTvRemarkDate = idTvRemarkDate;
        this.idTvRemarkType = idTvRemarkType;
        this.idTvUserName = idTvUserName;
        this.idVLike = idVLike;
        this.idVMoment = idVMoment;
    }

    /**
     * Binds an already inflated view using the default component set on DataBindingUtil.
     */
    public static ItemDynamicAppRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDynamicAppRemarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the generic bind create the binding registered for this
        // layout, and the result is then cast to this type.
        return (ItemDynamicAppRemarkBinding) bind(bindingComponent, view, R.layout.item_dynamic_app_remark);
    }

    @NonNull
    public static ItemDynamicAppRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root, attaching only when attachToRoot is true, and uses the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicAppRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicAppRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDynamicAppRemarkBinding) inflateInternal(inflater, R.layout.item_dynamic_app_remark, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDynamicAppRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDynamicAppRemarkBinding) inflateInternal(inflater, R.layout.item_dynamic_app_remark, null, false, bindingComponent);
    }

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Implemented by the subclass, which stores the value.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public ItemAppRemark getRemark() {
        return mRemark;
    }

    /**
     * Implemented by the subclass, which also sets the remark dirty bit and schedules a rebind.
     */
    public abstract void setRemark(@Nullable ItemAppRemark Remark);
}
