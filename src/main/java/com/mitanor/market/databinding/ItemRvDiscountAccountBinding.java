/*
 * Declares the views of the item_rv_discount_account layout: final references to the root
 * ConstraintLayout, a logo image and eight text views, plus the AccountRecycleInfo being shown.
 * The static inflate overloads and bind hand the layout id to ViewDataBinding, which builds the
 * concrete binding for that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component. The setter is abstract; in ItemRvDiscountAccountBindingImpl
 * it also marks the data dirty and requests a rebind, so writing mAccountInfo directly would skip
 * the view update.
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

public abstract class ItemRvDiscountAccountBinding extends ViewDataBinding {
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
     * The idMtv* parameters feed the tvGame* fields. This parameter order must match the order in
     * which the subclass constructor casts the bindings array, or views end up in the wrong
     * fields.
     */
    public ItemRvDiscountAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ItemRvDiscountAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent
     * layout params until the caller adds it to a container.
     */
    @Deprecated
    @NonNull
    public static ItemRvDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_discount_account, null, false, component);
    }

    /**
     * viewGroup supplies layout params for the inflated root; attachToRoot true also adds the root
     * to it.
     */
    @NonNull
    public static ItemRvDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvDiscountAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_discount_account, viewGroup, attachToRoot, component);
    }

    /**
     * Binds a view that has already been inflated. The cast assumes the view came from
     * item_rv_discount_account, and unlike inflate the result carries no NonNull annotation.
     */
    public static ItemRvDiscountAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvDiscountAccountBinding bind(@NonNull View view, @Nullable Object component) {
        //noinspection DeprecatedIsStillUsed
        return (ItemRvDiscountAccountBinding) bind(component, view, R.layout.item_rv_discount_account);
    }
}
