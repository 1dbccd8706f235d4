/*
 * A list row for a setting title that holds a SettingInfo. convert binds nothing, so the row shows
 * the title layout as it is, and getSettingInfo returns the setting to whoever built the list.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemEmulationGameSettingTitleOne extends BaseItemMineMultItem {
    public SettingInfo settingInfo;

    public ItemEmulationGameSettingTitleOne(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    /**
     * Empty on purpose: no view in the layout depends on settingInfo.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseBindingViewHolder baseBindingViewHolder, int position) {
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emulation_game_setting_title_one;
    }
}
