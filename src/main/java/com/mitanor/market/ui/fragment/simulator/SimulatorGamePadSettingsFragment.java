/*
 * Lets the user edit gamepad key mappings for each player port, save them, and, for the PS2 core
 * only, tune pressure, deadzone and vibration. onCreate2 reads the core type, game id and port
 * count from the arguments. initView builds the four port tabs, binds the vibration switch and
 * sliders, and shows the mapping child fragment for the selected port. Edits flow from each child
 * fragment into portEvents. selectPort copies the current port's edits into memory before it
 * switches. saveSettings writes the selected port's list as JSON and notifies the listener.
 * Outside callers push statusText, GamePadState and keyboard infos in, and the updatingSliders and
 * updatingVibration flags stop programmatic refreshes from firing user callbacks.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGamepadSettingsBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.simulator.PressureConfig;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xyz.calvevia.android.NativeLibrary;

public class SimulatorGamePadSettingsFragment
        extends BaseFragment<FragmentSimulatorGamepadSettingsBinding, SimulatorGameVM> {
    public static final int MAX_PORT_SLOTS = 5;
    /**
     * Also serves as the offset that turns zero-based ports into "P1".."P4" labels, and as the
     * lowest pressure percent the slider accepts.
     */
    public static final int MIN_PORT_COUNT = 1;
    public static final float DISABLED_ALPHA = 0.4F; // 禁用控件透明度
    public static final int TEXT_SIZE_SP = 12; // 已连接文字大小
    public static final String PS2_CORE_TYPE = "ps2";

    public String coreType;
    /**
     * Held at 1 or more by the clamps in onCreate2 and setMaxPorts; it decides which tabs are
     * visible and which ports selectPort accepts.
     */
    public int maxPorts = MIN_PORT_COUNT;
    /**
     * Zero-based port that save, reset, the sliders and the vibration switch all act on.
     */
    public int selectedPort = 0;  // 默认P1
    public List<SimulatorCoreKeyboardInfo> keyboardInfos = new ArrayList<>();
    /**
     * In-memory mapping lists keyed by zero-based port; getPortEvents fills a missing or empty
     * entry with defaults.
     */
    public final Map<Integer, List<GamePadEventInfo>> portEvents = new HashMap<>();
    /**
     * One mapping fragment per port, created on first use and then only hidden or shown, never
     * removed.
     */
    public final Map<Integer, SimulatorGamePadMappingFragment> mappingFragments = new HashMap<>();
    public final Map<Integer, GamePadState> portStates = new HashMap<>();
    public GamePadSettingsListener gamePadSettingsListener;
    public PressureListener pressureListener;
    public VibrationBindingListener vibrationListener;
    /**
     * Set while refreshPressureSliders moves the seek bars, so onStopTrackingTouch does not write
     * those values back.
     */
    public boolean updatingSliders;
    /**
     * Set while refreshVibrationState calls setChecked, so onVibrationSwitchChanged does not
     * report the change to vibrationListener.
     */
    public boolean updatingVibration;
    public int gameId;
    /**
     * Multi-line text; findPortStatusLine looks up a line by its "P{n}:" prefix to decide whether
     * a tab shows as connected.
     */
    public String statusText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_gamepad_settings;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            coreType = args.getString("core_type");  // 获取模拟器核心类型
            gameId = args.getInt("game_id");  // 获取游戏ID
            // A missing key gives 1, and 0 or a negative value is clamped up to 1.
            maxPorts = Math.max(MIN_PORT_COUNT, args.getInt("max_ports", MIN_PORT_COUNT));
        }
    }

    /**
     * 设置可用端口数量，至少为 1。
     */
    public void setMaxPorts(int maxPorts) {
        this.maxPorts = Math.max(MIN_PORT_COUNT, maxPorts);
        // For example, with selectedPort 3 and a new maxPorts of 2, the selection falls back to P1
        // and that port's mapping, vibration and sliders are shown again.
        if (this.selectedPort >= this.maxPorts) {
            this.selectedPort = 0;
            showMappingFragment(0);
            refreshVibrationState();
            refreshPressureSliders();
        }
        updatePortVisibility();
        refreshPortTabChecks();
    }

    /**
     * 显示当前端口的按键映射列表。
     */
    public final void showMappingFragment(int port) {
        // Does nothing until the view binding exists.
        if (binding == null) return;

        SimulatorGamePadMappingFragment fragment = mappingFragments.get(port);
        // 按端口创建或复用映射 Fragment。
        if (fragment == null) {
            fragment = new SimulatorGamePadMappingFragment();
            // The lambda captures this port, not selectedPort, so edits always land in the entry
            // for the port the fragment was built for.
            fragment.setOnMappingChangedListener(events -> savePortEvents(port, events));
            mappingFragments.put(port, fragment);
            // 把当前端口配置注入新创建的映射页面。
            fragment.setMappings(getPortEvents(port));
            // 切换端口时隐藏其它映射 Fragment。
            FragmentExtensionKt.addFragment(getChildFragmentManager(), R.id.idFcvContent, fragment, null, false, null, true, createTransactionAction(fragment));
        } else {
            // 已存在则更新当前端口配置并显示。
            fragment.setMappings(getPortEvents(port));
            // A fresh list is injected on every show, so changes from reset or setAllPortEvents
            // made while the fragment was hidden become visible.
            FragmentExtensionKt.showFragment(getChildFragmentManager(), fragment, true, createTransactionAction(fragment));
        }
    }

    private Unit hideOtherMappingFragments(Fragment curShowFragment, FragmentTransaction ft) {
        // Walks every cached fragment, including ones already hidden; the one being shown is
        // skipped by identity.
        for (SimulatorGamePadMappingFragment fmi : mappingFragments.values()) {
            if (fmi != null && fmi != curShowFragment) {
                ft.hide(fmi);
            }
        }
        return null;
    }

    /**
     * 返回隐藏其它映射 Fragment 的事务回调。
     */
    public final Function1<FragmentTransaction, Unit> createTransactionAction(Fragment curShowFragment) {
        // Wraps the hide step as a Kotlin Function1 so the FragmentExtensionKt helpers can run it
        // inside their transaction.
        return transaction -> hideOtherMappingFragments(curShowFragment, transaction);
    }

    /**
     * 初始化标签默认值、绑定事件。
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // 更新标签
        refreshPortLabels();
        updatePortVisibility();
        refreshVibrationState();
        // Sliders and the switch are filled before their listeners are bound in the next two
        // calls.
        refreshPressureSliders();
        bindVibrationSwitch();
        bindSliders();
        showMappingFragment(selectedPort);
        // Debounced clicks from the four tabs plus Reset and Save all go to onViewClicked.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.idTvReset, binding.idTvSave,
                        binding.idTvPort1, binding.idTvPort2, binding.idTvPort3, binding.idTvPort4},
                this::onViewClicked);
    }

    /**
     * 给 PS2 游戏设置里的震动开关绑定切换监听。
     */
    public final void bindVibrationSwitch() {
        binding.idSwVibrationEnabled.setOnCheckedChangeListener(this::onVibrationSwitchChanged);
    }

    /**
     * 按连接状态刷新端口标签。
     */
    public final void refreshPortLabels() {
        if (binding == null) return;
        refreshPortTabs();
    }

    public final void refreshPortTabs() {
        if (binding == null) return;
        // P1-P4 是游戏设置里的端口切换入口。
        setupPortTab(binding.idTvPort1, 0);
        setupPortTab(binding.idTvPort2, 1);
        setupPortTab(binding.idTvPort3, 2);
        setupPortTab(binding.idTvPort4, 3);
    }

    public final void refreshPortTabChecks() {
        if (binding == null) return;
        setTabChecked(binding.idTvPort1, selectedPort == 0);
        setTabChecked(binding.idTvPort2, selectedPort == 1);
        setTabChecked(binding.idTvPort3, selectedPort == 2);
        setTabChecked(binding.idTvPort4, selectedPort == 3);
    }

    public final void setTabChecked(CheckedTextView tab, boolean checked) {
        if (tab != null) tab.setChecked(checked);
    }

    /**
     * 端口已连接时在标签后追加绿色圆点和“已连”。
     */
    public final void setupPortTab(CheckedTextView tab, int port) {
        if (tab == null) return;
        // For example, port 0 gives "P1".
        String name = "P" + (port + MIN_PORT_COUNT);
        if (!isPortConnected(port)) {
            tab.setText(name);
            return;
        }

        // "." 会被替换绘制为圆点。
        String readyText = ". \u5DF2\u8FDE";
        String full = name + "  " + readyText;
        SpannableString spannable = new SpannableString(full);
        // indexOf returns -1 when the text is absent, and the checks below skip the span in that
        // case.
        int greenStart = full.indexOf("\u5DF2\u8FDE");
        int dotIndex = full.indexOf('.');
        int green = ContextCompat.getColor(requireContext(), R.color.green_31BC63);
        if (dotIndex >= 0) {
            // The 5dp diameter is converted to pixels, and the span covers only the single dot
            // character.
            spannable.setSpan(new CircleSpan(dpToPx(5), green), dotIndex, dotIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // “已连”设为绿色并使用 12sp 字号。
        if (greenStart >= 0) {
            // The colour and the 12sp size both run from the status word to the end of the label.
            spannable.setSpan(new ForegroundColorSpan(green), greenStart, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(TEXT_SIZE_SP, true), greenStart, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tab.setText(spannable);
    }

    /**
     * 按端口数量显示或隐藏端口标签。
     */
    public final void updatePortVisibility() {
        if (binding == null) return;

        // For example, maxPorts 2 shows P1 and P2 and sets P3 and P4 to GONE so they take no
        // space; ports above the fourth have no tab.
        binding.idTvPort1.setVisibility(maxPorts >= 1 ? View.VISIBLE : View.GONE);
        binding.idTvPort2.setVisibility(maxPorts >= 2 ? View.VISIBLE : View.GONE);
        binding.idTvPort3.setVisibility(maxPorts >= 3 ? View.VISIBLE : View.GONE);
        binding.idTvPort4.setVisibility(maxPorts >= 4 ? View.VISIBLE : View.GONE);
        // All four labels are rebuilt, hidden ones included.
        refreshPortTabs();
    }

    /**
     * 设置各端口的连接状态文本，每行以 “P{n}:” 开头。
     */
    public void setStatusText(String statusText) {
        // A null value becomes empty, so every port then reads as disconnected and its tab shows
        // only its plain name.
        this.statusText = statusText == null ? "" : statusText;
        // 状态发生变化后即时刷新端口标签。
        refreshPortLabels();
    }

    /**
     * 处理端口切换、保存和恢复默认的点击。
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        // P1-P4 切换入口
        if (id == R.id.idTvPort1) {
            selectPort(0);
        } else if (id == R.id.idTvPort2) {
            selectPort(1);
        } else if (id == R.id.idTvPort3) {
            selectPort(2);
        } else if (id == R.id.idTvPort4) {
            selectPort(3);
        } else if (id == R.id.idTvSave) {
            // 保存按钮将按键设置写入持久化逻辑
            saveSettings();
        } else if (id == R.id.idTvReset) {
            // 恢复按钮先确认，再将当前端口的配置恢复为初始键位。
            showResetDialog();
        }
    }

    /**
     * 切换到指定端口。
     */
    public final void selectPort(int port) {
        // 端口切换前先保存当前端口配置，避免未保存修改丢失。
        if (port >= 0 && port < maxPorts && selectedPort != port) {
            // Out-of-range ports and a click on the already selected port are ignored; otherwise
            // the outgoing port's edits are copied into portEvents before the selection moves.
            saveCurrentMappingEvents();
            selectedPort = port;
            refreshPortTabChecks();
            showMappingFragment(port);
            refreshVibrationState();
            refreshPressureSliders();
        }
    }

    /**
     * 保存当前端口的按键配置。
     */
    public final void saveSettings() {
        // 1) 先将当前端口最新配置复制到内存
        saveCurrentMappingEvents();
        // 2) 取回当前端口的配置以便保存
        List<GamePadEventInfo> currentEvents = getPortEvents(selectedPort);
        // 3) 序列化并按端口持久化
        String eventsJson = new Gson().toJson(currentEvents);
        // The key combines core type, game id and port, so each port of each game has its own
        // entry.
        String playerKey = GamePadKeyUtils.buildPlayerKey(coreType, gameId, selectedPort);
        SharedPrefsManager.getInstance().putString2(playerKey, eventsJson);
        // The same key and JSON are written to both preference stores.
        SpUtils.getInstance().putString(playerKey, eventsJson);
        ToastHelper.showCenter("保存成功");
        // 4) 通知外部更新
        if (gamePadSettingsListener != null) {
            // The listener gets the result of copyEventInfos rather than currentEvents itself.
            List<GamePadEventInfo> notifyEvents = GamePadKeyUtils.copyEventInfos(currentEvents);
            gamePadSettingsListener.onEventsChanged(selectedPort, notifyEvents);
        }
    }

    public final void showResetDialog() {
        // Only the positive button acts; the negative button has no listener and just closes the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("恢复默认")
                .setMessage("确定恢复当前端口的初始配置？当前端口的修改将清空")
                .setPositiveButton("确定", this::onResetConfirmed)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 恢复按钮只清空当前端口，刷新当前映射列表，同时按平台处理 PS2 专属默认参数。
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        // Defaults are built again from keyboardInfos each time the dialog is confirmed.
        List<GamePadEventInfo> defaultEvents = createDefaultEvents();
        // 1) 仅清空当前端口，其它端口不受影响
        portEvents.put(selectedPort, GamePadKeyUtils.copyEventInfos(defaultEvents));
        // 2) PS2 专属：同步恢复 pressure/deadzone 默认值并重应用设置
        if (coreType != null && PS2_CORE_TYPE.equalsIgnoreCase(coreType)) {
            // Sets pressure to 0.5 and deadzone to 0.05 for this port, then reapplies native
            // settings.
            applyPadSettings();
        }
        // 3) 刷新映射列表 UI
        refreshMappingFragment();
        ToastHelper.showCenter("已恢复默认配置");
        // 4) 通知外部更新
        if (gamePadSettingsListener != null) {
            gamePadSettingsListener.onEventsChanged(selectedPort, GamePadKeyUtils.copyEventInfos(defaultEvents));
        }
    }

    /**
     * 更新单个端口的实体手柄状态。
     */
    public void updatePortState(GamePadState state) {
        // Negative ports are dropped. A state for a port that is not selected is stored and shown
        // later, when selectPort refreshes vibration for it.
        if (state == null || state.port < 0) return;
        portStates.put(state.port, state);
        if (state.port == selectedPort) refreshVibrationState();
    }

    /**
     * 设置生成默认键位所用的按键信息。
     */
    public void setKeyboardInfos(List<SimulatorCoreKeyboardInfo> keyboardInfos) {
        // The list is kept as given and read later by createDefaultEvents, so it should be set
        // before a port with no mappings is first shown.
        this.keyboardInfos = keyboardInfos;
    }

    /**
     * 用当前端口配置刷新映射 Fragment。
     */
    public final void refreshMappingFragment() {
        SimulatorGamePadMappingFragment mapping = mappingFragments.get(selectedPort);
        if (mapping != null) {
            mapping.setMappings(getPortEvents(selectedPort));
        }
    }

    /**
     * 替换所有端口的按键配置。
     */
    public void setAllPortEvents(Map<Integer, List<GamePadEventInfo>> allEvents) {
        // Clearing first means any port missing from allEvents falls back to defaults on its next
        // read.
        portEvents.clear();
        if (allEvents != null) {
            for (Map.Entry<Integer, List<GamePadEventInfo>> entry : allEvents.entrySet()) {
                portEvents.put(entry.getKey(), GamePadKeyUtils.copyEventInfos(entry.getValue()));
            }
        }
        // Only the selected port's fragment is refreshed here; the others get their lists when
        // showMappingFragment next shows them.
        refreshMappingFragment();
    }

    /**
     * 设置 P1 的按键配置。
     */
    public void setPortZeroEvents(List<GamePadEventInfo> events) {
        // Overwrites only port 0; other ports keep their lists.
        portEvents.put(0, GamePadKeyUtils.copyEventInfos(events));
        refreshMappingFragment();
    }

    public final List<GamePadEventInfo> getPortEvents(int port) {
        List<GamePadEventInfo> events = portEvents.get(port);
        // An empty list counts as missing, so it is replaced by defaults and stored under the
        // port.
        if (events == null || events.isEmpty()) {
            events = createDefaultEvents();
            portEvents.put(port, events);
        }
        // PS2 核心需额外调整键位列表。
        if (coreType != null && PS2_CORE_TYPE.equalsIgnoreCase(coreType)) {
            // For PS2 the modifier step runs on the stored list itself on every call, before the
            // copy is made.
            GamePadKeyUtils.addLightPressModifier(events);
        }
        // Callers receive the result of copyEventInfos, not the stored list.
        return GamePadKeyUtils.copyEventInfos(events);
    }

    /**
     * 生成默认按键配置。
     */
    public final List<GamePadEventInfo> createDefaultEvents() {
        GamePadKeyUtils keyUtils = new GamePadKeyUtils();
        // The "java" core converts the keyboard infos directly, with no skill-key flag and no PS2
        // step.
        if (TextUtils.equals(coreType, "java")) {
            return keyUtils.convertKeyboardInfos(keyboardInfos);
        }
        // The skill-key flag is stored per game id; a missing key reads as false.
        boolean isEnableSkillKey = SPUtils.getInstance().getBoolean("simulator_keyboard_skill_switch_" + gameId);
        List<GamePadEventInfo> events = keyUtils.buildEventInfos(keyboardInfos, isEnableSkillKey);
        // 同上，PS2 核心需额外调整键位列表。
        if (coreType != null && PS2_CORE_TYPE.equalsIgnoreCase(coreType)) {
            GamePadKeyUtils.addLightPressModifier(events);
        }
        return events;
    }

    /**
     * 返回端口已有配置的副本，无配置时返回 null。
     */
    @Nullable
    public List<GamePadEventInfo> getPortEventsIfPresent(int port) {
        List<GamePadEventInfo> events = portEvents.get(port);
        // Unlike getPortEvents, this never creates or stores defaults.
        return events == null ? null : GamePadKeyUtils.copyEventInfos(events);
    }

    /**
     * 把当前端口映射页面的配置保存到内存。
     */
    public final void saveCurrentMappingEvents() {
        SimulatorGamePadMappingFragment mapping = mappingFragments.get(selectedPort);
        if (mapping != null) {
            // If no fragment exists yet for the selected port, portEvents is left unchanged.
            portEvents.put(selectedPort, GamePadKeyUtils.copyEventInfos(mapping.getMappings()));
        }
    }

    private void savePortEvents(int port, List<GamePadEventInfo> events) {
        portEvents.put(port, GamePadKeyUtils.copyEventInfos(events));
    }

    /**
     * 震动设置只在 PS2 核心下显示。
     */
    @SuppressLint("SetTextI18n")
    public final void refreshVibrationState() {
        if (binding == null) return;

        // The core type is matched without regard to case, so "PS2" also counts.
        boolean ps2 = coreType != null && PS2_CORE_TYPE.equalsIgnoreCase(coreType);
        binding.idClVibrationBinding.setVisibility(ps2 ? View.VISIBLE : View.GONE);
        if (!ps2) return;

        GamePadState state = portStates.get(selectedPort);
        updatingVibration = true;
        if (state == null) {
            binding.idTvVibrationDevice.setText("设备：--");
            binding.idTvVibrationStatus.setText("状态：未连接实体手柄");
            binding.idSwVibrationEnabled.setChecked(false);
            // With no gamepad state for the port, the switch is forced off and dimmed.
            setActionEnabled(binding.idSwVibrationEnabled, false);
            // The flag has to be cleared on this early return as well, or later user toggles would
            // be dropped.
            updatingVibration = false;
            return;
        }

        String deviceName = TextUtils.isEmpty(state.deviceName) ? "--" : state.deviceName;
        binding.idTvVibrationDevice.setText("设备：" + deviceName);
        binding.idTvVibrationStatus.setText("状态：" + state.statusText);
        binding.idSwVibrationEnabled.setChecked(state.vibrationEnabled);
        // The switch is enabled when either auto-bind or clear is allowed for the device.
        setActionEnabled(binding.idSwVibrationEnabled, state.autoBindEnabled || state.clearEnabled);
        updatingVibration = false;
    }

    /**
     * 将震动开关状态回调给外部。
     */
    private void onVibrationSwitchChanged(CompoundButton button, boolean isChecked) {
        // Drops changes made by refreshVibrationState and does nothing when no listener is set.
        if (updatingVibration || vibrationListener == null) return;
        vibrationListener.onVibrationToggled(selectedPort, isChecked);
    }

    public final void setActionEnabled(TextView actionView, boolean enabled) {
        // 禁用时降低透明度。
        actionView.setEnabled(enabled);
        // A disabled view is drawn at 0.4 alpha.
        actionView.setAlpha(enabled ? 1.0F : DISABLED_ALPHA);
    }

    public final boolean isPortConnected(int port) {
        // 根据状态文本判断端口是否已连接。
        String line = findPortStatusLine(port);
        if (TextUtils.isEmpty(line)) {
            return false;
        }
        // Any of these markers means the port is not connected, and any other text means it is;
        // for example "P2: --" is not connected.
        if (line.contains("--") || line.contains("已断开") || line.contains("未启用")) {
            return false;
        }
        return true;
    }

    public final String findPortStatusLine(int port) {
        if (TextUtils.isEmpty(statusText)) {
            return null;
        }
        // Port 1 gives the prefix "P2:".
        String prefix = "P" + (port + MIN_PORT_COUNT) + ":";
        String[] lines = statusText.split("\\n");
        // 查找以 “P{n}:” 开头的状态行。
        for (String line : lines) {
            // Lines are trimmed before the check, so leading spaces are allowed; the first
            // matching line wins.
            if (line != null && line.trim().startsWith(prefix)) {
                return line;
            }
        }
        return null;
    }

    public final void bindSliders() {
        binding.idSbPressureModifier.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the pressure label as the bar moves, so progress 0 is shown as "1%".
                setDeadzonePercent(Math.max(MIN_PORT_COUNT, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Ignores programmatic changes made by refreshPressureSliders.
                if (updatingSliders) return;
                // 压力至少为 1%。
                int pressurePercent = Math.max(MIN_PORT_COUNT, seekBar.getProgress());
                if (seekBar.getProgress() != pressurePercent) {
                    seekBar.setProgress(pressurePercent);
                }
                PressureConfig.setPressure(selectedPort, pressurePercent / 100.0F);
                // Native settings are reapplied right after pressure changes; the deadzone bar
                // reports to pressureListener instead.
                NativeLibrary.applySettings();
            }
        });
        binding.idSbTriggerDeadzone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the deadzone label as the bar moves.
                setPressurePercent(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (updatingSliders) return;
                // No minimum applies here; for example, progress 5 becomes 0.05 and progress 0
                // becomes 0.
                float deadzone = seekBar.getProgress() / 100.0F;
                PressureConfig.setDeadzone(selectedPort, deadzone);
                if (pressureListener != null) {
                    // The listener is passed the deadzone fraction, not a pressure value.
                    pressureListener.onPressureChanged(selectedPort, deadzone);
                }
            }
        });
    }

    public final void refreshPressureSliders() {
        if (binding == null) return;

        boolean ps2 = coreType != null && PS2_CORE_TYPE.equalsIgnoreCase(coreType);
        binding.idClPressureSettings.setVisibility(ps2 ? View.VISIBLE : View.GONE);
        if (!ps2) return;

        updatingSliders = true;
        // The stored fraction becomes a percent; for example 0.5 gives 50, and 0.004 rounds to 0,
        // which is then raised to 1.
        int pressurePercent = Math.max(MIN_PORT_COUNT, Math.round(PressureConfig.getPressure(selectedPort) * 100.0F));
        int deadzonePercent = Math.round(PressureConfig.getDeadzone(selectedPort) * 100.0F);
        binding.idSbPressureModifier.setProgress(pressurePercent);
        binding.idSbTriggerDeadzone.setProgress(deadzonePercent);
        // The labels are set directly here rather than left to the slider listeners.
        setDeadzonePercent(pressurePercent);
        setPressurePercent(deadzonePercent);
        updatingSliders = false;
    }

    @SuppressLint("SetTextI18n")
    public final void setDeadzonePercent(int pressurePercent) {
        // Writes the value into the pressure-modifier label; for example 50 becomes "50%".
        binding.idTvPressureModifierValue.setText(pressurePercent + "%");
    }

    @SuppressLint("SetTextI18n")
    public final void setPressurePercent(int deadzonePercent) {
        // Writes the value into the trigger-deadzone label.
        binding.idTvTriggerDeadzoneValue.setText(deadzonePercent + "%");
    }

    /**
     * 恢复当前端口 PS2 压力与死区默认值并应用。
     */
    public final void applyPadSettings() {
        // These values show on the sliders as 50% pressure and 5% deadzone.
        PressureConfig.setPressure(selectedPort, 0.5F);
        PressureConfig.setDeadzone(selectedPort, 0.05F);
        NativeLibrary.applySettings();
        if (pressureListener != null) {
            pressureListener.onPressureChanged(selectedPort, 0.05F);
        }
        // Moves the sliders to the new defaults while updatingSliders blocks them from writing
        // back.
        refreshPressureSliders();
    }

    public void setOnGamePadSettingsListener(GamePadSettingsListener listener) {
        this.gamePadSettingsListener = listener;
    }

    public void setOnPressureSettingsListener(PressureListener listener) {
        this.pressureListener = listener;
    }

    public void setOnVibrationBindingListener(VibrationBindingListener listener) {
        this.vibrationListener = listener;
    }

    /**
     * 将 dp 值转换为实际 px。
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; for example 5dp at density 2.75
        // gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * density + 0.5F);
    }

    /**
     * 震动开关的回调。
     */
    public interface VibrationBindingListener {
        void onVibrationEnabled(int port);

        void onVibrationDisabled(int port);

        /**
         * Splits one toggle into the enabled and disabled callbacks; onVibrationSwitchChanged
         * calls this method.
         */
        default void onVibrationToggled(int port, boolean enabled) {
            if (enabled) {
                onVibrationEnabled(port);
            } else {
                onVibrationDisabled(port);
            }
        }
    }

    public interface GamePadSettingsListener {
        /**
         * 按键映射已更新。
         *
         * @param events 最新的按键配置。
         */
        void onEventsUpdated(List<GamePadEventInfo> events);

        /**
         * 指定端口的按键映射已更新。
         */
        default void onEventsChanged(int port, List<GamePadEventInfo> events) {
            // The default drops the port number, so implementers that only override
            // onEventsUpdated cannot tell which port changed.
            onEventsUpdated(events);
        }
    }

    public interface PressureListener {
        /**
         * 指定端口的死区值已变更。
         */
        void onPressureChanged(int port, float deadzone);
    }

    /**
     * 实体手柄在某个端口的状态。
     */
    public static final class GamePadState {
        public final int port;
        public final String deviceName;
        public final String statusText;
        public final boolean autoBindEnabled;
        public final boolean clearEnabled;
        public final boolean vibrationEnabled;

        public GamePadState(int port, String deviceName, String statusText, boolean autoBindEnabled, boolean clearEnabled, boolean vibrationEnabled) {
            this.port = port;
            this.deviceName = deviceName;
            this.statusText = statusText;
            this.autoBindEnabled = autoBindEnabled;
            this.clearEnabled = clearEnabled;
            this.vibrationEnabled = vibrationEnabled;
        }
    }

    /**
     * 绘制实心圆点的 Span。
     */
    public static class CircleSpan extends ReplacementSpan {
        public final int diameter;
        public final int color;

        public CircleSpan(int diameter, int color) {
            this.diameter = diameter;
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The span's width is just the diameter, and fm is left untouched, so line height
            // comes from the surrounding text.
            return diameter;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with text drawing, so its colour and style are restored after
            // the circle is drawn.
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            float radius = diameter / 2.0F;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // 圆心垂直居中于文字。
            float cy = y + (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
            // Offsetting by the radius puts the circle's left edge at the span's start x.
            canvas.drawCircle(x + radius, cy, radius, paint);
            paint.setStyle(oldStyle);
            paint.setColor(oldColor);
        }
    }
}
