/*
 * Declares the typed view holder for layout_mall_item161: four public TextViews for a use button,
 * instructions, name and price, and one bindable MallUserCouponJson. Static inflate and bind
 * factories load or attach that layout and cast the result to this type. setCoupon is abstract, so
 * the subclass decides how coupon fields reach these views.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallUserCouponJson;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallItem161Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnToUse;
    @NonNull
    public final TextView txtInstructions;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPrice;
    /**
     * Exposed by getCoupon; this class never writes it, so it stays null until a subclass's
     * setCoupon assigns it.
     */
    @Bindable
    protected MallUserCouponJson mCoupon;

    /**
     * The four TextViews are taken as already found in the inflated layout; i is passed to
     * ViewDataBinding unchanged.
     */
    protected LayoutMallItem161Binding(DataBindingComponent localx, View view, int i, TextView btnToUse, TextView txtInstructions, TextView txtName, TextView txtPrice) {
        super(localx, view, i);
        this.btnToUse = btnToUse;
        this.txtInstructions = txtInstructions;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
    }

    @Nullable
    public MallUserCouponJson getCoupon() {
        return this.mCoupon;
    }

    public abstract void setCoupon(@Nullable MallUserCouponJson mallUserCouponJson);

    @NonNull
    public static LayoutMallItem161Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem161Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent localx) {
        // Every overload that takes a root ends here; those without an DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead.
        return (LayoutMallItem161Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item161, root, attachToRoot, localx);
    }

    @NonNull
    public static LayoutMallItem161Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem161Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent localx) {
        // With no parent and attachToRoot false, the root is returned detached, and its layout_
        // attributes are not applied against a parent.
        return (LayoutMallItem161Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item161, null, false, localx);
    }

    public static LayoutMallItem161Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallItem161Binding bind(@NonNull View view, @Nullable DataBindingComponent localx) {
        // Binds a view already inflated from layout_mall_item161 and casts the result to this
        // type.
        return (LayoutMallItem161Binding) bind(localx, view, R.layout.layout_mall_item161);
    }
}
