/*
 * Shows the play-card row. On each bind it stores the binding, chooses between a promotion text
 * and a VIP expiry date, and wires a debounced click on the handle text. That click checks login,
 * reads the play-card address from BfConfig, and opens it in an external viewer. A bus event on
 * the main thread can later replace the user in the stored binding, but it does not recompute the
 * texts.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMinePlayBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.BfUtils;

import app.storage2.DateTimeUtils;

/**
 * 畅玩卡
 */
public class ItemMinePlay extends BaseItemMineMultItem {
    /**
     * Holds the most recently bound view. It is null until the first `convert`, which is why the
     * bus handler checks it.
     */
    public ItemRvMinePlayBinding binding;

    /**
     * 跳转畅玩卡
     */
    private void onPlayCardClick(View view) {
        if (redirectIfNotLogin()) {
            return;
        }
        BfConfig bfConfig = BfUtils.loadBfConfig();
        // Each level of the config chain can be null, so each is checked in turn before the
        // address is read. An empty address is also rejected; in either case the method logs and
        // returns.
        if (bfConfig == null ||
                bfConfig.getSystem() == null ||
                bfConfig.getSystem().getWeb() == null ||
                TextUtils.isEmpty(bfConfig.getSystem().getWeb().getPlayCard())) {
            LogUtils.eTag(TAG, "畅玩卡跳转的路径为空");
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bfConfig.getSystem().getWeb().getPlayCard()));
        // The activity is started from the application context, not from an Activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK or it throws at start.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(browserIntent);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvMinePlayBinding) holder.getBinding();
        binding.rootLayout.setTag(this);
        binding.setUser(user);
        String contentStr = "开通畅玩卡，每天免费领金豆";
        String handleS = "开通畅玩卡";
        // The VIP text needs all three: a user, the VIP flag, and a positive id. The timestamp is
        // in seconds; multiplying by 1000L does the math in long milliseconds. For example,
        // 2,500,000 s becomes 2,500,000,000 ms, which is above the int maximum of 2,147,483,647.
        if (user != null && user.isIsVip() && user.getUserId() > 0) {
            contentStr = "有效日期：" + DateTimeUtils.formatMillisWith(user.getVip().getVipTimeTimestamps() * 1000L,
                    "yyyy-MM-dd");
            handleS = "点击领取";

        }
        binding.setContent(contentStr);
        binding.setHandleStr(handleS);
        // The listener is set only on the handle text, not on the whole row.
        ClickUtils.applySingleDebouncing(new View[]{binding.handleText},
                view -> onPlayCardClick(view));
    }

    /**
     * Runs on the main thread for the `userIsLoginTag` event. It ignores a null user, a
     * non-positive id, or an item that was never bound. It updates only the binding's user, so
     * `this.user` and the two texts stay as they were until the next `convert`.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        if (binding == null) {
            return;
        }
        if (user == null || user.getUserId() <= 0) {
            return;
        }
        binding.setUser(user);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_play;
    }
}
