package com.mitanor.market.ui.activity.simulator;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.annotation.Nullable;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.MessageDispatcher;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.simulator.InputConstants;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * PS2模拟器游戏页面Activity
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {

    public static final class PortState {
        public boolean upPressed;
        public boolean downPressed;
        public boolean buttonDown;
        public boolean axisActive;
        public boolean bound;
        public boolean dirty;
        public final Map<String, Float> axisValues = new HashMap<>();

        public PortState() {}
    }

    public static final float axisEpsilon = 0.01F;
    public static final int THIRD_PORT = 2;
    public static final float ADJUST_STEP = 0.2F;
    public static final String PRESSURE_INPUT_KEY = "Ps2PressureInput";
    public static final int DEFAULT_PORT = 0;
    public static final int FIRST_PORT = 0;
    public static final long AUTO_HIDE_DELAY_MS = 5000L;
    public static final String ENABLE_VIBRATION_KEY = "TouchscreenController/EnableVibration";
    public static final long TOUCH_DEBOUNCE_MS = 500L;
    public static final float MIN_SCALE = 0.5F; // 最小50%
    public static final long SAVE_STATE_DELAY_MS = 3000L;
    public static final long SAVE_INTERVAL_MS = 20000L;
    public static final int SECOND_PORT = 1;
    public static final long AUTO_SAVE_INTERVAL_MS = 30000L;
    public static final String TAG = "EmulationActivity";
    public static final int EXTRA_PORT = 3;
    /**
     * speedLabels and SPEED_MULTIPLIERS share an index and must keep the same length. speedIndex 0
     * selects 1.0.
     */
    public static final String[] speedLabels = {"正常", "2倍", "4倍", "6倍"};
    public static final float[] SPEED_MULTIPLIERS = {1.0F, 1.7F, 2.4F, 3.0F};
    public boolean surfaceAttached;
    public boolean bootStarted;
    public volatile boolean emulationStopped;
    public String lastGameSerial;
    public AppJsonSimulator simulatorConfig;       // 模拟器配置
    @Nullable
    public Surface surface;
    public String gameFilePath;
    public SimulatorGameResourceManagerFragment resourceFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public String biosPath;
    public SensorManager sensorManager;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public volatile boolean isExiting;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public int gamePort;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    @Nullable
    public List<SimulatorCoreKeyboardInfo> coreKeyboardInfos;
    public Display display;
    public String currentGameTitle;
    public boolean gamepadConnected;
    public InputBindingInfo[] bindings;
    public volatile boolean unexpectedExit;
    public boolean keyboardModified;
    public String launchId;
    public SimulatorExtractService.LocalBinder extractBinder;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public int joystickMode;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public String extractTaskId;
    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;
    public ArrayList<CheatGroup> cheatGroups;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public boolean canRetryExtract;
    public String currentCover;
    public String gameDirectory;
    public boolean vmStarting;
    public GamePadKeyUtils inputMapper;
    public SimulatorEventProcessor eventProcessor;
    public String archivePath;
    public int simulatorSourceType;
    public boolean gameChanged;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    @Nullable
    public BroadcastReceiver batteryReceiver;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    public InputManager.InputDeviceListener inputDeviceListener;
    public ServiceConnection serviceConnection;
    public long startTime;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public volatile boolean bootCancelled;
    public boolean hasPendingKeyInfos;
    public boolean cheatsLoaded;
    public String cachedCorePath;
    public float refreshRate;
    public volatile boolean vmStarted;
    public Thread emulationThread;
    public List<GamePadEventInfo> gamePadEvents;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public String gameType;
    public InputDevicePorts inputDevicePorts;
    public SparseArray<String> axisNames;
    public boolean touchVisible;
    public HashMap<Integer, View> keyViews;
    public String bannerText;
    public boolean emulationThreadAccepted;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public String cachedControllerName;
    // 退出保护标志：阻止重复处理退出流程
    public boolean exitHandled;
    public volatile boolean startupReady;
    public String gameName;
    public boolean fastForwardEnabled = false;
    public boolean confirmed = false;
    public final String gameKey;
    public final String aspectRatioKey;
    public int speedIndex;
    public final Set<String> excludedZipPaths;
    public boolean fastForward;
    public final MessageDispatcher messageDispatcher;
    public final Set<Integer> activePorts;
    public final InputDevicePorts.PortListener gamepadListener;
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;
    public final Map<Integer, Boolean> portEnabled;
    public int selectedId;
    public int activeSlot;
    public final SimulatorKeyController eventReceiver;
    public final String dialViewName;
    public int fastForwardStage;
    public boolean dialVisible;
    public int retryCount;
    public final Handler mainHandler;
    public final Runnable hideMenuRunnable;
    public final Runnable delayedTaskRunnable;
    public int surfaceWidth;
    public int surfaceHeight;
    public final Handler uiHandler;
    public long lastTapTime;
    public boolean menuVisible;
    public boolean autoHideEnabled;
    public final Runnable hideMenuRunnable2;
    public long lastSaveTime;
    public int highlightedSpotId;
    public final Map<Integer, PortState> padStates;
    public final Map<Integer, Float> axisValues;

    public EmulationActivity() {
        gameKey = "SPU2/Mixing/FinalVolume";
        aspectRatioKey = "EmuCore/GS/AspectRatio";
        speedIndex = 0;
        excludedZipPaths = new HashSet<>();
        fastForward = false;
        messageDispatcher = new MessageDispatcher();
        activePorts = new HashSet<>();
        gamepadListener = this::syncConnectedPads;
        padEventsByPort = new HashMap<>();
        portEnabled = new HashMap<>();
        selectedId = -1;
        activeSlot = -1;
        eventReceiver = new SimulatorKeyController(this::onSimulatorKeyEvent, 0);
        dialViewName = "PrimalDialView";
        fastForwardStage = 0;
        dialVisible = false;
        retryCount = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        hideMenuRunnable = this::checkRuntimeTimeout;
        delayedTaskRunnable = this::runDelayedTask;
        // Integer.MIN_VALUE cannot be a real surface size, so it marks that no size has been
        // recorded yet.
        surfaceWidth = Integer.MIN_VALUE;
        surfaceHeight = Integer.MIN_VALUE;
        // The no-argument Handler binds to the looper of the thread that constructs the activity.
        uiHandler = new Handler();
        lastTapTime = 0L;
        menuVisible = true;
        autoHideEnabled = SimulatorConfig.isAutoHideEnabled();
        // binding is read only when this runnable runs, not when it is created.
        hideMenuRunnable2 = () -> binding.mFlPadContainer.setVisibility(View.GONE);
        lastSaveTime = 0L;
        highlightedSpotId = -1;
        padStates = new HashMap<>();
        axisValues = new HashMap<>();
    }

    /**
     * Each setting entry is applied on its own, in the list's order.
     */
    private void applySettings(SettingsPrefs prefs, EmulationSetting setting) {
        setting.getSettingInfos().forEach(info -> applySettingInfo(prefs, info));
    }

    /**
     * index must be valid for keyboardInfos, otherwise List.set throws. The edited entry marks the
     * layout as unsaved.
     */
    private void setKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void onExtractProgress(int progress) {
        updateExtractProgress(progress);
    }

    private void setExtractTaskId(String taskId) {
        extractTaskId = taskId;
    }

    private void onKeySettingClick(View v) {
        switch (v.getId()) {
            // With unsaved changes nothing is hidden or exited here; the dialog's confirm button
            // hands control to resetLayout. Without changes, editing mode is turned off and the
            // game is exited straight away.
            case R.id.idIvKeySettingBack: {
                if (keyboardModified) {
                    CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否确认不保存当前键位方案?",
                            "取消", "确定", this::resetLayout);
                } else {
                    InputConstants.sEnabled = false;
                    refreshVisibility();
                    keySettingsBinding.getRoot().setVisibility(View.GONE);
                    exitGame();
                }
            }
            break;
            case R.id.idIvKeySettingHit: {
                keySettingsBinding.clKeySettingHit.setVisibility(View.GONE);
            }
            break;
            case R.id.idIvKeySettingSave: {
                InputConstants.sEnabled = false;
                refreshVisibility();
                // 保存
                if (keyboardModified) {
                    // When the game is ready, the layout is saved locally, and a null list is
                    // replaced by an empty one first. Otherwise it is sent through the view model
                    // keyed by app_id, and a null keyboardInfos is passed as it is.
                    if (isGameReady()) {
                        if (keyboardInfos == null) {
                            keyboardInfos = new ArrayList<>();
                        }
                        saveKeyboardConfig(keyboardInfos);
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("app_id", gameBean.getAppId());
                        hashMap.put("key_mapping", keyboardInfos);
                        viewModel.updateSettings(hashMap);
                    }
                    // The modified flag is cleared as soon as the save or update is issued, not
                    // when it completes.
                    keyboardModified = false;
                }
                keySettingsBinding.getRoot().setVisibility(View.GONE);
                exitGame();
            }
            break;
            case R.id.idTvDiaphaneityAdd: {
                // 透明度加
                if (selectedId < 0) {
                    // 向所有虚拟键发起改变透明度请求
                    for (Map.Entry<Integer, View> view : keyViews.entrySet()) {
                        adjustKeyAlpha(view.getKey(), view.getValue(), true);
                    }
                } else {
                    // keyViews.get returns null if selectedId has no view, and that null is passed
                    // on unchanged.
                    adjustKeyAlpha(selectedId, keyViews.get(selectedId), true);
                }
                keyboardModified = true;
            }
            break;
            case R.id.idTvDiaphaneitySubtract: {
                // 透明度减
                if (selectedId < 0) {
                    for (Map.Entry<Integer, View> view : keyViews.entrySet()) {
                        adjustKeyAlpha(view.getKey(), view.getValue(), false);
                    }
                } else {
                    adjustKeyAlpha(selectedId, keyViews.get(selectedId), false);
                }
                keyboardModified = true;
            }
            break;
            case R.id.idTvKeySettingDefault: {
                // 恢复默认
                CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否恢复默认?",
                        "取消", "确定", this::loadKeyboardLayout);
            }
            break;
            case R.id.idTvKeySettingJoystick: {
                // The guard comes first because get(0) below would throw on an empty list.
                if (!hasKeyboardInfos()) {
                    ToastHelper.showCenter("Keyboard config is empty");
                    return;
                }
                // The type of the first entry stands for the whole layout.
                showJoystickSelectDialog(keyboardInfos.get(0).getType());
            }
            break;
            case R.id.idTvSizeAdd: {
                // 缩放加
                if (selectedId < 0) {
                    for (Map.Entry<Integer, View> view : keyViews.entrySet()) {
                        resizeSpot(view.getKey(), view.getValue(), true);
                    }
                } else {
                    resizeSpot(selectedId, keyViews.get(selectedId), true);
                }
                keyboardModified = true;
            }
            break;
            case R.id.idTvSizeSubtract: {
                // 缩放减
                if (selectedId < 0) {
                    for (Map.Entry<Integer, View> view : keyViews.entrySet()) {
                        resizeSpot(view.getKey(), view.getValue(), false);
                    }
                } else {
                    resizeSpot(selectedId, keyViews.get(selectedId), false);
                }
                keyboardModified = true;
            }
            break;
            default:
                break;
        }
    }

    private void checkRuntimeTimeout() {
        // This runs later from a Handler, so the activity may already be finishing or destroyed,
        // or may have no binding. In those cases, or once startup is ready, the timeout is not
        // reported.
        if (!startupReady && !isFinishing() && !isDestroyed() && binding != null) {
            onStartupTimeout();
        }
    }

    /**
     * This is the same rule as setKeyPosition: a valid index, and the layout is marked unsaved.
     */
    private void moveKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void onOnlineKeyboardResponse(List infos) {
        applyKeyboardInfos(infos, "onlineResponse");
    }

    private void pauseAndHideMenus(View v) {
        // The pause is requested only when the VM is running, so repeated taps do not issue
        // another pause.
        if (!NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(true);
        }
        showGameMenu();
        binding.mFlMenuContainer.setVisibility(View.GONE);
        binding.mFlPadContainer.setVisibility(View.GONE);
    }

    private void onLocalKeyboardResponse(List infos) {
        // A local response is saved and then applied, while an online response is only applied
        // here.
        saveKeyboardConfig(infos);
        applyKeyboardInfos(infos, "localResponse");
    }

    // 按"+"分隔依次执行：0-8 为摇杆方向，其余为按键码；每步之间等待 duration 毫秒，结束后摇杆回中
    private void playKeySequence(String sequence, int id, int port, long duration, int keyAction, int keyMeta) {
        // A null or empty sequence does nothing at all, not even the final joystick release at the
        // end.
        if (sequence != null && !sequence.isEmpty()) {
            for (String step : sequence.split("\\+")) {
                // Empty steps such as the middle one in "1++3" are skipped without a sleep.
                if (step != null && !step.trim().isEmpty()) {
                    // SystemClock.sleep does not throw on interrupt; it only restores the
                    // interrupt flag after sleeping. This check is therefore the only point where
                    // an interrupt stops the sequence, at most one step late. Breaking out still
                    // reaches the joystick release below.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    // Steps are matched as written, with no trimming. " 3" passes the blank check,
                    // misses every case, and Integer.parseInt throws NumberFormatException. The
                    // same happens with any non-numeric step, and the exception skips the final
                    // release.
                    switch (step) {
                        case "0":
                            // Directions run clockwise from 1 at (0, -1) to 8 at (-1, -1), and 0
                            // centres the stick. For example, "1+3+0" moves to (0,-1), then (1,0),
                            // then the centre.
                            pressJoystickDirection(id, 0.0F, 0.0F, port);
                            break;
                        case "1":
                            pressJoystickDirection(id, 0.0F, -1.0F, port);
                            break;
                        case "2":
                            pressJoystickDirection(id, 1.0F, -1.0F, port);
                            break;
                        case "3":
                            pressJoystickDirection(id, 1.0F, 0.0F, port);
                            break;
                        case "4":
                            pressJoystickDirection(id, 1.0F, 1.0F, port);
                            break;
                        case "5":
                            pressJoystickDirection(id, 0.0F, 1.0F, port);
                            break;
                        case "6":
                            pressJoystickDirection(id, -1.0F, 1.0F, port);
                            break;
                        case "7":
                            pressJoystickDirection(id, -1.0F, 0.0F, port);
                            break;
                        case "8":
                            pressJoystickDirection(id, -1.0F, -1.0F, port);
                            break;
                        default:
                            // With a positive duration the key is pulsed for that long. With zero
                            // or less, the stick is first centred and then a single raw event is
                            // sent with the caller's action and meta.
                            if (duration > 0L) {
                                pulseJoystickButton(id, Integer.parseInt(step), duration, port);
                            } else {
                                releaseJoystickDirection(id, 0.0F, 0.0F, port);
                                eventReceiver.sendButtonEvent(Integer.parseInt(step), keyAction, keyMeta, port);
                            }
                            break;
                    }
                    // This blocks the calling thread for duration ms per non-empty step. For
                    // example, "1+3+5" at 100 ms sleeps about 300 ms in total, so a non-zero
                    // duration must not run on the main thread. A negative duration does not
                    // sleep.
                    SystemClock.sleep(duration);
                }
            }
            releaseJoystickDirection(id, 0.0F, 0.0F, port);
        }
    }
}
