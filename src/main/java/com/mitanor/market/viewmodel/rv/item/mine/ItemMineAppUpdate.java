/*
 * Builds a row with two entries, activities and app update, plus a count badge. The count arrives
 * through a sticky bus event and is stored in updateNum, and convert keeps the binding and pushes
 * the stored count. The bus handler also writes to the kept binding, so the badge shows the latest
 * count whether the event or the bind comes first.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineAppUpdateBinding;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.CommonDialogs;

import app.constants.UrlConstants;

/**
 * 应用更新
 */
public class ItemMineAppUpdate extends BaseItemMineMultItem {
    // 本地选项
    public LocalOption localOption;
    // 可更新数量
    public int updateNum;
    // 绑定
    public ItemRvMineAppUpdateBinding binding;

    public ItemMineAppUpdate(LocalOption localOption) {
        this.localOption = localOption;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_app_update;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = ((ItemRvMineAppUpdateBinding) holder.getBinding());
        binding.setMsgNum(updateNum);
        // Both entries share handleClick, which tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.clActivities, binding.clAppUpdate}, ItemMineAppUpdate::handleClick);
    }

    // 处理点击
    public static void handleClick(View view) {
        switch (view.getId()) {
            // Each branch runs the user-agreement check first and stops if it returns true.
            case R.id.idClActivities: {
                // 应用活动
                if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity()))
                    return;
                Uri uri = Uri.parse(UrlConstants.activityCenterDeepLink);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
            break;
            case R.id.idClAppUpdate: {
                // 应用更新
                if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity()))
                    return;
                ActivityNavigator
                        .startActivity(ApplicationManagementActivity.class);
            }
            default:
                break;
        }
    }

    public LocalOption getLocalOption() {
        return localOption;
    }

    public void setLocalOption(LocalOption localOption) {
        this.localOption = localOption;
    }

    /**
     * As a sticky event, the last posted count is delivered when this item registers, and on the
     * main thread, so the binding can be set directly.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateNumMineItemTagSticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appUpdateNumMine(int updateNum) {
        this.updateNum = updateNum;
        // Before the first convert the binding is null; the count is kept in updateNum for convert
        // to apply.
        if (binding != null)
            binding.setMsgNum(updateNum);
    }

}
