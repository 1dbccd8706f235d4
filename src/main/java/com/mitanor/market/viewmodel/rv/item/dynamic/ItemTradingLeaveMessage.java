/*
 * Binds one trading listing that received a message, in a feed list. convert shows the
 * sub-account's age in days and total top-up, then sends debounced taps to handleClick.
 * handleClick opens the goods detail, the user's space or the game detail, and toasts for a
 * missing game. tradingInfo must be set before convert runs, and no tap requires a login.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicTradingLeaveMessageBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

public class ItemTradingLeaveMessage extends ItemBase {
    public DynamicTradingInfo tradingInfo;

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicTradingLeaveMessageBinding dataBinding = (ItemDynamicTradingLeaveMessageBinding) holder.getBinding();
        // The seconds value is a long, so multiplying by 1000 cannot overflow int.
        long interval = System.currentTimeMillis() - tradingInfo.getTradeChildAt() * 1000;
        // Division by 86,400,000 ms truncates to whole days. Three and a half days gives 3. A time
        // less than a day ago, or in the future, gives 0 or a negative and is displayed as 1.
        int day = (int) (interval / (24 * 60 * 60 * 1000));
        //设置小号记录
        dataBinding.idChildRecord.setText("详细记录：此小号创建" + (day < 1 ? 1 : day) + "天，累计充值" + tradingInfo.getTradeMoney() + "元");
        //设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{dataBinding.idClRoot, dataBinding.idClAppContent, dataBinding.idAccountCl, dataBinding.idTvRemarkContent,
                dataBinding.idGameCl}, view -> handleClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_trading_leave_message;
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
            // All three targets open TradingGoodsDetailActivity for getTradeId with buyGameStatus
            // 0.
            case R.id.idClRoot, R.id.idAccountCl, R.id.idTvRemarkContent -> {
                bundle.putInt("goodsId", tradingInfo.getTradeId());
                bundle.putInt("buyGameStatus", 0);
                ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
            }
            case R.id.idClAppContent -> {
                // Opens the personal space of the user from getUserId.
                bundle.putInt("personal_space_user", tradingInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
            case R.id.idGameCl -> {
                // A game id of 0 or less means no game page can open, so a toast is shown instead.
                if (tradingInfo.getAppId() > 0) {
                    NewAppDetailActivity.launch(tradingInfo.getAppId(), tradingInfo.getAppType());
                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }
            }
        }
    }
}
