/*
 * Holds the time and title views of a game coupon row and the coupon info shown in them, and
 * provides static inflate and bind factories for the coupon row layout. The overloads without a
 * component pass the default component from DataBindingUtil to the deprecated ones. Those call
 * inflateInternal or bind with the layout resource and cast the result. The subclass implements
 * setCoupons and writes the field that getCoupons returns.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemRvHomeAttentionGameCouponsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemTime;
    @NonNull
    public final android.widget.TextView itemTitle;
    /**
     * Null until setCoupons writes it; the subclass formats its end time.
     */
    @Bindable
    public com.mitanor.market.repository.entry.AppCouponsInfo mCoupons;

    /**
     * No root view is taken here; the subclass keeps the root layout itself as mboundView0.
     */
    public ItemRvHomeAttentionGameCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemTime
        , android.widget.TextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
    }
    public abstract void setCoupons(@Nullable com.mitanor.market.repository.entry.AppCouponsInfo Coupons);

    @Nullable
    public com.mitanor.market.repository.entry.AppCouponsInfo getCoupons() {
        return mCoupons;
    }

    @NonNull
    public static ItemRvHomeAttentionGameCouponsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated row is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameCouponsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeAttentionGameCouponsBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_coupons, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvHomeAttentionGameCouponsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameCouponsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached; the caller must add it to a
        // hierarchy.
        return (ItemRvHomeAttentionGameCouponsBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_coupons, null, false, component);
    }
    public static ItemRvHomeAttentionGameCouponsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeAttentionGameCouponsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the coupon row layout.
        return (ItemRvHomeAttentionGameCouponsBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_home_attention_game_coupons);
    }
}
