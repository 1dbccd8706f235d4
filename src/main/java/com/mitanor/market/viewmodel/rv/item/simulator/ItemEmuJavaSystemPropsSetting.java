/*
 * Binds a list row that shows a setting's text. For the system-properties key, the text comes from
 * the game's lazily loaded profile, or from the bundled defaults/system.props asset when that
 * value is empty. Any other key shows the setting's own value. convert requires settingInfo to be
 * a StringSetting.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmuJavaSystemPropsSettingBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ru.playsoftware.j2meloader.config.ProfileModel;

public class ItemEmuJavaSystemPropsSetting extends BaseItemMineMultItem {
    public SettingInfo settingInfo;
    public String gameConfigDir;
    public ProfileModel config;

    public ItemEmuJavaSystemPropsSetting(SettingInfo settingInfo, String gameConfigDir) {
        this.settingInfo = settingInfo;
        this.gameConfigDir = gameConfigDir;
    }

    public final ProfileModel getConfig() {
        // A null load is not cached and is retried on the next call.
        if (config == null) {
            config = ConfigHelper.loadProfile(gameConfigDir);
        }
        return config;
    }

    public final String getDisplayValue(SettingInfo.StringSetting setting) {
        if (!TextUtils.equals("emu_java_system_properties", setting.getKey())) {
            return setting.getValue();
        }
        String value = ConfigHelper.getConfigValue(getConfig(), setting.getKey(), "");
        // An empty stored value, including one missing from the profile, falls back to the bundled
        // defaults.
        if (TextUtils.isEmpty(value)) {
            value = ResourceUtils.readAssets2String("defaults/system.props");
        }
        return value;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emu_java_system_props_setting;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvEmuJavaSystemPropsSettingBinding binding = (ItemRvEmuJavaSystemPropsSettingBinding) holder.getBinding();
        binding.nameText.setText(getDisplayValue((SettingInfo.StringSetting) settingInfo));
    }
}
