/*
 * Holds the views and the variable for the buy-record list item layout: eleven views and one
 * bindable AccountBuyRecordInfo. ViewDataBinding creates the concrete subclass through the static
 * inflate and bind methods. That subclass fills eight of the views in executeBindings after
 * setRecord, and getRecord returns what setRecord last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountBuyRecordInfo;

public abstract class ItemRvRecordBuyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clView;
    /**
     * ivBuyState, tvDelRecord and tvGameTitle are found by id in the subclass, which never sets a
     * value on them. They are exposed only as references.
     */
    @NonNull
    public final android.widget.ImageView ivBuyState;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvBuyAccount;
    @NonNull
    public final android.widget.TextView tvBuyHit;
    @NonNull
    public final android.widget.TextView tvBuyTime;
    @NonNull
    public final android.widget.TextView tvDelRecord;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvGameTitle;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvOrderMoney;
    /**
     * Written by setRecord, which marks it dirty and requests a rebind.
     */
    @Bindable
    public AccountBuyRecordInfo mRecord;

    /**
     * The views arrive already cast from the subclass's slot array, and the base class only keeps
     * the references.
     */
    public ItemRvRecordBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clView
        , android.widget.ImageView ivBuyState
        , com.google.android.material.imageview.ShapeableImageView ivLogo
        , android.widget.TextView tvBuyAccount
        , android.widget.TextView tvBuyHit
        , android.widget.TextView tvBuyTime
        , android.widget.TextView tvDelRecord
        , android.widget.TextView tvGameName
        , android.widget.TextView tvGameTitle
        , android.widget.TextView tvMoney
        , android.widget.TextView tvOrderMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clView = clView;
        this.ivBuyState = ivBuyState;
        this.ivLogo = ivLogo;
        this.tvBuyAccount = tvBuyAccount;
        this.tvBuyHit = tvBuyHit;
        this.tvBuyTime = tvBuyTime;
        this.tvDelRecord = tvDelRecord;
        this.tvGameName = tvGameName;
        this.tvGameTitle = tvGameTitle;
        this.tvMoney = tvMoney;
        this.tvOrderMoney = tvOrderMoney;
    }

    /**
     * The subclass stores the record and schedules a rebind of every bound view.
     */
    public abstract void setRecord(@Nullable AccountBuyRecordInfo Record);

    @Nullable
    public AccountBuyRecordInfo getRecord() {
        return mRecord;
    }

    @NonNull
    public static ItemRvRecordBuyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvRecordBuyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when item_rv_record_buy resolves to this binding class.
        return (ItemRvRecordBuyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_record_buy, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemRvRecordBuyBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvRecordBuyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false leaves the root unattached, so no parent layout params are
        // applied.
        return (ItemRvRecordBuyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_record_buy, null, false, bindingComponent);
    }

    public static ItemRvRecordBuyBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRecordBuyBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_rv_record_buy.
        return (ItemRvRecordBuyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_record_buy);
    }


}
