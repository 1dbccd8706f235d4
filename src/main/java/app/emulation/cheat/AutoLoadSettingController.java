/*
 * Connects an auto-load header layout to a picker dialog for one emulator core and saves the
 * user's choice. setupViews fills the labels and attaches debounced clicks, and any click opens a
 * child-list dialog built from AutoLoadSetting.buildSetting. When the dialog reports a change,
 * onSettingChanged reads the chosen child's cheat data and passes it to applySelection.
 * applySelection turns that text into a numeric mode, and for slot choices a slot number, in
 * SimulatorConfig. The labels are then rebuilt from a fresh setting and a bus event carries the
 * core name to other listeners.
 */
package app.emulation.cheat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.autoload.AutoLoadSetting;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.databinding.LayoutSimulatorAutoLoadSettingHeaderBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.ui.dialog.EmulationGameSettingChildListDialogFragment;
import com.mitanor.market.utils.SimulatorConfig;

import java.util.List;

public final class AutoLoadSettingController {
    public final Fragment fragment;
    public final LayoutSimulatorAutoLoadSettingHeaderBinding binding;
    /**
     * Core used by updateLabels and showChildListDialog; onSettingChanged saves under the core
     * name reported back by the dialog instead.
     */
    public final String coreName;

    public AutoLoadSettingController(Fragment fragment, LayoutSimulatorAutoLoadSettingHeaderBinding binding, String coreName) {
        this.fragment = fragment;
        this.binding = binding;
        this.coreName = coreName;
    }

    public void setupViews() {
        updateLabels();
        // All four header views share one click handler, and single debouncing keeps rapid
        // repeated taps from opening several dialogs.
        ClickUtils.applySingleDebouncing(new View[]{binding.clAutoLoadSetting, binding.tvAutoLoadName, binding.tvAutoLoadSelectedText, binding.ivAutoLoadMore}, view -> onHeaderClick(view));
    }

    private void onHeaderClick(View view) {
        showChildListDialog();
    }

    private void onSettingChanged(SettingInfo settingInfo) {
        List<CheatItem> children = settingInfo.getChildSettings();
        int index = settingInfo.getIndex();
        // Stays empty when the index is out of range or there are no children, so applySelection
        // falls through to mode 0.
        String saveData = "";
        if (children != null && index >= 0 && index < children.size()) {
            saveData = children.get(index).getCheatData();
        }
        applySelection(settingInfo.getCoreName(), saveData);
        // Labels are refreshed only after saving, because updateLabels rebuilds the setting from
        // stored configuration.
        updateLabels();
        // Posted last so subscribers reading SimulatorConfig see the new mode.
        BusUtils.post("simulator_auto_load_setting_change_tag", settingInfo.getCoreName());
    }

    public void updateLabels() {
        SettingInfo.StringSetting setting = AutoLoadSetting.buildSetting(coreName);
        binding.tvAutoLoadName.setText(setting.getTitle());
        binding.tvAutoLoadSelectedText.setText(getSelectedLabel(setting));
    }

    public final void showChildListDialog() {
        SettingInfo.StringSetting setting = AutoLoadSetting.buildSetting(coreName);
        EmulationGameSettingChildListDialogFragment dialog = new EmulationGameSettingChildListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("emulation_game_setting_info", setting);
        dialog.setArguments(bundle);
        // The callback runs onSettingChanged, which saves the value and refreshes the header.
        dialog.setSettingCallback(settingChanged -> onSettingChanged(settingChanged));
        dialog.show(fragment.getChildFragmentManager(), "auto_load_setting");
    }

    /**
     * A child flagged selected takes priority over the index. For example, children [A,
     * B(selected)] with index 0 give "B". The index is used only when no child is flagged, and
     * null, empty or out-of-range input gives "".
     */
    public final String getSelectedLabel(SettingInfo settingInfo) {
        List<CheatItem> children = settingInfo.getChildSettings();
        if (children != null && !children.isEmpty()) {
            for (CheatItem item : children) {
                if (item != null && item.isSelected()) {
                    return item.getName();
                }
            }
            int index = settingInfo.getIndex();
            if (index >= 0 && index < children.size()) {
                CheatItem item = children.get(index);
                return item == null ? "" : item.getName();
            }
        }
        return "";
    }

    // Maps the selected value to an auto-load mode and, for slot values, stores the slot number.
    public final void applySelection(String coreName, String saveData) {
        if (TextUtils.equals("newest", saveData)) {
            SimulatorConfig.setAutoLoadMode(coreName, 1);
            return;
        }
        if (TextUtils.equals("oldest", saveData)) {
            SimulatorConfig.setAutoLoadMode(coreName, 2);
            return;
        }
        if (saveData != null && saveData.startsWith("slot:")) {
            SimulatorConfig.setAutoLoadMode(coreName, 3);
            // substring(5) drops the five-character "slot:" prefix. "slot:3" stores slot 3, while
            // "slot:" or "slot:x" stores the fallback slot 1.
            SimulatorConfig.setAutoLoadSlot(coreName, parseIntOrDefault(saveData.substring(5), 1));
            return;
        }
        if (TextUtils.equals("import_newest", saveData)) {
            SimulatorConfig.setAutoLoadMode(coreName, 4);
            return;
        }
        if (TextUtils.equals("import_oldest", saveData)) {
            SimulatorConfig.setAutoLoadMode(coreName, 5);
            return;
        }
        if (saveData != null && saveData.startsWith("import_slot:")) {
            SimulatorConfig.setAutoLoadMode(coreName, 6);
            // substring(12) drops the twelve-character "import_slot:" prefix, so "import_slot:2"
            // stores import slot 2.
            SimulatorConfig.setAutoLoadImportSlot(coreName, parseIntOrDefault(saveData.substring(12), 1));
            return;
        }
        // Any other value, including null and "", sets mode 0.
        SimulatorConfig.setAutoLoadMode(coreName, 0);
    }

    /**
     * Catching every Exception means null, empty or non-numeric text and out-of-int-range numbers
     * all return fallback.
     */
    public final int parseIntOrDefault(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
