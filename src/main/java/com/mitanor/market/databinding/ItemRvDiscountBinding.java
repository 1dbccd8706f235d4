/*
 * Declares the views of the item_rv_discount layout: a root ConstraintLayout, a ShapeableImageView
 * logo and eight TextViews held in final fields, plus the AccountRecycleInfo the row displays. The
 * inflate and bind factories pass R.layout.item_rv_discount to ViewDataBinding, which creates the
 * matching concrete binding. The overloads without a component use DataBindingUtil's default one.
 * The setter is abstract; ItemRvDiscountBindingImpl makes it store the value, mark it dirty and
 * request a rebind, so assigning mAccountInfo directly would leave the views stale.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvDiscountBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final TextView tvGameAccount;

    @NonNull
    public final TextView tvGameNum;

    @NonNull
    public final TextView tvGameScore;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameTitle;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvSnapUp;

    @NonNull
    public final TextView tvTime;

    @Bindable
    public AccountRecycleInfo mAccountInfo;

    /**
     * The idMtv* arguments land in the tvGame* fields. The subclass casts the bindings array in
     * exactly this order, so reordering parameters here would swap views.
     */
    public ItemRvDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClView
        , ShapeableImageView idIvLogo
        , TextView idMtvGameAccount
        , TextView idMtvGameNum
        , TextView idMtvGameScore
        , TextView idTvGameName
        , TextView idTvGameTitle
        , TextView idTvMoney
        , TextView idTvSnapUp
        , TextView idTvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clView = idClView;
        this.ivLogo = idIvLogo;
        this.tvGameAccount = idMtvGameAccount;
        this.tvGameNum = idMtvGameNum;
        this.tvGameScore = idMtvGameScore;
        this.tvGameName = idTvGameName;
        this.tvGameTitle = idTvGameTitle;
        this.tvMoney = idTvMoney;
        this.tvSnapUp = idTvSnapUp;
        this.tvTime = idTvTime;
    }

    public abstract void setAccountInfo(@Nullable AccountRecycleInfo accountInfo);

    @Nullable
    public AccountRecycleInfo getAccountInfo() {
        return mAccountInfo;
    }

    @NonNull
    public static ItemRvDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root that has no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static ItemRvDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_discount, null, false, component);
    }

    /**
     * viewGroup is used for the root's layout params, and attachToRoot true also adds the inflated
     * root to it.
     */
    @NonNull
    public static ItemRvDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_discount, viewGroup, attachToRoot, component);
    }

    /**
     * Wraps a view that already exists; the cast holds only if that view was inflated from
     * item_rv_discount, and the result is not annotated NonNull.
     */
    public static ItemRvDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvDiscountBinding bind(@NonNull View view, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return (ItemRvDiscountBinding) bind(component, view, R.layout.item_rv_discount);
    }
}
