/*
 * Binds one row of the emulator game-settings list (a switch, a multiple-choice row or a
 * text-and-more row) and sends each change to the store that backs the active core. Those stores
 * are PSP official INI definitions, a PSP preference file, Java profiles, a Symbian parent
 * fragment, or the shared SettingsPrefs followed by NativeLibrary.applySettings. convert draws the
 * row and installs a debounced click handler. onSettingClick dispatches by type and key, and
 * onCheatSelected handles a choice returned from the child list dialog. PSP saves and resets run
 * on ThreadUtils' single executor, then update the shared mutable fields settingInfo, scope and
 * hasGameConfig and refresh the enclosing general settings fragment.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingSwitchBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.ppsspp.settings.PspGameConfigStore;
import com.mitanor.market.simulator.ppsspp.settings.PspNativeActionResult;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialIniStore;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialResetResult;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialRuntimeEffects;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingCatalog;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingDef;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.dialog.EmulationGameSettingChildListDialogFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment;
import com.mitanor.market.ui.fragment.simulator.SymbianGeneralSettingFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.PreferenceHelper;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.CommonDialogs;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.autoload.AutoLoadSetting;
import app.prefs.PrefFileNames;
import app.storage2.ToastHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.playsoftware.j2meloader.config.ProfileModel;

import xyz.calvevia.android.NativeLibrary;

/**
 * List row whose layout comes from getItemLayoutId. All behaviour depends on the settingInfo's
 * type and key plus coreName, so one class serves every core's settings screen.
 */
public class ItemEmulationGameSettingSwitch extends BaseItemMineMultItem {

    /**
     * Replaced by onCheatSelected and reloadAutoLoadInfo, so later binds and clicks read the
     * newest object rather than the one given to the constructor.
     */
    public SettingInfo settingInfo;
    /**
     * Held weakly so the list item does not keep the fragment reachable; get() returns null once
     * the fragment is collected, which refreshGeneralSettings, refreshGeneralFragment and
     * setSymbianSetting check for.
     */
    public WeakReference<Fragment> fragmentRef;
    /**
     * Copied from settingInfo once at construction and compared with SystemId core names to pick a
     * save path; it is not updated when settingInfo is later replaced.
     */
    public String coreName;
    /**
     * Stays null for the two shorter constructors, which keeps isPspSetting false; switchScope,
     * createGameConfig, deleteGameConfig and applyResetResult reassign it.
     */
    public PspSettingScope scope;
    public String gameId;
    public String gameTitle;
    /**
     * Gates switchScope: CURRENT_GAME is only accepted while this is true, and create/delete/reset
     * flows keep it in step with the game config on disk.
     */
    public boolean hasGameConfig;
    /**
     * Returned by isInteractionDisabled; for the Sound.FillAudioGaps PSP row it is overwritten on
     * every call from the stored audio sync mode.
     */
    public boolean interactionDisabled;
    /**
     * Cache filled lazily by getJavaConfig; resetJavaConfig sets it back to null so the next read
     * reloads the profile from disk.
     */
    public ProfileModel javaConfig;
    /**
     * Directory handed to ConfigHelper for loading, saving, clearing and resetting Java profiles
     * when no cached profile is present.
     */
    public String javaGameConfigDir;

    /**
     * View id that findGeneralFragment looks up in the ProxyLazyFragment's child manager to
     * confirm the list fragment is that proxy's content.
     */
    public static final int childContainerId = 666;
    /**
     * Character cap applied through a LengthFilter in showTextEditor, so typed or pasted text
     * beyond 32 characters is dropped.
     */
    public static final int maxInputLength = 32;

    /**
     * Minimal constructor: scope, gameId and the Java directory stay null, so PSP rows built this
     * way save through the plain preference path, not the INI path.
     */
    public ItemEmulationGameSettingSwitch(Fragment fragment, SettingInfo settingInfo) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.settingInfo = settingInfo;
        this.coreName = settingInfo.getCoreName();
    }



    /**
     * Adds the Java profile directory; scope remains null.
     */
    public ItemEmulationGameSettingSwitch(Fragment fragment, SettingInfo settingInfo, String javaGameConfigDir) {
        this(fragment, settingInfo);
        this.javaGameConfigDir = javaGameConfigDir;
    }

    /**
     * Full constructor used for PSP rows; a non-null scope here is what lets isPspSetting route
     * saves to the official INI store.
     */
    public ItemEmulationGameSettingSwitch(Fragment fragment, SettingInfo settingInfo, String javaGameConfigDir,
                                          PspSettingScope scope, String gameId, String gameTitle, boolean hasGameConfig,
                                          boolean interactionDisabled) {
        this(fragment, settingInfo, javaGameConfigDir);
        this.scope = scope;
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.hasGameConfig = hasGameConfig;
        this.interactionDisabled = interactionDisabled;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emulation_game_setting_switch;
    }

    /**
     * Compares coreName, not the current settingInfo's core, so the result stays fixed for the
     * item's lifetime.
     */
    public final boolean isJavaCore() {
        return TextUtils.equals(SystemId.JAVA.getCoreName(), coreName);
    }

    public final boolean isSymbianCore() {
        return TextUtils.equals(SystemId.SYMBIAN.getCoreName(), coreName);
    }

    /**
     * Applies the enabled or disabled style first, because for FillAudioGaps that also recomputes
     * interactionDisabled. It then re-reads Java values from the profile or PreferenceHelper and
     * sets the row text. For MULTIPLE_CHOICE rows, getIndex must be a valid child index;
     * selectCheatByValue clamps it into range whenever the child list is non-empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvEmulationGameSettingSwitchBinding binding = (ItemRvEmulationGameSettingSwitchBinding) holder.getBinding();
        updateItemStyle(binding, isInteractionDisabled());
        if (isJavaCore()) {
            ProfileModel javaProfile = getJavaConfig();
            if (settingInfo instanceof SettingInfo.BooleanSetting) {
                // These two gamepad keys are kept in PreferenceHelper, not in the game profile,
                // and read as on when never stored.
                if (TextUtils.equals(settingInfo.getKey(), "emu_java_auto_hide_gamepad") || TextUtils.equals(settingInfo.getKey(), "emu_java_phone_pad")) {
                    binding.enableSwitch.setChecked(PreferenceHelper.getInstance().readBoolean(settingInfo.getKey(), true));
                } else {
                    // Falls back to the current selected flag when the profile has no entry, then
                    // writes the result back into settingInfo so later clicks toggle from it.
                    settingInfo.setSelected(ConfigHelper.getConfigBoolean(javaProfile, settingInfo.getKey(), settingInfo.isSelected()));
                    binding.enableSwitch.setChecked(settingInfo.isSelected());
                }
            } else if (settingInfo.getType() == SettingItemType.MULTIPLE_CHOICE) {
                // With the empty-string fallback, a profile lacking the key matches no child
                // unless one carries empty data, so selectCheatByValue keeps the existing index.
                selectCheatByValue(settingInfo, ConfigHelper.getConfigValue(javaProfile, settingInfo.getKey(), ""));
            }
        }
        if (settingInfo.getType() == SettingItemType.MULTIPLE_CHOICE) {
            CheatItem cheatItem = settingInfo.getChildSettings().get(settingInfo.getIndex());
            binding.selectedText.setText(cheatItem.getName());
        } else if (settingInfo.getType() == SettingItemType.TEXT_MORE) {
            if (settingInfo instanceof SettingInfo.StringSetting) {
                SettingInfo.StringSetting stringSetting = (SettingInfo.StringSetting) settingInfo;
                // PSP official rows show the StringSetting's initialValue, other rows its current
                // value.
                binding.selectedText.setText(isPspSetting() ? stringSetting.getInitialValue() : stringSetting.getValue());
            }
        }
        // Debounced so a quick double tap does not toggle twice or open the child dialog twice.
        ClickUtils.applySingleDebouncing(binding.enableView, view -> {
            onSettingClick(binding, view);
        });
    }

    /**
     * Resets in-memory items to their initial values without touching storage. String, int and
     * float items only change for MULTIPLE_CHOICE rows, where selectCheatByValue moves the
     * selection to the child whose data equals the initial value. Boolean items get their selected
     * flag set to the initial value.
     */
    private void refreshSettingDisplay(EmulationSetting setting) {
        List<SettingInfo> items = setting.getSettings();
        for (int k = 0; k < items.size(); k++) {
            SettingInfo item = items.get(k);
            if (item instanceof SettingInfo.StringSetting) {
                selectCheatByValue(item, ((SettingInfo.StringSetting) item).getInitialValue());
                continue;
            }
            if (item instanceof SettingInfo.IntSetting) {
                selectCheatByValue(item, String.valueOf(((SettingInfo.IntSetting) item).getInitialValue()));
                continue;
            }
            if (item instanceof SettingInfo.FloatSetting) {
                selectCheatByValue(item, String.valueOf(((SettingInfo.FloatSetting) item).getInitialValue()));
                continue;
            }
            if (item instanceof SettingInfo.BooleanSetting) {
                boolean initiallyEnabled = ((SettingInfo.BooleanSetting) item).getInitialValue();
                if (item.isSelected() != initiallyEnabled) {
                    item.setSelected(initiallyEnabled);
                    items.set(k, item);
                }
            }
        }
    }

    /**
     * Like refreshSettingDisplay, but also writes each initial value into prefs when the stored
     * one differs. Example: an IntSetting with initial 2 and no stored key reads 0 and gets 2
     * written. A missing key whose initial value equals the read default (0, 0f, false or "") is
     * left absent.
     */
    public final void syncSettingsWithPrefs(EmulationSetting setting, SettingsPrefs prefs) {
        List<SettingInfo> items = setting.getSettings();
        for (int k = 0; k < items.size(); k++) {
            SettingInfo item = items.get(k);
            if (item instanceof SettingInfo.StringSetting) {
                SettingInfo.StringSetting stringSetting = (SettingInfo.StringSetting) item;
                String defaultValue = stringSetting.getInitialValue();
                String storedValue = prefs.getString(item.getKey(), "");
                selectCheatByValue(item, defaultValue);
                if (!TextUtils.equals(storedValue, defaultValue)) {
                    prefs.putString(item.getKey(), defaultValue);
                }
                continue;
            }
            if (item instanceof SettingInfo.IntSetting) {
                SettingInfo.IntSetting intSetting = (SettingInfo.IntSetting) item;
                int defaultValue = intSetting.getInitialValue();
                int storedValue = prefs.getInt(item.getKey(), 0);
                selectCheatByValue(item, String.valueOf(defaultValue));
                if (storedValue != defaultValue) {
                    prefs.putInt(item.getKey(), defaultValue);
                }
                continue;
            }
            if (item instanceof SettingInfo.FloatSetting) {
                SettingInfo.FloatSetting floatSetting = (SettingInfo.FloatSetting) item;
                float defaultValue = floatSetting.getInitialValue();
                float storedValue = prefs.getFloat(item.getKey(), 0);
                selectCheatByValue(item, String.valueOf(defaultValue));
                // Floats are compared with a 0.00001 tolerance, so a stored 1.0 against an initial
                // 1.000001 is not rewritten.
                if (Math.abs(storedValue - defaultValue) > 0.00001f) {
                    prefs.putFloat(item.getKey(), defaultValue);
                }
                continue;
            }
            if (item instanceof SettingInfo.BooleanSetting) {
                SettingInfo.BooleanSetting booleanSetting = (SettingInfo.BooleanSetting) item;
                boolean defaultValue = booleanSetting.getInitialValue();
                boolean storedValue = prefs.getBoolean(item.getKey(), false);
                if (item.isSelected() != defaultValue) {
                    item.setSelected(defaultValue);
                    items.set(k, item);
                }
                if (storedValue != defaultValue) {
                    prefs.putBoolean(item.getKey(), defaultValue);
                }
            }
        }
    }

    /**
     * Delegates to syncSettingsWithPrefs, so it writes the items' initial values into prefs rather
     * than loading values out of them.
     */
    private void loadSettingFromPrefs(SettingsPrefs prefs, EmulationSetting setting) {
        syncSettingsWithPrefs(setting, prefs);
    }

    /**
     * True only for the PSP core, a key present in the official catalog, and a non-null scope. All
     * three are needed before savePspSetting and the INI-backed editor are used.
     */
    public final boolean isPspSetting() {
        return TextUtils.equals(SystemId.PSP.getCoreName(), coreName)
                && PspOfficialSettingCatalog.INSTANCE.find(settingInfo.getKey()) != null
                && scope != null;
    }

    /**
     * Dispatches on setting type and then key, in order, so the first matching branch wins. For
     * example, a Java TEXT_MORE row never reaches the PSP or reset branches. The disabled check
     * comes first, so a disabled row only shows a toast.
     */
    private void onSettingClick(ItemRvEmulationGameSettingSwitchBinding binding, View v) {
        if (isInteractionDisabled()) {
            ToastHelper.showCenter("该设置暂不能修改");
            return;
        }
        if (settingInfo.getType() == SettingItemType.SWITCH) {
            // checkDependency returns true and shows a toast when the row's parent setting has not
            // been stored, stopping the toggle.
            if (checkDependency()) {
                return;
            }
            // The previous state is captured before flipping, so the PSP rollback can put back
            // both the model flag and the switch if the INI write fails.
            boolean oldSelected = settingInfo.isSelected();
            settingInfo.setSelected(!oldSelected);
            // The switch is updated immediately; for PSP INI rows the save completes later and may
            // revert it through setSwitchState.
            binding.enableSwitch.setChecked(settingInfo.isSelected());
            if (isPspSetting()) {
                savePspSetting(binding, settingInfo.isSelected() ? "True" : "False", () -> setSwitchState(oldSelected, binding));
            } else if (TextUtils.equals(SystemId.PSP.getCoreName(), coreName)) {
                SPUtils.getInstance(PrefFileNames.simulatorPrefsName).put(settingInfo.getKey(), settingInfo.isSelected() ? "enabled" : "disabled");
                BusUtils.post("psp_general_setting_change_tag", new CoreVariable(settingInfo.getKey(), "", settingInfo.getKey(), settingInfo.isSelected() ? "enabled" : "disabled", settingInfo.getIndex(), settingInfo.getTitle(), "", new ArrayList<>()));
            } else if (isJavaCore()) {
                String shaderKey = settingInfo.getKey();
                if (TextUtils.equals(shaderKey, "emu_java_auto_hide_gamepad") || TextUtils.equals(shaderKey, "emu_java_phone_pad")) {
                    // The switch was just set to settingInfo's new state, so this reads the
                    // toggled value.
                    boolean checked = binding.enableSwitch.isChecked();
                    BusUtils.post("java_general_setting_change_tag", new CoreVariable(shaderKey, "", shaderKey, String.valueOf(checked), 0, "", "", new ArrayList<>()));
                    PreferenceHelper.getInstance().putBooleanDefault(shaderKey, checked);
                } else {
                    saveJavaSetting(shaderKey, String.valueOf(settingInfo.isSelected()));
                }
            } else if (isSymbianCore()) {
                setSymbianSetting(settingInfo.getKey(), String.valueOf(settingInfo.isSelected()));
            } else if (TextUtils.equals("EmuCore/EnableShowL3R3", settingInfo.getKey())) {
                SettingsPrefs.getInstance().putBoolean("EmuCore/EnableShowL3R3", settingInfo.isSelected());
                BusUtils.post("simulator_bus_keysettings_btn_visible", settingInfo.isSelected());
            } else {
                // Generic path: persist, push settings to the native side, then ask the list
                // fragment to refresh children that depend on this key.
                SettingsPrefs.getInstance().putBoolean(settingInfo.getKey(), settingInfo.isSelected());
                NativeLibrary.applySettings();
                refreshList();
            }
        } else if (settingInfo.getType() == SettingItemType.MULTIPLE_CHOICE) {
            if (checkDependency()) {
                return;
            }
            // Reuses an existing dialog fragment found by tag, rebinds its arguments and callback
            // to this row, and removes it first if already added so show can add it again.
            FragmentManager fm = fragmentRef.get().getChildFragmentManager();
            EmulationGameSettingChildListDialogFragment fragment = (EmulationGameSettingChildListDialogFragment) fm
                    .findFragmentByTag("game_setting_item_list");
            if (fragment == null) {
                fragment = new EmulationGameSettingChildListDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("emulation_game_setting_info", settingInfo);
            fragment.setArguments(bundle);
            fragment.setSettingCallback(item -> onCheatSelected(binding, item));
            if (fragment.isAdded()) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            fragment.show(fm, "game_setting_item_list");
            // Runs the pending show transaction now so getDialog returns the created dialog, which
            // is then made non-cancellable by outside touches.
            fm.executePendingTransactions();
            final MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
            if (dialog != null)
                dialog.cancelOnTouchOutside(false);
        } else if (settingInfo.getType() == SettingItemType.TEXT_MORE) {
            // Symbian TEXT_MORE rows forward the key with an empty value to the parent fragment.
            if (isSymbianCore()) {
                setSymbianSetting(settingInfo.getKey(), "");
            } else if (TextUtils.equals("EmuCore/SettingsVirtualKeys", settingInfo.getKey())) {
                BusUtils.post("simulator_bus_keysettings_tag");
            } else if (isJavaCore()) {
                onMoreClick(binding.enableView.getContext(), settingInfo);
            } else if (isPspSetting()) {
                showTextEditor(binding, binding.enableView.getContext());
            } else if (TextUtils.equals("ppsspp_create_game_config", settingInfo.getKey())) {
                createGameConfig(binding.enableView.getContext());
            } else if (TextUtils.equals("ppsspp_delete_game_config", settingInfo.getKey())) {
                deleteGameConfig(binding.enableView.getContext());
            } else if (TextUtils.equals("ppsspp_reset_current_game_config", settingInfo.getKey())) {
                confirmReset(binding.enableView.getContext(), PspSettingScope.CURRENT_GAME);
            } else if (TextUtils.equals("ppsspp_reset_global_config", settingInfo.getKey())) {
                confirmReset(binding.enableView.getContext(), PspSettingScope.GLOBAL_DEFAULT);
            } else if (TextUtils.equals("PPSSPPCore/ResetDefaultsSetting", settingInfo.getKey())) {
                // On the PSP core this goes through the INI reset with the current scope, or
                // global when scope is null; other cores confirm and then clear the simulator
                // prefs through resetPspDefaults.
                if (TextUtils.equals(SystemId.PSP.getCoreName(), coreName)) {
                    confirmReset(binding.enableView.getContext(), scope == null ? PspSettingScope.GLOBAL_DEFAULT : scope);
                    return;
                }
                Context context = binding.enableView.getContext();
                CommonDialogs.showSimulatorWarning(context, "温馨提示",
                        "是否确定重置为初始配置(重置配置会重启游戏, 请先做好存档再进行重置操作)?", "取消",
                        "确定", () -> resetPspDefaults(context));
            } else if (TextUtils.equals("EmuCore/ResetUnsafeDefaults", settingInfo.getKey()) || TextUtils.equals("EmuCore/ResetSafeDefaults", settingInfo.getKey())) {
                // Both reset keys share one flow; the flag chooses between the two default sets
                // and their message strings.
                boolean usingDefaultUnsafe = TextUtils.equals("EmuCore/ResetUnsafeDefaults", settingInfo.getKey());
                Context context = binding.enableView.getContext();
                StringBuffer content = new StringBuffer();
                content.append(context.getString(usingDefaultUnsafe ? R.string.settings_reset_to_fast_defaults : R.string.settings_reset_to_safe_defaults));
                content.append("!!!\n\n");
                content.append(context.getString(R.string.setup_wizard_settings_message));
                CommonDialogs.showSimulatorWarning(context, "温馨提示", content.toString(), "取消",
                        "确定重置", () -> resetSettingsToDefaults(context, usingDefaultUnsafe));
            }
        }
    }

    /**
     * Backs up the simulator prefs file before clearing it, so the copy holds the pre-reset
     * values. It then resets the PSP menus in memory, clears those prefs, drops the resolution key
     * from system prefs, and asks the menu to close.
     */
    private void resetPspDefaults(Context context) {
        copySharedPrefs(context);
        SPUtils ppssppPrefs = SPUtils.getInstance(PrefFileNames.simulatorPrefsName);
        EmulationSetting.Companion.getPSP_MENUS().forEach(it -> refreshSettingDisplay(it));
        ppssppPrefs.clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).remove("simulator_game_psp_internal_resolution");
        BusUtils.post("emulation_close_menu_tag");
    }

    /**
     * The success text is resolved here while the context is at hand. The coordinator receives the
     * prefs rewrite and the outcome callback that shows it.
     */
    private void resetSettingsToDefaults(Context context, boolean usingDefaultUnsafe) {
        String resetSuccessMessage = context.getString(
                usingDefaultUnsafe ? R.string.reset_settings_unsafe_loaded : R.string.reset_settings_safe_loaded);
        Ps2RuntimeCoordinator.requestSettingsReset(usingDefaultUnsafe,
                this::applyResetDefaults,
                success -> showResetMessage(resetSuccessMessage, success));
    }

    /**
     * Sets all four pads' type keys (Pad1/Type to Pad4/Type) and turns OSD messages off. It then
     * writes the initial values of both menu groups into SettingsPrefs through
     * syncSettingsWithPrefs.
     */
    private void applyResetDefaults(boolean success) throws Exception {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        for (int controller = 1; controller <= 4; controller++) {
            prefs.putString("Pad" + controller + "/Type", "DualShock2");
        }
        prefs.putBoolean("EmuCore/GS/OsdShowMessages", false);
        EmulationSetting.Companion pcsx2Setting = EmulationSetting.Companion;
        pcsx2Setting.getPCSX2_MENUS()
                .forEach(it -> applySettingToPrefs(prefs, it));
        pcsx2Setting.getVIRTUAL_KEYBOARD_MENUS()
                .forEach(it -> loadSettingFromPrefs(prefs, it));
    }

    private void applySettingToPrefs(SettingsPrefs prefs, EmulationSetting emulationSetting) {
        syncSettingsWithPrefs(emulationSetting, prefs);
    }

    /**
     * Shows the given success text or a failure toast, and closes the emulation menu only on
     * success.
     */
    public static void showResetMessage(String successMessage, boolean success) {
        ToastHelper.showCenter(success ? successMessage : "设置重置失败，请稍后重试");
        if (success) {
            BusUtils.post("emulation_close_menu_tag");
        }
    }

    /**
     * Keeps the old index, a copy of the child list, and the row text so a failed PSP save can
     * restore them. The list copy is shallow, so the CheatItem objects are shared.
     */
    private void onCheatSelected(ItemRvEmulationGameSettingSwitchBinding binding, SettingInfo item) {
        int oldIndex = settingInfo.getIndex();
        List<CheatItem> oldChildItems = new ArrayList<>(settingInfo.getChildSettings());
        String oldSelectedText = binding.selectedText.getText().toString();
        // The new choice is shown before saving; only the PSP INI path can revert it.
        binding.selectedText.setText(item.getChildSettings().get(item.getIndex()).getName());
        String cheatData = item.getChildSettings().get(item.getIndex()).getCheatData();
        // The scope row's chosen data is the scope name passed to switchScope.
        if (TextUtils.equals("ppsspp_setting_scope", item.getKey())) {
            settingInfo = item;
            switchScope(cheatData);
        } else if (TextUtils.equals("mitanor.auto_load_mode", item.getKey())) {
            applyAutoLoadMode(item, cheatData);
            settingInfo = item;
            BusUtils.post("simulator_auto_load_setting_change_tag", item.getCoreName());
        } else if (isPspSetting()) {
            settingInfo = item;
            savePspSetting(binding, cheatData, () -> applyCheatSelection(oldIndex, oldChildItems, binding, oldSelectedText));
        } else if (TextUtils.equals(SystemId.PSP.getCoreName(), coreName)) {
            SPUtils.getInstance(PrefFileNames.simulatorPrefsName).put(item.getKey(), cheatData);
            BusUtils.post("psp_general_setting_change_tag", new CoreVariable(item.getKey(), "", item.getKey(), cheatData, item.getIndex(), item.getTitle(), "", new ArrayList<>()));
        } else if (isJavaCore()) {
            saveJavaSetting(item.getKey(), cheatData);
        } else if (isSymbianCore()) {
            setSymbianSetting(item.getKey(), cheatData);
        } else {
            if (item instanceof SettingInfo.StringSetting) {
                SettingsPrefs.getInstance().putString(item.getKey(), cheatData);
            } else if (item instanceof SettingInfo.FloatSetting) {
                // A null or unparsable value is stored as 0; the same applies to the int branch
                // below.
                float val = 0;
                try {
                    val = Float.parseFloat(cheatData == null ? "0" : cheatData);
                } catch (Exception ignored) {
                }
                SettingsPrefs.getInstance().putFloat(item.getKey(), val);
            } else if (item instanceof SettingInfo.IntSetting) {
                int val = 0;
                try {
                    val = Integer.parseInt(cheatData == null ? "0" : cheatData);
                } catch (Exception ignored) {
                }
                SettingsPrefs.getInstance().putInt(item.getKey(), val);
            }
            // Runs after any generic write, even when the item matches none of the three value
            // types and nothing was written.
            NativeLibrary.applySettings();
        }
        // PSP INI rows were already reassigned above. Every other branch, including scope and
        // auto-load, ends up pointing settingInfo at the selected item.
        if (!isPspSetting()) {
            settingInfo = item;
        }
    }

    /**
     * Writes into the cached profile when present, otherwise straight into the config directory.
     * Nothing else happens on failure, and only an orientation change is broadcast.
     */
    public final void saveJavaSetting(String key, String value) {
        boolean saved;
        if (javaConfig != null) {
            saved = ConfigHelper.saveProfileValue(javaConfig, key, value);
        } else {
            saved = ConfigHelper.saveConfigValue(javaGameConfigDir, key, value);
        }
        if (!saved) {
            return;
        }
        if (TextUtils.equals("emu_java_screen_orientation", key)) {
            BusUtils.post("java_general_setting_change_tag", new CoreVariable(key, "", key, value, 0, "", "", new ArrayList<>()));
        }
    }

    /**
     * Forwards to the parent fragment only when it is a SymbianGeneralSettingFragment; otherwise
     * the change is dropped.
     */
    public final void setSymbianSetting(String key, String value) {
        Fragment parent = fragmentRef.get() == null ? null : fragmentRef.get().getParentFragment();
        if (parent instanceof SymbianGeneralSettingFragment) {
            ((SymbianGeneralSettingFragment) parent).applySetting(key, value);
        }
    }

    /**
     * Rollback for a failed PSP multiple-choice save: restores the captured index, child list and
     * row text.
     */
    private void applyCheatSelection(int oldIndex, List<CheatItem> oldChildItems, ItemRvEmulationGameSettingSwitchBinding binding, String oldSelectedText) {
        settingInfo.setIndex(oldIndex);
        settingInfo.setChildSettings(oldChildItems);
        binding.selectedText.setText(oldSelectedText);
    }

    /**
     * CURRENT_GAME is taken only when the name matches, gameId is non-empty and hasGameConfig is
     * true. Example: "CURRENT_GAME" while hasGameConfig is false yields GLOBAL_DEFAULT and the
     * global toast.
     */
    public final void switchScope(String scopeName) {
        PspSettingScope newScope = TextUtils.equals(PspSettingScope.CURRENT_GAME.name(), scopeName)
                && !TextUtils.isEmpty(gameId) && hasGameConfig ? PspSettingScope.CURRENT_GAME : PspSettingScope.GLOBAL_DEFAULT;
        scope = newScope;
        ToastHelper.showCenter(newScope == PspSettingScope.CURRENT_GAME ? "已切换到当前游戏设置" : "已切换到全局默认设置");
        refreshGeneralSettings();
    }

    /**
     * Maps the chosen value to auto-load mode 0 to 6; unknown or null values fall to mode 0.
     * Example: "slot:3" gives mode 3 and slot 3, while "slot:x" gives mode 3 and slot 1.
     */
    public final void applyAutoLoadMode(SettingInfo item, String value) {
        String core = item.getCoreName();
        if (TextUtils.equals("newest", value)) {
            SimulatorConfig.setAutoLoadMode(core, 1);
        } else if (TextUtils.equals("oldest", value)) {
            SimulatorConfig.setAutoLoadMode(core, 2);
        } else if (value != null && value.startsWith("slot:")) {
            SimulatorConfig.setAutoLoadMode(core, 3);
            // 5 is the length of "slot:", so the slot number starts right after the colon.
            int slot = parseIntOrDefault(value.substring(5), 1);
            SimulatorConfig.setAutoLoadSlot(core, slot);
        } else if (TextUtils.equals("import_newest", value)) {
            SimulatorConfig.setAutoLoadMode(core, 4);
        } else if (TextUtils.equals("import_oldest", value)) {
            SimulatorConfig.setAutoLoadMode(core, 5);
        } else if (value != null && value.startsWith("import_slot:")) {
            SimulatorConfig.setAutoLoadMode(core, 6);
            int slot = parseIntOrDefault(value.substring("import_slot:".length()), 1);
            SimulatorConfig.setAutoLoadImportSlot(core, slot);
        } else {
            SimulatorConfig.setAutoLoadMode(core, 0);
        }
    }

    /**
     * Any exception counts as unparsable, including a null input, and yields the default.
     */
    public final int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * No-op for non-MULTIPLE_CHOICE settings. It picks the first child whose data equals value,
     * else keeps the current index, and clamps an out-of-range index to 0. Example: children
     * "a","b","c" with value "b" give index 1, and "z" with stored index 5 gives 0. Exactly one
     * child ends up selected.
     */
    public final void selectCheatByValue(SettingInfo setting, String value) {
        if (setting.getType() != SettingItemType.MULTIPLE_CHOICE) {
            return;
        }
        List<CheatItem> childSettings = setting.getChildSettings();
        int selectedIndex = -1;
        for (int i = 0; i < childSettings.size(); i++) {
            if (TextUtils.equals(childSettings.get(i).getCheatData(), value)) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex < 0) {
            selectedIndex = setting.getIndex();
        }
        if (selectedIndex < 0 || selectedIndex >= childSettings.size()) {
            selectedIndex = 0;
        }
        for (int j = 0; j < childSettings.size(); j++) {
            childSettings.get(j).setSelected(j == selectedIndex);
        }
        setting.setIndex(selectedIndex);
        setting.setChildSettings(childSettings);
    }

    /**
     * Only list fragments of type EmulationGameSettingListFragment are refreshed, keyed by this
     * row's setting so dependent rows update.
     */
    public final void refreshList() {
        Fragment fragment = fragmentRef.get();
        if (fragment instanceof EmulationGameSettingListFragment) {
            ((EmulationGameSettingListFragment) fragment).refreshChildSettings(settingInfo.getKey());
        }
    }

    /**
     * A missing catalog definition fails at once: rollback, then toast. Otherwise the INI write
     * runs on the single executor, with null values stored as "". On success the runtime effect is
     * tried, and a restart toast appears when the definition needs a restart or could not apply
     * live.
     */
    public final void savePspSetting(ItemRvEmulationGameSettingSwitchBinding binding, String selectedValue, Runnable rollback) {
        PspOfficialSettingDef def = PspOfficialSettingCatalog.INSTANCE.find(settingInfo.getKey());
        if (def == null) {
            if (rollback != null) {
                rollback.run();
            }
            ToastHelper.showCenter("设置保存失败");
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return PspOfficialIniStore.INSTANCE.write(def, selectedValue == null ? "" : selectedValue, scope, gameId);
            }

            @Override
            public void onSuccess(Boolean ok) {
                if (!Boolean.TRUE.equals(ok)) {
                    if (rollback != null) {
                        rollback.run();
                    }
                    ToastHelper.showCenter("设置保存失败");
                    return;
                }
                boolean applied = PspOfficialRuntimeEffects.INSTANCE.applyIfSupported(def, selectedValue == null ? "" : selectedValue);
                if (def.getRestartRequired() || !applied) {
                    ToastHelper.showCenter("设置已保存，重启/重进游戏后生效");
                }
                notifyAudioDependency(def);
            }
        });
    }

    /**
     * FillAudioGaps' enabled state is derived from AudioSyncMode in isInteractionDisabled, so
     * changing that key asks its row to refresh.
     */
    public final void notifyAudioDependency(PspOfficialSettingDef changedDef) {
        if (changedDef != null && TextUtils.equals("Sound.AudioSyncMode", changedDef.getOfficialKey())) {
            BusUtils.post("psp_official_setting_dependency_refresh_tag", "Sound.FillAudioGaps");
        }
    }

    /**
     * Needs a gameId; a null title is passed as "". On success this row switches to CURRENT_GAME
     * and the general fragment is told about the new scope.
     */
    public final void createGameConfig(Context context) {
        if (TextUtils.isEmpty(gameId)) {
            ToastHelper.showCenter("当前游戏信息为空，无法创建独立设置");
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<PspNativeActionResult>() {
            @Override
            public PspNativeActionResult doInBackground() {
                return PspGameConfigStore.INSTANCE.createGameConfig(gameId, gameTitle == null ? "" : gameTitle);
            }

            @Override
            public void onSuccess(PspNativeActionResult result) {
                if (!result.getOk()) {
                    ToastHelper.showCenter(TextUtils.isEmpty(result.getMessage()) ? "创建独立设置失败" : result.getMessage());
                    return;
                }
                hasGameConfig = true;
                scope = PspSettingScope.CURRENT_GAME;
                ToastHelper.showCenter("已建立当前游戏配置");
                refreshGeneralSettings();
            }
        });
    }

    /**
     * Mirrors createGameConfig: on success the row falls back to GLOBAL_DEFAULT and the general
     * fragment is updated.
     */
    public final void deleteGameConfig(Context context) {
        if (TextUtils.isEmpty(gameId)) {
            ToastHelper.showCenter("当前游戏信息为空，无法删除独立设置");
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<PspNativeActionResult>() {
            @Override
            public PspNativeActionResult doInBackground() {
                return PspGameConfigStore.INSTANCE.deleteGameConfig(gameId);
            }

            @Override
            public void onSuccess(PspNativeActionResult result) {
                if (!result.getOk()) {
                    ToastHelper.showCenter(TextUtils.isEmpty(result.getMessage()) ? "删除独立设置失败" : result.getMessage());
                    return;
                }
                hasGameConfig = false;
                scope = PspSettingScope.GLOBAL_DEFAULT;
                ToastHelper.showCenter("设置已保存，重启/重进游戏后生效");
                refreshGeneralSettings();
            }
        });
    }

    /**
     * A current-game reset is refused without a gameId. Otherwise a scope-specific warning is
     * shown and resetPspSettings runs only on confirmation.
     */
    public final void confirmReset(Context context, PspSettingScope resetScope) {
        if (resetScope == PspSettingScope.CURRENT_GAME && TextUtils.isEmpty(gameId)) {
            ToastHelper.showCenter("当前游戏信息为空，无法重置当前游戏配置");
            return;
        }
        CommonDialogs.showSimulatorWarning(context, "温馨提示",
                resetScope == PspSettingScope.CURRENT_GAME
                        ? "是否确定重置当前游戏配置？仅会清除当前游戏中已建立的游戏独立设置项, 全局配置不会被修改。"
                        : "是否确定重置全局配置？会清除全局配置中的游戏设置项, 并同步清除当前游戏独立配置中已建立的游戏独立设置项。",
                "取消", "确定重置", () -> resetPspSettings(context, resetScope));
    }

    /**
     * Backs up the prefs, then on the single executor resets every catalog entry for the given
     * scope. When that reset reports the game config deleted and a gameId exists, the game config
     * is deleted too, and the result is rebuilt so its success reflects that deletion. Effective
     * values are read in the background only when the reset succeeded.
     */
    private void resetPspSettings(Context context, PspSettingScope resetScope) {
        copySharedPrefs(context);
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<ResetOutcome>() {
            @Override
            public ResetOutcome doInBackground() {
                PspOfficialResetResult resetResult = PspOfficialIniStore.INSTANCE.resetManagedWithResult(
                        resetScope, gameId, PspOfficialSettingCatalog.INSTANCE.all());
                if (resetResult.getOk() && resetResult.getGameConfigDeleted() && !TextUtils.isEmpty(gameId)) {
                    PspNativeActionResult deleteResult = PspGameConfigStore.INSTANCE.deleteGameConfig(gameId);
                    resetResult = new PspOfficialResetResult(deleteResult.getOk(), true, false);
                }
                PspSettingScope effectiveScope = resolveResetScope(resetScope, resetResult);
                List<PspOfficialSettingDef> defList = PspOfficialSettingCatalog.INSTANCE.all();
                List<String> values = new ArrayList<>();
                if (resetResult.getOk()) {
                    for (PspOfficialSettingDef def : defList) {
                        values.add(readPspValue(def, effectiveScope));
                    }
                }
                return new ResetOutcome(resetResult, defList, values);
            }

            @Override
            public void onSuccess(ResetOutcome outcome) {
                // Treats a null outcome, a missing result or a failed reset alike.
                if (outcome == null || outcome.resetResult == null || !outcome.resetResult.getOk()) {
                    ToastHelper.showCenter("重置游戏设置失败");
                    return;
                }
                // Runtime values are applied before applyResetResult refreshes the UI, and the
                // completion dialog comes last.
                applyPspDefaults(outcome.defList, outcome.values);
                applyResetResult(outcome.resetResult);
                showResetDialog(context, resetScope);
            }
        });
    }

    /**
     * The graphics backend always reports its catalog default instead of the stored value; all
     * other keys are read from the INI for the given scope and game.
     */
    public final String readPspValue(PspOfficialSettingDef def, PspSettingScope effectiveScope) {
        if (def != null && TextUtils.equals("Graphics.GraphicsBackend", def.getOfficialKey())) {
            return def.getDefaultValue();
        }
        return PspOfficialIniStore.INSTANCE.read(def, effectiveScope, gameId);
    }

    /**
     * Pairs definitions and values by position up to the shorter list, so the empty value list of
     * a failed reset applies nothing.
     */
    public final void applyPspDefaults(List<PspOfficialSettingDef> defList, List<String> values) {
        if (defList == null || values == null) {
            return;
        }
        int size = Math.min(defList.size(), values.size());
        for (int i = 0; i < size; i++) {
            String value = values.get(i);
            PspOfficialRuntimeEffects.INSTANCE.applyIfSupported(defList.get(i), value == null ? "" : value);
        }
    }

    /**
     * Picks which scope's values to read after a reset. CURRENT_GAME is returned only when there
     * is a gameId, the game's config was not deleted by a current-game reset, this row is on
     * CURRENT_GAME, and a game config still exists. Every other case returns GLOBAL_DEFAULT.
     */
    public final PspSettingScope resolveResetScope(PspSettingScope resetScope, PspOfficialResetResult resetResult) {
        if (TextUtils.isEmpty(gameId)) {
            return PspSettingScope.GLOBAL_DEFAULT;
        }
        if (resetScope == PspSettingScope.CURRENT_GAME && resetResult.getGameConfigDeleted()) {
            return PspSettingScope.GLOBAL_DEFAULT;
        }
        if (scope == PspSettingScope.CURRENT_GAME && resetResult.getHasGameConfigAfterReset()) {
            return PspSettingScope.CURRENT_GAME;
        }
        return PspSettingScope.GLOBAL_DEFAULT;
    }

    /**
     * Without a remaining game config the row drops to global scope and pushes that scope to the
     * general fragment. Otherwise the fragment just reloads its settings.
     */
    public final void applyResetResult(PspOfficialResetResult resetResult) {
        hasGameConfig = resetResult.getHasGameConfigAfterReset();
        if (!hasGameConfig) {
            scope = PspSettingScope.GLOBAL_DEFAULT;
            refreshGeneralSettings();
            return;
        }
        refreshGeneralFragment();
    }

    /**
     * The positive button restarts the game through openGameActivity; "later" only closes the
     * dialog.
     */
    public final void showResetDialog(Context context, PspSettingScope resetScope) {
        String message = resetScope == PspSettingScope.CURRENT_GAME
                ? "已重置当前游戏配置，界面已刷新为新的有效值。能即时生效的设置已尝试立即应用；部分设置仍需要重进游戏后生效。"
                : "已重置全局配置，并同步清除当前游戏建立的独立配置中的设置项。界面已刷新为新的有效值；部分设置需要重进游戏后生效。";
        CommonDialogs.showSimulatorWarning(context, "重置完成", message, "稍后", "立即重进游戏",
                () -> restartGame(context));
    }

    /**
     * Every style property is set on each bind, including alpha, because recycled rows may carry a
     * previous row's disabled look.
     */
    public final void updateItemStyle(ItemRvEmulationGameSettingSwitchBinding binding, boolean disabled) {
        binding.rootLayout.setAlpha(1.0f);
        binding.rootLayout.setBackgroundResource(disabled ? R.drawable.shape_simulator_dialog_content_item_disabled : R.drawable.shape_simulator_dialog_content_item);
        binding.rootLayout.setEnabled(!disabled);
        binding.enableSwitch.setEnabled(!disabled);
        binding.nameText.setTextColor(ContextCompat.getColor(binding.selectedText.getContext(), disabled ? R.color.black_9 : R.color.white_F1F7FF));
        binding.selectedText.setEnabled(!disabled);
    }

    /**
     * For the FillAudioGaps PSP row, this reads AudioSyncMode from the INI on each call and
     * disables the row unless that value is "0". The result is stored in interactionDisabled.
     */
    public final boolean isInteractionDisabled() {
        if (isPspSetting() && TextUtils.equals("Sound.FillAudioGaps", settingInfo.getKey())) {
            interactionDisabled = !TextUtils.equals(PspOfficialIniStore.INSTANCE.read("Sound.AudioSyncMode", scope, gameId), "0");
        }
        return interactionDisabled;
    }

    /**
     * Only catalog-backed string settings can be edited. The field is prefilled with the
     * StringSetting's initialValue, single-line, without suggestions, and capped at
     * maxInputLength.
     */
    public final void showTextEditor(ItemRvEmulationGameSettingSwitchBinding binding, Context context) {
        PspOfficialSettingDef def = PspOfficialSettingCatalog.INSTANCE.find(settingInfo.getKey());
        if (def == null || !(settingInfo instanceof SettingInfo.StringSetting)) {
            ToastHelper.showCenter("设置保存失败");
            return;
        }
        String oldSelected = ((SettingInfo.StringSetting) settingInfo).getInitialValue();
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        editText.setText(oldSelected == null ? "" : oldSelected);
        editText.setSelection(editText.getText().length());
        FrameLayout frameLayout = new FrameLayout(context);
        // 24dp horizontal padding so the field lines up inside the dialog.
        int padding = dpToPx(context, 24);
        frameLayout.setPadding(padding, 0, padding, 0);
        frameLayout.addView(editText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(context)
                .setTitle(def.getTitle())
                .setMessage(def.getSummary())
                .setView(frameLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",
                        (dialog, which) -> onTextConfirmed(binding, editText, dialog, which))
                .show();
    }

    /**
     * The sanitized text is shown at once. If the save fails, the rollback puts back the row text
     * captured before this edit.
     */
    private void onTextConfirmed(ItemRvEmulationGameSettingSwitchBinding binding, EditText editText, DialogInterface dialog, int which) {
        String oldSelected = binding.selectedText.getText().toString();
        String value = sanitizeText(editText.getText() == null ? "" : editText.getText().toString());
        binding.selectedText.setText(value);
        savePspSetting(binding, value, () -> setValueText(binding, oldSelected));
    }

    public static void setValueText(ItemRvEmulationGameSettingSwitchBinding binding, String value) {
        binding.selectedText.setText(value);
    }

    private void setSwitchState(boolean selected, ItemRvEmulationGameSettingSwitchBinding binding) {
        settingInfo.setSelected(selected);
        binding.enableSwitch.setChecked(selected);
    }

    /**
     * Replaces each CR and LF with a space, keeping the length. Example: "a\r\nb" becomes "a  b".
     */
    public final String sanitizeText(String value) {
        return value == null ? "" : value.replace('\r', ' ').replace('\n', ' ');
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. Example: 24dp at density 2.75 is
     * 66.5, giving 66.
     */
    public final int dpToPx(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sends the current scope name (GLOBAL_DEFAULT when null), game identity and config flag so
     * the general fragment can rebuild for that scope.
     */
    public final void refreshGeneralSettings() {
        EmulationGameGeneralSettingFragment fragment = resolveGeneralFragment(fragmentRef == null ? null : fragmentRef.get());
        if (fragment == null) {
            return;
        }
        fragment.updateGameScope((scope == null ? PspSettingScope.GLOBAL_DEFAULT : scope).name(), gameId, gameTitle, hasGameConfig);
    }

    public final void refreshGeneralFragment() {
        EmulationGameGeneralSettingFragment fragment = resolveGeneralFragment(fragmentRef == null ? null : fragmentRef.get());
        if (fragment == null) {
            return;
        }
        fragment.reloadSettings();
    }

    /**
     * Tries the known proxy layout first, then walks the parent chain starting from the fragment
     * itself. Returns null when no general settings fragment is found.
     */
    public final EmulationGameGeneralSettingFragment resolveGeneralFragment(Fragment fragment) {
        EmulationGameGeneralSettingFragment direct = findGeneralFragment(fragment);
        if (direct != null) {
            return direct;
        }
        Fragment current = fragment;
        while (current != null) {
            if (current instanceof EmulationGameGeneralSettingFragment) {
                return (EmulationGameGeneralSettingFragment) current;
            }
            current = current.getParentFragment();
        }
        return null;
    }

    /**
     * Matches only the layout general fragment → ProxyLazyFragment → this fragment, where this
     * fragment sits in container childContainerId.
     */
    public final EmulationGameGeneralSettingFragment findGeneralFragment(Fragment childFragment) {
        if (childFragment == null) {
            return null;
        }
        Fragment parent = childFragment.getParentFragment();
        if (!(parent instanceof ProxyLazyFragment)) {
            return null;
        }
        // Identity check, so a fragment that is no longer the container's current content is not
        // matched.
        if (parent.getChildFragmentManager().findFragmentById(childContainerId) != childFragment) {
            return null;
        }
        Fragment generalFragment = parent.getParentFragment();
        return generalFragment instanceof EmulationGameGeneralSettingFragment
                ? (EmulationGameGeneralSettingFragment) generalFragment
                : null;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    /**
     * Carries the reset result and two position-aligned lists from the background step to the
     * callback; values is empty when the reset failed.
     */
    public static class ResetOutcome {
        public final PspOfficialResetResult resetResult;
        public final List<PspOfficialSettingDef> defList;
        public final List<String> values;

        public ResetOutcome(PspOfficialResetResult resetResult, List<PspOfficialSettingDef> defList, List<String> values) {
            this.resetResult = resetResult;
            this.defList = defList;
            this.values = values;
        }
    }

    /**
     * Blocks the change when a parent key is set but SettingsPrefs has no entry for it at all. It
     * checks only that the key is present, not its value, and names the parent's title in the
     * toast.
     */
    public final boolean checkDependency() {
        if (!TextUtils.isEmpty(settingInfo.getParentKey()) && !SettingsPrefs.getInstance().contains(settingInfo.getParentKey())) {
            ToastHelper.showCenter(new StringBuilder()
                    .append("请先开启\"")
                    .append(EmulationSetting.Companion.getSETTING_TITLES().get(settingInfo.getParentKey()))
                    .append("\""));
            return true;
        }
        return false;
    }

    /**
     * Copies the simulator prefs XML from the app's shared_prefs directory to shared_prefs under
     * external files, adding ".xml" when the name lacks it. Returns quietly when there is no
     * context or source file, no external directory, or the directory can't be created.
     */
    public final void copySharedPrefs(Context context) {
        if (context == null) return;
        String prefsName = PrefFileNames.simulatorPrefsName;
        if (!prefsName.endsWith(".xml")) {
            prefsName += ".xml";
        }
        String sourcePath = context.getApplicationInfo().dataDir
                + File.separator + "shared_prefs" + File.separator + prefsName;
        if (!FileUtils.isFileExists(sourcePath)) {
            return;
        }
        File externalSpDir = context.getExternalFilesDir("shared_prefs");
        if (externalSpDir == null) return;
        if (!FileUtils.createOrExistsDir(externalSpDir.getAbsolutePath())) {
            return;
        }
        String targetPath = externalSpDir.getAbsolutePath() + File.separator + prefsName;
        FileUtils.copy(sourcePath, targetPath);
    }

    /**
     * Restarting means relaunching through the transit activity and finishing the current one.
     */
    private void restartGame(Context context) {
        openGameActivity(context);
    }

    /**
     * Uses the given context when it is an Activity, otherwise the navigator's current one. It
     * copies that activity's intent extras into the new bundle, starts the transit activity and
     * finishes the old activity.
     */
    public final void openGameActivity(Context context) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityNavigator.getCurrentActivity();
        }
        Bundle bundle = new Bundle();
        // 继承 Intent 中的所有 extras
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle.putAll(activity.getIntent().getExtras());
        }
        // Put after putAll so it overrides any "Type" inherited from the old extras.
        bundle.putInt("Type", 4);
        ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Rebuilds the auto-load row from current config for this item's coreName; rows for other keys
     * are left as they are.
     */
    public void reloadAutoLoadInfo() {
        if (settingInfo != null && TextUtils.equals("mitanor.auto_load_mode", settingInfo.getKey())) {
            settingInfo = AutoLoadSetting.buildSetting(coreName);
        }
    }

    /**
     * Only the clear-data and reset-config keys open a confirmation; other keys do nothing.
     */
    public final void onMoreClick(Context context, SettingInfo item) {
        if (TextUtils.equals("emu_java_clear_pref", item.getKey())) {
            CommonDialogs.showSimulatorWarning(context, "温馨提示",
                    "是否清除当前JAVA游戏数据？", "取消",
                    "确定", () -> handleCreatedFlagReset());
        } else if (TextUtils.equals("emu_java_reset_game_config", item.getKey())) {
            CommonDialogs.showSimulatorWarning(context, "温馨提示",
                    "是否重置JAVA模拟器配置？重置后重启游戏生效。", "取消",
                    "确定", () -> resetJavaConfig());
        }
    }

    /**
     * Clears the game data in the Java config directory, then broadcasts the change only when
     * clearing succeeded.
     */
    private void handleCreatedFlagReset() {
        boolean success = ConfigHelper.clearGameData(javaGameConfigDir);
        ToastHelper.showCenter(success ? "已清除当前JAVA游戏数据" : "清除JAVA游戏数据失败");
        if (success) {
            broadcastJavaChange("emu_java_clear_pref");
        }
    }

    /**
     * On success the cached profile is dropped so getJavaConfig reloads the freshly written
     * defaults; a toast reports either outcome.
     */
    private void resetJavaConfig() {
        boolean success = ConfigHelper.saveDefaultProfile(javaGameConfigDir);
        if (success) {
            javaConfig = null;
            broadcastJavaChange("emu_java_reset_game_config");
        }
        ToastHelper.showCenter(success ? "已重置JAVA模拟器配置" : "重置JAVA模拟器配置失败");
    }

    /**
     * Lazy load: when loadProfile returns null, the cache stays empty and the next call tries
     * again.
     */
    public final ProfileModel getJavaConfig() {
        if (javaConfig == null) {
            javaConfig = ConfigHelper.loadProfile(javaGameConfigDir);
        }
        return javaConfig;
    }

    /**
     * Broadcasts the key with an empty value, used for one-shot actions that carry no new setting
     * value.
     */
    public final void broadcastJavaChange(String key) {
        BusUtils.post("java_general_setting_change_tag", new CoreVariable(key, "", key, "", 0, "", "", new ArrayList<>()));
    }
}
