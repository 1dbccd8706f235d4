/*
 * Binds one followed trading listing in a feed list. convert writes a summary line with how many
 * days ago the sub-account was created and its total top-up, then sends debounced taps to
 * handleClick. Taps open the goods detail, the seller's space or the game's detail page, with a
 * toast when the app id is not positive. tradingInfo must be set before convert runs, and no tap
 * is gated on login.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicTradingFocusBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

public class ItemTradingFocus extends ItemBase {
    public DynamicTradingInfo tradingInfo;

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicTradingFocusBinding dataBinding = (ItemDynamicTradingFocusBinding) holder.getBinding();
        // getTradeChildAt is in seconds, a long, so values above 2,147,483 seconds don't overflow.
        long interval = System.currentTimeMillis() - tradingInfo.getTradeChildAt() * 1000;
        // Days are whole and rounded down. A sub-account made 36 hours ago gives 129,600,000 /
        // 86,400,000 = 1. Anything under a day, or a time in the future, gives 0 or less and is
        // shown as 1 below.
        int day = (int) (interval / (24 * 60 * 60 * 1000));
        //设置小号记录
        dataBinding.childRecord.setText("详细记录：此小号创建" + (day < 1 ? 1 : day) + "天，累计充值" + tradingInfo.getTradeMoney() + "元");
        //设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{dataBinding.clRoot, dataBinding.clAppContent, dataBinding.accountCl, dataBinding.tvRemarkContent,
                dataBinding.gameCl}, view -> handleClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_trading_focus;
    }

    public DynamicTradingInfo getTradingInfo() {
        return tradingInfo;
    }

    public void setTradingInfo(DynamicTradingInfo tradingInfo) {
        this.tradingInfo = tradingInfo;
    }

    /**
     * 处理点击
     *
     * @param view view
     */
    private void handleClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        switch (id) {
            // The root, account and remark taps all open the goods detail for getTradeId, with
            // buyGameStatus 0.
            case R.id.idClRoot, R.id.idAccountCl, R.id.idTvRemarkContent -> {
                bundle.putInt("goodsId", tradingInfo.getTradeId());
                bundle.putInt("buyGameStatus", 0);
                ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
            }
            case R.id.idClAppContent -> {
                // The app content area opens the space of the user from getUserId.
                bundle.putInt("personal_space_user", tradingInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
            case R.id.idGameCl -> {
                // Only a positive app id is launched, together with its app type; 0 or less toasts
                // that the game no longer exists.
                if (tradingInfo.getAppId() > 0) {
                    NewAppDetailActivity.launch(tradingInfo.getAppId(), tradingInfo.getAppType());
                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }
            }
        }
    }
}
