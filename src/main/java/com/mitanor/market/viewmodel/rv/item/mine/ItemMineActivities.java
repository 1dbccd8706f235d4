/*
 * Builds a row that opens the activity center. A debounced tap first runs the user-agreement check
 * and, unless that returns true, fires a view intent for the activity-center deep link.
 */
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

import app.constants.UrlConstants;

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
        // A true result means the agreement step took over, so the launch is skipped.
        if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity()))
            return;
        Uri uri = Uri.parse(UrlConstants.activityCenterDeepLink);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // NEW_TASK is needed because the intent starts from the application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
