/*
 * Holds typed references to the three views of the item_rv_trading_search layout and the
 * TradingSearchInfo shown in them. Every bind and inflate factory ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this type. The concrete subclass
 * implements setItemData, which pushes the item's logo and name into the views, so callers build
 * an instance through a factory and then hand it an item.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingSearchInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvTradingSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLl;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    /**
     * Assign through setItemData so the views refresh; writing this public field directly marks
     * nothing dirty and schedules no pass.
     */
    @Bindable
    public TradingSearchInfo itemData;

    public abstract void setItemData(@Nullable TradingSearchInfo tradingSearchInfo);

    public ItemRvTradingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLl, ShapeableImageView gameIcon, TextView gameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLl = contentLl;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    @Nullable
    public TradingSearchInfo getItemData() {
        return this.itemData;
    }

    public static ItemRvTradingSearchBinding bind(@NonNull View view) {
        // Uses the DataBindingComponent held by DataBindingUtil as the default, which is null
        // unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvTradingSearchBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemRvTradingSearchBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_rv_trading_search);
    }

    @NonNull
    public static ItemRvTradingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvTradingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The parent is null and attachToRoot is false, so the row comes back detached and without
        // layout params from any container.
        return (ItemRvTradingSearchBinding) inflateInternal(inflater, R.layout.item_rv_trading_search, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvTradingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvTradingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root is only used
        // to build its layout params.
        return (ItemRvTradingSearchBinding) inflateInternal(inflater, R.layout.item_rv_trading_search, root, attachToRoot, _bindingComponent);
    }
}
