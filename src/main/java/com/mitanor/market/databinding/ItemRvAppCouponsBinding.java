/*
 * Declares the binding type for a coupon card row: it holds the card, the amount area and its
 * text, a divider image, a hint text and the receive button text, plus the bindable
 * AppCouponsInfo. The static bind and inflate helpers all resolve to ViewDataBinding with layout
 * item_rv_app_coupons and cast the result to this type. The subclass supplies setCoupons and the
 * remaining bound views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppCouponsInfo;

public abstract class ItemRvAppCouponsBinding extends ViewDataBinding {

    /**
     * Public, but setting it directly does not mark the binding dirty or request a rebind as
     * setCoupons does, so views update only on a later rebind.
     */
    @Bindable
    public AppCouponsInfo mCoupons;

    @NonNull
    public final TextView couponsHintView;
    @NonNull
    public final ImageView dividerView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final RelativeLayout moneyLayout;
    @NonNull
    public final TextView receiveBtnView;

    /**
     * Parameters arrive in the order the implementing constructor casts them from its bindings
     * array; each is stored in the field of matching role, e.g. idCv becomes cardView and moneyLy
     * becomes moneyLayout.
     */
    public ItemRvAppCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView couponsHint, ImageView divider, CardView idCv, TextView money
        , RelativeLayout moneyLy, TextView receiveBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponsHintView = couponsHint;
        this.dividerView = divider;
        this.cardView = idCv;
        this.moneyView = money;
        this.moneyLayout = moneyLy;
        this.receiveBtnView = receiveBtn;
    }


    @Nullable
    public AppCouponsInfo getCoupons() {
        return mCoupons;
    }

    /**
     * The parameter is named ItemData, and the implementation maps variable id 95 to this setter.
     */
    public abstract void setCoupons(@Nullable AppCouponsInfo ItemData);


    @Deprecated
    public static ItemRvAppCouponsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
            return (ItemRvAppCouponsBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_app_coupons);
    }

    public static ItemRvAppCouponsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());    
    }

    @NonNull
    public static ItemRvAppCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppCouponsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the card is inflated without parent layout params.
        return (ItemRvAppCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_coupons, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvAppCouponsBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ItemRvAppCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_coupons, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAppCouponsBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());            
    }
}
