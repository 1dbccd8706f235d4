package com.mitanor.market.ui.activity.simulator;

import android.content.Context;
import android.content.ServiceConnection;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.NetplayInGameRoomSubscriber;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.NetplayMessageSender;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.settings.GameSystem;
import com.mitanor.market.simulator.settings.HDModeQuality;
import com.mitanor.market.simulator.settings.ShaderPresetProvider;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameIpsListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameOneKeySkillFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHdModeFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {

    /** Held input flags of one controller port. */
    public static final class PortState {
        public boolean dpadUpHeld;
        public boolean dpadDownHeld;
        public boolean dpadLeftHeld;
        public boolean dpadRightHeld;
        public boolean axisUpHeld;
        public boolean axisDownHeld;
        public boolean axisLeftHeld;
        public boolean axisRightHeld;
        public boolean leftTriggerHeld;
        public boolean rightTriggerHeld;

        public PortState() {}
    }

    public static final int REQUEST_CODE_ROM = 1001;
    /**
     * MODE_LOCAL, MODE_NONE and MODE_ONLINE share the values 0 to 2 with the MODE_NETPLAY_*
     * constants, so a mode value must only be compared against constants from its own family.
     */
    public static final int MODE_LOCAL = 1;
    public static final String NETPLAY_SCENE_KEY = "simulator_netplay_scene";
    public static final String LAN_CHEAT_LIST_KEY = "simulator_lan_cheat_list";
    public static final int AUTO_HIDE_PAD_NONE = 0;
    public static final int MODE_ONLINE = 2;
    public static final int MAX_PLAYERS = 4;
    public static final int REQUEST_CODE_LAN_CHEAT = 1003;
    public static final int RESTART_TYPE = 3;
    public static final int PORT_COUNT = 4;
    public static final int MODE_NONE = 0;
    public static final float AXIS_PRESS_THRESHOLD = 0.5F;
    public static final int REQUEST_CODE_GAME_START = 1005;
    public static final String EXTRA_LAN_GAME_START_ID = "simulator_lan_game_start_id";
    public static final int POINTER_ACTIVE = 1;
    public static final String LAN_CHEAT_REVISION_KEY = "simulator_lan_cheat_revision";
    public static final int REQUEST_CODE_LAN = 1002;
    public static final String LAN_CHEAT_GAME_CHANNEL_KEY = "simulator_lan_cheat_game_channel";
    /**
     * Same value as MODE_ONLINE, and MODE_NETPLAY_CLIENT equals MODE_LOCAL, so mixing the two
     * families gives false matches.
     */
    public static final int MODE_NETPLAY_HOST = 2;
    public static final long LONG_PRESS_MS = 500L;
    public static final String LAN_CHEAT_CHANNEL_KEY = "simulator_lan_cheat_channel";
    public static final int MODE_NETPLAY_NONE = 0;
    public static final int MODE_NETPLAY_CLIENT = 1;
    public static final String EXTRA_NETPLAY_ADDRESS = "simulator_netplay_address";
    public static final int REQUEST_CODE_CHEAT = 1004;
    public static final int REQUEST_CODE_LOAD = 1007;
    public static final String LAN_READY_RECEIVER_ACTION = "simulator_lan_ready_receiver";
    public static final long CONNECT_TIMEOUT_MS = 5000L;
    public static final long FRAME_INTERVAL_MS = 30L;
    public static final float AXIS_DEAD_ZONE = 0.2F;
    public static final String EXTRA_SESSION_MODE = "simulator_session_mode";
    public static final String EXTRA_NETPLAY_PORT = "simulator_netplay_port";
    public static final String EXTRA_NETPLAY_ROLE = "simulator_netplay_role";
    public NetplayInvitePresenter gameInputHandler;
    /**
     * 虚拟键盘
     */
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public SimulatorIpsInfo ipsInfo;
    /**
     * 手柄事件
     */
    public List<GamePadEventInfo> gamePadEvents;
    public SimulatorGameCoreSettingFragment coreSettingFragment;
    public SimulatorGameCoreSettingFragment coreSettingFragment1;
    public SimulatorGameCoreSettingFragment coreSettingFragment2;
    public SimulatorGameResourceManagerFragment resourceManagerFragment;
    public View overlayView;
    public NetplayRoomFloatingView netplayRoomView;
    public String currentZipPath;
    public boolean isMenuOpen;
    public boolean autoHidePadEnabled;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment;
    public SimulatorGameCoreSettingFragment coreSettingFragment3;
    public Thread skillThread;
    public SimulatorEventProcessor eventProcessor;
    public MaterialDialog dialog;
    public AppJsonSimulator appJson;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public GamePadKeyUtils gamePadKeyUtils;
    public HashMap<String, CoreVariable> coreVariableMap;
    public long startTime;
    public long pauseDuration;
    public SimulatorHdModeFragment hdModeFragment;
    public SimulatorViewportMaskView viewportMaskView;
    public SimulatorGameCoreSettingFragment coreSettingFragment5;
    public InputDevicePorts controllerPortManager;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> joystickViews;
    public ResultReceiver resultReceiver;
    public boolean isCheatApplied;
    public boolean keyboardChanged;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public ServiceConnection extractServiceConnection;
    public int sessionMode;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public NetplayMessageSender emulatorSession;
    public HashMap<String, CoreVariable> cheatVariables;
    public GLRetroViewData retroViewData;
    public boolean roomLeft;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    /**
     * 金手指
     */
    public ArrayList<CheatGroup> cheatGroups;
    public int connectionMode;
    public SimulatorGameIpsListFragment ipsListFragment;
    public SimulatorGameCoreSettingFragment coreSettingFragment6;
    public SimulatorGameCoreSettingFragment coreSettingFragment7;
    public NetplayInGameRoomSubscriber keyboardHelper;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    public RoomNetplaySession gamePadSettingsHelper;
    public NetplayRoomPresenter roomPresenter;
    public SimulatorExtractService.LocalBinder extractListener;
    public InputManager.InputDeviceListener inputDeviceListener;
    public String archivePath;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public boolean isCheatApplied2;
    /**
     * 一键技能
     */
    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> roleSkillMap;
    public String extractTaskId;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public String coreName;
    public SimulatorGameOneKeySkillFragment oneKeySkillFragment;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorCreateRoomInfo createRoomInfo;
    public ResultReceiver cheatSyncReceiver;
    public SimulatorGameCoreSettingFragment coreSettingFragment8;
    public GameSystem gameSystem;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public GLRetroView retroView;
    public final String logTag;
    public final String gameMaskLayerTag;
    public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
    public int playerIndex;
    public int activePort;
    public final Set<Integer> activePorts;
    public final InputDevicePorts.PortListener controllerListener;
    public int selectedMenuIndex;
    public int pendingPort;
    public String lanGameStartId;
    public boolean isNetplayHost;
    public int extractRetryCount;
    public boolean extractPending;
    public final SimulatorKeyController inputSender;
    public final Set<String> extractedPaths;
    public final Handler uiHandler;
    public long lastTapTime;
    public boolean isVisible;
    public boolean isImmersive;
    public final Runnable hideKeySettingsTask;
    public boolean isRecording;
    public boolean gameLoading;
    public boolean isFirstRun;
    public boolean isFullscreen;
    public boolean extractRetryAllowed;
    public boolean isGamePadEnabled;
    public boolean emulatorReady;
    public boolean isSaving;
    public boolean isLoading;
    public final Map<Integer, PortState> menuStatesByPort;
    public long lastActionTime;

    public BaseSimulatorGameActivity() {
        logTag = "PrimalDialView";
        gameMaskLayerTag = "gameMaskLayer";
        gamePadEventsByPort = new HashMap<>();
        // Both stay -1 until a player slot or port is assigned, so code reading them must treat -1
        // as "none".
        playerIndex = -1;
        activePort = -1;
        activePorts = new HashSet<>();
        // Forwards every controller port change to updatePadsState; the listener is final so the
        // same instance can be both registered and unregistered.
        controllerListener = list -> updatePadsState(list);
        selectedMenuIndex = 0;
        pendingPort = 0;
        lanGameStartId = "";
        isNetplayHost = false;
        extractRetryCount = 0;
        extractPending = false;
        // isSpectatorSession is passed as a supplier, so it is asked each time input is sent and a
        // mode change during the session takes effect without rebuilding the sender.
        inputSender = new SimulatorKeyController(event -> onKeyEvent(event), 0, () -> isSpectatorSession());
        extractedPaths = new HashSet<>();
        // A Handler built with no Looper binds to the constructing thread's Looper, which for an
        // activity is the main thread, so posted tasks may touch views.
        uiHandler = new Handler();
        lastTapTime = 0L;
        isVisible = true;
        // Read once at construction; a later change to the setting does not reach this instance
        // through this field.
        isImmersive = SimulatorConfig.isAutoHidePadEnabled();
        // Posted on uiHandler to hide the pad container later; 8 is View.GONE, so the pad also
        // stops taking layout space.
        hideKeySettingsTask = new Runnable() {
            @Override
            public void run() {
                ((ActivitySimulatorGameBinding) BaseSimulatorGameActivity.bindingOf(BaseSimulatorGameActivity.this)).padContainer
                        .setVisibility(8);
            }
        };
        isRecording = false;
        gameLoading = false;
        isFirstRun = false;
        isFullscreen = false;
        extractRetryAllowed = false;
        isGamePadEnabled = false;
        emulatorReady = false;
        isSaving = false;
        isLoading = false;
        menuStatesByPort = new HashMap<>();
        lastActionTime = 0L;
    }

    public static GLRetroView retroViewOf(BaseSimulatorGameActivity activity) {
        return activity.retroView;
    }

    private void hideKeySettings() {
        // Cleared first so touch handlers stop treating the pad as being edited while it is torn
        // down.
        InputConstants.isKeyEditing = false;
        keySettingsBinding.getRoot().setVisibility(8);
        resetGameScreen();
        // The map is emptied together with the container's views, so it never points at views no
        // longer attached before loadKeyboardInfo builds them again.
        joystickViews.clear();
        binding.padContainer.removeAllViews();
        loadKeyboardInfo();
        // Reset only after the reload, so edits made during key editing no longer count as pending
        // changes.
        keyboardChanged = false;
    }

    public static Context contextOf(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static GLRetroViewData retroViewDataOf(BaseSimulatorGameActivity activity) {
        return activity.retroViewData;
    }

    public static SimulatorIpsInfo setIpsInfo(BaseSimulatorGameActivity activity, SimulatorIpsInfo info) {
        activity.ipsInfo = info;
        return info;
    }

    /** Whether the directory, or any directory below it, holds a non-empty file. */
    public static boolean hasNonEmptyFile(String dirPath) {
        // Null or empty path returns false rather than probing the working directory.
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            // listFiles returns null on an I/O error, so an unreadable directory counts as holding
            // no data.
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        if (hasNonEmptyFile(child.getAbsolutePath())) {
                            return true;
                        }
                    } else if (child.length() > 0L) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void callRebuildKeyboard(BaseSimulatorGameActivity activity, List list) {
        activity.rebuildKeyboard(list);
    }

    public static void callUpdateKeyboardInfo(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.updateKeyboardInfo(info);
    }

    private void onMenuClick(View view) {
        // Outside LAN play the game stops behind the menu, and held keys are released first so
        // none stay pressed when play resumes; with LAN on, emulation keeps running.
        if (!isLanEnabled()) {
            resetGamePadKeys();
            retroView.pauseEmulation();
        }
        showGameMenu();
        // 8 is View.GONE, so the menu button and the pad are removed from layout while the menu is
        // shown.
        binding.menuButton.setVisibility(8);
        binding.padContainer.setVisibility(8);
    }

    public static void callAddTouchSpotView(BaseSimulatorGameActivity activity, int index, SimulatorCoreKeyboardInfo info) {
        activity.addTouchSpotView(index, info);
    }

    public static Context activityContextOf(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static List keyboardInfosOf(BaseSimulatorGameActivity activity) {
        return activity.keyboardInfos;
    }

    public static SimulatorGameCheatManagerFragment cheatManagerFragmentOf(BaseSimulatorGameActivity activity) {
        return activity.cheatManagerFragment;
    }

    private void loadKeyboardLayout() {
        // Core-based layouts load by core type, others by app id; the return makes sure only one
        // load runs and only one callback fills the keyboard.
        if (usesCoreKeys()) {
            viewModel.loadCoreKeyboards(gameBean.getCoreType(), list -> onCoreKeysLoaded(list));
            return;
        }
        viewModel.loadGameKeyboards(gameBean.getAppId(), list -> onGameKeysLoaded(list));
    }

    public static Context appContextOf(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static void callSendPadInput(BaseSimulatorGameActivity activity, int id, float xAxis, float yAxis) {
        activity.sendPadInput(id, xAxis, yAxis);
    }

    private void updateKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        // index must be valid for keyboardInfos or set throws; marking keyboardChanged records
        // that the layout now differs from the loaded one.
        keyboardInfos.set(index, info);
        keyboardChanged = true;
    }

    public static SimulatorGameStateManagerFragment stateManagerFragmentOf(BaseSimulatorGameActivity activity) {
        return activity.stateManagerFragment;
    }

    public static NetplayInGameRoomSubscriber keyboardHelperOf(BaseSimulatorGameActivity activity) {
        return activity.keyboardHelper;
    }

    public static void callUpdateSelectedKeyState(BaseSimulatorGameActivity activity) {
        activity.updateSelectedKeyState();
    }

    public static void callJoinRoom(BaseSimulatorGameActivity activity, SimulatorCreateRoomInfo info) {
        activity.joinRoom(info);
    }

    public static boolean setAutoHidePadEnabled(BaseSimulatorGameActivity activity, boolean enabled) {
        activity.autoHidePadEnabled = enabled;
        return enabled;
    }

    public static void callHideMenuOverlay(BaseSimulatorGameActivity activity) {
        activity.hideMenuOverlay();
    }

    public static void callResumeGame(BaseSimulatorGameActivity activity) {
        activity.resumeGame();
    }

    private void setKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardChanged = true;
    }

    private void refreshAspectRatio() {
        retroView.refreshSelfAspectRatio();
    }

    public static void callUpdatePadVisibilityMenu(BaseSimulatorGameActivity activity, boolean visible) {
        activity.updatePadVisibilityMenu(visible);
    }

    public static boolean setExtractPending(BaseSimulatorGameActivity activity, boolean extractPending) {
        activity.extractPending = extractPending;
        return extractPending;
    }

    private void deleteArchive() {
        // The file is deleted on a worker thread so disk I/O stays off the calling thread; nothing
        // runs after it finishes.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                FileUtils.delete(BaseSimulatorGameActivity.getArchivePath(BaseSimulatorGameActivity.this));
                return null;
            }

            @Override
            public void onSuccess(Object result) {}
        });
    }

    public static boolean isRoomLeft(BaseSimulatorGameActivity activity) {
        return activity.roomLeft;
    }

    public static AppJsonSimulator appJsonOf(BaseSimulatorGameActivity activity) {
        return activity.appJson;
    }

    public static AppJsonSimulator.SimulatorMenuBean menuBeanOf(BaseSimulatorGameActivity activity) {
        return activity.menuBean;
    }

    private void onKeyTouch(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        if (info.isMultipleClick()) {
            // getAction is not masked, so secondary-pointer down and up events carry index bits,
            // match neither branch and are ignored.
            int action = event.getAction();
            // 0 is ACTION_DOWN and starts repeated clicking for this key id; 1 (ACTION_UP) and 3
            // (ACTION_CANCEL) both stop it, so a cancelled gesture does not leave it running.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    inputSender.stopMultipleClick();
                }
            } else {
                inputSender.startMultipleClick(info.getId());
            }
        } else {
            int id = info.getId();
            int action = event.getAction();
            if (action != 0) {
                // Cancel is handled like up, so a key is released even when the system takes the
                // gesture away.
                if (action == 1 || action == 3) {
                    inputSender.releaseKey(id);
                }
            } else {
                inputSender.pressKey(id);
            }
        }
    }

    private void applyHdMode(Integer quality) {
        // The game system is looked up from the core name once and reused on later quality
        // changes.
        if (gameSystem == null) {
            gameSystem = GameSystem.Companion.findByCoreName(gameBean.getSimulatorCore().getCoreName());
        }
        // quality must not be null; a negative value passes false as the enabled flag and still
        // resolves a shader config for that value.
        retroView.setShader(ShaderPresetProvider.INSTANCE.getShaderConfig(appContext,
                quality.intValue() >= 0, HDModeQuality.Companion.fromValue(quality), "auto", gameSystem));
    }

    public static String lanGameStartIdOf(BaseSimulatorGameActivity activity) {
        return activity.lanGameStartId;
    }

    public static void callHandleMenuItem(BaseSimulatorGameActivity activity, String menuId) {
        activity.handleMenuItem(menuId);
    }

    public static boolean callIsSpectatorSession(BaseSimulatorGameActivity activity) {
        return activity.isSpectatorSession();
    }

    public static void callRefreshKeyboardMappings(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.refreshKeyboardMappings(info);
    }

    public static SimulatorIpsInfo ipsInfoOf(BaseSimulatorGameActivity activity) {
        return activity.ipsInfo;
    }

    private void onHideMenuResult(Boolean hide) {
        if (hide) {
            hideMenuOverlay();
        }
    }

    public static void callApplyCheatRevision(BaseSimulatorGameActivity activity, long revision) {
        activity.applyCheatRevision(revision);
    }

    public static int playerIndexOf(BaseSimulatorGameActivity activity) {
        return activity.playerIndex;
    }

    public static Context hostContextOf(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static NetplayRoomFloatingView netplayRoomViewOf(BaseSimulatorGameActivity activity) {
        return activity.netplayRoomView;
    }

    public static ArrayList cheatGroupsOf(BaseSimulatorGameActivity activity) {
        return activity.cheatGroups;
    }

    public static int setPlayerIndex(BaseSimulatorGameActivity activity, int playerIndex) {
        activity.playerIndex = playerIndex;
        return playerIndex;
    }

    public static String tagOf(BaseSimulatorGameActivity activity) {
        return activity.tag;
    }

    /**
     * Plays a key sequence on the given port: digits 0-8 set the direction
     * (0 is neutral), A-D press a button; each step waits the given interval.
     */
    private void playKeySequence(String sequence, int port, long interval) {
        // A null or empty sequence sends nothing and does not sleep.
        if (sequence != null && !sequence.isEmpty()) {
            char[] chars = sequence.toCharArray();
            for (char c : chars) {
                String key = String.valueOf(c);
                // Checked before every step so interrupting the playing thread stops the sequence
                // at the next character; SystemClock.sleep does not throw, it keeps the interrupt
                // flag, so an interrupt during the wait is caught on the next pass.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                switch (key) {
                    // Digits give the stick position as x, y with negative y meaning up: 0 is
                    // centre, 1 up, then clockwise in 45-degree steps, e.g. 2 is up-right (1, -1),
                    // 5 down (0, 1), 8 up-left (-1, -1).
                    case "0":
                        sendDirectionKey(0, 0.0F, 0.0F, port);
                        break;
                    case "1":
                        sendDirectionKey(0, 0.0F, -1.0F, port);
                        break;
                    case "2":
                        sendDirectionKey(0, 1.0F, -1.0F, port);
                        break;
                    case "3":
                        sendDirectionKey(0, 1.0F, 0.0F, port);
                        break;
                    case "4":
                        sendDirectionKey(0, 1.0F, 1.0F, port);
                        break;
                    case "5":
                        sendDirectionKey(0, 0.0F, 1.0F, port);
                        break;
                    case "6":
                        sendDirectionKey(0, -1.0F, 1.0F, port);
                        break;
                    case "7":
                        sendDirectionKey(0, -1.0F, 0.0F, port);
                        break;
                    case "8":
                        sendDirectionKey(0, -1.0F, -1.0F, port);
                        break;
                    // Letters map to Android keycodes: A sends 97 (KEYCODE_BUTTON_B), B 96
                    // (KEYCODE_BUTTON_A), C 100 (KEYCODE_BUTTON_Y), D 99 (KEYCODE_BUTTON_X).
                    case "A":
                        if (interval > 0L) {
                            // With a positive interval the button is held through
                            // simulateKeyPress, and the step wait still follows, so a button step
                            // lasts longer than a direction step.
                            simulateKeyPress(0, 97, interval, port);
                            break;
                        }
                        // With no interval the stick is centred first so the button press is not
                        // combined with the previous direction.
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendKeyEvent(97, 0, 2, port);
                        break;
                    case "B":
                        if (interval > 0L) {
                            simulateKeyPress(0, 96, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendKeyEvent(96, 0, 2, port);
                        break;
                    case "C":
                        if (interval > 0L) {
                            simulateKeyPress(0, 100, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendKeyEvent(100, 0, 2, port);
                        break;
                    case "D":
                        if (interval > 0L) {
                            simulateKeyPress(0, 99, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendKeyEvent(99, 0, 2, port);
                        break;
                    // Any other character sends nothing but still waits the interval, so it works
                    // as a pause.
                    default:
                        break;
                }
                // Applies after every character including the last; an interval of 0 sends the
                // whole sequence with no gaps.
                SystemClock.sleep(interval);
            }
        }
    }
}
