/*
 * Binds a followed game's account-for-sale entry: a summary line with the account's age in days
 * and its recharge total, plus debounced tap handling for the avatar, account and game areas. Taps
 * go through onViewClick, which switches on the view id to open the goods detail, the seller's
 * personal space, or the game's detail screen. sellAccountInfo must be set before convert or any
 * tap runs.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameSellAccountBinding;
import com.mitanor.market.repository.entry.attention.AttentionSellAccountInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;

public class ItemAttentionGameSellAccount extends ItemBase {
    public AttentionSellAccountInfo sellAccountInfo;
    /**
     * Held weakly so a list item kept by the adapter does not keep a destroyed screen in memory.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    public AppDetailRePo appDetailRepo;

    public ItemAttentionGameSellAccount(BaseActivity activity, BaseFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        // Each item builds its own repository instance when constructed.
        this.appDetailRepo = new AppDetailRePo();
    }

    public AttentionSellAccountInfo getSellAccountInfo() {
        return sellAccountInfo;
    }

    public void setSellAccountInfo(AttentionSellAccountInfo sellAccountInfo) {
        this.sellAccountInfo = sellAccountInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionGameSellAccountBinding binding = (ItemAttentionGameSellAccountBinding) holder.getBinding();

        //记录天数
        int days = (int) ((System.currentTimeMillis() - sellAccountInfo.getConcernable().getChildAt() * 1000L) / (24 * 60 * 60 * 1000));
        // getChildAt is in seconds; the elapsed milliseconds are divided by 86,400,000 and
        // truncated, so 36 hours gives 1 and 84 hours gives 3; under one day, or a future time
        // that gives zero or less, is raised to 1.
        if (days < 1) {
            days = 1;
        }
        binding.childRecord.setText("详细记录：此小号创建" + days + "天，累计充值" + sellAccountInfo.getConcernable().getMoney() + "元");

        // One debounced listener is shared by all three views, so a quick second tap on any of
        // them is ignored.
        ClickUtils.applySingleDebouncing(new View[]{binding.sivUserIcon, binding.accountCl, binding.clAppContent}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
    }

    private void onViewClick(View v) {
        // One Bundle serves every case; the game case does not use it.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.idAccountCl: { //账号的item事件（对应商品id的跳转）
                bundle.putInt("goodsId", sellAccountInfo.getConcernable().getId());
                // The goods id comes from the account record; buyGameStatus is passed as 0.
                bundle.putInt("buyGameStatus", 0);
                ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                break;
            }
            case R.id.idSivUserIcon: //小号发布者的头像
            case R.id.idMtvUserName: { //小号发布者的名称
                bundle.putInt("personal_space_user", sellAccountInfo.getConcernable().getUser().getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            }
            case R.id.idClAppContent: {//游戏名称和图标

                // If the account has no app, a toast is shown and no screen is opened.
                if (sellAccountInfo.getConcernable().getApp() != null) {

                    NewAppDetailActivity.launch(sellAccountInfo.getConcernable().getApp().getId(), sellAccountInfo.getConcernable().getApp().getType());

                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }

                break;
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_sell_account;
    }
}
