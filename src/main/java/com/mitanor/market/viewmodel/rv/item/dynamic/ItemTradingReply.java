/*
 * Binds one reply on a trading listing in a feed list. convert writes the sub-account's age in
 * days and total top-up, then the quoted message as "@name：content" with the name part styled, or
 * a deletion placeholder. Debounced taps go to handleClick, which opens the goods detail, the
 * user's space or the game page, none of them gated on login. tradingInfo must be set before
 * convert runs.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicTradingReplyBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

public class ItemTradingReply extends ItemBase {
    public DynamicTradingInfo tradingInfo;

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicTradingReplyBinding dataBinding = (ItemDynamicTradingReplyBinding) holder.getBinding();
        // This converts the creation time from seconds to ms; it is a long, so large timestamps
        // cannot overflow int.
        long interval = System.currentTimeMillis() - tradingInfo.getTradeChildAt() * 1000;
        // Whole days, truncated: 50 hours ago is 180,000,000 ms, which gives 2. Under a day, or in
        // the future, gives 0 or less, which the next line shows as 1.
        int day = (int) (interval / (24 * 60 * 60 * 1000));
        //设置小号记录
        dataBinding.childRecord.setText("详细记录：此小号创建" + (day < 1 ? 1 : day) + "天，累计充值" + tradingInfo.getTradeMoney() + "元");
        //回复回复
        if (!TextUtils.isEmpty(tradingInfo.getQuoteName()) && !TextUtils.isEmpty(tradingInfo.getQuoteContent())) {
            // The quote is built only when both the quote name and the quote content are
            // non-empty.
            String reply = "@" + tradingInfo.getQuoteName() + "：" + tradingInfo.getQuoteContent();
            SpannableString spannableString = new SpannableString(reply);
            // The end index, name length + 2, takes in the "@", the name and the full-width colon.
            // For a name of "Li" it is 4, covering "@Li：".
            spannableString.setSpan(new ForegroundColorSpan(dataBinding.replyContent.getContext().getResources().getColor(R.color.black_3)), 0, tradingInfo.getQuoteName().length() + 2, 0);
            // Size 40 is in pixels, since the single-argument AbsoluteSizeSpan constructor does
            // not scale by density.
            spannableString.setSpan(new AbsoluteSizeSpan(40), 0, tradingInfo.getQuoteName().length() + 2, 0);
            dataBinding.replyContent.setText(spannableString);
        } else {
            // When quote data is missing, replyContent shows that the content was deleted.
            dataBinding.replyContent.setText("该内容已被删除");
        }

        //设置点击监听
        ClickUtils.applySingleDebouncing(new View[]{dataBinding.rootCl, dataBinding.appContentCl, dataBinding.accountCl, dataBinding.remarkContent,
                dataBinding.gameCl}, view -> handleClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_trading_reply;
    }

    public DynamicTradingInfo getTradingInfo() {
        return tradingInfo;
    }

    public void setTradingInfo(DynamicTradingInfo tradingInfo) {
        this.tradingInfo = tradingInfo;
    }

    /**
     * 处理回复点击
     *
     * @param view view
     */
    private void handleClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        switch (id) {
            // The root, account and remark taps open the goods detail for getTradeId with
            // buyGameStatus 0.
            case R.id.idClRoot, R.id.idAccountCl, R.id.idTvRemarkContent -> {
                bundle.putInt("goodsId", tradingInfo.getTradeId());
                bundle.putInt("buyGameStatus", 0);
                ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
            }
            case R.id.idClAppContent -> {
                // Opens the space of the user from getUserId.
                bundle.putInt("personal_space_user", tradingInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
            case R.id.idGameCl -> {
                // Only a positive app id launches the detail page with its app type; otherwise a
                // toast says the game no longer exists.
                if (tradingInfo.getAppId() > 0) {
                    NewAppDetailActivity.launch(tradingInfo.getAppId(), tradingInfo.getAppType());
                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }
            }
        }
    }
}
