/*
 * Declares the view holder and variable contract for the trading leave-message row layout. The
 * constructor receives already-located views and keeps them in final fields. The two variables,
 * the position and the ItemTradingLeaveMessage data, are stored in @Bindable fields that
 * subclasses fill through the abstract setters. The static inflate and bind methods all resolve to
 * item_dynamic_trading_leave_message, and when no component is passed they use the default binding
 * component.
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
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingLeaveMessage;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses decide how setting a variable turns into view updates; this class only holds the
 * views and the getters.
 */
public abstract class ItemDynamicTradingLeaveMessageBinding extends ViewDataBinding {
    /**
     * Read by getItemPosition and written only by the subclass setter.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public ItemTradingLeaveMessage mItemData;
    /**
     * Each view field is final and assigned once in the constructor, so a view reference never
     * changes for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout idAccountCl;
    @NonNull
    public final TextView idChildName;
    @NonNull
    public final TextView idChildRecord;
    @NonNull
    public final ConstraintLayout idClAppContent;
    @NonNull
    public final ConstraintLayout idClRoot;
    @NonNull
    public final ConstraintLayout idGameCl;
    @NonNull
    public final TextView idGameZone;
    @NonNull
    public final ImageView idIvGameMod;
    @NonNull
    public final ShapeableImageView idIvImg;
    @NonNull
    public final MaterialTextView idMtvGameName;
    @NonNull
    public final TextView idSellMoney;
    @NonNull
    public final TextView idSellTime;
    @NonNull
    public final ShapeableImageView idSivGameIcon;
    @NonNull
    public final TextView idTvRemarkContent;
    @NonNull
    public final TextView idTvRemarkDate;
    @NonNull
    public final TextView idTvRemarkType;
    @NonNull
    public final TextView idTvUserName;

    /**
     * Only assigns fields after super. _localFieldCount tells ViewDataBinding how many observable
     * locals to track, and the caller decides the order in which views are passed in.
     */
    public ItemDynamicTradingLeaveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idAccountCl, TextView idChildName, TextView idChildRecord, ConstraintLayout idClAppContent, ConstraintLayout idClRoot, ConstraintLayout idGameCl, TextView idGameZone, ImageView idIvGameMod, ShapeableImageView idIvImg, MaterialTextView idMtvGameName, TextView idSellMoney, TextView idSellTime, ShapeableImageView idSivGameIcon, TextView idTvRemarkContent, TextView idTvRemarkDate, TextView idTvRemarkType, TextView idTvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAccountCl = idAccountCl;
        this.idChildName = idChildName;
        this.idChildRecord = idChildRecord;
        this.idClAppContent = idClAppContent;
        this.idClRoot = idClRoot;
        this.idGameCl = idGameCl;
        this.idGameZone = idGameZone;
        this.idIvGameMod = idIvGameMod;
        this.idIvImg = idIvImg;
        this.idMtvGameName = idMtvGameName;
        this.idSellMoney = idSellMoney;
        this.idSellTime = idSellTime;
        this.idSivGameIcon = idSivGameIcon;
        this.idTvRemarkContent = idTvRemarkContent;
        this.idTvRemarkDate = idTvRemarkDate;
        this.idTvRemarkType = idTvRemarkType;
        this.idTvUserName = idTvUserName;
    }

    /**
     * Left to the subclass, which decides whether setting the position triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    /**
     * Left to the subclass, which is expected to store the data and schedule the view refresh.
     */
    public abstract void setItemData(@Nullable ItemTradingLeaveMessage ItemData);

    @Nullable
    public ItemTradingLeaveMessage getItemData() {
        return this.mItemData;
    }

    /**
     * Inflates under the given parent with the default binding component; attachToRoot decides
     * whether the row is added to root right away.
     */
    @NonNull
    public static ItemDynamicTradingLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemDynamicTradingLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id to inflateInternal, which inflates it and builds the matching binding.
     */
    @NonNull
    @Deprecated
    public static ItemDynamicTradingLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDynamicTradingLeaveMessageBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_leave_message, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot set to false.
     */
    @NonNull
    @Deprecated
    public static ItemDynamicTradingLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDynamicTradingLeaveMessageBinding>inflateInternal(inflater, R.layout.item_dynamic_trading_leave_message, null, false, component);
    }

    /**
     * Binds an existing, already inflated view using the default component.
     */
    public static ItemDynamicTradingLeaveMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of the framework's bind for this layout; a view from another layout would
     * not produce this binding type.
     */
    @Deprecated
    public static ItemDynamicTradingLeaveMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDynamicTradingLeaveMessageBinding)bind(component, view, R.layout.item_dynamic_trading_leave_message);
    }
}
