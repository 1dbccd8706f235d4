package com.mitanor.market.viewmodel.rv.item.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineAppActivitiesBinding;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.CommonDialogs;

/**
 * 应用活动
 */
public class ItemMineActivities extends BaseItemMineMultItem {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_app_activities;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineAppActivitiesBinding binding = (ItemRvMineAppActivitiesBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(binding.clRoot, v -> openActivities(v));
    }

    // 应用活动跳转
    public static void openActivities(View view) {
        // If the agreement dialog is shown, nothing opens on this tap.
        if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity()))
            return;
        // Same deep link as the activities branch in ItemMineAppUpdate.handleClick, so keep the
        // two identical.
        Uri uri = Uri.parse("byfen://com.byfen.market/webview?source=h5&paramJson={\"h5Title\":\"活动中心\",\"menu\":[{\"index\":0,\"showAsAction\":1,\"method\":\"to_my_prize\",\"params\":{},\"title\":\"我的奖励\",\"visible\":true}],\"h5Url\":\"https://h5.store.example/events/game/center\"}");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
