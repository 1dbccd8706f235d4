/*
 * Binds one integer or float emulator setting to a seek bar row and sends the user's changes to
 * the store that owns that setting. convert reads the current value, sets the range and label, and
 * then picks a listener by core and key. Symbian settings go to the parent fragment when the thumb
 * is released. PSP post-shader and PSP catalog settings are written on a background thread on
 * release and rolled back on failure. Other int and float settings are saved on every progress
 * change, to the Java profile or to SettingsPrefs. The Java profile is loaded once and cached in
 * config, and saveValue prefers it over configDir.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmulationGameSettingSeekbarBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialIniStore;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialRuntimeEffects;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingCatalog;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingDef;
import com.mitanor.market.simulator.ppsspp.settings.PspPostShaderActionResult;
import com.mitanor.market.simulator.ppsspp.settings.PspPostShaderStore;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.ui.fragment.simulator.SymbianGeneralSettingFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;

import ru.playsoftware.j2meloader.config.ProfileModel;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.NativeLibrary;

/**
 * fragmentRef is weak, so a row kept by the adapter does not keep its fragment reachable.
 */
public class ItemEmulationGameSettingSeekBar extends BaseItemMineMultItem {
    /**
     * Null until getJavaConfig loads it. Once set, saveValue writes through this cached profile
     * instead of writing by directory.
     */
    public ProfileModel config;
    public WeakReference<Fragment> fragmentRef;
    public SettingInfo settingInfo;
    /**
     * Directory handed to ConfigHelper to load and save the Java profile.
     */
    public String configDir;
    /**
     * Required by both PSP save paths: with it null, isPspSetting is false and
     * savePostShaderSetting reverts at once.
     */
    public PspSettingScope pspScope;
    public String pspGameId;
    /**
     * When true, convert dims the row, disables the bar and attaches no listener.
     */
    public boolean interactionDisabled;

    public ItemEmulationGameSettingSeekBar(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    public ItemEmulationGameSettingSeekBar(SettingInfo settingInfo, String configDir) {
        this(settingInfo);
        this.configDir = configDir;
    }

    public ItemEmulationGameSettingSeekBar(SettingInfo settingInfo,
                                           String configDir,
                                           boolean interactionDisabled) {
        this(settingInfo, configDir);
        this.interactionDisabled = interactionDisabled;
    }

    public ItemEmulationGameSettingSeekBar(SettingInfo settingInfo,
                                           String configDir,
                                           PspSettingScope pspScope,
                                           String pspGameId,
                                           boolean interactionDisabled) {
        this(settingInfo, configDir, interactionDisabled);
        this.pspScope = pspScope;
        this.pspGameId = pspGameId;
    }

    /**
     * Only this constructor sets fragmentRef, so Symbian changes reach the parent fragment only
     * for rows built this way.
     */
    public ItemEmulationGameSettingSeekBar(Fragment fragment,
                                           SettingInfo settingInfo,
                                           String configDir,
                                           PspSettingScope pspScope,
                                           String pspGameId,
                                           boolean interactionDisabled) {
        this(settingInfo, configDir, pspScope, pspGameId, interactionDisabled);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public final boolean isJavaSystem() {
        // TextUtils.equals treats two nulls as equal and one null as unequal, so a null core name
        // never throws here.
        return TextUtils.equals(SystemId.JAVA.getCoreName(), settingInfo.getCoreName());
    }

    /**
     * All three conditions must hold: PSP core, a key known to the catalog, and a scope. Otherwise
     * the row falls through to the generic listener, unless its key is a post-shader key.
     */
    public final boolean isPspSetting() {
        return TextUtils.equals(SystemId.PSP.getCoreName(), settingInfo.getCoreName()) &&
                PspOfficialSettingCatalog.INSTANCE.find(settingInfo.getKey()) != null &&
                pspScope != null;
    }

    /**
     * Loads the profile on first use and reuses it afterwards, so later saveValue calls update the
     * same object.
     */
    public final ProfileModel getJavaConfig() {
        if (config == null) {
            config = ConfigHelper.loadProfile(configDir);
        }
        return config;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseBindingViewHolder baseBindingViewHolder, int position) {
        ItemRvEmulationGameSettingSeekbarBinding binding =
                (ItemRvEmulationGameSettingSeekbarBinding) baseBindingViewHolder.getBinding();
        // A PCSX2 setting whose parent toggle is off is disabled the same way as an explicitly
        // disabled row.
        boolean disabled = interactionDisabled || !isPcsx2FileAvailable();
        // The old listener is removed first because setProgress below fires onProgressChanged. A
        // recycled view would otherwise save this row's initial value through another row's
        // listener.
        binding.seekBar.setOnSeekBarChangeListener(null);
        binding.seekBar.setEnabled(!disabled);
        binding.getRoot().setAlpha(disabled ? 0.45F : 1F);
        // Fallbacks for a setting that is neither IntSetting nor FloatSetting: range 0 to 100,
        // progress 1, empty format.
        int max = 100;
        int min = 0;
        int progress = 1;
        String textFormat = "";
        if (settingInfo instanceof SettingInfo.IntSetting) {
            SettingInfo.IntSetting intSetting = (SettingInfo.IntSetting) settingInfo;
            textFormat = intSetting.getFormat();
            max = intSetting.getMaxValue();
            // Java settings read the stored profile value, with the setting's own value as the
            // default. Other cores use the value carried in SettingInfo.
            progress = isJavaSystem() ?
                    ConfigHelper.getConfigInt(getJavaConfig(), intSetting.getKey(), intSetting.getValue()) :
                    intSetting.getValue();
            min = intSetting.getMinValue();
            String displayText = FileHelper.format(textFormat, progress);
            binding.tvSeekBarText.setText(displayText);
        } else if (settingInfo instanceof SettingInfo.FloatSetting) {
            SettingInfo.FloatSetting floatSetting = (SettingInfo.FloatSetting) settingInfo;
            textFormat = floatSetting.getFormat();
            max = (int) floatSetting.getMaxValue();
            float value = floatSetting.getValue();
            // Float values are scaled to the bar and truncated: value 1.5 with interval 10 gives
            // progress 15, and 0.25 with interval 10 gives 2.
            progress = (int) (value * floatSetting.getInterval());
            min = (int) floatSetting.getMinValue();
            String displayText = FileHelper.format(textFormat, value * floatSetting.getInterval());
            binding.tvSeekBarText.setText(displayText);
        }
        // Max and min are set before progress, because SeekBar clamps progress to the current
        // range.
        binding.seekBar.setMax(max);
        // SeekBar.setMin exists only from API 26. Below that the minimum stays 0, whatever
        // getMinValue returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.setMin(min);
        }
        binding.seekBar.setProgress(progress);
        // A disabled row keeps its value and label but gets no listener, since the listener was
        // cleared above.
        if (disabled) {
            return;
        }

        // Copied into an effectively final local so the anonymous listeners below can capture it.
        String finalTextFormat = textFormat;
        if (TextUtils.equals(SystemId.SYMBIAN.getCoreName(), settingInfo.getCoreName())) {
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    String displayText = FileHelper.format(finalTextFormat, progress);
                    binding.tvSeekBarText.setText(displayText);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // If the fragment was collected, or the row has no fragment or parent, nothing
                    // is saved and the bar keeps its new position.
                    Fragment f = (fragmentRef == null) ? null : fragmentRef.get();
                    Fragment parent = (f == null) ? null : f.getParentFragment();
                    // The progress is passed to the parent fragment as a decimal string under this
                    // setting's key.
                    if (parent instanceof SymbianGeneralSettingFragment) {
                        SymbianGeneralSettingFragment settingFragment = (SymbianGeneralSettingFragment) parent;
                        settingFragment.applySetting(settingInfoOf(ItemEmulationGameSettingSeekBar.this).getKey(),
                                String.valueOf(seekBar.getProgress()));
                    }
                }
            });
        } else if (PspPostShaderStore.INSTANCE.isPostShaderSettingKey(settingInfo.getKey())) {
            // Last saved progress, restored when saving fails
            final int[] progressValueArr = new int[]{progress};
            // This check runs before isPspSetting, so a post-shader key always takes this path.
            // The label follows the drag, and the save happens only on release.
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    String displayText = FileHelper.format(finalTextFormat, progress);
                    binding.tvSeekBarText.setText(displayText);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    savePostShaderSetting(binding,
                            seekBar,
                            seekBar.getProgress(),
                            progressValueArr,
                            finalTextFormat);
                }
            });
        } else if (isPspSetting()) {
            // Last saved progress, restored when saving fails
            final int[] progressValueArr = new int[]{progress};
            // A one-element array lets the listener and the async callbacks share the last saved
            // progress for this bind. A failed save moves the bar back to that value.
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    String displayText = FileHelper.format(finalTextFormat, progress);
                    binding.tvSeekBarText.setText(displayText);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    savePspSetting(binding,
                            seekBar,
                            seekBar.getProgress(),
                            progressValueArr,
                            finalTextFormat);
                }
            });
        } else {
            // The generic path saves on every progress change, including each step of a drag. It
            // is attached after setProgress, so binding the row does not save anything.
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    // settingInfo is read again on each event, so the branch follows the item's
                    // current field.
                    if (settingInfoOf(ItemEmulationGameSettingSeekBar.this) instanceof SettingInfo.IntSetting) {
                        SettingInfo.IntSetting intSetting = (SettingInfo.IntSetting) settingInfoOf(ItemEmulationGameSettingSeekBar.this);
                        if (isJavaEmulatorOf(ItemEmulationGameSettingSeekBar.this)) {
                            saveValueFrom(ItemEmulationGameSettingSeekBar.this, intSetting.getKey(), String.valueOf(value));
                        } else {
                            SettingsPrefs.getInstance().saveInt(intSetting.getKey(), value);
                        }
                        String displayText = FileHelper.format(finalTextFormat, value);
                        binding.tvSeekBarText.setText(displayText);
                    } else if (settingInfoOf(ItemEmulationGameSettingSeekBar.this) instanceof SettingInfo.FloatSetting) {
                        SettingInfo.FloatSetting floatSetting = (SettingInfo.FloatSetting) settingInfoOf(ItemEmulationGameSettingSeekBar.this);
                        // The stored float is interval times progress. For example, interval 0.5
                        // and progress 7 store 3.5.
                        float value1 = floatSetting.getInterval() * value;
                        if (isJavaEmulatorOf(ItemEmulationGameSettingSeekBar.this)) {
                            saveValueFrom(ItemEmulationGameSettingSeekBar.this, floatSetting.getKey(), String.valueOf(value1));
                        } else {
                            SettingsPrefs.getInstance().saveFloat(floatSetting.getKey(), value1);
                        }
                        String displayText = FileHelper.format(finalTextFormat, value1);
                        binding.tvSeekBarText.setText(displayText);
                    }
                    // Non-Java cores store values in SettingsPrefs, so the native layer is told to
                    // apply them after each save.
                    if (!isJavaEmulatorOf(ItemEmulationGameSettingSeekBar.this)) {
                        NativeLibrary.applySettings();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Writes through the cached profile when getJavaConfig has already loaded it, for example
     * after binding a Java IntSetting, so memory and storage stay in step. Otherwise it saves by
     * directory.
     */
    public final void saveValue(String key, String value) {
        ProfileModel currentConfig = config;
        if (currentConfig != null) {
            ConfigHelper.saveProfileValue(currentConfig, key, value);
        } else {
            ConfigHelper.saveConfigValue(configDir, key, value);
        }
    }

    /**
     * Used for rollback. While a listener is attached, setProgress also fires onProgressChanged,
     * which on the PSP paths only redraws the label.
     */
    public final void setProgressAndText(ItemRvEmulationGameSettingSeekbarBinding binding,
                                         SeekBar seekBar,
                                         int progress,
                                         String textFormat) {
        seekBar.setProgress(progress);
        binding.tvSeekBarText.setText(FileHelper.format(textFormat, progress));
    }

    /**
     * The definition is looked up again, and a missing one reverts at once. The value is written
     * as a decimal string on a single-thread pool, and onSuccess handles the result. A false or
     * null result reverts the bar to the last saved progress. Success records the new progress, so
     * later failures revert to it.
     */
    public final void savePspSetting(ItemRvEmulationGameSettingSeekbarBinding binding,
                                     SeekBar seekBar,
                                     int progress,
                                     int[] progressValueArr,
                                     String textFormat) {
        PspOfficialSettingDef definition = PspOfficialSettingCatalog.INSTANCE.find(settingInfo.getKey());
        if (definition == null) {
            setProgressAndText(binding, seekBar, progressValueArr[0], textFormat);
            ToastHelper.showCenter("设置保存失败");
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return PspOfficialIniStore.INSTANCE.write(
                        definition,
                        String.valueOf(progress),
                        pspScopeOf(ItemEmulationGameSettingSeekBar.this),
                        pspGameIdOf(ItemEmulationGameSettingSeekBar.this));
            }

            @Override
            public void onSuccess(Boolean result) {
                if (!Boolean.TRUE.equals(result)) {
                    setProgressAndText(binding, seekBar, progressValueArr[0], textFormat);
                    ToastHelper.showCenter("设置保存失败");
                    return;
                }
                progressValueArr[0] = progress;
                // Short-circuit: live apply is tried only when the definition does not require a
                // restart. If it is skipped or unsupported, a toast says the change takes effect
                // after a restart.
                boolean applied = !definition.getRestartRequired() &&
                        PspOfficialRuntimeEffects.INSTANCE.applyIfSupported(
                                definition,
                                String.valueOf(progress));
                if (!applied) {
                    ToastHelper.showCenter("设置已保存，重启/重进游戏后生效");
                }
            }
        });
    }

    /**
     * Same save-and-revert flow as savePspSetting, but the raw progress int goes to the
     * post-shader store. The result's runtime flag chooses between the "applied now" toast and the
     * "after restart" toast.
     */
    public final void savePostShaderSetting(ItemRvEmulationGameSettingSeekbarBinding binding,
                                            SeekBar seekBar,
                                            int progress,
                                            int[] progressValueArr,
                                            String textFormat) {
        if (pspScope == null) {
            setProgressAndText(binding, seekBar, progressValueArr[0], textFormat);
            ToastHelper.showCenter("设置保存失败");
            return;
        }
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<PspPostShaderActionResult>() {
            @Override
            public PspPostShaderActionResult doInBackground() {
                return PspPostShaderStore.INSTANCE.writeSettingProgress(
                        settingInfoOf(ItemEmulationGameSettingSeekBar.this).getKey(),
                        progress,
                        pspScopeOf(ItemEmulationGameSettingSeekBar.this),
                        pspGameIdOf(ItemEmulationGameSettingSeekBar.this));
            }

            @Override
            public void onSuccess(PspPostShaderActionResult result) {
                // A null result is treated like a failed write.
                if (result == null || !result.getOk()) {
                    setProgressAndText(binding, seekBar, progressValueArr[0], textFormat);
                    ToastHelper.showCenter("后处理滤镜参数保存失败");
                    return;
                }
                progressValueArr[0] = progress;
                ToastHelper.showCenter(result.getRuntimeApplied() ?
                        "后处理滤镜参数已保存并尝试立即生效" : "后处理滤镜参数已保存，重启/重进游戏后生效");
            }
        });
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    /**
     * Returns true for every core except PCSX2, and for PCSX2 settings without a parent key.
     * Otherwise it reads the parent's boolean pref, which defaults to false, so the row stays
     * disabled until that pref is set.
     */
    public final boolean isPcsx2FileAvailable() {
        if (!TextUtils.equals(SystemId.PCSX2.getCoreName(), settingInfo.getCoreName())
                || TextUtils.isEmpty(settingInfo.getParentKey())) {
            return true;
        }
        return SettingsPrefs.getInstance().getBoolean(settingInfo.getParentKey(), false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emulation_game_setting_seekbar;
    }

    /**
     * Static forwarders to instance members; the anonymous listeners above reach the item through
     * them as ItemEmulationGameSettingSeekBar.this.
     */
    public static WeakReference fragmentRefOf(ItemEmulationGameSettingSeekBar item) {
        return item.fragmentRef;
    }

    public static void setProgressAndTextFrom(ItemEmulationGameSettingSeekBar item, ItemRvEmulationGameSettingSeekbarBinding binding, SeekBar seekBar, int progress, String textFormat) {
        item.setProgressAndText(binding, seekBar, progress, textFormat);
    }

    public static void savePostShaderFrom(ItemEmulationGameSettingSeekBar item, ItemRvEmulationGameSettingSeekbarBinding binding, SeekBar seekBar, int progress, int[] progressValueArr, String textFormat) {
        item.savePostShaderSetting(binding, seekBar, progress, progressValueArr, textFormat);
    }

    public static SettingInfo settingInfoOf(ItemEmulationGameSettingSeekBar item) {
        return item.settingInfo;
    }

    public static void saveValueFrom(ItemEmulationGameSettingSeekBar item, String key, String value) {
        item.saveValue(key, value);
    }

    public static PspSettingScope pspScopeOf(ItemEmulationGameSettingSeekBar item) {
        return item.pspScope;
    }

    public static boolean isJavaEmulatorOf(ItemEmulationGameSettingSeekBar item) {
        return item.isJavaSystem();
    }

    public static void savePspFromCallback(ItemEmulationGameSettingSeekBar item, ItemRvEmulationGameSettingSeekbarBinding binding, SeekBar seekBar, int progress, int[] progressValueArr, String textFormat) {
        item.savePspSetting(binding, seekBar, progress, progressValueArr, textFormat);
    }

    public static String pspGameIdOf(ItemEmulationGameSettingSeekBar item) {
        return item.pspGameId;
    }

}
