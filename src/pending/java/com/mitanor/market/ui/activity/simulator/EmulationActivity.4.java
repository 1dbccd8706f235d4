package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.PressureConfig;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.util.List;
import java.util.Map;

import viewmodel.BaseVM;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * Hosts the emulation screen: it receives surface, sensor and extract-service callbacks and builds
 * the in-game landscape menu over the root layout.
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM> implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    /**
     * Bindings are refreshed for ports 0 and 1 only, since refreshKeyboardBindings loops from 0 up
     * to this bound.
     */
    public static final int MAX_PORTS = 2;
    public static final String PRESSURE_INPUT_KEY = "Ps2PressureInput";
    public static final int FIRST_PORT = 0;
    public static final int DEFAULT_PORT = 0;
    public static final long DELAY_MEDIUM_MS = 5000L;
    public static final String ENABLE_VIBRATION_KEY = "TouchscreenController/EnableVibration";
    public static final long DELAY_SHORT_MS = 3000L;
    public static final long DELAY_LONG_MS = 20000L;
    public static final int SECOND_PORT = 1;
    /**
     * 30 * 1000L = 30000 ms; the long suffix keeps the product in long arithmetic.
     */
    public static final long AUTO_SAVE_INTERVAL_MS = 30 * 1000L;
    public static final String TAG = "EmulationActivity";
    public static final int EXTRA_PORT = 3;
    /**
     * Parallel to SPEED_RATES: the label at index i names the rate at the same index, so both
     * arrays must keep the same length and order.
     */
    public static final String[] SPEED_LABELS = {"正常", "2倍", "4倍", "6倍"};
    /**
     * Example: index 1 is labelled "2倍" but runs at 1.7F, so a label is not the literal
     * multiplier.
     */
    public static final float[] SPEED_RATES = {1.0F, 1.7F, 2.4F, 3.0F};
    public SimulatorGameResourceManagerFragment resourceFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SensorManager sensorManager;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    public SimulatorExtractService.LocalBinder extractBinder;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public GamePadKeyUtils inputMapper;
    public SimulatorEventProcessor eventProcessor;//游戏核心输入事件分发器
    public String launchId;
    public int selectedMenuIndex;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    public InputManager.InputDeviceListener inputDeviceListener;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public List<GamePadEventInfo> gamePadEvents;
    public SparseArray<String> axisNames;
    public boolean confirmed = false;
    public boolean gamepadConnected = false;
    /**
     * Per port, whether the "Pressure" binding is currently held; onButtonEvent writes it on every
     * press and release of that binding.
     */
    public final Map<Integer, Boolean> portEnabled;
    public final NativeInputSender eventReceiver;
    public long startTime;
    public int activeSlot;
    public final Map<Integer, PortState> padStates;
    public final Map<Integer, Float> axisValues;

    /**
     * 设置游戏菜单项列表，包括存档管理、金手指、按键设置、组合键、画面比例、手柄映射、模拟器设置等
     */
    public final void setupGameMenu() {
        // Clear the remembered selection before rebuilding the list; -1 means no menu item is
        // selected.
        menuBean = null;
        selectedMenuIndex = -1;
        ObservableArrayList<SimulatorMenuBean> simulatorMenuBeanList = new ObservableArrayList<>();
        SimulatorMenuBean menuBeanSave = new SimulatorMenuBean();
        menuBeanSave.setMenuItemId("menu_save_manager");
        menuBeanSave.setMenuItemTitle("存档管理");
        simulatorMenuBeanList.add(menuBeanSave);
        // 金手指
        SimulatorMenuBean menuBeanCheat = new SimulatorMenuBean();
        menuBeanCheat.setMenuItemId("menu_cheat");
        menuBeanCheat.setMenuItemTitle("金手指");
        simulatorMenuBeanList.add(menuBeanCheat);
        // 按键设置
        SimulatorMenuBean menuBeanKeySetting = new SimulatorMenuBean();
        menuBeanKeySetting.setMenuItemId("menu_key_setting");
        menuBeanKeySetting.setMenuItemTitle("按键设置");
        simulatorMenuBeanList.add(menuBeanKeySetting);
        // 组合键
        SimulatorMenuBean menuBeanCombination = new SimulatorMenuBean();
        menuBeanCombination.setMenuItemId("menu_combination");
        menuBeanCombination.setMenuItemTitle("组合键");
        simulatorMenuBeanList.add(menuBeanCombination);
        // 画面比例
        SimulatorMenuBean menuBeanAspectRatio = new SimulatorMenuBean();
        menuBeanAspectRatio.setMenuItemId("menu_game_aspect_ratio");
        menuBeanAspectRatio.setMenuItemTitle("画面比例");
        simulatorMenuBeanList.add(menuBeanAspectRatio);
        // 手柄映射
        SimulatorMenuBean menuBeanGamepad = new SimulatorMenuBean();
        menuBeanGamepad.setMenuItemId("menu_gamepad");
        menuBeanGamepad.setMenuItemTitle("手柄映射");
        simulatorMenuBeanList.add(menuBeanGamepad);
        // 模拟器设置
        SimulatorMenuBean menuBeanGeneral = new SimulatorMenuBean();
        menuBeanGeneral.setMenuItemId("menu_general");
        menuBeanGeneral.setMenuItemTitle("模拟器设置");
        simulatorMenuBeanList.add(menuBeanGeneral);
        // 游戏资源
        SimulatorMenuBean menuBeanResource = new SimulatorMenuBean();
        menuBeanResource.setMenuItemId("menu_game_resource");
        menuBeanResource.setMenuItemTitle("游戏资源");
        simulatorMenuBeanList.add(menuBeanResource);
        // 游戏摘要
        SimulatorMenuBean menuBeanSummary = new SimulatorMenuBean();
        menuBeanSummary.setMenuItemId("menu_game_summary");
        menuBeanSummary.setMenuItemTitle("游戏摘要");
        simulatorMenuBeanList.add(menuBeanSummary);

        // The menu layout is inflated once. Later calls reuse it and only swap in the fresh list
        // and show it, so the click handlers and the audio and rumble labels are set up only on
        // this first pass.
        if (menuLandBinding == null) {
            menuLandBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.layout_simulator_game_menu_land, null, false);
            menuLandBinding.rvMenu.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameMenuItemBinding, BaseVM<?>, SimulatorMenuBean>(R.layout.item_rv_simulator_game_menu_item, simulatorMenuBeanList, true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameMenuItemBinding> holder, @SuppressLint("RecyclerView") SimulatorMenuBean menuBean, int position) {
                    super.onBindItemView(holder, menuBean, position);
                    ItemRvSimulatorGameMenuItemBinding binding = holder.getBinding();
                    // Each row passes its own bean and adapter position, so the handler knows
                    // which entry was tapped.
                    ClickUtils.applySingleDebouncing(binding.menuItemView, (View v) -> onMenuItemClicked(menuBean, simulatorMenuBeanList, position, v));

                }

                // Single selection: tapping an unselected item clears the previously stored one,
                // selects this one and opens its page. Tapping the selected item again closes it.
                private void onMenuItemClicked(SimulatorMenuBean menuBean, ObservableArrayList<SimulatorMenuBean> simulatorMenuBeanList, int position, View v) {
                    boolean selected = menuBean.isSelected();
                    // 选中
                    if (!selected) {
                        // 取消上一个选中的菜单项(单选)
                        if (EmulationActivity.getMenuBean(EmulationActivity.this) != null && EmulationActivity.getMenuBean(EmulationActivity.this).isSelected()) {
                            EmulationActivity.getMenuBean(EmulationActivity.this).setSelected(false);
                            // The previous item is located through the stored position, not by
                            // searching the list; this works only while that position still
                            // matches the current list.
                            simulatorMenuBeanList.set(EmulationActivity.getSpeedIndex(EmulationActivity.this), EmulationActivity.getMenuBean(EmulationActivity.this));
                            notifyItemChanged(EmulationActivity.getSpeedIndex(EmulationActivity.this));
                        }
                        // 设置当前菜单项为选中
                        menuBean.setSelected(true);
                        simulatorMenuBeanList.set(position, menuBean);
                        notifyItemChanged(position);
                        // 跳转到当前点击的设置页面
                        EmulationActivity.showMenuById(EmulationActivity.this, menuBean.getMenuItemId());
                        EmulationActivity.setOverlayVisible(EmulationActivity.this, true);
                        // 保存当前菜单项
                        EmulationActivity.setMenuBean(EmulationActivity.this, menuBean);
                        EmulationActivity.setSpeedIndex(EmulationActivity.this, position);
                    } else {// 再次点击已选中的菜单项
                        String menuItemId = menuBean.getMenuItemId();
                        // 不同，默认还是选中
                        if (EmulationActivity.getMenuBean(EmulationActivity.this) == null || !TextUtils.equals(EmulationActivity.getMenuBean(EmulationActivity.this).getMenuItemId(), menuBean.getMenuItemId())) {
                            EmulationActivity.showMenuById(EmulationActivity.this, menuItemId);

                        } else {
                            // 相同，需要取消选中
                            menuBean.setSelected(false);
                            simulatorMenuBeanList.set(position, menuBean);
                            EmulationActivity.setOverlayVisible(EmulationActivity.this, false);
                        }
                    }
                }


            });

            // The initial audio label and icon follow the stored simulator flag; the tap handler
            // below flips both together.
            boolean simulatorAudioEnabled = SimulatorConfig.isAudioEnabled();
            if (simulatorAudioEnabled) {
                menuLandBinding.tvAudio.setText("声音: 开");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_on), null, null, null);
            } else {
                menuLandBinding.tvAudio.setText("声音: 关");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_off), null, null, null);
            }

            // Same key as ENABLE_VIBRATION_KEY; vibration counts as off when nothing is stored.
            boolean gameVibrationEnabled = SettingsPrefs.getInstance().getBoolean("TouchscreenController/EnableVibration", false);
            if (gameVibrationEnabled) {
                menuLandBinding.tvRumble.setText("游戏振动: 开");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_on), null, null, null);
            } else {
                menuLandBinding.tvRumble.setText("游戏振动: 关");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null);
            }

            // The on-screen pad menu entry is shown only while no physical gamepad is connected.
            setPadMenuVisible(!gamepadConnected);
            updateAutoHideState(SimulatorConfig.isAutoHidePad());

            View[] views = {menuLandBinding.tvBack, menuLandBinding.tvQuickSaveState, menuLandBinding.tvQuickLoadState, menuLandBinding.tvAudio, menuLandBinding.tvRumble, menuLandBinding.tvResetGame, menuLandBinding.tvExitGame, menuLandBinding.tvIsVisiPadBtn, menuLandBinding.tvAutoHidePad};
            // All nine menu views share one listener that branches on the view id.
            ClickUtils.applySingleDebouncing(views, 300L, new View.OnClickListener() {
                private void restartGame() {
                    EmulationActivity.resetInputState(EmulationActivity.this);
                }

                private void exitGame() {
                    if (EmulationActivity.getLandMenuBinding(EmulationActivity.this) != null) {
                        EmulationActivity.getLandMenuBinding(EmulationActivity.this).getRoot().setVisibility(View.GONE);
                    }

                    // The per-game config file is deleted before the session ends and the host
                    // activity finishes.
                    String gamePath = GameConfigFactory.getConfigPath(EmulationActivity.getGameTitle(EmulationActivity.this), EmulationActivity.getGameBean(EmulationActivity.this).getGameName());
                    FileUtils.delete(gamePath);
                    EmulationActivity.endSession(EmulationActivity.this);
                    EmulationActivity.getHostActivity(EmulationActivity.this).finish();
                }

                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.idTvAutoHidePad) {
                        boolean autoHideGamePad = SimulatorConfig.isAutoHidePad();
                        EmulationActivity.setVisibilityFlag(EmulationActivity.this, !autoHideGamePad);
                        SimulatorConfig.setAutoHidePad(EmulationActivity.isPausedFlag(EmulationActivity.this));
                        EmulationActivity.reloadSettings(EmulationActivity.this);
                    } else if (id == R.id.idTvBack) {
                        EmulationActivity.hideKeyboardOverlay(EmulationActivity.this);
                    } else if (id == R.id.idTvQuickSaveState) {
                        EmulationActivity.quickSaveState(EmulationActivity.this);
                    } else if (id == R.id.idTvQuickLoadState) {
                        showLoading();
                        GameInfo gameInfo = NativeLibrary.getGameInfo();
                        // Slot-0 quick-save path: the CRC is printed as 8 upper-case hex digits
                        // and the slot as 2 digits. Example: CRC 0x1A2B3C4D gives
                        // "(1A2B3C4D).00.p2s".
                        String fileName = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s", EmulationActivity.getGameTitle(EmulationActivity.this), gameInfo.getSerial(), gameInfo.getCrc(), 0);
                        // A load is attempted only when the slot-0 file is found. Otherwise the
                        // loading indicator closes with a message and the handler returns.
                        boolean hasSave = FileUtils.isFileExists(fileName);
                        if (hasSave) {
                            // The state passed to the loader uses another naming scheme,
                            // "<title>/<gameName>.state0", not the sstates path checked above.
                            String stateFile = EmulationActivity.getGameTitle(EmulationActivity.this) + File.separator + EmulationActivity.getGameBean(EmulationActivity.this).getGameName() + ".state" + 0;
                            EmulationActivity.loadStateFor(EmulationActivity.this, stateFile);
                            EmulationActivity.hideKeyboardOverlay(EmulationActivity.this);
                            hideLoading(null);
                        } else {
                            hideLoading("暂无快速存档");
                            return;
                        }

                    } else if (id == R.id.idTvAudio) {
                        boolean simulatorAudioEnabled2 = SimulatorConfig.isAudioEnabled();
                        //开启模拟器声音
                        if (!simulatorAudioEnabled2) {
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvAudio.setText("声音: 开");
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.getSessionContext(EmulationActivity.this), R.drawable.ic_simulator_menu_audio_on), null, null, null);
                        } else {
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvAudio.setText("声音: 关");
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.getSimulatorContext(EmulationActivity.this), R.drawable.ic_simulator_menu_audio_off), null, null, null);
                        }

                        // The native volume setting is written first (100 when turning on, 0 when
                        // off) so that applySettings picks it up. The stored simulator flag is
                        // flipped last.
                        SettingsPrefs.getInstance().putInt("SPU2/Mixing/FinalVolume", !simulatorAudioEnabled2 ? 100 : 0);
                        NativeLibrary.applySettings();
                        SimulatorConfig.setAudioSimulatorEnabled(!simulatorAudioEnabled2);
                    } else if (id == R.id.idTvRumble) {
                        // 振动
                        boolean gameVibrationEnabled1 = SettingsPrefs.getInstance().getBoolean(ENABLE_VIBRATION_KEY, false);
                        //开启游戏振动
                        if (!gameVibrationEnabled1) {
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvRumble.setText("游戏振动: 开");
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.getDisplayContext(EmulationActivity.this), R.drawable.ic_simulator_menu_rumble_on), null, null, null);

                        } else {
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvRumble.setText("游戏振动: 关");
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.getEmuContext(EmulationActivity.this), R.drawable.ic_simulator_menu_rumble_off), null, null, null);
                        }

                        // The flipped value is stored before applySettings so the native side
                        // reads the new vibration setting.
                        SettingsPrefs.getInstance().putBoolean(ENABLE_VIBRATION_KEY, !gameVibrationEnabled1);
                        NativeLibrary.applySettings();
                    } else if (id == R.id.idTvIsVisiPadBtn) {
                        EmulationActivity.setMenuVisible(EmulationActivity.this, !EmulationActivity.isRenderingReadyOf(EmulationActivity.this));

                    } else if (id == R.id.idTvResetGame) {
                        // The restart runs only when the dialog is confirmed; cancelling leaves
                        // the game running.
                        CommonDialogs.showSimulatorWarning(EmulationActivity.getHostContext(EmulationActivity.this), "温馨提示", "是否确定重新开始游戏？", "取消", "确定", () -> {
                            restartGame();
                        });
                    } else if (id == R.id.idTvExitGame) {

                        // Exiting deletes the per-game config, so it runs only when the dialog is
                        // confirmed.
                        CommonDialogs.showSimulatorWarning(EmulationActivity.getThemeContext(EmulationActivity.this), "温馨提示", "是否确定退出游戏？", "取消", "确定", () -> {
                            exitGame();
                        });
                    }
                }
            });
            ((ActivityEmulationBinding) binding).mFlRoot.addView(menuLandBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {

            // On reuse only the items are replaced; the existing adapter keeps its click handling.
            RecyclerView.Adapter adapter = menuLandBinding.rvMenu.getAdapter();
            if (adapter instanceof BaseRecylerViewBindingAdapter) {
                ((BaseRecylerViewBindingAdapter) adapter).replaceItems(simulatorMenuBeanList);
            }
            menuLandBinding.getRoot().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds the keyboard entry to the bindings of each port that has them; ports whose list is null
     * are skipped.
     */
    public final void refreshKeyboardBindings(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int i = 0; i < MAX_PORTS; i++) {
            List<GamePadEventInfo> portBindings = getPadEvents(i);
            if (portBindings != null) {
                inputMapper.addEventInfo(portBindings, keyboardInfo);
            }
        }
        // Afterwards gamePadEvents always points at port 0's bindings, even if that port had none
        // and this is null.
        gamePadEvents = getPadEvents(FIRST_PORT);

    }

    /**
     * 根据手柄事件类型分发到模拟器：类型3、4为按键，类型5为软键。
     *
     * @param gamePadEvent 点击的手柄事件
     * @param port         端口
     */
    public final void dispatchGamePadEvent(GamePadEventInfo gamePadEvent, int port) {
        // Types 3 and 4 are sent as a button press with both values 1 on the given port. Type 5 is
        // a soft key. Every other type is ignored.
        if (gamePadEvent.getType() != 3 && gamePadEvent.getType() != 4) {
            if (gamePadEvent.getType() == 5) {
                List<SimulatorCoreKeyboardInfo> keyboardInfos = this.keyboardInfos;
                for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                    // Each soft-key entry whose id equals the event code starts its skill sequence
                    // on the first port with its own time value, so duplicate ids fire more than
                    // once.
                    if (keyboardInfo.getId() == gamePadEvent.getCode()) {
                        //当前点击的软键事件
                        startSkillThread(FIRST_PORT, keyboardInfo.getSkillkey(), 1, 1, keyboardInfo.getTime(), port);
                    }
                }
            }
        } else {
            // 当前点击的按钮事件
            eventReceiver.sendButtonEvent(gamePadEvent.getCode(), 1, 1, port);
        }
    }

    public final void onButtonEvent(SimulatorKeyEvent.Button button) {
        // A button id with no name, or with an empty name, maps to index -1 and is dropped by the
        // check below.
        String keyCode = axisNames.get(button.getId());
        int port = button.getPort();
        int mappingIndex = TextUtils.isEmpty(keyCode) ? -1 : findBindingIndex(keyCode, port);
        if (mappingIndex < 0) return;

        // Action 0 counts as pressed and sends 1F; every other action counts as released and sends
        // 0F.
        boolean pressed = button.getAction() == 0;
        float value = pressed ? 1F : 0F;

        PressureConfig.getPressure(port);

        if ("Pressure".equals(keyCode)) {
            // The "Pressure" binding stores its held state for this port and is then applied like
            // any other binding.
            portEnabled.put(port, pressed);
        } else {
            boolean applyWithRapid = Boolean.TRUE.equals(portEnabled.get(port));
        }

        applyPadBinding(port, mappingIndex, value);

    }

    public final void onJoystickMotion(int joystickIndex, float leftStickX, float leftStickY) {
        // The stick position is forwarded with a fixed 0 as the final argument.
        sendDirectionEvent(joystickIndex, leftStickX, leftStickY, 0);
    }

    /**
     * Resolves the binding on the touchscreen controller's port, not on a port chosen by the
     * caller.
     */
    public final int findBindingIndexForCurrentPort(@NonNull String bindingName) {
        return findBindingIndex(bindingName, getTouchscreenPortIndex());
    }

}
