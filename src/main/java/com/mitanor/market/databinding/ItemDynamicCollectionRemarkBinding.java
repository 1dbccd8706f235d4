/*
 * Declares the view handles and the two bindable variables of the collection-remark list item,
 * along with static factories that bind an existing view or inflate
 * item_dynamic_collection_remark. The constructor stores each view it is given in a public final
 * field, and the subclass supplies those views from its mapped layout array. Item data and
 * position sit in fields that the getters read. How a newly set value reaches the views is left to
 * the abstract setters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemark;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemDynamicCollectionRemarkBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAppContent;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clCollection;
    @NonNull
    public final ShapeableImageView ivCollectionIcon;
    @NonNull
    public final TextView tvCollectionName;
    @NonNull
    public final TextView tvCollectionNum;
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivMoment;
    @NonNull
    public final ConstraintLayout clMoment;
    @NonNull
    public final MaterialTextView mtvGameName;
    @NonNull
    public final TextView tvIpRegion;
    @NonNull
    public final TextView tvLikeNums;
    @NonNull
    public final TextView tvMomentNums;
    @NonNull
    public final TextView tvRemarkContent;
    @NonNull
    public final TextView tvRemarkDate;
    @NonNull
    public final TextView tvRemarkType;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View vLike;
    @NonNull
    public final View vMoment;
    /**
     * The last position stored by the subclass setter, or null until one is set.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The item whose reply info the subclass reads to fill the remark's text, counts and
     * collection views.
     */
    @Bindable
    public ItemCollectionRemark mItemData;

    /**
     * Arguments are assigned to fields in parameter order, so callers must pass views in exactly
     * this order; _localFieldCount is passed to the base class as the number of observable fields.
     */
    public ItemDynamicCollectionRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClAppContent, ConstraintLayout idClRoot, ConstraintLayout idCollectionCl, ShapeableImageView idCollectionIcon, TextView idCollectionName, TextView idCollectionNum, ShapeableImageView idIvImg, ImageView idIvLike, ImageView idIvMoment, ConstraintLayout idMomentCl, MaterialTextView idMtvGameName, TextView idTvIpRegion, TextView idTvLikeNums, TextView idTvMomentNums, TextView idTvRemarkContent, TextView idTvRemarkDate, TextView idTvRemarkType, TextView idTvUserName, View idVLike, View idVMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAppContent = idClAppContent;
        this.clRoot = idClRoot;
        this.clCollection = idCollectionCl;
        this.ivCollectionIcon = idCollectionIcon;
        this.tvCollectionName = idCollectionName;
        this.tvCollectionNum = idCollectionNum;
        this.ivImg = idIvImg;
        this.ivLike = idIvLike;
        this.ivMoment = idIvMoment;
        this.clMoment = idMomentCl;
        this.mtvGameName = idMtvGameName;
        this.tvIpRegion = idTvIpRegion;
        this.tvLikeNums = idTvLikeNums;
        this.tvMomentNums = idTvMomentNums;
        this.tvRemarkContent = idTvRemarkContent;
        this.tvRemarkDate = idTvRemarkDate;
        this.tvRemarkType = idTvRemarkType;
        this.tvUserName = idTvUserName;
        this.vLike = idVLike;
        this.vMoment = idVMoment;
    }

    @Deprecated
    public static ItemDynamicCollectionRemarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view with the given component; the cast assumes the view was
        // inflated from item_dynamic_collection_remark.
        return (ItemDynamicCollectionRemarkBinding) bind(component, view, R.layout.item_dynamic_collection_remark);
    }

    public static ItemDynamicCollectionRemarkBinding bind(@NonNull View view) {
        // Same as the two-argument form, but with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicCollectionRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, attaching to it only when attachToRoot is true, and uses the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicCollectionRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so the returned binding belongs to item_dynamic_collection_remark;
        // the cast relies on that.
        return (ItemDynamicCollectionRemarkBinding) inflateInternal(inflater, R.layout.item_dynamic_collection_remark, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCollectionRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the layout is inflated with no parent and is not attached.
        return (ItemDynamicCollectionRemarkBinding) inflateInternal(inflater, R.layout.item_dynamic_collection_remark, null, false, component);
    }

    /**
     * Each implementation decides whether a new position triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        // Returns whatever was last stored, which may be null.
        return this.mItemPosition;
    }

    /**
     * Each implementation decides how new item data reaches the views.
     */
    public abstract void setItemData(@Nullable ItemCollectionRemark itemData);

    @Nullable
    public ItemCollectionRemark getItemData() {
        // Returns the last item stored, which may be null.
        return this.mItemData;
    }
}
