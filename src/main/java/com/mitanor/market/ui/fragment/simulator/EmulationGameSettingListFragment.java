/*
 * Shows one menu's settings as a RecyclerView of typed item models and keeps the rows in step with
 * event bus messages. onCreate2 reads the settings and their context from the arguments: config
 * directory, PSP scope, game id and title, whether a game config exists, and the disabled keys.
 * onViewReady turns the settings into rows, merging a brightness/contrast/saturation triple into
 * one shade boost row, while createItem picks the row class by key or type. The bus handlers
 * either redraw single rows, or, in the PSP game config menu, rebuild that menu from the official
 * settings factory and apply the result position by position. onViewReady assumes onCreate2 has
 * already set settingInfoList.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentEmulationGameSettingListBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingsUiFactory;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingsUiModel;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaFontPresetSetting;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaScreenRatioSetting;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaSystemPropsSetting;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSeekBar;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingShadeBoost;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSwitch;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingTitleOne;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemPspPostShaderSetting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.item.ItemBase;
import viewmodel.BaseVM;

public class EmulationGameSettingListFragment extends BaseFragment<FragmentEmulationGameSettingListBinding, BaseVM<?>> {
    /**
     * Source settings for the rows. Both applySettings and setSettings replace it.
     */
    public List<SettingInfo> settingInfoList;
    public BaseMultItemRvBindingAdapter<ItemBase<?>> settingAdapter;
    /**
     * Backs the adapter. Row indexes can differ from settingInfoList indexes, because a shade
     * boost triple becomes a single row.
     */
    public ObservableList<ItemBase<?>> settingItems;
    public String configDir; // 配置文件目录路径

    // PPSSPP游戏级设置作用域
    public PspSettingScope settingScope;
    public String gameId;
    public String gameTitle;
    public boolean hasGameConfig;
    /**
     * Starts empty and stays empty when the argument is absent. For each switch and seek bar row,
     * a membership test on this set is passed as that row's last constructor argument.
     */
    public Set<String> disabledKeys = new HashSet<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emulation_game_setting_list;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("emulation_game_setting_list")) {
                settingInfoList = args.getParcelableArrayList("emulation_game_setting_list");
            }
            // 获取配置文件目录路径
            configDir = args.getString("java_game_config_dir", "");

            // A missing or empty name leaves settingScope null. An unknown name makes valueOf
            // throw, which is also caught and turned into null.
            String scopeName = args.getString("psp_setting_scope", "");
            if (!scopeName.isEmpty()) {
                try {
                    settingScope = PspSettingScope.valueOf(scopeName);
                } catch (Exception ex) {
                    settingScope = null;
                }
            }
            gameId = args.getString("psp_setting_game_id", "");
            gameTitle = args.getString("psp_setting_game_title", "");
            hasGameConfig = args.getBoolean("psp_setting_has_game_config", false);
            // This local shadows the field. The field is only replaced when the argument list is
            // present.
            ArrayList<String> disabledKeys = args.getStringArrayList("psp_setting_disabled_keys");
            if (disabledKeys != null) {
                this.disabledKeys = new HashSet<>(disabledKeys);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        settingItems = new ObservableArrayList<>();
        // A matched triple adds one row and advances i by 2 more, so the loop resumes after the
        // saturation entry. For example, with six settings where indices 1 to 3 form a triple, i
        // visits 0, 1, 4 and 5, producing four rows.
        for (int i = 0; i < settingInfoList.size(); i++) {
            ItemEmulationGameSettingShadeBoost shadeBoostItem = createShadeBoostItem(i);
            if (shadeBoostItem != null) {
                settingItems.add(shadeBoostItem);
                i += 2;
            } else {
                addItem(settingInfoList.get(i));
            }
        }
        binding.contentList.setLayoutManager(new LinearLayoutManager(context));
        settingAdapter = new BaseMultItemRvBindingAdapter<>(settingItems, true);
        binding.contentList.setAdapter(settingAdapter);
    }

    public final ItemEmulationGameSettingShadeBoost createShadeBoostItem(int startIndex) {
        // All three indexes must exist. With 5 settings, start 2 passes because 4 < 5, while start
        // 3 returns null because 5 >= 5.
        if (startIndex + 2 >= settingInfoList.size()) {
            return null;
        }
        SettingInfo first = settingInfoList.get(startIndex);
        SettingInfo second = settingInfoList.get(startIndex + 1);
        SettingInfo third = settingInfoList.get(startIndex + 2);
        // The three keys must appear consecutively and in exactly this order. Any other order
        // leaves them as separate rows.
        if (!matchesShadeBoostKey(first, "EmuCore/GS/ShadeBoost_Brightness")
                || !matchesShadeBoostKey(second, "EmuCore/GS/ShadeBoost_Contrast")
                || !matchesShadeBoostKey(third, "EmuCore/GS/ShadeBoost_Saturation")) {
            return null;
        }
        // These casts cannot fail, because matchesShadeBoostKey already required each setting to
        // be an IntSetting.
        return new ItemEmulationGameSettingShadeBoost(
                (SettingInfo.IntSetting) first,
                (SettingInfo.IntSetting) second,
                (SettingInfo.IntSetting) third
        );
    }

    /**
     * The key test runs before the type switch, so the post shader entry gets its own row class
     * whatever its type is. Types not listed below return null, and callers then skip that
     * setting.
     */
    public final ItemBase<?> createItem(SettingInfo settingInfo) {
        // post shader 设置用 ItemPspPostShaderSetting
        if ("ppsspp_post_shader_multi_select".equals(settingInfo.getKey())) {
            return new ItemPspPostShaderSetting(hostFragment, settingInfo, settingScope, gameId);
        }
        switch (settingInfo.getType()) {
            case TITLE_ONE:
                return new ItemEmulationGameSettingTitleOne(settingInfo);
            case JAVA_SCREEN_RATIO:
                // Java版专用屏幕比例设置项，需要配置文件目录参数
                return new ItemEmuJavaScreenRatioSetting(hostFragment, settingInfo, configDir);
            case JAVA_FONT_PRESET:
                // Java版专用字体预设选择项
                return new ItemEmuJavaFontPresetSetting(hostFragment, settingInfo, configDir);
            case JAVA_SYSTEM_PROPS:
                // Java版专用系统属性编辑项
                return new ItemEmuJavaSystemPropsSetting(settingInfo, configDir);
            case SWITCH:
            case MULTIPLE_CHOICE:
            case TEXT_MORE:
            case TEXT:
                // 把 configDir 传给 Switch 项
                return new ItemEmulationGameSettingSwitch(hostFragment, settingInfo, configDir, settingScope, gameId, gameTitle, hasGameConfig, disabledKeys.contains(settingInfo.getKey()));
            case SEEKBAR:
                return new ItemEmulationGameSettingSeekBar(hostFragment, settingInfo, configDir, settingScope, gameId, disabledKeys.contains(settingInfo.getKey()));
            default:
                return null;
        }
    }


    /**
     * 添加设置项到列表中
     */
    public final void addItem(SettingInfo settingInfo) {
        // A null item means the setting's type has no row class, so it is not shown.
        ItemBase<?> item = createItem(settingInfo);
        if (item != null) {
            settingItems.add(item);
        }
    }

    /**
     * All three bus handlers run on the main thread, because they change the adapter and the item
     * list.
     */
    @BusUtils.Bus(tag = "simulator_auto_load_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onAutoLoadSettingChange(String coreName) {
        refreshAutoLoadSetting(coreName);
    }

    @BusUtils.Bus(tag = "psp_official_setting_dependency_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onPspOfficialSettingDependencyRefresh(String changedKey) {
        refreshDependentSetting(changedKey);
    }

    @BusUtils.Bus(tag = "psp_game_config_action_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onPspGameConfigActionRefresh(Bundle bundle) {
        refreshPspGameConfig(bundle);
    }

    public void refreshDependentSetting(String changedKey) {
        // Events can arrive before onViewReady has created the adapter and items; this check
        // ignores them until then.
        if (binding == null || settingAdapter == null || settingItems == null) {
            return;
        }

        for (int i = 0; i < settingItems.size(); i++) {
            ItemBase<?> item = settingItems.get(i);
            if (!(item instanceof ItemEmulationGameSettingSwitch)) {
                continue;
            }
            SettingInfo settingInfo = ((ItemEmulationGameSettingSwitch) item).getSettingInfo();
            // Only a change to Sound.FillAudioGaps has any effect. Any other key leaves every row
            // untouched, and only the first matching switch row is redrawn.
            if (settingInfo != null
                    && "Sound.FillAudioGaps".equals(changedKey)
                    && changedKey.equals(settingInfo.getKey())) {
                settingAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public final void refreshPspGameConfig(Bundle bundle) {
        // Only the menu that holds one of the four game config action keys reacts, so other menus
        // ignore this event.
        if (binding == null || settingAdapter == null || settingItems == null || !containsConfigAction(settingInfoList)) {
            return;
        }
        if (bundle != null) {
            // Unlike onCreate2, a missing or unknown scope here becomes GLOBAL_DEFAULT through
            // parseScope rather than null.
            settingScope = parseScope(bundle.getString("psp_setting_scope", ""));
            hasGameConfig = bundle.getBoolean("psp_setting_has_game_config", hasGameConfig);
        }
        // settingScope can still be null if no bundle arrived and onCreate2 stored none, so the
        // factory falls back to the global default scope.
        PspSettingScope scope = settingScope == null ? PspSettingScope.GLOBAL_DEFAULT : settingScope;
        PspSettingsUiModel model = PspOfficialSettingsUiFactory.INSTANCE.build(
                scope,
                gameId,
                gameTitle,
                hasGameConfig
        );
        List<SettingInfo> latestSettings = findConfigSettings(model);
        // If the rebuilt model has no group with config actions, the rows stay as they are. Any
        // scope and flag already taken from the bundle are kept.
        if (latestSettings == null) {
            return;
        }
        // The model's effective scope and game config flag are stored, rather than the values that
        // were requested, so later rows and events use what the factory actually produced.
        settingScope = model.getEffectiveScope();
        hasGameConfig = model.getHasGameConfig();
        applySettings(latestSettings);
    }

    /**
     * A null list counts as having no action, and null entries are skipped.
     */
    public final boolean containsConfigAction(List<SettingInfo> settings) {
        if (settings == null) {
            return false;
        }
        for (SettingInfo setting : settings) {
            if (setting == null) {
                continue;
            }
            String key = setting.getKey();
            if ("ppsspp_create_game_config".equals(key)
                    || "ppsspp_delete_game_config".equals(key)
                    || "ppsspp_reset_current_game_config".equals(key)
                    || "ppsspp_reset_global_config".equals(key)) {
                return true;
            }
        }
        return false;
    }

    public final List<SettingInfo> findConfigSettings(PspSettingsUiModel model) {
        if (model == null || model.getGroups() == null) {
            return null;
        }
        for (EmulationSetting group : model.getGroups()) {
            List<SettingInfo> settings = group.getSettings();
            if (containsConfigAction(settings)) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Rows are updated by position and not by key. Each shared index is rebuilt and redrawn, extra
     * new settings are appended, and surplus old rows are removed. For example, 5 rows against 7
     * settings replaces rows 0 to 4 and appends two more. Rows are built one per setting, without
     * the shade boost merging used in onViewReady.
     */
    public final void applySettings(List<SettingInfo> latestSettings) {
        int oldSize = settingItems.size();
        int newSize = latestSettings.size();
        int commonSize = Math.min(oldSize, newSize);
        settingInfoList = new ArrayList<>(latestSettings);

        for (int i = 0; i < commonSize; i++) {
            ItemBase<?> newItem = createItem(latestSettings.get(i));
            // When createItem returns null at a shared index, the old row stays in place.
            if (newItem != null) {
                settingItems.set(i, newItem);
                settingAdapter.notifyItemChanged(i);
            }
        }
        for (int i = commonSize; i < newSize; i++) {
            ItemBase<?> newItem = createItem(latestSettings.get(i));
            if (newItem != null) {
                settingItems.add(newItem);
                settingAdapter.notifyItemInserted(settingItems.size() - 1);
            }
        }
        // Removal runs from the end, so each removed index is still valid and earlier positions do
        // not shift. For example, going from 7 rows to 5 removes index 6 first, then index 5.
        for (int i = oldSize - 1; i >= newSize; i--) {
            settingItems.remove(i);
            settingAdapter.notifyItemRemoved(i);
        }
    }

    public final void refreshAutoLoadSetting(String coreName) {
        if (binding == null || settingAdapter == null || settingItems == null) {
            return;
        }
        // Only the first switch row whose key is the auto load mode key and whose core name
        // matches is reloaded and redrawn. A null coreName matches only a null core name, because
        // TextUtils.equals treats two nulls as equal.
        for (int i = 0; i < settingItems.size(); i++) {
            ItemBase<?> item = settingItems.get(i);
            if (!(item instanceof ItemEmulationGameSettingSwitch)) {
                continue;
            }
            ItemEmulationGameSettingSwitch switchItem = (ItemEmulationGameSettingSwitch) item;
            SettingInfo settingInfo = switchItem.getSettingInfo();
            if (settingInfo == null
                    || !TextUtils.equals("mitanor.auto_load_mode", settingInfo.getKey())
                    || !TextUtils.equals(coreName, settingInfo.getCoreName())) {
                continue;
            }
            switchItem.reloadAutoLoadInfo();
            settingAdapter.notifyItemChanged(i);
            return;
        }
    }

    public final PspSettingScope parseScope(String scopeName) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null. Both are caught and mapped to GLOBAL_DEFAULT.
        try {
            return PspSettingScope.valueOf(scopeName);
        } catch (Exception ignored) {
            return PspSettingScope.GLOBAL_DEFAULT;
        }
    }

    public final boolean matchesShadeBoostKey(SettingInfo settingInfo, String expectedKey) {
        // A setting matches only if it is an IntSetting, sits under the ShadeBoost parent key, and
        // has exactly the expected key.
        return settingInfo instanceof SettingInfo.IntSetting
                && TextUtils.equals("EmuCore/GS/ShadeBoost", settingInfo.getParentKey())
                && TextUtils.equals(expectedKey, settingInfo.getKey());
    }

    public void setSettings(List<SettingInfo> settingInfoList) {
        this.settingInfoList = settingInfoList;
        // Before onViewReady the list is only stored for later use. Afterwards, all rows are
        // rebuilt one per setting, without shade boost merging, and the whole adapter is
        // refreshed.
        if (settingItems != null && settingAdapter != null) {
            settingItems.clear();
            for (SettingInfo info : settingInfoList) {
                addItem(info);
            }
            settingAdapter.notifyDataSetChanged();
        }
    }

    public void refreshChildSettings(String parentKey) {
        // An empty or null parent key does nothing.
        if (settingAdapter == null || settingItems == null || TextUtils.isEmpty(parentKey)) {
            return;
        }
        // Unlike the other refresh methods, this loop does not stop at the first match. Every
        // shade boost row whose brightness key matches, and every seek bar row under that parent
        // key, is redrawn.
        for (int i = 0; i < settingItems.size(); i++) {
            ItemBase<?> item = settingItems.get(i);
            if (item instanceof ItemEmulationGameSettingShadeBoost) {
                if (((ItemEmulationGameSettingShadeBoost) item).matchesBrightnessKey(parentKey)) {
                    settingAdapter.notifyItemChanged(i);
                }
            } else if (item instanceof ItemEmulationGameSettingSeekBar) {
                SettingInfo info = ((ItemEmulationGameSettingSeekBar) item).getSettingInfo();
                if (info != null && TextUtils.equals(parentKey, info.getParentKey())) {
                    settingAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
