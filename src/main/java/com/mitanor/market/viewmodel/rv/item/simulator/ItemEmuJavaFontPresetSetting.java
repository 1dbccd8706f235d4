/*
 * Edits the three Java font sizes (small, medium, large) of the profile kept in configDir, either
 * by typing them or by picking a preset from a list dialog. Every change goes through
 * commitPreset, which rejects values that are not positive, skips values that match the cached
 * profile, saves through ConfigHelper and posts a change event on the bus. The profile is loaded
 * lazily into cachedConfig and shared by the read and restore steps. updatingFields is set while
 * the code writes the fields itself, so the focus listener does not treat those writes as user
 * edits.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmuJavaFontPresetSettingBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.ui.dialog.EmulationGameSettingChildListDialogFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.playsoftware.j2meloader.config.ProfileModel;

public class ItemEmuJavaFontPresetSetting extends BaseItemMineMultItem {
    public static final String FONT_PRESET_TAG = "java_font_preset_list";
    public static final String VALUE_SEPARATOR = ",";
    /**
     * A preset is matched against the fields by its comma-joined sizes, so "176 x 220" is selected
     * only when the fields read exactly 15, 18 and 22.
     */
    public static final FontPreset[] PRESETS = {
            new FontPreset("128 x 128", 9, 13, 15),
            new FontPreset("128 x 160", 13, 15, 20),
            new FontPreset("176 x 220", 15, 18, 22),
            new FontPreset("240 x 320", 18, 22, 26),
            new FontPreset("360 x 640", 22, 26, 30)
    };
    /**
     * Held weakly so this row does not keep the fragment alive; showPresetList does nothing once
     * it is gone or detached.
     */
    public WeakReference<Fragment> fragmentRef;
    public SettingInfo settingInfo;
    public String configDir;
    public ProfileModel cachedConfig;
    /**
     * True only inside setFieldValues; while it is set, a field losing focus does not commit.
     */
    public boolean updatingFields;

    public ItemEmuJavaFontPresetSetting(Fragment fragment, SettingInfo settingInfo, String dir) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.settingInfo = settingInfo;
        this.configDir = dir;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvEmuJavaFontPresetSettingBinding binding = (ItemRvEmuJavaFontPresetSettingBinding) holder.getBinding();
        // If the profile cannot be loaded, the fields keep whatever text the layout gives them.
        ProfileModel config = getCachedSetting();
        if (config != null) {
            setFieldValues(binding, config.fontSizeSmall, config.fontSizeMedium, config.fontSizeLarge);
        }
        bindFieldListeners(binding);
        // Single debouncing on vEnable stops a double tap from opening the preset list twice.
        ClickUtils.applySingleDebouncing(binding.vEnable, view -> onOpenPresetListClick(binding, view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emu_java_font_preset_setting;
    }

    private void onOpenPresetListClick(ItemRvEmuJavaFontPresetSettingBinding binding, View view) {
        showPresetList(binding);
    }

    public final void bindFieldListeners(ItemRvEmuJavaFontPresetSettingBinding binding) {
        setupEditText(binding, binding.etFontSizeSmall);
        setupEditText(binding, binding.etFontSizeMedium);
        setupEditText(binding, binding.etFontSizeLarge);
        // One listener shared by all three fields, so leaving any field commits all three values
        // together.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> this.onFieldFocusChanged(binding, v, hasFocus);
        binding.etFontSizeSmall.setOnFocusChangeListener(onFocusChangeListener);
        binding.etFontSizeMedium.setOnFocusChangeListener(onFocusChangeListener);
        binding.etFontSizeLarge.setOnFocusChangeListener(onFocusChangeListener);
    }

    public final void setupEditText(ItemRvEmuJavaFontPresetSettingBinding binding, EditText editText) {
        // Select-all on focus makes a typed number replace the old value instead of adding to it.
        editText.setSelectAllOnFocus(true);
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(binding, v, actionId, event));
    }

    private boolean onEditorAction(ItemRvEmuJavaFontPresetSettingBinding binding, TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitFromFields(binding);
            // Done commits at once; clearing focus then also fires the focus listener.
            v.clearFocus();
            return true;
        }
        return false;
    }

    private void onFieldFocusChanged(ItemRvEmuJavaFontPresetSettingBinding binding, View v, boolean hasFocus) {
        if (!hasFocus && !updatingFields) {
            commitFromFields(binding);
        }
    }

    public final void showPresetList(ItemRvEmuJavaFontPresetSettingBinding binding) {
        // Clearing focus first lets any typed value commit through the focus listener before
        // buildSettingInfo reads the fields for the dialog.
        binding.etFontSizeSmall.clearFocus();
        binding.etFontSizeMedium.clearFocus();
        binding.etFontSizeLarge.clearFocus();

        Fragment fragment = this.fragmentRef == null ? null : this.fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        Fragment oldFragment = fm.findFragmentByTag(FONT_PRESET_TAG);
        // A dialog already shown under the same tag is removed and the removal run at once, so
        // show never adds a second one.
        if (oldFragment != null) {
            fm.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }

        EmulationGameSettingChildListDialogFragment dialogFragment = new EmulationGameSettingChildListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("emulation_game_setting_info", buildSettingInfo(binding));
        dialogFragment.setArguments(args);
        dialogFragment.setSettingCallback(selectedSettingInfo -> applySelectedPreset(binding, selectedSettingInfo));
        dialogFragment.show(fm, FONT_PRESET_TAG);
        // Running the pending show creates the dialog now, so getDialog below returns it and
        // touches outside it can be stopped from closing it.
        fm.executePendingTransactions();

        MaterialDialog dialog = (MaterialDialog) dialogFragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * Example: fields 18, 22, 26 give "18,22,26", which matches "240 x 320", so that item is
     * marked selected and index 3 is used. Fields 18, 22, 27 match nothing, so no item is marked
     * and the index falls back to 0. Each child carries its preset triplet as cheat data, which
     * applySelectedPreset parses back later.
     */
    public final SettingInfo buildSettingInfo(ItemRvEmuJavaFontPresetSettingBinding binding) {
        int small = readIntValue(binding.etFontSizeSmall);
        int medium = readIntValue(binding.etFontSizeMedium);
        int large = readIntValue(binding.etFontSizeLarge);
        String sizes = formatTriplet(small, medium, large);

        ArrayList<CheatItem> cheatItems = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < PRESETS.length; i++) {
            FontPreset preset = PRESETS[i];
            String presetSizes = formatTriplet(preset.small, preset.medium, preset.large);
            boolean selected = TextUtils.equals(presetSizes, sizes);
            if (selected) {
                selectedIndex = i;
            }
            cheatItems.add(new CheatItem(i, preset.title, presetSizes, selected));
        }
        return new SettingInfo.StringSetting(
                this.settingInfo.getCoreName(),
                SettingItemType.MULTIPLE_CHOICE,
                this.settingInfo.getParentKey(),
                "emu_java_font_preset",
                this.settingInfo.getTitle(),
                this.settingInfo.getSummary(),
                selectedIndex,
                sizes,
                false,
                cheatItems
        );
    }

    private void applySelectedPreset(ItemRvEmuJavaFontPresetSettingBinding binding, SettingInfo selectedSettingInfo) {
        List<CheatItem> cheatItems = selectedSettingInfo.getChildSettings();
        // The returned setting's index picks the chosen child; a triplet that fails to parse is
        // ignored and the fields stay as they are.
        CheatItem selectedItem = cheatItems.get(selectedSettingInfo.getIndex());
        int[] sizes = parseTriplet(selectedItem.getCheatData());
        if (sizes == null) {
            return;
        }
        // The fields are updated before the commit, inside updatingFields, so they already show
        // the preset and no focus-driven commit runs.
        setFieldValues(binding, sizes[0], sizes[1], sizes[2]);
        commitPreset(binding, sizes[0], sizes[1], sizes[2]);
    }

    public final boolean commitFromFields(ItemRvEmuJavaFontPresetSettingBinding binding) {
        return commitPreset(binding, readIntValue(binding.etFontSizeSmall), readIntValue(binding.etFontSizeMedium), readIntValue(binding.etFontSizeLarge));
    }

    public final boolean commitPreset(ItemRvEmuJavaFontPresetSettingBinding binding, int small, int medium, int large) {
        // Empty or non-numeric text reads as 0 and lands here, and the fields go back to the
        // profile's saved values.
        if (small <= 0 || medium <= 0 || large <= 0) {
            restoreFieldsFromCache(binding);
            return false;
        }
        ProfileModel config = getCachedSetting();
        // Values equal to the cached profile are treated as saved, with no write and no bus event.
        if (config != null && config.fontSizeSmall == small && config.fontSizeMedium == medium && config.fontSizeLarge == large) {
            return true;
        }
        // With a loaded profile it is updated directly; otherwise the sizes are written by
        // directory.
        boolean success = (config != null
                ? ConfigHelper.setFontSizes(config, small, medium, large)
                : ConfigHelper.setFontSizesForDir(this.configDir, small, medium, large));
        if (!success) {
            restoreFieldsFromCache(binding);
            return false;
        }
        // Listeners receive the new sizes as a comma-joined string under the emu_java_font_preset
        // key.
        BusUtils.post("java_general_setting_change_tag", new CoreVariable(
                "emu_java_font_preset",
                "",
                "emu_java_font_preset",
                formatTriplet(small, medium, large),
                0,
                "",
                "",
                new ArrayList<>()
        ));
        return true;
    }

    public final ProfileModel getCachedSetting() {
        // Loaded once and reused; if loading returns null, each later call tries again.
        if (this.cachedConfig == null) {
            this.cachedConfig = ConfigHelper.loadProfile(this.configDir);
        }
        return this.cachedConfig;
    }

    public final int readIntValue(EditText editText) {
        return parseIntSafe(editText.getText().toString());
    }

    public final void setFieldValues(ItemRvEmuJavaFontPresetSettingBinding binding, int small, int medium, int large) {
        this.updatingFields = true;
        setFieldValue(binding.etFontSizeSmall, small);
        setFieldValue(binding.etFontSizeMedium, medium);
        setFieldValue(binding.etFontSizeLarge, large);
        this.updatingFields = false;
    }

    /**
     * Text is only replaced when it differs, which avoids text-change work for equal values; the
     * cursor is always moved to the end.
     */
    public final void setFieldValue(EditText editText, int value) {
        String text = String.valueOf(value);
        if (!TextUtils.equals(editText.getText().toString(), text)) {
            editText.setText(text);
        }
        editText.setSelection(editText.getText().length());
    }

    public final void restoreFieldsFromCache(ItemRvEmuJavaFontPresetSettingBinding binding) {
        ProfileModel config = getCachedSetting();
        if (config != null) {
            setFieldValues(binding, config.fontSizeSmall, config.fontSizeMedium, config.fontSizeLarge);
        }
    }

    /**
     * "15,18,22" gives {15, 18, 22}. "15,18" has two parts and gives null, and "15,x,22" reads x
     * as 0 and also gives null. Spaces around numbers are trimmed.
     */
    public final int[] parseTriplet(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String[] split = data.split(VALUE_SEPARATOR);
        if (split.length != 3) {
            return null;
        }
        int small = parseIntSafe(split[0]);
        int medium = parseIntSafe(split[1]);
        int large = parseIntSafe(split[2]);
        if (small <= 0 || medium <= 0 || large <= 0) {
            return null;
        }
        return new int[]{small, medium, large};
    }

    /**
     * Any exception, including a null value, gives 0, which callers treat as invalid because they
     * need sizes above zero.
     */
    public final int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * No spaces are added, so the result compares exactly with other triplets made by this method.
     */
    public final String formatTriplet(int small, int medium, int large) {
        return small + VALUE_SEPARATOR + medium + VALUE_SEPARATOR + large;
    }

    /**
     * An immutable preset made of a display title and three font sizes.
     */
    public static class FontPreset {
        public final String title;
        public final int small;
        public final int medium;
        public final int large;

        public FontPreset(String title, int small, int medium, int large) {
            this.title = title;
            this.small = small;
            this.medium = medium;
            this.large = large;
        }
    }
}
