/*
 * Declares the typed view holder for layout_mall_item159, exposing the exchange button, a
 * ShapedImageView icon, the remaining-count group, the sold-out label and the title, plus one
 * bindable MallGoodsJson. Static inflate and bind factories load or attach that layout and cast
 * the result to this type. The concrete subclass implements setGoods and the code that maps goods
 * fields onto these views.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallGoodsJson;

import com.mitanor.common.widget.ShapedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallItem159Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnExchange;
    @NonNull
    public final ShapedImageView icon;
    /**
     * Shown when surplusCount is nonzero and gone otherwise, so exactly one of llRemained and
     * llUnremained is visible after each bind.
     */
    @NonNull
    public final LinearLayout llRemained;
    /**
     * A TextView; the subclass makes it visible only when the goods' surplusCount is 0.
     */
    @NonNull
    public final TextView llUnremained;
    @NonNull
    public final TextView txtTitle;
    /**
     * Read through getGoods; the subclass's setGoods writes it and also schedules the rebind.
     */
    @Bindable
    protected MallGoodsJson mGoods;

    /**
     * Views come pre-resolved from the inflated hierarchy in parameter order; i goes to
     * ViewDataBinding unchanged.
     */
    protected LayoutMallItem159Binding(DataBindingComponent localx, View view, int i, TextView btnExchange, ShapedImageView icon, LinearLayout llRemained, TextView llUnremained, TextView txtTitle) {
        super(localx, view, i);
        this.btnExchange = btnExchange;
        this.icon = icon;
        this.llRemained = llRemained;
        this.llUnremained = llUnremained;
        this.txtTitle = txtTitle;
    }

    @Nullable
    public MallGoodsJson getGoods() {
        return this.mGoods;
    }

    public abstract void setGoods(@Nullable MallGoodsJson mallGoodsJson);

    @NonNull
    public static LayoutMallItem159Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem159Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent localx) {
        // Every overload that takes a root ends here; those without an DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead.
        return (LayoutMallItem159Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item159, root, attachToRoot, localx);
    }

    @NonNull
    public static LayoutMallItem159Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem159Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent localx) {
        // Null parent and attachToRoot false: the root comes back detached, with no parent for its
        // layout_ attributes.
        return (LayoutMallItem159Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item159, null, false, localx);
    }

    public static LayoutMallItem159Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallItem159Binding bind(@NonNull View view, @Nullable DataBindingComponent localx) {
        // Attaches to a view already inflated from layout_mall_item159.
        return (LayoutMallItem159Binding) bind(localx, view, R.layout.layout_mall_item159);
    }
}
