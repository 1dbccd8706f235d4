/*
 * Declares the views of the item_rv_trading_game row as final fields and the two bindable
 * variables, item and adapter, that a subclass binds into them. The constructor only stores the
 * views handed in. setItem and setAdapter are abstract, while the getters return the stored
 * fields. The static bind and inflate methods create the binding for that layout through
 * ViewDataBinding, and each short form passes DataBindingUtil.getDefaultComponent() to its longer,
 * deprecated twin.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvTradingGameBinding extends ViewDataBinding {

    // 视图绑定的控件对象
    @NonNull
    public final TextView attentionText;
    /**
     * Every view is final and non-null: the subclass must hand in all fifteen at construction.
     */
    @NonNull
    public final RelativeLayout bottomBtnView;
    @NonNull
    public final RelativeLayout bottomMoneyView;
    @NonNull
    public final TextView btnRechargeAmount;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView deleteBtn;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView idGameName;
    @NonNull
    public final TextView idGameTitle;
    @NonNull
    public final TextView intoAccount;
    @NonNull
    public final TextView rechargeAmount;
    @NonNull
    public final MediumBoldTextView sellAmount;
    @NonNull
    public final TextView sellingTime;
    @NonNull
    public final ImageView tradingType;
    @NonNull
    public final TextView updateBtn;

    /**
     * The subclass setters write these fields, and getItem and getAdapter read them back.
     */
    @Bindable
    public TradingGameInfo item;
    @Bindable
    public BaseRecylerViewBindingAdapter adapter;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * subclass tracks; each view must already be cast to its parameter type.
     */
    public ItemRvTradingGameBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount
            , TextView attentionText, RelativeLayout bottomBtnView, RelativeLayout bottomMoneyView, TextView btnRechargeAmount, LinearLayout contentView, TextView deleteBtn, ShapeableImageView gameIcon, TextView idGameName, TextView idGameTitle, TextView intoAccount, TextView rechargeAmount, MediumBoldTextView sellAmount, TextView sellingTime, ImageView tradingType, TextView updateBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionText = attentionText;
        this.bottomBtnView = bottomBtnView;
        this.bottomMoneyView = bottomMoneyView;
        this.btnRechargeAmount = btnRechargeAmount;
        this.contentView = contentView;
        this.deleteBtn = deleteBtn;
        this.gameIcon = gameIcon;
        this.idGameName = idGameName;
        this.idGameTitle = idGameTitle;
        this.intoAccount = intoAccount;
        this.rechargeAmount = rechargeAmount;
        this.sellAmount = sellAmount;
        this.sellingTime = sellingTime;
        this.tradingType = tradingType;
        this.updateBtn = updateBtn;
    }

    // get/set methods

    public abstract void setItem(@Nullable TradingGameInfo Item);

    @Nullable
    public TradingGameInfo getItem() {
        // Returns the stored field, which stays null until an item is set.
        return item;
    }

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return adapter;
    }

    // baseBindingClass methods

    /**
     * Bind item
     *
     * @param view 当前视图对象
     * @return databinding, 构建好的数据绑定视图实体对象
     */
    public static ItemRvTradingGameBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() returns null unless a default component was set,
        // which the longer form accepts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind item
     *
     * @param view 当前视图对象
     * @param bindingComp DataBindingComponent
     * @return ItemRvTradingGameBinding，构建好的数据绑定视图实体对象
     */
    @Deprecated
    public static ItemRvTradingGameBinding bind(@NonNull View view, @Nullable Object bindingComp) {
        // noinspection deprecation
        return (ItemRvTradingGameBinding) ViewDataBinding.bind(bindingComp, view, R.layout.item_rv_trading_game);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent; the three-argument form supplies one.
     */
    @NonNull
    public static ItemRvTradingGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because the layout id is fixed to item_rv_trading_game, whose binding is
     * this type.
     */
    @Deprecated
    @NonNull
    public static ItemRvTradingGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComp) {
        // noinspection deprecation
        return (ItemRvTradingGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_trading_game, null, false, bindingComp);
    }

    @NonNull
    public static ItemRvTradingGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params, which is what
        // RecyclerView requires of item views.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup and bindingComp may both be null; attachToParent true adds the root to viewGroup
     * at once.
     */
    @Deprecated
    @NonNull
    public static ItemRvTradingGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComp) {
        // noinspection deprecation
        return (ItemRvTradingGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_trading_game, viewGroup, attachToParent, bindingComp);
    }
}
