/*
 * Runs one PS2 emulator session screen. When archives still need unpacking, it first drives an
 * extract service. It then asks the runtime coordinator to start emulation and keeps the loading
 * screen up until the thread is accepted, the VM has started and a render surface is attached.
 * Touch views, physical gamepads, keys and the accelerometer become SimulatorKeyEvent objects,
 * which are queued on eventProcessor and applied to native pad bindings per port. Per-port mapping
 * tables in padEventsByPort are derived from the on-screen layout in keyboardInfos, whose views
 * live in keyViews. Session progress and failures are broadcast under launchId.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import app.autoload.AutoLoadResolver;
import app.autoload.AutoLoadStateEntry;
import com.mitanor.market.utils.DeviceInfo2;
import app.storage2.SpUtils;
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
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.simulator.InputConstants;
import app.storage2.ToastHelper;
import binding.CommonBindingAdapter;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.PressureConfig;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.dialog.SimulatorSelectedJoystickDialogFragment;
import com.mitanor.market.utils.GamepadDetector;
import com.mitanor.market.utils.PadVibrationBinder;
import com.mitanor.market.utils.Ps2EventBroadcaster;
import com.mitanor.market.utils.Ps2ProcessHelper;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.BaseVM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.GameListEntry;
import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * PS2模拟器游戏页面Activity
 *
 * PS2 模拟器主会话页面。
 *
 * 负责把资源解包与游戏会话生命周期串起来，
 * 同时承载触屏虚拟键盘、手柄输入、摇杆、存档和菜单等运行期交互。
 *
 * EmulationActivity: 模拟器游戏页面
 *
 * Hosts the emulation screen: it receives surface, sensor and extract-service callbacks and builds
 * the in-game landscape menu over the root layout.
 *
 * Emulation screen: pad input, the emulation surface, settings and fragment switching, and the on-screen key views.
 *
 * Activity that hosts the emulation surface and the on-screen key layout. It also receives
 * extraction callbacks and sensor events.
 *
 * Emulation screen: keeps the on-screen pad overlay, its per-key layout in keyboardInfos and the
 * views in keyViews in step, and routes pad input per port.
 *
 * Hosts the running emulator: sends gamepad, keyboard and accelerometer input to the native core,
 * hands it the render surface, and runs the on-screen key layout editor. A port of -1 from
 * padSource means the device got no player slot, and such input is consumed without being
 * forwarded.
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {

    /**
     * Latched input state for one player port, used to turn continuous axis readings into single
     * press and release events. The field names do not match their use: in updateHatState,
     * buttonDown holds hat-up, bound holds hat-down, hatXNegative holds hat-left and dirty holds
     * hat-right.
     *
     * Per-port input state. axisValues maps a mapping key to the last axis value forwarded for it.
     */
    public static final class PortState {
        public boolean upPressed;
        /**
         * Left-stick latch for handleStickAxes. It is true while either axis is beyond 0.2. When
         * both axes drop back inside that range, the AXIS_X and AXIS_Y mappings are released once
         * and the flag is cleared, so a resting stick does not keep resending releases.
         */
        public boolean downPressed;
        public boolean buttonDown;
        public boolean axisActive;
        public boolean bound;
        public boolean dirty;
        public final Map<String, Float> axisValues = new HashMap<>();
        public boolean pressed;
        public boolean hatXNegative;
        public boolean axisHeld;
        /**
         * Right-stick latch for handleStickMove, handled like downPressed but with the AXIS_Z and
         * AXIS_RZ mappings. It is dropped together with the rest of the port state when the pad
         * disconnects.
         */
        public boolean stickActive;
        public boolean hatPressed;

        public PortState() {}
    }

    public static final float axisEpsilon = 0.01F;
    public static final int THIRD_PORT = 2;
    public static final float ADJUST_STEP = 0.2F;
    public static final String PRESSURE_INPUT_KEY = "Ps2PressureInput";
    public static final int DEFAULT_PORT = 0;
    /**
     * Port index of player one. dispatchPadEvent and the pad-settings "events updated" callback
     * both target it, and pressMenuButton opens the menu only for this port.
     */
    public static final int FIRST_PORT = 0;
    public static final long AUTO_HIDE_DELAY_MS = 5000L;
    /**
     * SettingsPrefs key read when the landscape menu is built and flipped by its rumble item.
     * NativeLibrary.applySettings is called after each write so the running core sees the new
     * value.
     */
    public static final String ENABLE_VIBRATION_KEY = "TouchscreenController/EnableVibration";
    /**
     * Minimum gap that showMenuTemporarily enforces between two reschedules of the pad auto-hide,
     * measured against lastSaveTime. A call inside the window returns before touching the timer or
     * the pad's visibility.
     */
    public static final long TOUCH_DEBOUNCE_MS = 500L;
    public static final float MIN_SCALE = 0.5F; // 最小50%
    public static final long SAVE_STATE_DELAY_MS = 3000L;

    public static final long SAVE_INTERVAL_MS = 20000L;
    public static final int SECOND_PORT = 1;
    public static final long AUTO_SAVE_INTERVAL_MS = 30 * 1000L;
    public static final String TAG = "EmulationActivity";
    public static final int EXTRA_PORT = 3;
    // 倍速相关
    /**
     * Indexed by speedIndex, so the order must match 1x, 2x, 4x, 6x.
     *
     * speedLabels and SPEED_MULTIPLIERS share an index and must keep the same length. speedIndex 0
     * selects 1.0.
     */
    public static final String[] speedLabels = new String[]{"正常", "2倍", "4倍", "6倍"};
    /**
     * This array runs parallel to speedLabels, so both must keep the same length and order. For
     * example, index 1 pairs the label "2倍" with a multiplier of 1.7F, not 2.0F.
     *
     * Indexed by stage in applySpeedStage, so a stage must be 0 to 3. Index 0 is normal speed and
     * the rest are turbo steps.
     */
    public static final float[] SPEED_MULTIPLIERS = {1.0F, 1.7F, 2.4F, 3.0F};
    /**
     * Set by updateEmulationSurface once a valid surface has been handed to the core, or found
     * unchanged. Cleared by surfaceDestroyed and resetSessionState. checkVmReady requires it
     * before startup can be marked ready.
     */
    public boolean surfaceAttached;
    /**
     * Becomes true the first time onStartResult sees the emulation thread accepted. handleExit,
     * cancelStartup and reportSessionState use it to send BOOT_CANCELLED instead of
     * LAUNCH_CANCELLED.
     */
    public boolean bootStarted;
    /**
     * Latched by handleStartupTimeout so the timeout path runs once, and reset by
     * resetSessionState at each start. onDestroy checks it to choose between stopping the native
     * thread and only checking for a thread that is still alive.
     */
    public volatile boolean emulationStopped;
    /**
     * Receives the id that fetchAppToken delivers through setPendingSource. onDestroy hands it to
     * fetchLogDetail when it is non-empty and the source is not the local one.
     */
    public String lastGameSerial;
    // 游戏分类、作弊码
    public AppJsonSimulator simulatorConfig;       // 模拟器配置
    /**
     * Last Surface passed to NativeLibrary.changeSurface. Together with surfaceWidth,
     * surfaceHeight and refreshRate, it lets isSurfaceUnchanged skip resending the same surface on
     * repeated holder callbacks.
     */
    @Nullable
    public Surface surface;
    //  游戏rom
    public String gameFilePath; // 游戏rom路径
    /**
     * The menu panel fragments here and below are created lazily by their show methods. exitGame
     * removes eight of them and sets those fields to null, so the next open builds a fresh
     * instance with current arguments.
     */
    public SimulatorGameResourceManagerFragment resourceFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    /**
     * Holds the zip path reported by the latest extract progress callback; applyExtractParams
     * resets it to empty. onExtractError checks it against excludedZipPaths to decide whether a
     * failed archive can be skipped.
     */
    public String biosPath;

    // ── 传感器 (体感) ──────────────────────────────────────
    public SensorManager sensorManager;
    /**
     * Inflated once by setupGameMenu and added over mFlRoot. Later calls only replace the menu
     * items and show the existing root again, so click handlers are bound a single time.
     */
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    /**
     * Set by handleExit only when startup had completed. Once set, onUnexpectedExit ignores
     * further crash reports and reportSessionState answers NORMAL_EXIT.
     */
    public volatile boolean isExiting;
    /**
     * Live on-screen layout. Each key view's listeners capture the entry's index and write back
     * with set(index, …), so entries must keep their positions while those views exist. Edits mark
     * keyboardModified.
     */
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public int gamePort;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    /**
     * Layout held back by queueKeyboardInfos while the loading screen is up for a non-local game.
     * finalizeStartup applies it through applyPendingKeyInfos, which clears it first.
     */
    @Nullable
    public List<SimulatorCoreKeyboardInfo> coreKeyboardInfos;
    public Display display;
    public String currentGameTitle;
    /**
     * Result of the last GamepadDetector check. setupGameMenu starts the pad toggle hidden while
     * it is true, and checkGamepadConnection hides the pad container.
     */
    public boolean gamepadConnected;
    /**
     * Binding list that loadPadBinds caches for the port in lastHatState and the controller type
     * in cachedCorePath. clearGameState drops it on every resume, so changed settings are read
     * again.
     */
    public InputBindingInfo[] bindings;
    /**
     * Set by onUnexpectedExit when emulation ended on its own. onDestroy then skips handleExit, so
     * no exit event follows the crash event, and reportSessionState answers UNEXPECTED_EXIT.
     */
    public volatile boolean unexpectedExit;
    /**
     * True once the layout has unsaved edits. Back in the key editor asks before discarding them,
     * and save persists only when this is set.
     */
    public boolean keyboardModified;
    /**
     * Launch id from the intent. Every broadcast session event carries it, and the query receiver
     * answers only broadcasts naming the same id.
     */
    public String launchId;
    public SimulatorExtractService.LocalBinder extractBinder;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public int joystickMode;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    /**
     * Id returned by startPs2ExtractTasks. Every extract callback compares its task id with this
     * and ignores other tasks. An empty id means the service refused the task.
     */
    public String extractTaskId;
    /**
     * Launch request handed to Ps2RuntimeCoordinator. It is kept so an orientation change during
     * preparation can update it, and so a timeout or destroy can cancel it. onStartResult clears
     * it.
     */
    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;
    /**
     * Cheat groups last applied. They are passed as the preselected list when a cheat manager
     * fragment is created, and syncCheatGroups keeps them in step with the managers.
     */
    public ArrayList<CheatGroup> cheatGroups; // 作弊码分组列表
    public SimulatorAspectRatioFragment aspectRatioFragment;
    /**
     * Copied from the ROM flag of the current ExtractTask. When false, any extract error lets the
     * game start without offering a retry.
     */
    public boolean canRetryExtract;
    public String currentCover;
    /**
     * States directory from the launch config. saveState clears the other .state0 files here, and
     * the state manager receives it as its map archive path.
     */
    public String gameDirectory;
    /**
     * Only recorded for the startup-timeout log line.
     */
    public boolean vmStarting;
    /**
     * Created anew by each setupKeyLayout. getPadEvents builds a fallback mapping table only while
     * it is non-null, and onDestroy clears it.
     */
    public GamePadKeyUtils inputMapper;
    public SimulatorEventProcessor eventProcessor;//游戏核心输入事件分发器
    /**
     * Save state to load at launch. It comes from the intent or, when absent, from
     * AutoLoadResolver in startEmulation, and is passed to the runtime request.
     */
    public String archivePath;
    // 记录模拟器源类型
    public int simulatorSourceType;
    public boolean gameChanged;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    @Nullable
    public BroadcastReceiver batteryReceiver;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    public InputManager.InputDeviceListener inputDeviceListener;
    /**
     * Connection used for the extract service. releaseInputHandlers unbinds it and sets it to
     * null, so a non-null value marks a binding that still has to be released.
     */
    public ServiceConnection serviceConnection;
    /**
     * Time of the last back press that was handled. onBackPressed treats a second press within
     * 1000 ms as a request to leave the game.
     */
    public long startTime;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    /**
     * Set when an exit or cancel arrives after the boot began. requestStop reports STOP_COMPLETED
     * only when this is set.
     */
    public volatile boolean bootCancelled;
    public boolean hasPendingKeyInfos;

    /**
     * Set by launchGame when at least one archive still has to be unpacked. While it is true, the
     * game views are built only after extraction, the cover tap restarts extraction, and key
     * events go to default handling while the unzip panel is visible.
     */
    public boolean cheatsLoaded; //  作弊码加载状态
    public String cachedCorePath;
    public float refreshRate;
    public volatile boolean vmStarted;
    /**
     * Thread playing the current skill-key sequence. startSkillThread interrupts any running one
     * before starting the next, so two sequences do not overlap.
     */
    public Thread emulationThread;
    /**
     * Mapping table of port 0. Each method that rebuilds or edits the per-port tables sets it
     * again from padEventsByPort, and the port-0-only dispatch paths iterate it directly.
     */
    public List<GamePadEventInfo> gamePadEvents;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public String gameType;
    public InputDevicePorts inputDevicePorts;
    /**
     * Maps a key event id to the binding name looked up in the core's pad binds. It is built from
     * EmulationSetting's gamepad labels in onCreate2, and events whose id has no name are dropped.
     */
    public SparseArray<String> axisNames;
    public boolean touchVisible;
    /**
     * View for each layout entry, keyed by entry id. setupKeyLayout replaces it; the key editor
     * and combination-key callbacks add and remove entries.
     */
    public HashMap<Integer, View> keyViews;
    /**
     * Last serial:crc pair passed to syncGameIdentity, so repeated notifications for the same game
     * do not start another background sync.
     */
    public String bannerText;
    /**
     * True once onStartResult reports the emulation thread accepted. checkVmReady requires it, and
     * the timeout log reports it.
     */
    public boolean emulationThreadAccepted;
    /**
     * Resource files, texture archives found by collectGameFiles. migrateGameFiles checks their
     * version records once the game serial is known and then clears the list.
     */
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public String cachedControllerName;
    // 退出保护标志：阻止重复处理退出流程
    public boolean exitHandled;
    public volatile boolean startupReady;
    public String gameName;
    /**
     * True while applyLimiterStage has the frame limiter in a fast-forward mode. resetSpeedLimiter
     * turns it off again.
     */
    public boolean fastForwardEnabled = false;
    public boolean confirmed = false;
    public final String gameKey;
    public final String aspectRatioKey;
    // ── 快进/倍速 ─────────────────────────────────────────────────────────────
    public int speedIndex;// 0=1x,1=2x,2=4x,3=6x // 0=正常
    /**
     * Texture archive paths of the current extract task. An extract error whose last reported zip
     * is one of these still lets the game start.
     */
    public final Set<String> excludedZipPaths;
    /**
     * sendDirectionEvent sets this true for a negative x and false for a positive x, leaving it
     * unchanged at zero. sendJoystickDirection negates x while it is true.
     */
    public boolean fastForward;
    /**
     * Ports that had a connected pad at the last syncConnectedPads call. A port that leaves this
     * set gets all its inputs released through clearPortState.
     */
    public final Set<Integer> activePorts;
    /**
     * Passed to padSource so each change of port states runs syncConnectedPads. It is held in a
     * field so onDestroy can remove the same listener instance.
     */
    public final InputDevicePorts.PortListener gamepadListener;
    /**
     * Mapping table per player port. setupKeyLayout fills ports 0 and 1, and getPadEvents fills a
     * missing or empty entry from the layout on demand.
     */
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;
    /**
     * Per-port state of the button named "Pressure", written by onButtonEvent and removed by
     * clearPortState.
     */
    public final Map<Integer, Boolean> portEnabled;
    /**
     * Id of the key selected in the editor, or -1 when none is selected. With -1 the alpha and
     * size buttons act on every key view.
     */
    public int selectedId;
    public int activeSlot;
    /**
     * Turns touch and key input into SimulatorKeyEvent objects and hands them to
     * onSimulatorKeyEvent, which queues them on eventProcessor.
     */
    public final NativeInputSender eventReceiver;
    public final String dialViewName;
    /**
     * Limiter mode last toggled on by applyLimiterStage: 0 when off, 1 for the normal stage and 3
     * for a turbo stage. resetSpeedLimiter toggles the same mode again to switch it off.
     */
    public int fastForwardStage;
    public boolean dialVisible;
    public int retryCount;
    public final Handler mainHandler;
    /**
     * Runs checkRuntimeTimeout. onStartResult posts it 30 s after the thread is accepted, and
     * markStartupReady removes it.
     */
    public final Runnable hideMenuRunnable;
    /**
     * Runs checkRuntimePreparationTimeout. startEmulation posts it through refreshRunnable with a
     * 20 s delay, and onStartResult removes it.
     */
    public final Runnable delayedTaskRunnable;
    /**
     * Start at Integer.MIN_VALUE so the first surface never counts as unchanged. resetSurfaceState
     * sets them to 0 after the surface is destroyed.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public final Handler uiHandler;
    /**
     * elapsedRealtime when the emulation thread was accepted, or 0. The startup-timeout log
     * derives the thread's elapsed time from it and reports -1 while it is still 0.
     */
    public long lastTapTime;
    /**
     * Whether the on-screen pad is switched on. False also counts as an overlay in
     * isOverlayVisible, so touches then leave the pad hidden.
     */
    public boolean menuVisible;
    /**
     * Whether the pad hides itself 5 s after the last touch. It is seeded from SimulatorConfig at
     * construction and changed by updateAutoHideState.
     */
    public boolean autoHideEnabled;
    /**
     * Hides only the pad container. showMenuTemporarily posts it on uiHandler2; touches, pause and
     * key editing remove it.
     */
    public final Runnable hideMenuRunnable2;
    /**
     * Timestamp of the last showMenuTemporarily pass, used only for its 500 ms debounce.
     */
    public long lastSaveTime;
    /**
     * Key last highlighted by updateSelectionUi, so clearSpotHighlight can clear that view's
     * background when the selection is dropped.
     */
    public int highlightedSpotId;

    // 每个 port 的单独状态
    public final Map<Integer, PortState> padStates;
    //按键或方向轴位置
    // 每个轴的当前值
    public final Map<Integer, Float> axisValues;
    public static final int PAD_VISIBLE_ITEM_INDEX = 1;
    public static final long EXTENDED_INTERVAL_MS = 30000L;

    public boolean runtimeReady;
    public SimulatorExtractService.LocalBinder extractService;
    public volatile boolean sessionEnded;
    public String sessionLabel;
    public boolean busy;

    // BIOS路径
    public String biosPath2;

    public String archivePath2;
    /**
     * Number of player ports shown in the pad settings and the summary. refreshKeyboardBindings
     * walks this many ports, while other loops here use a literal 2 with the same value.
     */
    public static final int MAX_PORTS = 2;
    public static final long DELAY_MEDIUM_MS = 5000L;
    public static final long DELAY_SHORT_MS = 3000L;
    public static final long DELAY_LONG_MS = 20000L;
    public static final String[] SPEED_LABELS = {"正常", "2倍", "4倍", "6倍"};
    public static final float[] SPEED_RATES = {1.0F, 1.7F, 2.4F, 3.0F};
    public int selectedMenuIndex;
    /**
     * Tracks physical controllers for two ports and is created on first use by initGamepadMonitor.
     * assignPort gives a device's port, or -1 when it has none.
     */
    public InputDevicePorts padSource;
    public PadVibrationBinder commandQueue;
    public SimulatorExtractService.LocalBinder localBinder;
    /**
     * Level above which a trigger-like axis counts as pressed in onAnalogAxisChanged. Crossing it
     * in either direction produces one press or one release.
     */
    public static final float ANALOG_PRESS_THRESHOLD = 0.2F;
    /**
     * Latch for requestStop: once STOP_COMPLETED has been sent it is true, and later calls send
     * nothing. reportSessionState answers STOP_COMPLETED first when it is set.
     */
    public volatile boolean running;
    public String launchGamePath;
    public List<SimulatorCoreKeyboardInfo> keyList;
    public ArrayList<CheatGroup> allList;
    public SimulatorEventProcessor simulatorHandle;
    public String launchGameId;
    public InputManager.InputDeviceListener deviceListener;
    public HashMap<Integer, View> mapView;
    /**
     * Port of the one-entry cache in getControllerName. clearGameState resets it to
     * Integer.MIN_VALUE so the next read misses.
     */
    public int cachedPort;
    /**
     * Handler for the pad auto-hide timer. Its no-argument constructor binds it to the looper of
     * the thread that constructs the activity.
     */
    public final Handler uiHandler2 = new Handler();
    public boolean autoHide;
    /**
     * Dead zone per port, filled from PressureConfig on first use and overwritten by the pad
     * settings pressure listener.
     */
    public final Map<Integer, Float> portDeadZones = new HashMap<>();
    public SimulatorCombinationKeyManagerFragment combinationKeyManager;
    public Runnable refreshRunnable;
    public static final long STARTUP_TIMEOUT_MS = 20000L;

    public boolean isGameLoading;

    /**
     * Port whose bindings are cached in bindings. clearGameState sets Integer.MIN_VALUE to force a
     * reload.
     */
    public int lastHatState;
    public boolean stateFlag = false;
    /**
     * Action of the query broadcast. The receiver from registerLaunchQueryReceiver answers it with
     * an ack and then the current session state.
     */
    private static final String ACTION_PS2_QUERY = "com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY";
    private static final String EXTRA_LAUNCH_ID = "ps2_launch_id";
    private static final String EXTRA_QUERY_ID = "ps2_query_id";
    public boolean isBiosTaskFinished;

    public EmulationActivity() {
        gameKey = "SPU2/Mixing/FinalVolume";
        aspectRatioKey = "EmuCore/GS/AspectRatio";
        speedIndex = 0;
        excludedZipPaths = new HashSet<>();
        fastForward = false;
        activePorts = new HashSet<>();
        gamepadListener = this::syncConnectedPads;
        padEventsByPort = new HashMap<>();
        portEnabled = new HashMap<>();
        selectedId = -1;
        activeSlot = -1;
        // Events from the sender end up in eventProcessor, which startEmulation creates through
        // initEventProcessor, so input is delivered only after that call.
        eventReceiver = new NativeInputSender(this::onSimulatorKeyEvent, 0);
        dialViewName = "PrimalDialView";
        fastForwardStage = 0;
        dialVisible = false;
        retryCount = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        hideMenuRunnable = this::checkRuntimeTimeout;
        delayedTaskRunnable = this::checkRuntimePreparationTimeout;
        refreshRunnable = delayedTaskRunnable;
        surfaceWidth = Integer.MIN_VALUE;
        surfaceHeight = Integer.MIN_VALUE;
        uiHandler = new Handler();
        lastTapTime = 0L;
        menuVisible = true;
        // Read once here. The menu toggle later updates both this field and the stored setting.
        autoHideEnabled = SimulatorConfig.isAutoHidePad();
        hideMenuRunnable2 = () -> binding.mFlPadContainer.setVisibility(View.GONE);
        lastSaveTime = 0L;
        highlightedSpotId = -1;
        padStates = new HashMap<>();
        axisValues = new HashMap<>();
    }

    /**
     * Writes every setting of one menu group through applySetting, which leaves unchanged values
     * untouched. applyEmulationSettings calls it on first boot for each group of the core's menus.
     */
    private void applySettings(SettingsPrefs prefs, EmulationSetting setting) {
        setting.getSettings().forEach(info -> applySettingInfo(prefs, info));
    }

    /**
     * Drag-end handler of face-button spots. It stores the new position ratios back at the entry's
     * index and marks the layout as edited, so save or discard decides what happens to it.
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

    /**
     * Keeps the play-log id returned when the game start is logged; onDestroy ends that log.
     */
    private void setPendingSource(String logId) {
        lastGameSerial = logId;
    }

    /**
     * A PS2 reset started while the game was being prepared: the launch is given up, as it is when
     * the page opens during a reset.
     */
    private void onRecoveryRequired() {
        ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
        cancelAndFinish();
    }

    /**
     * Click handler for every control of the key editor, bound through applySingleDebouncing in
     * showKeyKeyboardSettings, so rapid double taps count once.
     */
    private void onKeySettingClick(View v) {
        switch (v.getId()) {
            case R.id.idIvKeySettingBack: {
                // With unsaved edits, the confirmation runs exitKeyEditMode, which rebuilds the
                // layout from storage and drops the edits. Without edits the editor closes at
                // once.
                if (keyboardModified) {
                    CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否确认不保存当前键位方案?",
                            "取消", "确定", this::exitKeyEditMode);
                } else {
                    InputConstants.sEnabled = false;
                    refreshVisibility();
                    keySettingsBinding.getRoot().setVisibility(View.GONE);
                    // exitGame closes the menu panel, restores the pad per menuVisible and resumes
                    // the VM. The editor is opened from the paused menu, so leaving it also
                    // resumes play.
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
                    // The local source writes the layout to both preference stores under the
                    // per-core, per-user key. Any other source uploads it through updateSettings
                    // with the app id.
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
                    keyboardModified = false;
                }
                keySettingsBinding.getRoot().setVisibility(View.GONE);
                exitGame();
            }
            break;
            // With no selection, each key view gets the same 0.2 alpha step through
            // adjustKeyAlpha, clamped to 0.2–1.0.
            case R.id.idTvDiaphaneityAdd: {
                // 透明度加
                if (selectedId < 0) {
                    // 向所有虚拟键发起改变透明度请求
                    for (Map.Entry<Integer, View> view : keyViews.entrySet()) {
                        adjustKeyAlpha(view.getKey(), view.getValue(), true);
                    }
                } else {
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
            // The confirmation runs loadKeyboardInfos, which rebuilds the layout from the saved
            // cache when one exists and otherwise from the core or app layout.
            case R.id.idTvKeySettingDefault: {
                // 恢复默认
                CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否恢复默认?",
                        "取消", "确定", this::loadKeyboardInfos);
            }
            break;
            case R.id.idTvKeySettingJoystick: {
                if (!hasKeyboardInfos()) {
                    ToastHelper.showCenter("Keyboard config is empty");
                    return;
                }
                // The dialog starts on the type of the first layout entry. Its callback changes
                // the entry whose id is 0.
                showJoystickSelectDialog(keyboardInfos.get(0).getType());
            }
            break;
            // Size steps go through resizeSpot, which clamps each scale to 0.5–1.5 and stores it
            // in the entry.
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

    /**
     * Fires 30 s after the thread was accepted. If startup still has not completed and the page is
     * alive, it ends through onStartupTimeout, which reports the failure and ends the process.
     */
    private void checkRuntimeTimeout() {
        if (!startupReady && !isFinishing() && !isDestroyed() && binding != null) {
            onStartupTimeout();
        }
    }

    /**
     * Drag handler shared by the joystick, dial and skill-spot views, with the same write-back as
     * setKeyPosition.
     */
    private void moveKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    /**
     * Server layout for a non-local game. It goes through queueKeyboardInfos without being cached
     * locally.
     */
    private void onOnlineKeyboardResponse(List infos) {
        queueKeyboardInfos(infos, "onlineResponse");
    }

    /**
     * Pause button action. It pauses the VM if it is running, shows the landscape menu, and hides
     * the pause button and pad until exitGame restores them.
     */
    private void pauseAndHideMenus(View v) {
        if (!NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(true);
        }
        setupGameMenu();
        binding.mIvGamePause.setVisibility(View.GONE);
        binding.mFlPadContainer.setVisibility(View.GONE);
    }

    /**
     * Core default layout for a local game. It is saved first, so the next loadKeyboardInfos finds
     * it in the cache instead of asking the core again.
     */
    private void onLocalKeyboardResponse(List infos) {
        saveKeyboardConfig(infos);
        queueKeyboardInfos(infos, "localResponse");
    }

    // 按"+"分隔依次执行：0-8 为摇杆方向，其余为按键码；每步之间等待 duration 毫秒，结束后摇杆回中
    private void playKeySequence(String sequence, int id, int port, long duration, int keyAction, int keyMeta) {
        // An empty or null sequence does nothing; blank steps are skipped without waiting.
        if (sequence != null && !sequence.isEmpty()) {
            for (String step : sequence.split("\\+")) {
                if (step != null && !step.trim().isEmpty()) {
                    // startSkillThread interrupts the previous thread. SystemClock.sleep does not
                    // wake early on interrupt but keeps the flag set, so the sequence stops at the
                    // start of its next step.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    switch (step) {
                        // Digits 0–8 drive the stick with the given id. 0 is centre, 1 is up (y =
                        // -1), and the rest go clockwise in 45° steps: 3 right, 5 down, 7 left, 8
                        // up-left. For example "1+3" pushes up, waits, then pushes right.
                        case "0":
                            sendDirectionEvent(id, 0.0F, 0.0F, port);
                            break;
                        case "1":
                            sendDirectionEvent(id, 0.0F, -1.0F, port);
                            break;
                        case "2":
                            sendDirectionEvent(id, 1.0F, -1.0F, port);
                            break;
                        case "3":
                            sendDirectionEvent(id, 1.0F, 0.0F, port);
                            break;
                        case "4":
                            sendDirectionEvent(id, 1.0F, 1.0F, port);
                            break;
                        case "5":
                            sendDirectionEvent(id, 0.0F, 1.0F, port);
                            break;
                        case "6":
                            sendDirectionEvent(id, -1.0F, 1.0F, port);
                            break;
                        case "7":
                            sendDirectionEvent(id, -1.0F, 0.0F, port);
                            break;
                        case "8":
                            sendDirectionEvent(id, -1.0F, -1.0F, port);
                            break;
                        default:
                            // Any other step is a button code. With a duration, the button is
                            // pressed, the stick centred and the button released, with each gap
                            // lasting duration. Without one, the stick is centred and a single
                            // event with keyAction and keyMeta is sent.
                            if (duration > 0L) {
                                pulseJoystickButton(id, Integer.parseInt(step), duration, port);
                            } else {
                                sendDirectionEvent(id, 0.0F, 0.0F, port);
                                eventReceiver.sendButtonEvent(Integer.parseInt(step), keyAction, keyMeta, port);
                            }
                            break;
                    }
                    // The wait follows every step, the last one included. For "12+5" at 100 ms:
                    // button 12 takes 200 ms inside pulseJoystickButton, then 100 ms, then the
                    // stick goes down, then 100 ms, then the final centring — about 400 ms in all.
                    SystemClock.sleep(duration);
                }
            }
            // Centres the stick after the last step, or after an interruption, so no direction is
            // left held.
            sendDirectionEvent(id, 0.0F, 0.0F, port);
        }
    }

    /**
     * 拉起 SimulatorExtractService，实际解压动作交由服务完成。
     * 这里只负责整理输入路径、启动服务和绑定回调。
     */
    private void extractPs2GameAsync(View view) {
        binding.mTvDesc.setVisibility(View.VISIBLE);
        binding.mTvDesc.setText("游戏正在解压中");
        binding.mTvDesc.start();

        // The task may replace gameFilePath, and this must happen before the service starts
        // because startPs2ExtractTasks receives the updated path.
        ExtractTask extractTask = collectGameFiles(gameFilePath);
        gameFilePath = extractTask.gameFilePath;
        applyExtractParams(extractTask);

        // 无需额外解压时直接进入后续流程
        if (extractTask.zipFilePaths.isEmpty()) {
            // When nothing needs unpacking, the flow goes straight to the success path, which
            // builds the views and starts emulation.
            onExtractSucceeded();
            return;
        }

        // The connection is created once and reused on retry. Connecting registers this activity
        // for extract callbacks and marks the service busy, so exitActivity knows to cancel the
        // task.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service == null)
                        return;
                    extractService = (SimulatorExtractService.LocalBinder) service;
                    extractService.registerCallback(EmulationActivity.this);
                    busy = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    extractService = null;
                    busy = false;
                }
            };
        }

        // gameFilePath is already the possibly redirected ROM path here, so the service unpacks
        // toward the file that will be launched.
        extractTaskId = SimulatorExtractService.Companion.startPs2ExtractTasks(
                getApplicationContext(),
                serviceConnection,
                simulatorConfig,
                extractTask.zipFilePaths,
                extractTask.unzipDirs,
                gameFilePath
        );

        // An empty task id is handled like a PS2 reset in progress: the launch is reported
        // cancelled and the page closes.
        if (TextUtils.isEmpty(extractTaskId)) {
            ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
            cancelStartup();
            finish();
        }
    }

    /**
     * Bridge from eventReceiver into the queue. The processor later calls dispatchKeyEvent with
     * each event.
     */
    private void onSimulatorKeyEvent(SimulatorKeyEvent event) {
        eventProcessor.enqueue(event);
    }

    /**
     * 找出可自动加载的其它存档槽位。
     * 过滤掉当前正在启动的槽位。
     */
    public static boolean isOtherStateFile(String path, File file) {
        // Used as the delete filter in saveState. It matches files ending in .state0 whose
        // absolute path differs from path, so those files are removed from gameDirectory.
        return file.isFile() && file.getName().endsWith(".state0") && !TextUtils.equals(path, file.getAbsolutePath());
    }

    /**
     * Forwards to applySetting with the arguments in settings-callback order.
     */
    private void onSettingChanged(SettingsPrefs spHelper, SettingInfo info) {
        applySetting(info, spHelper);
    }

    /**
     * Touch handler for combination spots created by addTouchSpot.
     */
    private void onSkillKeyTouched(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        // 带持续时间的技能键只在按下时触发一次
        if (info.getTime() > 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Timed keys play the sequence once per press. Stick id 1 takes the direction
                // steps, key action 0 and meta 2 go to any untimed button, and the duration paces
                // each step and pulses each button.
                triggerSkill(1, info.getSkillkey(), 0, 2, info.getTime());
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // Untimed keys replay the sequence on both down and up. The touch action (0 or 1) is
            // passed as the key action, so each button code follows the finger, and stick id 0
            // takes the direction steps.
            triggerSkill(0, info.getSkillkey(), event.getAction(), NativeInputSender.toHapticType(event), info.getTime());
        }
    }

    /**
     * Face-button touches. A multiple-click key starts a repeat-tap loop on down and stops it on
     * up or cancel. Other keys hold on down and release on up or cancel. Move events are ignored
     * either way.
     */
    private void onKeyTouched(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        if (info.isMultipleClick()) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    eventReceiver.stopTapping();
                }
            } else {
                eventReceiver.startTapLoop(info.getId());
            }
        } else {
            int id = info.getId();
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    eventReceiver.releaseHold(id);
                }
            } else {
                eventReceiver.startHold(id);
            }
        }
    }

    /**
     * 用新加载的按键替换当前布局，保留类型为 5 的按键。
     */
    private void refreshKeyboardInfos(List<SimulatorCoreKeyboardInfo> list) {
        // Type 5 entries are the ones the combination-key manager adds. They are carried over and
        // appended after the new list, so their indices change with the rebuild.
        List<SimulatorCoreKeyboardInfo> keptInfos = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
            if (info.getType() == 5) {
                keptInfos.add(info);
            }
        }
        keyViews.clear();
        keyboardInfos.clear();
        binding.mFlPadContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> mergedInfos = new ArrayList<>();
        mergedInfos.addAll(list);
        mergedInfos.addAll(keptInfos);
        setupKeyLayout(mergedInfos);
    }

    private void applySettingInfo(SettingsPrefs spHelper, SettingInfo info) {
        applySetting(info, spHelper);
    }

    /**
     * Writes one setting into the core's settings store when it differs from the stored value
     * (floats within 1e-5), as saveSetting does for SpUtils. Other setting types are ignored.
     */
    public final void applySetting(SettingInfo setting, SettingsPrefs prefs) {
        if (setting instanceof SettingInfo.StringSetting) {
            String value = ((SettingInfo.StringSetting) setting).getValue();
            if (!TextUtils.equals(prefs.getString(setting.getKey(), ""), value)) {
                prefs.putString(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.IntSetting) {
            int value = ((SettingInfo.IntSetting) setting).getValue();
            if (prefs.getInt(setting.getKey(), 0) != value) {
                prefs.putInt(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.FloatSetting) {
            float value = ((SettingInfo.FloatSetting) setting).getValue();
            if (Math.abs(prefs.getFloat(setting.getKey(), 0.0f) - value) > 1e-5f) {
                prefs.putFloat(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.BooleanSetting) {
            boolean value = ((SettingInfo.BooleanSetting) setting).isSelected();
            if (prefs.getBoolean(setting.getKey(), false) != value) {
                prefs.putBoolean(setting.getKey(), value);
            }
        }
    }

    private void onKeyMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void onJoystickMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void putAxisValue(int id, float value) {
        axisValues.put(id, value);
    }

    /**
     * Transaction step used by showFragment. It hides every panel fragment other than the one
     * being shown, so only one occupies the content container, and returns null to satisfy the
     * Kotlin Unit-returning function type.
     */
    private Unit hideOtherFragments(Fragment fragment, FragmentTransaction transaction) {
        SimulatorGameStateManagerFragment stateManagerFragment = this.stateManagerFragment;
        if (stateManagerFragment != null && stateManagerFragment != fragment) {
            transaction.hide(stateManagerFragment);
        }
        SimulatorGameCheatManagerFragment cheatManagerFragment = this.cheatManagerFragment;
        if (cheatManagerFragment != null && cheatManagerFragment != fragment) {
            transaction.hide(cheatManagerFragment);
        }
        SimulatorGameLocalCheatManagerFragment localCheatFragment = this.localCheatFragment;
        if (localCheatFragment != null && localCheatFragment != fragment) {
            transaction.hide(localCheatFragment);
        }
        SimulatorGameResourceManagerFragment resourceFragment = this.resourceFragment;
        if (resourceFragment != null && resourceFragment != fragment) {
            transaction.hide(resourceFragment);
        }
        SimulatorAspectRatioFragment aspectRatioFragment = this.aspectRatioFragment;
        if (aspectRatioFragment != null && aspectRatioFragment != fragment) {
            transaction.hide(aspectRatioFragment);
        }
        EmulationGameSummaryFragment summaryFragment = this.summaryFragment;
        if (summaryFragment != null && summaryFragment != fragment) {
            transaction.hide(summaryFragment);
        }
        EmulationGameGeneralSettingFragment generalSettingFragment = this.generalSettingFragment;
        if (generalSettingFragment != null && generalSettingFragment != fragment) {
            transaction.hide(generalSettingFragment);
        }
        EmulationGameKeyboardSettingFragment keyboardSettingFragment = this.keyboardSettingFragment;
        if (keyboardSettingFragment != null && keyboardSettingFragment != fragment) {
            transaction.hide(keyboardSettingFragment);
        }
        SimulatorCombinationKeyManagerFragment combinationKeyFragment = this.combinationKeyManager;
        if (combinationKeyFragment != null && combinationKeyFragment != fragment) {
            transaction.hide(combinationKeyFragment);
        }
        SimulatorGamePadSettingsFragment gamePadSettingsFragment = this.gamePadSettingsFragment;
        if (gamePadSettingsFragment != null && gamePadSettingsFragment != fragment) {
            transaction.hide(gamePadSettingsFragment);
        }
        return null;
    }

    private void onComboKeyMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    /**
     * 用核心默认按键替换当前布局并保存，保留类型为 5 的按键。
     */
    private void refreshCoreKeyboardInfos(List<SimulatorCoreKeyboardInfo> list) {
        // Same merge as refreshKeyboardInfos, but the merged layout is also saved before the views
        // are rebuilt.
        List<SimulatorCoreKeyboardInfo> keptInfos = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
            if (info.getType() == 5) {
                keptInfos.add(info);
            }
        }
        keyViews.clear();
        keyboardInfos.clear();
        binding.mFlPadContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> mergedInfos = new ArrayList<>();
        mergedInfos.addAll(list);
        mergedInfos.addAll(keptInfos);
        saveKeyboardConfig(mergedInfos);
        setupKeyLayout(mergedInfos);
    }

    private void onTouchSpotMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    /**
     * Speed and menu spots are created with this handler. Id 1001 cycles speed and every other id
     * goes to eventReceiver.onTouch.
     */
    private void onTouchSpotTouched(SimulatorCoreKeyboardInfo info, TouchSpotView view, MotionEvent event) {
        // Id 1001 is handled as a special key on DOWN only and never reaches eventReceiver.
        if (info.getId() == 1001) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cycleSpeedStage(view, info.getLabel());
            }
            return;
        }
        eventReceiver.onTouch(info.getId(), event);
    }

    /**
     * Selection handler for speed and menu spots. updateSelectionUi then sets the editor switches
     * for this key.
     */
    private void selectKey(SimulatorCoreKeyboardInfo info) {
        selectedId = info.getId();
        updateSelectionUi();
    }

    /**
     * Same loop as applySettings, used for the virtual keyboard menu groups on first boot.
     */
    private void applyAllSettings(SettingsPrefs spHelper, EmulationSetting setting) {
        setting.getSettings().forEach(info -> applySettingInfo(spHelper, info));
    }

    /**
     * 写入画面比例配置并立即生效。
     */
    private void applyAspectRatio(GLRetroView.GameAspectRatioType type) {
        // savedRatio is the code kept in SimulatorConfig and read back by getAspectRatioType and
        // applyEmulationSettings: "1" for stretch, "4:3", "16:9", or "0" for the game default.
        // aspectRatio is the core's setting value.
        String aspectRatio;
        String savedRatio;
        if (type == GLRetroView.GameAspectRatioType.FULL_SCREEN) {
            aspectRatio = "Stretch";
            savedRatio = "1";
        } else if (type == GLRetroView.GameAspectRatioType.Ratio_4_3) {
            aspectRatio = "4:3";
            savedRatio = aspectRatio;
        } else if (type != GLRetroView.GameAspectRatioType.Ratio_16_9) {
            savedRatio = "0";
            aspectRatio = "Auto 4:3/3:2";
        } else {
            aspectRatio = "16:9";
            savedRatio = aspectRatio;
        }
        // The core setting is written and applied before the surface is refreshed, so the new
        // ratio is in effect when the surface is resent.
        SettingsPrefs.getInstance().putString("EmuCore/GS/AspectRatio", aspectRatio);
        NativeLibrary.applySettings();
        SimulatorConfig.setSimulatorAspectRatio(savedRatio);
        refreshRenderSurface();
    }

    /**
     * If an extraction is still running, it is cancelled before the query receiver is unregistered
     * and the page closes.
     */
    private void exitActivity() {
        if (busy) {
            SimulatorExtractService.LocalBinder service = extractService;
            if (service != null) {
                service.cancelCurrentTask();
            }
        }
        releaseResources();
        finish();
    }

    /**
     * Fires 20 s after startEmulation unless onStartResult removed it. While the page is alive and
     * the runtime has not reported ready, it reports a preparation timeout.
     */
    private void checkRuntimePreparationTimeout() {
        if (!runtimeReady && !sessionEnded && !isFinishing() && !isDestroyed() && binding != null) {
            Log.e(TAG, "stage=RUNTIME_PREPARATION_TIMEOUT, runtimeState=" + Ps2RuntimeCoordinator.getRuntimeState());
            reportLaunchFailure(Ps2SessionCoordinator.FailureReason.RUNTIME_PREPARATION_TIMEOUT);
        }
    }

    /**
     * Run in a post from addJoystickView, after the view has been attached, to show or hide the
     * stick icon according to the entry's hide flag.
     */
    public static void applyJoystickHidden(JoystickFullScreenView view, SimulatorCoreKeyboardInfo info) {
        view.getJoystickView().setIconVisible(!info.isHide());
    }

    /**
     * 退出按键编辑模式并重新加载按键布局。
     */
    private void exitKeyEditMode() {
        // Leaves edit mode before rebuilding, so the new views are created with runtime visibility
        // instead of edit decorations.
        InputConstants.sEnabled = false;
        keySettingsBinding.getRoot().setVisibility(View.GONE);
        refreshVisibility();
        keyViews.clear();
        binding.mFlPadContainer.removeAllViews();
        loadKeyboardInfos();
        keyboardModified = false;
    }

    /**
     * Picks the layout source. The local source prefers the per-core cached layout and otherwise
     * asks the core for its defaults. Any other source asks the server for the app's layout. All
     * results go through queueKeyboardInfos.
     */
    public final void loadKeyboardInfos() {
        if (isGameReady()) {
            List<SimulatorCoreKeyboardInfo> cachedInfos = loadKeyboardConfig(getKeyboardConfigKey());
            if (cachedInfos != null) {
                queueKeyboardInfos(cachedInfos, "localCache");
            } else {
                viewModel.loadKeyboardInfo(gameBean.getCoreType(), list -> onLocalKeyboardResponse(list));
            }
            return;
        }
        viewModel.loadAppCoreKeys(gameBean.getAppId(), list -> onOnlineKeyboardResponse(list));
    }

    /**
     * Removes the panel fragments when the menu closes, and exitGame nulls the same eight fields
     * right after. The combination-key and pad-settings fragments are not in this list and stay
     * attached but hidden.
     */
    private Unit removeSettingFragments(FragmentTransaction transaction) {
        SimulatorGameStateManagerFragment stateManagerFragment = this.stateManagerFragment;
        if (stateManagerFragment != null) {
            transaction.remove(stateManagerFragment);
        }
        SimulatorGameCheatManagerFragment cheatManagerFragment = this.cheatManagerFragment;
        if (cheatManagerFragment != null) {
            transaction.remove(cheatManagerFragment);
        }
        SimulatorGameLocalCheatManagerFragment localCheatFragment = this.localCheatFragment;
        if (localCheatFragment != null) {
            transaction.remove(localCheatFragment);
        }
        SimulatorGameResourceManagerFragment resourceFragment = this.resourceFragment;
        if (resourceFragment != null) {
            transaction.remove(resourceFragment);
        }
        SimulatorAspectRatioFragment aspectRatioFragment = this.aspectRatioFragment;
        if (aspectRatioFragment != null) {
            transaction.remove(aspectRatioFragment);
        }
        EmulationGameSummaryFragment summaryFragment = this.summaryFragment;
        if (summaryFragment != null) {
            transaction.remove(summaryFragment);
        }
        EmulationGameKeyboardSettingFragment keyboardSettingFragment = this.keyboardSettingFragment;
        if (keyboardSettingFragment != null) {
            transaction.remove(keyboardSettingFragment);
        }
        EmulationGameGeneralSettingFragment generalSettingFragment = this.generalSettingFragment;
        if (generalSettingFragment != null) {
            transaction.remove(generalSettingFragment);
        }
        return null;
    }

    /**
     * Reports the launch cancelled, if no exit has been recorded yet, before closing.
     */
    private void cancelAndFinish() {
        cancelStartup();
        finish();
    }

    /**
     * Prepares the session from the intent. A missing game detail ends the page with a failure
     * report. Otherwise paths are read, extraction may start, and the loading view is shown when
     * nothing needs unpacking.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        gameFiles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The launch id is read first, because notifySessionEvent and reportLaunchFailure tag
        // every event with it.
        launchId = intent.getStringExtra("ps2_launch_id");
        // A PS2 reset in progress blocks the launch. The page closes before the query receiver is
        // registered or any event is sent.
        if (Ps2RecoveryManager.isResetting(this)) {
            ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
            finish();
            return;
        }
        // Registered before ACTIVITY_CREATED is sent, so a launcher that queries right after that
        // event gets an answer.
        registerLaunchQueryReceiver();
        notifySessionEvent(Ps2SessionCoordinator.Event.ACTIVITY_CREATED);

        // 解析游戏来源
        if (intent.hasExtra("simulator_source_type")) {
            simulatorSourceType = intent.getIntExtra("simulator_source_type", 0);
        }

        if (intent.hasExtra("app_detail")) {
            simulatorConfig = intent.getParcelableExtra("app_detail");
        }


        // 判空保护
        if (simulatorConfig == null) {
            // 没有传入 simulatorConfig：上报失败并结束页面
            reportLaunchFailure(Ps2SessionCoordinator.FailureReason.MISSING_APP_DETAIL);
            finish();
            return;
        }
        gameBean = simulatorConfig.getSimulatorGameBean();

        // 从Intent中读取配置Bundle
        if (intent.getExtras() != null) {
            // The config bundle supplies the paths: currentGameTitle gets the core file path,
            // biosPath2 and archivePath2 both get the system directory, and gameDirectory gets the
            // states directory. launchGame may swap the ROM path for an extracted one and start
            // extraction.
            GameConfigFactory.GameConfig config = GameConfigFactory.GameConfig.fromBundle(intent.getExtras());
            currentGameTitle = config.getCoreFilePath();
            biosPath2 = config.getSystemDirectory();
            gameDirectory = config.getStatesDirectory();
            archivePath2 = config.getSystemDirectory();
            gameFilePath = launchGame(config.getGameFilePath());
        }

        // The path formed by the system directory and the core's cheat path is deleted off the
        // main thread. Each session therefore starts without the old cheat file until
        // syncCheatGroups writes a new one.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // 清除旧的作弊码文件
                if (!TextUtils.isEmpty(EmulationActivity.this.archivePath2)) {
                    FileUtils.delete(EmulationActivity.this.archivePath2
                            + EmulationActivity.this.gameBean.getSimulatorCore().getCheatPath());
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {

            }
        });
        if (this.cheatGroups == null) {
            this.cheatGroups = new ArrayList<>();
        }

        // 接收压缩包地址
        if (intent.hasExtra("app_archive_path")) {
            this.archivePath = intent.getStringExtra("app_archive_path");
        }
        // Needed by onButtonEvent and handleAnalogButton to turn event ids into binding names.
        axisNames = EmulationSetting.Companion.buildGamepadLabels();

        // Without pending extraction, the loading view is shown now. Otherwise the unzip panel
        // that launchGame set up stays in front.
        if (!cheatsLoaded) {
            switchToGameView();
        }
    }
    /**
     * 结束当前应用进程。
     * <p>
     * 逻辑：
     * 1. 读取当前进程名，确认当前确实是 PS2 模拟器进程；
     * 2. 杀掉当前进程。
     *
     * @param reason 触发原因，未使用。
     */
    public final void killAppProcess(String reason) {
        String processName = Ps2ProcessHelper.getCurrentProcessName(this);
        // 如果当前进程不是 PS2 模拟器进程，则不执行任何操作
        if (!Ps2ProcessHelper.isPs2Process(this, processName)) {
            return;
        }
        // 真正的进程结束动作
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 同步作弊码组状态
     * 作用：同步网络与本地作弊管理器的勾选状态，并应用到补丁引擎
     */
    public final void syncCheatGroups() {
        // 处理在线作弊码管理器
        if (cheatManagerFragment != null && !cheatManagerFragment.isCheatListChanged()) {
            // Each manager is consulted only when its change flag reports false. A non-empty
            // selection rewrites the patch file and replaces cheatGroups. An empty one deletes the
            // patch file when groups were applied before. The local manager runs second, so with
            // both present its selection is what remains.
            List<CheatGroup> currentCheats = cheatManagerFragment.getCurrentCheats();
            if (!currentCheats.isEmpty()) {
                reloadCheatPatches(currentCheats);
                // 更新到当前的作弊码组列表
                if (!cheatGroups.isEmpty()) cheatGroups.clear();
                cheatGroups.addAll(currentCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
        // 处理本地作弊码管理器
        if (localCheatFragment != null && !localCheatFragment.hasSelectionChanged()) {
            List<CheatGroup> localCheats = localCheatFragment.getSelectedCheats();
            if (!localCheats.isEmpty()) {
                reloadCheatPatches(localCheats);
                // 更新到当前的作弊码组列表
                if (!cheatGroups.isEmpty()) cheatGroups.clear();
                cheatGroups.addAll(localCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
    }

    /**
     * 回收方向事件，失败时忽略
     *
     * @param dir 方向事件
     */
    public final void recycleDirectionEvent(@NonNull SimulatorKeyEvent.Direction dir) {
        try {
            SimulatorKeyEvent.recycleDirection(dir);
        } catch (Exception e) {
            Log.w("EmulationActivity", "回收方向事件失败，已忽略", e);
        }
    }

    /**
     * 设置游戏菜单项列表，包括存档管理、金手指、按键设置、组合键、画面比例、手柄映射、模拟器设置等
     */
    public final void setupGameMenu() {
        // The selection is cleared because the item list is rebuilt with fresh beans each time the
        // menu opens.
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

        // The binding and its click handlers are created on the first call only. Later calls swap
        // in the new item list and show the same root.
        if (menuLandBinding == null) {
            menuLandBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.layout_simulator_game_menu_land, null, false);
            menuLandBinding.rvMenu.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameMenuItemBinding, BaseVM<?>, SimulatorMenuBean>(R.layout.item_rv_simulator_game_menu_item, simulatorMenuBeanList, true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameMenuItemBinding> holder, @SuppressLint("RecyclerView") SimulatorMenuBean menuBean, int position) {
                    super.onBindItemView(holder, menuBean, position);
                    ItemRvSimulatorGameMenuItemBinding binding = holder.getBinding();
                    ClickUtils.applySingleDebouncing(binding.menuItemView, (View v) -> onMenuItemClicked(menuBean, simulatorMenuBeanList, position, v));

                }

                // Single-choice logic. Clicking an unselected item deselects the remembered one,
                // selects this one, opens its page and expands the panel. Clicking the remembered
                // selected item again collapses the panel.
                private void onMenuItemClicked(SimulatorMenuBean menuBean, ObservableArrayList<SimulatorMenuBean> simulatorMenuBeanList, int position, View v) {
                    boolean selected = menuBean.isSelected();
                    // 选中
                    if (!selected) {
                        // 取消上一个选中的菜单项(单选)
                        if (EmulationActivity.this.menuBean != null && EmulationActivity.this.menuBean.isSelected()) {
                            EmulationActivity.this.menuBean.setSelected(false);
                            simulatorMenuBeanList.set(EmulationActivity.this.selectedMenuIndex, EmulationActivity.this.menuBean);
                            notifyItemChanged(EmulationActivity.this.selectedMenuIndex);
                        }
                        // 设置当前菜单项为选中
                        menuBean.setSelected(true);
                        simulatorMenuBeanList.set(position, menuBean);
                        notifyItemChanged(position);
                        // 跳转到当前点击的设置页面
                        EmulationActivity.this.onMenuItemSelected(menuBean.getMenuItemId());
                        EmulationActivity.this.setMenuExpanded(true);
                        // 保存当前菜单项
                        EmulationActivity.this.menuBean = menuBean;
                        EmulationActivity.this.selectedMenuIndex = position;
                    } else {// 再次点击已选中的菜单项
                        // A selected item that is not the remembered one, as after the list was
                        // rebuilt, only reopens its page.
                        String menuItemId = menuBean.getMenuItemId();
                        // 不同，默认还是选中
                        if (EmulationActivity.this.menuBean == null || !TextUtils.equals(EmulationActivity.this.menuBean.getMenuItemId(), menuBean.getMenuItemId())) {
                            EmulationActivity.this.onMenuItemSelected(menuItemId);

                        } else {
                            // 相同，需要取消选中
                            menuBean.setSelected(false);
                            simulatorMenuBeanList.set(position, menuBean);
                            EmulationActivity.this.setMenuExpanded(false);
                        }
                    }
                }


            });

            // The labels show the stored audio and rumble state at inflation time; the click
            // handler flips them afterwards.
            boolean simulatorAudioEnabled = SimulatorConfig.isAudioSimulatorEnabled();
            if (simulatorAudioEnabled) {
                menuLandBinding.tvAudio.setText("声音: 开");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_on), null, null, null);
            } else {
                menuLandBinding.tvAudio.setText("声音: 关");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_off), null, null, null);
            }

            boolean gameVibrationEnabled = SettingsPrefs.getInstance().getBoolean("TouchscreenController/EnableVibration", false);
            if (gameVibrationEnabled) {
                menuLandBinding.tvRumble.setText("游戏振动: 开");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_on), null, null, null);
            } else {
                menuLandBinding.tvRumble.setText("游戏振动: 关");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null);
            }

            // The pad toggle follows the controller state: with a controller attached, menuVisible
            // becomes false and the label shows hidden.
            setPadMenuVisible(!gamepadConnected);
            updateAutoHideState(SimulatorConfig.isAutoHidePad());

            View[] views = {menuLandBinding.tvBack, menuLandBinding.tvQuickSaveState, menuLandBinding.tvQuickLoadState, menuLandBinding.tvAudio, menuLandBinding.tvRumble, menuLandBinding.tvResetGame, menuLandBinding.tvExitGame, menuLandBinding.tvIsVisiPadBtn, menuLandBinding.tvAutoHidePad};
            // Clicks closer than 300 ms apart are dropped, so a double tap on save or load does
            // not start two operations.
            ClickUtils.applySingleDebouncing(views, 300L, new View.OnClickListener() {
                private void restartGame() {
                    EmulationActivity.this.resetEmulation();
                }

                // Exit path: hides the menu, deletes this game's screenshot image, records the
                // exit through handleExit and closes the host activity.
                private void exitGame() {
                    if (EmulationActivity.this.menuLandBinding != null) {
                        EmulationActivity.this.menuLandBinding.getRoot().setVisibility(View.GONE);
                    }

                    String gamePath = GameConfigFactory.buildSaveImagePath(EmulationActivity.this.archivePath2, EmulationActivity.this.gameBean.getGameName());
                    FileUtils.delete(gamePath);
                    EmulationActivity.this.handleExit();
                    EmulationActivity.this.hostActivity.finish();
                }

                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    // Toggles auto-hide, stores it, and shows every key with its hide marker
                    // through refreshKeyVisibility.
                    if (id == R.id.idTvAutoHidePad) {
                        boolean autoHideGamePad = SimulatorConfig.isAutoHidePad();
                        EmulationActivity.this.updateAutoHideState(!autoHideGamePad);
                        SimulatorConfig.setAutoHidePad(EmulationActivity.this.autoHideEnabled);
                        EmulationActivity.this.refreshKeyVisibility();
                    } else if (id == R.id.idTvBack) {
                        EmulationActivity.this.exitGame();
                    } else if (id == R.id.idTvQuickSaveState) {
                        EmulationActivity.this.saveState();
                    } else if (id == R.id.idTvQuickLoadState) {
                        // Quick load checks for the slot-0 state file that saveState writes. The
                        // path given to loadSaveState is the .state0 marker name, from which
                        // parseStateIndex takes the slot.
                        showLoading();
                        GameInfo gameInfo = NativeLibrary.getGameInfo();
                        String fileName = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s", EmulationActivity.this.archivePath2, gameInfo.getSerial(), gameInfo.getCrc(), 0);
                        boolean hasSave = FileUtils.isFileExists(fileName);
                        if (hasSave) {
                            String stateFile = EmulationActivity.this.archivePath2 + File.separator + EmulationActivity.this.gameBean.getGameName() + ".state" + 0;
                            EmulationActivity.this.loadSaveState(stateFile);
                            EmulationActivity.this.exitGame();
                            hideLoading(null);
                        } else {
                            hideLoading("暂无快速存档");
                            return;
                        }

                    } else if (id == R.id.idTvAudio) {
                        boolean simulatorAudioEnabled2 = SimulatorConfig.isAudioSimulatorEnabled();
                        //开启模拟器声音
                        if (!simulatorAudioEnabled2) {
                            EmulationActivity.this.menuLandBinding.tvAudio.setText("声音: 开");
                            EmulationActivity.this.menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_simulator_menu_audio_on), null, null, null);
                        } else {
                            EmulationActivity.this.menuLandBinding.tvAudio.setText("声音: 关");
                            EmulationActivity.this.menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_simulator_menu_audio_off), null, null, null);
                        }

                        // Sound is switched through the core's final volume: 100 when turning on
                        // and 0 when turning off.
                        SettingsPrefs.getInstance().putInt("SPU2/Mixing/FinalVolume", !simulatorAudioEnabled2 ? 100 : 0);
                        NativeLibrary.applySettings();
                        SimulatorConfig.setAudioSimulatorEnabled(!simulatorAudioEnabled2);
                    } else if (id == R.id.idTvRumble) {
                        // 振动
                        boolean gameVibrationEnabled1 = SettingsPrefs.getInstance().getBoolean(ENABLE_VIBRATION_KEY, false);
                        //开启游戏振动
                        if (!gameVibrationEnabled1) {
                            EmulationActivity.this.menuLandBinding.tvRumble.setText("游戏振动: 开");
                            EmulationActivity.this.menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_simulator_menu_rumble_on), null, null, null);

                        } else {
                            EmulationActivity.this.menuLandBinding.tvRumble.setText("游戏振动: 关");
                            EmulationActivity.this.menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null);
                        }

                        SettingsPrefs.getInstance().putBoolean(ENABLE_VIBRATION_KEY, !gameVibrationEnabled1);
                        NativeLibrary.applySettings();
                    } else if (id == R.id.idTvIsVisiPadBtn) {
                        // Toggles menuVisible. The pad container itself is shown or hidden when
                        // the menu closes in exitGame.
                        EmulationActivity.this.setPadMenuVisible(!EmulationActivity.this.menuVisible);

                    } else if (id == R.id.idTvResetGame) {
                        CommonDialogs.showSimulatorWarning(EmulationActivity.this.appContext, "温馨提示", "是否确定重新开始游戏？", "取消", "确定", () -> {
                            restartGame();
                        });
                    } else if (id == R.id.idTvExitGame) {

                        CommonDialogs.showSimulatorWarning(EmulationActivity.this.appContext, "温馨提示", "是否确定退出游戏？", "取消", "确定", () -> {
                            exitGame();
                        });
                    }
                }
            });
            // Added to mFlRoot at full size, above the game surface.
            binding.mFlRoot.addView(menuLandBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {

            RecyclerView.Adapter adapter = menuLandBinding.rvMenu.getAdapter();
            if (adapter instanceof BaseRecylerViewBindingAdapter) {
                ((BaseRecylerViewBindingAdapter) adapter).replaceItems(simulatorMenuBeanList);
            }
            menuLandBinding.getRoot().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds the entry's mapping to the tables of each port and then refreshes the port-0 mirror.
     */
    public final void refreshKeyboardBindings(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int i = 0; i < MAX_PORTS; i++) {
            List<GamePadEventInfo> portBindings = getPadEvents(i);
            if (portBindings != null) {
                inputMapper.addEventInfo(portBindings, keyboardInfo);
            }
        }
        gamePadEvents = getPadEvents(FIRST_PORT);

    }

    /**
     * 根据手柄事件类型分发到模拟器：类型3、4为按键，类型5为软键。
     *
     * @param gamePadEvent 点击的手柄事件
     * @param port         端口
     */
    public final void dispatchGamePadEvent(GamePadEventInfo gamePadEvent, int port) {
        // Release half of pad dispatch. Buttons go out with action 1 and meta 1. Combination
        // entries replay their sequence on stick id 0 with action 1 and meta 1 for every layout
        // entry whose id matches the code.
        if (gamePadEvent.getType() != 3 && gamePadEvent.getType() != 4) {
            if (gamePadEvent.getType() == 5) {
                List<SimulatorCoreKeyboardInfo> keyboardInfos = this.keyboardInfos;
                for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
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

    /**
     * The id is turned into a binding name and then a bind index for the event's port; events
     * without a binding are dropped. Action 0 means pressed and gives 1.0, and anything else gives
     * 0.0.
     */
    public final void onButtonEvent(SimulatorKeyEvent.Button button) {
        String keyCode = axisNames.get(button.getId());
        int port = button.getPort();
        int mappingIndex = TextUtils.isEmpty(keyCode) ? -1 : findBindingIndex(keyCode, port);
        if (mappingIndex < 0) return;

        boolean pressed = button.getAction() == 0;
        float value = pressed ? 1F : 0F;

        PressureConfig.getPressure(port);

        // The "Pressure" button's state is remembered per port and is still applied to its own
        // binding below.
        if ("Pressure".equals(keyCode)) {
            portEnabled.put(port, pressed);
        } else {
            boolean applyWithRapid = Boolean.TRUE.equals(portEnabled.get(port));
        }

        applyPadBinding(port, mappingIndex, value);

    }

    /**
     * On-screen sticks always target port 0. The id selects the stick in handleDirectionEvent: 1
     * left, 2 right, anything else the d-pad.
     */
    public final void onJoystickMotion(int joystickIndex, float leftStickX, float leftStickY) {
        sendDirectionEvent(joystickIndex, leftStickX, leftStickY, 0);
    }

    public final int findBindingIndexForCurrentPort(@NonNull String bindingName) {
        return findBindingIndex(bindingName, getTouchscreenPortIndex());
    }

    /**
     * Decides whether a stored record still describes this file. Empty means there is no record
     * and counts as current. Otherwise the serial is resolved with packageName and then with an
     * empty name. For example, "SLUS_20312_3" matches when either resolves to "SLUS_20312" and the
     * file's version code is 3.
     */
    public final boolean isVersionUpToDate(String storedVersion, String packageName, AppJsonSimulator.SimulatorGameFileInfo gameFileInfo) {
        String resolvedName;
        String currentSerial;
        if (TextUtils.isEmpty(storedVersion)) return true;
        resolvedName = ResourceHelper.resolveGameSerial(packageName, gameFileInfo.getFileName());
        if (!TextUtils.isEmpty(resolvedName)) {
            currentSerial = resolvedName + "_" + gameFileInfo.getVersionCode();
            if (TextUtils.equals(storedVersion, currentSerial))
                return true;
        }
        resolvedName = ResourceHelper.resolveGameSerial("", gameFileInfo.getFileName());
        if (!TextUtils.isEmpty(resolvedName)) {
            currentSerial = resolvedName + "_" + gameFileInfo.getVersionCode();
            return TextUtils.equals(storedVersion, currentSerial);
        }
        return false;
    }

    /**
     * Auto-binds vibration for a port to the pad currently on it. Settings are reapplied only when
     * the binding changed, and the pad panel is refreshed with the new state.
     */
    public final void syncPadState(int port) {
        List<DeviceInfo2> ports = padSource != null ? padSource.getPortStates() : null;
        DeviceInfo2 padInfo = findPadByPort(ports, port);
        PadVibrationBinder.Result2 syncResult = commandQueue.bindPad(port, padInfo);

        if (syncResult.isChanged()) {
            applyEmulatorSettings();
        }
        ToastHelper.showCenter(syncResult.getMessage());
        applyPadSettings(ports);
    }

    /**
     * True only when simulatorSourceType is 1. That branch keeps key layouts and cheats local. Any
     * other value uploads layouts through the view model, fetches the play-log token and reports
     * game summaries.
     */
    public final boolean isGameReady() {
        return simulatorSourceType == 1;
    }

    /**
     * Skips reloading when the same cover URL is already displayed. Otherwise it shows the default
     * cover at once and lets Glide replace it, falling back to the default on error.
     */
    public final void loadCoverImage() {
        String coverUrl = simulatorConfig != null ? simulatorConfig.getCover() : "";
        Drawable curDrawable = binding.mIvLoadingCover.getDrawable();

        if (TextUtils.equals(currentCover, coverUrl) && curDrawable != null) return;
        currentCover = coverUrl;

        Drawable defaultDrawable = ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default);
        if (curDrawable == null && defaultDrawable != null) {
            binding.mIvLoadingCover.setImageDrawable(defaultDrawable);
            curDrawable = defaultDrawable;
        }

        if (!TextUtils.isEmpty(coverUrl) && !isFinishing() && !isDestroyed()) {
            Glide.with(binding.mIvLoadingCover.getContext())
                    .load(coverUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false).dontAnimate()
                    .placeholder(curDrawable != null ? curDrawable : defaultDrawable)
                    .error(defaultDrawable).into(binding.mIvLoadingCover);
        }
    }

    /**
     * Closes the landscape menu and resumes play; despite the name, the session continues.
     */
    public final void exitGame() {
        binding.mFlPadContainer.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        binding.mIvGamePause.setVisibility(View.VISIBLE);
        // Cheat selections are read here, before the fragments are removed below.
        syncCheatGroups();
        setMenuExpanded(false);
        menuLandBinding.getRoot().setVisibility(View.GONE);
        // The screenshot image taken for the state manager is deleted each time the menu closes.
        FileUtils.delete(GameConfigFactory.buildSaveImagePath(archivePath2, gameBean.getGameName()));
        resumeIfPaused();
        FragmentExtensionKt.commitTransaction(hostActivity.getSupportFragmentManager(), true, this::removeSettingFragments);
        stateManagerFragment = null;
        cheatManagerFragment = null;
        localCheatFragment = null;
        resourceFragment = null;
        aspectRatioFragment = null;
        keyboardSettingFragment = null;
        summaryFragment = null;
        generalSettingFragment = null;
        // Restarts the auto-hide timer for the pad that was just made visible.
        showMenuTemporarily();
    }

    /**
     * Does nothing until an emulation thread exists and the holder has a valid surface.
     */
    public final void updateEmulationSurface(@NonNull SurfaceHolder holder) {
        if (!NativeLibrary.hasEmulationThread()) return;
        Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid()) return;

        Rect frame = holder.getSurfaceFrame();
        int width = frame != null ? frame.width() : 0;
        int height = frame != null ? frame.height() : 0;
        // A zero-sized frame falls back to the view's measured size. If that is zero too, the call
        // returns and waits for a later surfaceChanged.
        if (width <= 0 || height <= 0) {
            if (binding != null) {
                width = binding.mEsvContent.getWidth();
                height = binding.mEsvContent.getHeight();
            }
        }
        if (width <= 0 || height <= 0) return;

        float refreshRate = getRefreshRate2();
        // The same surface, size and refresh rate are not resent to the core. The call still marks
        // the surface attached and checks readiness.
        if (isSurfaceUnchanged(surface, width, height, refreshRate)) {
            surfaceAttached = true;
            if (confirmed) {
                confirmed = false;
                NativeLibrary.applySettings();
                onOrientationChanged();
            }
            checkVmReady();
            return;
        }
        // changeSurface is called before the cached values are updated, so the cache describes
        // what the core was given.
        NativeLibrary.changeSurface(surface, width, height, refreshRate);
        this.surface = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        this.refreshRate = refreshRate;
        surfaceAttached = true;
        if (confirmed) {
            confirmed = false;
            NativeLibrary.applySettings();
            onOrientationChanged();
        }
        checkVmReady();
    }

    public final void sendTouchPosition(float x, float y) {
        handleStickMove(x, y, 0);
    }

    /**
     * Created once with the game detail and source type. Later opens show the existing instance.
     */
    public final void showResourceManager() {
        boolean isNewFragment = resourceFragment == null;
        if (isNewFragment) {
            resourceFragment = new SimulatorGameResourceManagerFragment();
            Bundle args = new Bundle();
            args.putParcelable("app_detail", simulatorConfig);
            args.putInt("simulator_source_type", simulatorSourceType);
            resourceFragment.setArguments(args);
        }
        showFragment(isNewFragment, resourceFragment);
    }

    /**
     * Brings the core settings in line with the app's switches before a start. It is handed to the
     * runtime request, which passes the first-boot flag.
     */
    public final void applyEmulationSettings(boolean isFirstBoot) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();

        // On first boot every pad type is set to DualShock2, on-screen messages are turned off,
        // the ROM cache folder is added to the game list paths, and each menu group's defaults are
        // written.
        if (isFirstBoot) {
            for (int i = 1; i <= 4; i++) prefs.putString("Pad" + i + "/Type", "DualShock2");

            prefs.putBoolean("EmuCore/GS/OsdShowMessages", false);
            Set<String> paths;
            // Any failure while reading the stored set leaves the set empty before the ROM folder
            // is added.
            try { paths = new HashSet<>(prefs.getStringSet("GameList/RecursivePaths", new HashSet<>())); }
            catch (Exception e) { paths = new HashSet<>(); }
            paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
            prefs.putStringSet("GameList/RecursivePaths", paths);

            EmulationSetting.Companion cps = EmulationSetting.Companion;
            cps.getPCSX2_MENUS().forEach(it -> applySettings(prefs, it));
            cps.getVIRTUAL_KEYBOARD_MENUS().forEach(it -> applyAllSettings(prefs, it));
        }

        try {
            // Every call makes sure the game list contains at least the ROM cache folder.
            if (!prefs.contains("GameList/RecursivePaths") || prefs.getStringSet("GameList/RecursivePaths", new HashSet<>()).isEmpty()) {
                Set<String> paths = new HashSet<>();
                paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
                prefs.putStringSet("GameList/RecursivePaths", paths);
            }
        } catch (Exception e) {
            Set<String> paths = new HashSet<>();
            paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
            prefs.putStringSet("GameList/RecursivePaths", paths);
        }

        // Without a chosen BIOS, the first BIOS listed for the core is used.
        if (!prefs.contains("Filenames/BIOS") || TextUtils.isEmpty(prefs.getString("Filenames/BIOS", ""))) {
            List<AppJsonSimulator.SimulatorBiosBean> biosList = gameBean.getSimulatorCore().getSimulatorBiosList();
            if (biosList != null && !biosList.isEmpty())
                prefs.putString("Filenames/BIOS", biosList.get(0).getFileName());
        }

        // Volume follows the audio switch. Audio off with volume 80 gives 0, audio on with volume
        // 0 gives 100, and any other combination keeps the stored volume.
        boolean audioEnabled = SimulatorConfig.isAudioSimulatorEnabled();
        int volume = prefs.getInt("SPU2/Mixing/FinalVolume", 100);
        if (!audioEnabled && volume > 0)
            prefs.putInt("SPU2/Mixing/FinalVolume", 0);
        else if (audioEnabled && volume == 0)
            prefs.putInt("SPU2/Mixing/FinalVolume", 100);

        // Maps the stored ratio code to the core setting and writes only on change. "1" becomes
        // "Stretch", and any unknown code becomes "Auto 4:3/3:2".
        String resolution = SimulatorConfig.getSimulatorAspectRatio();
        String target = switch (resolution) {
            case "1" -> "Stretch"; case "4:3" -> "4:3"; case "16:9" -> "16:9"; default -> "Auto 4:3/3:2";
        };
        if (!TextUtils.equals(prefs.getStringOrDefault("EmuCore/GS/AspectRatio", "Auto 4:3/3:2"), target))
            prefs.putString("EmuCore/GS/AspectRatio", target);
    }

    /**
     * Releases every mapping whose key contains any of the given fragments; for example "AXIS_X"
     * matches both "AXIS_X+" and "AXIS_X-". The inner break releases each mapping once.
     */
    public final void sendPadKeyEvents(int padIndex, String... keyPaths) {
        List<GamePadEventInfo> events = getPadEvents(padIndex);
        if (events != null) {
            for (GamePadEventInfo event : events) {
                for (String keyPath : keyPaths) {
                    if (!TextUtils.isEmpty(event.getKey()) && event.getKey().contains(keyPath)) {
                        handlePadEvent(event, padIndex);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Detaches from the extract service. It unregisters the callback, unbinds (a failed unbind is
     * only logged) and clears the connection, so a later call returns at once.
     */
    public final void releaseInputHandlers() {
        if (serviceConnection == null) return;
        if (extractService != null) extractService.unregisterCallback(this);
        try {
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            Log.w("EmulationActivity", "PS2 extract service was not bound", e);
        }
        serviceConnection = null;
        localBinder = null;
        busy = false;
    }

    /**
     * Same as sendDirectionEvent but without updating fastForward; while that flag is set, x is
     * mirrored.
     */
    public final void sendJoystickDirection(int deviceId, float x, float y, int portId) {
        if (fastForward) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, -x, y, 2, portId));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, x, y, 2, portId));
        }
    }

    private void hideLoading(String message) {
        hideLoading();
        ToastHelper.showIfNotEmpty(message);
    }

    /**
     * Returns the logged-in user id, or 0 when there is none. getKeyboardConfigKey uses it so
     * layouts are kept per user.
     */
    public final int getUserId2() {
        int userId = 0;
        if (viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null) {
            if (viewModel.getUser().get().getUserId() > 0) {
                userId = viewModel.getUser().get().getUserId();
            }
        }
        return userId;
    }

    /**
     * Builds a PSPJoystickView for a type 1 or 2 entry, with a radius of half the entry width. In
     * edit mode a hidden key stays visible with a hide marker; at runtime it is INVISIBLE and
     * keeps its space.
     */
    public final void addKeyView(int index, SimulatorCoreKeyboardInfo info) {
        View keyView = new PSPJoystickView(appContext, info.getWidth() / 2);
        keyView.setTag("PrimalDialView");
        keyView.setAlpha(info.getAlpha());
        ((PSPJoystickView) keyView).setSizeScale(info.getScale());
        ((PSPJoystickView) keyView).setPositionRatio(info.getX(), info.getY());
        if (InputConstants.sEnabled) {
            keyView.setVisibility(View.VISIBLE);
            keyView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            keyView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        ((PSPJoystickView) keyView).setOnPositionChangeListener((x, y) -> moveKeyPosition(info, index, x, y));
        ((PSPJoystickView) keyView).setOnJoystickMoveListener(new PSPJoystickView.JoystickMoveListener() {
            @Override
            public void onMove(float xRatio, float yRatio) {
                onJoystickMotion(info.getId(), xRatio, yRatio);
            }

            @Override
            public void onRelease() {
                // Release centres the stick with the two-argument sendDirectionEvent, which queues
                // action 1 on port 0.
                sendDirectionEvent(info.getId(), 0);
            }
        });
        ((PSPJoystickView) keyView).setOnSelectedListener(new PSPJoystickView.SelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = info.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });
        keyViews.put(info.getId(), keyView);
        binding.mFlPadContainer.addView(keyView);
    }

    /**
     * Eight-way dial. Each direction becomes a full-deflection stick vector with negative y as up;
     * for example UP_RIGHT gives (1, -1).
     */
    public final void addPrimalDial(int index, SimulatorCoreKeyboardInfo info) {
        CrossJoystickView crossJoystickView = new CrossJoystickView(appContext, info.getWidth());
        crossJoystickView.setTag("PrimalDialView");
        crossJoystickView.setAlpha(info.getAlpha());
        crossJoystickView.setSizeScale(info.getScale());
        crossJoystickView.setPositionRatio(info.getX(), info.getY());
        if (com.mitanor.market.widget.simulator.InputConstants.sEnabled) {
            crossJoystickView.setVisibility(View.VISIBLE);
            crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            crossJoystickView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        crossJoystickView.setOnPositionChangeListener((x, y) -> {
            moveKeyPosition(info, index, x, y);
        });
        crossJoystickView.setOnDirectionChangeListener(new CrossJoystickView.OnDirectionChangeListener() {
            @Override
            public void onDirectionReleased() {
                sendDirectionEvent(info.getId(), 0);
            }

            @Override
            public void onDirectionChanged(CrossJoystickView.Direction direction) {
                switch (direction) {
                    case CENTER:
                        onJoystickMotion(info.getId(), 0.0f, 0.0f);
                        break;
                    case LEFT:
                        onJoystickMotion(info.getId(), -1.0f, 0.0f);
                        break;
                    case RIGHT:
                        onJoystickMotion(info.getId(), 1.0f, 0.0f);
                        break;
                    case UP:
                        onJoystickMotion(info.getId(), 0.0f, -1.0f);
                        break;
                    case DOWN:
                        onJoystickMotion(info.getId(), 0.0f, 1.0f);
                        break;
                    case UP_LEFT:
                        onJoystickMotion(info.getId(), -1.0f, -1.0f);
                        break;
                    case UP_RIGHT:
                        onJoystickMotion(info.getId(), 1.0f, -1.0f);
                        break;
                    case DOWN_LEFT:
                        onJoystickMotion(info.getId(), -1.0f, 1.0f);
                        break;
                    case DOWN_RIGHT:
                        onJoystickMotion(info.getId(), 1.0f, 1.0f);
                        break;
                    default:
                        break;
                }
            }
        });
        crossJoystickView.setOnSelectedListener(new CrossJoystickView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = info.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });
        keyViews.put(info.getId(), crossJoystickView);
        binding.mFlPadContainer.addView(crossJoystickView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Copies the task flags into the activity and clears biosPath, so a zip path left from an
     * earlier task cannot match the new optional set.
     */
    public final void applyExtractParams(ExtractTask extractTaskParams) {
        canRetryExtract = extractTaskParams.hasRomExtractTask;
        excludedZipPaths.clear();
        excludedZipPaths.addAll(extractTaskParams.optionalZipFilePaths);
        biosPath = "";
    }

    /**
     * Queues a stick vector with action 2. A negative x sets fastForward and a positive x clears
     * it, which sendJoystickDirection then reads.
     */
    public final void sendDirectionEvent(int id, float xAxis, float yAxis, int port) {
        if (xAxis < 0.0f) {
            fastForward = true;
        } else if (xAxis > 0.0f) {
            fastForward = false;
        }
        eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, xAxis, yAxis, 2, port));
    }

    /**
     * Applies a stick or d-pad vector to the four direction bindings of the event's port and then
     * recycles the event.
     */
    public final void handleDirectionEvent(SimulatorKeyEvent.Direction direction) {
        boolean isAnalogStick;
        String prefix;
        int id = direction.getId();
        // Id 1 maps to the L-prefixed bindings and id 2 to the R-prefixed ones, both analog. Any
        // other id uses the unprefixed Up/Down/Left/Right bindings in digital mode.
        if (id == 1) {
            prefix = "L";
            isAnalogStick = true;
        } else if (id == 2) {
            prefix = "R";
            isAnalogStick = true;
        } else {
            isAnalogStick = false;
            prefix = "";
        }

        int port = direction.getPort();

        int leftIndex = findBindingIndex(prefix + "Left", port);
        int rightIndex = findBindingIndex(prefix + "Right", port);
        int topIndex = findBindingIndex(prefix + "Up", port);
        int bottomIndex = findBindingIndex(prefix + "Down", port);

        // With no binding in any direction, the event is only recycled.
        if (leftIndex < 0 && rightIndex < 0 && topIndex < 0 && bottomIndex < 0) {
            recycleDirectionEvent(direction);
            return;
        }

        float x = direction.getXAxis();
        float y = direction.getYAxis();

        // Negative ports address USB devices, encoded as -(deviceIndex + 1)
        int devicePort = port >= 0 ? port : -port - 1;

        // Each half-axis is sent separately. For x = -0.6, Left gets 0.6 and Right 0.0 in analog
        // mode, while digital mode gives Left 1.0 because 0.6 is at least 0.33.
        float finalLeftValue = normalizeAxisValue(-x, isAnalogStick);
        float finalRightValue = normalizeAxisValue(x, isAnalogStick);
        float finalTopValue = normalizeAxisValue(-y, isAnalogStick);
        float finalBottomValue = normalizeAxisValue(y, isAnalogStick);

        if (port < 0) {
            if (leftIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, leftIndex, finalLeftValue);
            }
            if (rightIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, rightIndex, finalRightValue);
            }
            if (topIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, topIndex, finalTopValue);
            }
            if (bottomIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, bottomIndex, finalBottomValue);
            }
        } else {
            if (leftIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, leftIndex, finalLeftValue);
            }
            if (rightIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, rightIndex, finalRightValue);
            }
            if (topIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, topIndex, finalTopValue);
            }
            if (bottomIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, bottomIndex, finalBottomValue);
            }
        }
        // Recycled last; the event object must not be used after this.
        recycleDirectionEvent(direction);
    }

    /**
     * Float.compare treats two NaN rates as equal, unlike ==.
     */
    public final boolean isSurfaceUnchanged(@NonNull Surface newSurface, int width, int height, float newRefreshRate) {
        return surface == newSurface && surfaceWidth == width && surfaceHeight == height
                && Float.compare(refreshRate, newRefreshRate) == 0;
    }

    /**
     * Reads a layout from the older SPUtils store; resolveKeyboardInfos uses it as the fallback. A
     * parse failure yields null, the same as no entry.
     */
    public final List<SimulatorCoreKeyboardInfo> loadKeyboardInfos(String spKey) {
        if (TextUtils.isEmpty(spKey)) {
            return null;
        }
        try {
            String prefsStr = SPUtils.getInstance().getString(spKey);
            if (TextUtils.isEmpty(prefsStr)) {
                return null;
            }
            return (List<SimulatorCoreKeyboardInfo>) GsonUtils.fromJson(prefsStr, new TypeToken<List<SimulatorCoreKeyboardInfo>>() {

            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the table that a pad-settings callback delivered. Port 0 also updates gamePadEvents,
     * because the port-0-only paths read that field.
     */
    public final void storePadEvents(int port, List<GamePadEventInfo> infos) {
        List<GamePadEventInfo> normalized = GamePadKeyUtils.copyEventInfos(infos);
        this.padEventsByPort.put(port, normalized);
        if (port == 0) {
            this.gamePadEvents = normalized;
        }
    }

    /**
     * Callers pass the 1-based pad number, so port 0's bindings use "Pad1/Type".
     */
    public final String getPadTypeKey(int port) {
        return FileHelper.format("Pad%d/Type", port);
    }

    /**
     * Switches the speed key to a stage and relabels it. The stage indexes speedLabels and
     * SPEED_MULTIPLIERS.
     */
    public final void applyLimiterStage(final TouchSpotView touchSpotView, final String defaultLabel, int nextStage) {
        // An out-of-range stage only refreshes the label.
        if (nextStage < 0 || nextStage >= speedLabels.length) {
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        final int limiterMode = nextStage == 0 ? 1 : 3;
        // Stage 0 while fast-forward is on switches the limiter off through clearSpeedState
        // instead of applying the normal scalar.
        if (nextStage == 0 && fastForwardEnabled) {
            clearSpeedState();
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        // The scalar is stored and applied before the limiter mode is toggled, so the toggle takes
        // effect with the new speed.
        speedIndex = nextStage;
        applySpeedStage(nextStage);
        NativeLibrary.applySettings();
        if (!fastForwardEnabled) {
            NativeLibrary.toggleLimiterMode(limiterMode);
            fastForwardEnabled = true;
            fastForwardStage = limiterMode;
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        // Already in this mode: two toggles switch it off and on again so the new turbo scalar is
        // picked up, as when going from 2x to 4x. A different mode needs a single toggle.
        if (fastForwardStage == limiterMode) {
            NativeLibrary.toggleLimiterMode(limiterMode);
            NativeLibrary.toggleLimiterMode(limiterMode);
        } else {
            NativeLibrary.toggleLimiterMode(limiterMode);
        }
        fastForwardStage = limiterMode;
        touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
    }

    /**
     * Called for each queued event. Buttons, analog buttons and stick vectors go to their
     * handlers, and any other event type is ignored.
     */
    public final void dispatchKeyEvent(SimulatorKeyEvent simulatorKeyEvent) {
        if (simulatorKeyEvent instanceof SimulatorKeyEvent.Button) {
            onButtonEvent((SimulatorKeyEvent.Button) simulatorKeyEvent);
        } else if (simulatorKeyEvent instanceof SimulatorKeyEvent.AnalogButton) {
            handleAnalogButton((SimulatorKeyEvent.AnalogButton) simulatorKeyEvent);
        } else if (simulatorKeyEvent instanceof SimulatorKeyEvent.Direction) {
            handleDirectionEvent((SimulatorKeyEvent.Direction) simulatorKeyEvent);
        }
    }

    /**
     * Created once with the core name, and later opens reuse it.
     */
    public final void showGeneralSettings() {
        boolean isAddFragment = false;
        if (this.generalSettingFragment == null) {
            isAddFragment = true;
        }
        if (isAddFragment) {
            this.generalSettingFragment = new EmulationGameGeneralSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("simulator_game_core_name", this.gameBean.getSimulatorCore().getCoreName());
            this.generalSettingFragment.setArguments(bundle);
        }
        showFragment(isAddFragment, this.generalSettingFragment);
    }

    /**
     * Hides the unzip panel, then builds the views before startEmulation, so the surface callback
     * is registered before the core starts.
     */
    public final void onExtractSucceeded() {
        binding.mSblvUnzipBrand.stop();
        binding.mTvDesc.stopAnimation();
        binding.mClUnzip.setVisibility(View.GONE);
        setupViews();
        startEmulation();
    }

    /**
     * Returns the limiter to normal. The nominal scalar is stored, the active mode is toggled off
     * and the speed state is cleared. With isResetButtonText, the speed key shows its normal label
     * again.
     */
    public final void resetSpeedLimiter(boolean isResetButtonText) {
        if (!fastForwardEnabled || fastForwardStage == 0 || !NativeLibrary.hasEmulationThread()) {
            return;
        }
        applySpeedStage(0);
        NativeLibrary.toggleLimiterMode(fastForwardStage);
        fastForwardEnabled = false;
        fastForwardStage = 0;
        speedIndex = 0;
        if (isResetButtonText && keyboardInfos != null && keyViews != null) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                // 1001 is the speed toggle key
                if (keyboardInfo.getId() == 1001) {
                    View view = keyViews.get(keyboardInfo.getId());
                    if (view instanceof TouchSpotView) {
                        ((TouchSpotView) view).setSpotText(getSpeedLabel(keyboardInfo.getLabel()));
                    }
                }
            }
        }
    }

    /**
     * Applies a layout held back during loading, once. The pending fields are cleared before
     * setupKeyLayout runs.
     */
    public final void applyPendingKeyInfos() {
        if (!hasPendingKeyInfos) {
            return;
        }
        List<SimulatorCoreKeyboardInfo> list = coreKeyboardInfos;
        coreKeyboardInfos = null;
        hasPendingKeyInfos = false;
        setupKeyLayout(list);
    }

    /**
     * Looks up the binding as onButtonEvent does and applies the value clamped to 0–1; e.g. 1.3
     * becomes 1.0 and -0.2 becomes 0.0.
     */
    public final void handleAnalogButton(SimulatorKeyEvent.AnalogButton analogButton) {
        String bindingName = axisNames.get(analogButton.getId());

        int port = analogButton.getPort();
        int bindingIndex = TextUtils.isEmpty(bindingName) ? -1 : findBindingIndex(bindingName, port);

        if (bindingIndex < 0) return;

        float value = Math.max(0.0f, Math.min(1.0f, analogButton.getValue()));

        applyPadBinding(port, bindingIndex, value);
    }

    /**
     * Order: loading view, display, surface callback, layout load, controller listener, then the
     * pause button handler.
     */
    public final void setupViews() {
        switchToGameView();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        display = defaultDisplay;

        initSurfaceView();
        loadKeyboardInfos();
        registerControllerListener();
        ClickUtils.applySingleDebouncing(binding.mIvGamePause, view -> pauseAndHideMenus(view));
    }

    /**
     * Only player two gets a suffix, when its controller type is None or it has no bindings.
     */
    public final String getPortSuffix(int port) {
        if (port == 1 && isPortUnbound(port)) {
            return " [PAD2 未启用]";
        }
        return "";
    }

    /**
     * Lets callers off the main thread run the controller check on the main thread.
     */
    public final void refreshOnUiThread() {
        if (ThreadUtils.isMainThread()) {
            checkGamepadConnection();
        } else {
            ThreadUtils.runOnUiThread(() -> checkGamepadConnection());
        }
    }

    /**
     * Builds a mapping table from the on-screen layout and adds the light-press modifier entries.
     */
    public final List<GamePadEventInfo> convertToPadEvents(List<SimulatorCoreKeyboardInfo> infos) {
        List<GamePadEventInfo> buildEventInfos = inputMapper.buildEventInfos(infos, false);
        GamePadKeyUtils.addLightPressModifier(buildEventInfos);
        return buildEventInfos;
    }

    /**
     * Starts emulation here only when no extraction is pending; otherwise onExtractSucceeded
     * starts it.
     */
    @Override
    public void initData() {
        super.initData();
        if (!cheatsLoaded) {
            startEmulation();
        }
    }

    /**
     * Orientation 1 is Configuration.ORIENTATION_PORTRAIT, whose default alignment is 0; landscape
     * defaults to 1. An explicit setting overrides it: "left_or_top" gives 0, "center" 1,
     * "right_or_bottom" 2. For example landscape with the unset "-1" gives 1.
     */
    public final void applyDisplayAlignment(int orientation) {
        int defaultAlignment = orientation == 1 ? 0 : 1;
        String stringSettingValue = NativeLibrary.getStringSettingValue("UI", "DisplayAlignment", "-1");
        NativeLibrary.setDisplayAlignment(!"left_or_top".equals(stringSettingValue) ? "center".equals(stringSettingValue) ? 1 : "right_or_bottom".equals(stringSettingValue) ? 2 : defaultAlignment : 0);
    }

    /**
     * Leaves edit decorations. It clears the selection, removes background and foreground markers,
     * and makes hidden keys INVISIBLE again. Casts follow the entry type as in setupKeyLayout.
     * L3/R3 visibility is reapplied last because this pass made them visible.
     */
    public final void refreshVisibility() {
        selectedId = -1;

        for (Map.Entry<Integer, View> entry : keyViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                if (keyboardInfo.getId() == entry.getKey()) {
                    switch (keyboardInfo.getType()) {
                        case 0:
                            JoystickFullScreenView crossJoystickView = (JoystickFullScreenView) entry.getValue();
                            crossJoystickView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            crossJoystickView.setBackground(null);
                            crossJoystickView.setForeground(null);
                            break;
                        case 1:
                        case 2:
                            PSPJoystickView pspJoystickView = (PSPJoystickView) entry.getValue();
                            pspJoystickView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            pspJoystickView.setBackground(null);
                            pspJoystickView.setForeground(null);
                            break;
                        default:
                            TouchSpotView touchSpotView = (TouchSpotView) entry.getValue();
                            touchSpotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            touchSpotView.setBackground(null);
                            touchSpotView.setForeground(null);
                            break;
                    }
                }
            }
        }
        isL2andL3Visible(SettingsPrefs.getInstance().getBoolean("EmuCore/EnableShowL3R3", false));
    }

    public final void pauseEmulation() {
        if (!NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(true);
        }
    }

    public final boolean hasKeyboardInfos() {
        List<SimulatorCoreKeyboardInfo> list = keyboardInfos;
        return (list == null || list.isEmpty()) ? false : true;
    }

    /**
     * Release path. Codes 0/1, 11/14 and 15/16 are the MotionEvent axis codes that onKeyDown uses
     * for the left stick, right stick and hat, so those mappings centre their stick. Anything else
     * goes to dispatchGamePadEvent.
     */
    public final void handlePadEvent(GamePadEventInfo gamePadEventInfo, int port) {
        switch (gamePadEventInfo.getCode()) {
            case 0:
            case 1:
                sendDirectionEvent(1, 0.0f, 0.0f, port);
                return;
            case 11:
            case 14:
                sendDirectionEvent(2, 0.0f, 0.0f, port);
                return;
            case 15:
            case 16:
                sendDirectionEvent(0, 0.0f, 0.0f, port);
                return;
            default:
                dispatchGamePadEvent(gamePadEventInfo, port);
                return;
        }
    }

    /**
     * Skipped across configuration changes. Otherwise it checks 3 s later that the emulation
     * thread has stopped.
     */
    public final void clearGameHandlers() {
        if (isChangingConfigurations()) {
            return;
        }
        this.uiHandler.postDelayed(() -> checkEmulationShutdown(), 3000L);
    }

    /**
     * Returns the pad reported on the given port, or null for a null list or no match.
     */
    @Nullable
    public final com.mitanor.market.utils.DeviceInfo2 findPadByPort(List<com.mitanor.market.utils.DeviceInfo2> pads, int port) {
        if (pads == null) {
            return null;
        }
        for (com.mitanor.market.utils.DeviceInfo2 deviceInfo : pads) {
            if (deviceInfo.port == port) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * Closes the menu and resumes before resetting the VM.
     */
    public final void resetEmulation() {
        exitGame();
        NativeLibrary.resetVM();
    }

    /**
     * Rewrites the stored version record of a resource file under the current serial when the
     * record is current under either serial.
     */
    public final boolean verifyGameFile(String gameSerial, String legacyGameSerial, AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo) {
        if (gameBean == null || simulatorGameFileInfo == null) {
            return false;
        }
        // Only texture and DLC files have a record key, e.g. "textures_ps2_42"; other types return
        // false.
        String buildResourceFileName = buildResourceFileName(simulatorGameFileInfo.getFileType(), gameBean.getCoreType(), gameBean.getAppId());
        if (TextUtils.isEmpty(buildResourceFileName)) {
            return false;
        }
        String resolveGameSerial = ResourceHelper.resolveGameSerial(gameSerial, simulatorGameFileInfo.getFileName());
        if (TextUtils.isEmpty(resolveGameSerial)) {
            return false;
        }
        String versionedSerial = resolveGameSerial + "_" + simulatorGameFileInfo.getVersionCode();
        String stringSafe = SharedPrefsManager.getInstance().getStringSafe(buildResourceFileName, "");
        // A record equal to "<serial>_<version>" is current. A record that passes
        // isVersionUpToDate under the legacy serial is rewritten to the new serial. Anything else
        // is left alone and false is returned.
        if (TextUtils.equals(stringSafe, versionedSerial)) {
            return true;
        }
        if (!isVersionUpToDate(stringSafe, legacyGameSerial, simulatorGameFileInfo)) {
            return false;
        }
        return SharedPrefsManager.getInstance().putString2(buildResourceFileName, versionedSerial);
    }

    /**
     * Reapplies the fixed system UI flags after ImmersionBar has set up the window.
     */
    public final void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(7942);
    }

    /**
     * Changes one key's scale by 0.2, clamped to 0.5–1.5; e.g. 1.4 grows to 1.5 and 0.6 shrinks to
     * 0.5. Only the first entry with the id is changed.
     */
    public final void resizeSpot(int key, View view, boolean increase) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            if (info.getId() != key) {
                continue;
            }
            // The cast follows the key type: 0 is a JoystickFullScreenView, 1 and 2 a PSPJoystickView,
            // anything else a TouchSpotView. A view of another class throws ClassCastException.
            switch (info.getType()) {
                case 0:
                    JoystickFullScreenView joystickView = (JoystickFullScreenView) view;
                    float nextScale = increase
                            ? Math.min(joystickView.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(joystickView.getSizeScale() - 0.2F, 0.5F);
                    joystickView.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
                case 1:
                case 2:
                    PSPJoystickView joystick = (PSPJoystickView) view;
                    nextScale = increase
                            ? Math.min(joystick.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(joystick.getSizeScale() - 0.2F, 0.5F);
                    joystick.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
                default:
                    TouchSpotView touchSpotView = (TouchSpotView) view;
                    nextScale = increase
                            ? Math.min(touchSpotView.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(touchSpotView.getSizeScale() - 0.2F, 0.5F);
                    touchSpotView.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
            }

            keyboardInfos.set(i, info);
            return;
        }
    }

    /**
     * A non-empty serial means a game is running, so the loading screen is hidden. A zero CRC is
     * logged and skipped, so game records are updated only for a real identity.
     */
    public void onGameChanged(String path, String serial, String name, int crc) {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        gameChanged = true;
        Log.d("EmulationActivity", "stage=ON_GAME_CHANGED_UI, crc=" + FileHelper.format("%08X", crc)
                + ", serial=" + serial + ", path=" + path);
        if (!TextUtils.isEmpty(serial)) {
            finalizeStartup();
            if (crc != 0) {
                syncGameIdentity(serial, name, crc);
            } else {
                Log.w("EmulationActivity", "ignore invalid game identity with zero CRC, serial=" + serial);
            }
        }
    }

    /**
     * Applies only the first mapping matching key. Pressed goes to handleAxisEvent with the
     * current hat values, and released goes to handlePadEvent.
     */
    public final void dispatchPadKey(String key, boolean down, float axisX, float axisY, int port) {
        List<GamePadEventInfo> padEvents = getPadEvents(port);
        if (padEvents == null) {
            return;
        }
        for (GamePadEventInfo padEvent : padEvents) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), key)) {
                continue;
            }
            if (down) {
                handleAxisEvent(padEvent.getCode(), padEvent, axisX, axisY, port);
            } else {
                handlePadEvent(padEvent, port);
            }
            return;
        }
    }

    public final void setPlayerOneAnalog(float x, float y) {
        handleStickAxes(x, y, 0);
    }

    /**
     * Builds a combination spot (type 5). The label is wrapped every two characters, so "ABCDE"
     * shows on three lines: AB, CD and E. An unset label size falls back to 15 sp.
     */
    public final void addTouchSpot(final int index, final SimulatorCoreKeyboardInfo info) {
        TouchSpotView touchSpotView = new TouchSpotView(hostActivity, info.getWidth(), info.getHeight());
        touchSpotView.setRatio(info.getX(), info.getY());
        if (info.getLabelSzie() == 0.0f) {
            touchSpotView.setTextSizeSp(15.0F);
        } else {
            touchSpotView.setTextSizeSp(info.getLabelSzie());
        }
        touchSpotView.setAlpha(info.getAlpha());
        touchSpotView.setSizeScale(info.getScale());
        touchSpotView.setTextStrokeWidth(1.0F);
        touchSpotView.setTextLetterSpacing(0.2F);
        touchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);

        // two characters per line, no line break after the last one
        String labelText = info.getLabel();
        StringBuilder textBuilder = new StringBuilder();
        int i = 0;
        while (i < labelText.length()) {
            textBuilder.append(labelText.charAt(i));
            i++;
            if (i % 2 == 0 && i != labelText.length()) {
                textBuilder.append("\n");
            }
        }
        touchSpotView.setSpotText(textBuilder.toString());
        touchSpotView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        touchSpotView.setOnTouchClickListener(motionEvent -> {
            onSkillKeyTouched(info, motionEvent);
        });
        touchSpotView.setOnDragEndListener((x, y) -> {
            moveKeyPosition(info, index, x, y);
        });
        touchSpotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = info.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });

        keyViews.put(info.getId(), touchSpotView);
        binding.mFlPadContainer.addView(touchSpotView);
    }

    public final void dispatchPlayerOneKey(int retroKey, int nativeKey, long downTime) {
        pulseJoystickButton(retroKey, nativeKey, downTime, 0);
    }

    /**
     * Reads the saved mapping for a port from SharedPrefsManager and falls back to the older
     * SpUtils store, copying a value found there into the new store. Returns empty when there is
     * no game core type.
     */
    public final String getPortMapping(int port) {
        String key = getPortConfigPath(port);
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = SharedPrefsManager.getInstance().getStringSafe(key, "");
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // fall back to the older store and copy the value over
        value = SpUtils.getInstance().getString(key);
        if (!TextUtils.isEmpty(value)) {
            SharedPrefsManager.getInstance().putStringCommit(key, value, true);
        }
        return value;
    }

    /**
     * Creates the queue once, tied to the lifecycle, and starts pad monitoring. Later calls return
     * at once.
     */
    public final void initEventProcessor() {
        if (eventProcessor != null) {
            return;
        }
        eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> dispatchKeyEvent(event));
        initGamepadMonitor();
    }

    /**
     * Runs only while the loading overlay is visible, so repeated calls do nothing. It hides the
     * overlay, shows pause and pad, and applies a held-back layout.
     */
    public void finalizeStartup() {
        if (binding != null && binding.mFlLoading.getVisibility() == View.VISIBLE) {
            binding.mSblvLoadingBrand.stopShimmer();
            binding.mTvLoading.stopAnimation();
            binding.mFlLoading.setVisibility(View.GONE);
            binding.mIvGamePause.setVisibility(View.VISIBLE);
            binding.mFlPadContainer.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            applyPendingKeyInfos();
        }
    }

    public final void requestStop() {
        boolean shouldStop;
        // report the stop only once, and only after it was requested
        synchronized (this) {
            shouldStop = bootCancelled && !running;
            if (shouldStop) {
                running = true;
            }
        }
        if (shouldStop) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STOP_COMPLETED);
        }
    }

    /**
     * Created once with the stored ratio. Its callback writes the choice through applyAspectRatio.
     */
    public final void showAspectRatioDialog() {
        boolean add = aspectRatioFragment == null;
        if (add) {
            aspectRatioFragment = new SimulatorAspectRatioFragment();
            Bundle args = new Bundle();
            args.putSerializable("share_type", getAspectRatioType());
            aspectRatioFragment.setArguments(args);
            aspectRatioFragment.setAspectRatioCallback(type -> applyAspectRatio(type));
        }
        showFragment(add, aspectRatioFragment);
    }

    public final void showKeyboardSettings() {
        boolean add = keyboardSettingFragment == null;
        if (add) {
            keyboardSettingFragment = new EmulationGameKeyboardSettingFragment();
        }
        showFragment(add, keyboardSettingFragment);
    }

    public final void dispatchPlayerOnePadButton(GamePadEventInfo padEvent) {
        dispatchGamePadButton(padEvent, 0);
    }

    /**
     * Builds the save manager once with the app, user, paths and core.
     */
    public final void showStateManager() {
        boolean add = stateManagerFragment == null;
        if (add) {
            stateManagerFragment = new SimulatorGameStateManagerFragment();
            Bundle args = new Bundle();
            args.putInt("appId", gameBean.getAppId());
            args.putInt("user_id", viewModel.getUser().get() != null ? viewModel.getUser().get().getUserId() : 0);
            args.putInt("simulator_game_state_strategy_type", 1);
            args.putString("app_archive_path", archivePath2);
            args.putString("app_map_archive_path", gameDirectory);
            args.putString("simulator_screen_shot_file_path", GameConfigFactory.buildSaveImagePath(
                    archivePath2,
                    gameBean.getGameName()
            ));
            args.putString("app_name", gameBean.getGameName());
            args.putString("core_name", gameBean.getSimulatorCore().getCoreName());
            args.putInt("simulator_source_type", simulatorSourceType);
            stateManagerFragment.setArguments(args);
            // The callback's getRetroView builds a new GLRetroView on every call. onGameSaved
            // closes the menu, loads the chosen state, resumes and hides loading. The other
            // callbacks do nothing.
            stateManagerFragment.setCallback(new app.simulator.SimulatorCallback() {
                @Override
                public GLRetroView getRetroView() {
                    return new GLRetroView(EmulationActivity.this.appContext,
                            new GLRetroViewData(EmulationActivity.this.appContext));
                }

                @Override
                public void onGameStarted(SimulatorGameState state) {
                    EmulationActivity.this.stateManagerFragment.notifyStateAdded(state);
                }

                @Override
                public void onGameSaved(SimulatorGameState state) {
                    EmulationActivity.this.exitGame();
                    // slots from 200 on are native save slots
                    if (state.getId() > 0 && state.isPublic() >= 200) {
                        NativeLibrary.loadStateSlot(state.isPublic());
                    } else {
                        EmulationActivity.this.loadSaveState(state.getMapFilePath());
                    }
                    EmulationActivity.this.resumeIfPaused();
                    EmulationActivity.this.hideLoading(null);
                }

                @Override
                public void onGameStateLoaded(SimulatorGameState state, String newSaveName) {
                }

                @Override
                public void onGameEnded(SimulatorGameState state) {
                }

                @Override
                public void onErrorOccurred(String saveName) {
                }
            });
        }
        showFragment(add, stateManagerFragment);
    }

    /**
     * Builds the full-screen joystick for a type 0 entry, filling the container. Its hide icon is
     * set in a post after the view is attached. At runtime a hidden stick is INVISIBLE.
     */
    public final void addJoystickView(final int index, final SimulatorCoreKeyboardInfo info) {
        JoystickFullScreenView joystickFullScreenView = new JoystickFullScreenView(appContext, info.getWidth() / 2);
        joystickFullScreenView.setTag("PrimalDialView");
        joystickFullScreenView.setSizeScale(info.getScale());
        joystickFullScreenView.setAlpha(info.getAlpha());
        joystickFullScreenView.setPositionRatio(info.getX(), info.getY());
        joystickFullScreenView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        joystickFullScreenView.setOnPositionChangeListener(new JoystickFullScreenView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(float xRatio, float yRatio) {
                info.setX(xRatio);
                info.setY(yRatio);
                EmulationActivity.this.keyboardInfos.set(index, info);
                EmulationActivity.this.keyboardModified = true;
            }
        });
        joystickFullScreenView.setOnJoystickMoveListener(new JoystickFullScreenView.OnJoystickMoveListener() {
            @Override
            public void onMove(float x, float y) {
                onJoystickMotion(info.getId(), x, y);
            }

            @Override
            public void onRelease() {
                sendDirectionEvent(info.getId(), 0);
            }
        });
        joystickFullScreenView.setOnSelectedListener(new JoystickFullScreenView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = info.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });

        keyViews.put(info.getId(), joystickFullScreenView);
        binding.mFlPadContainer.addView(joystickFullScreenView);
        if (InputConstants.sEnabled) {
            joystickFullScreenView.setVisibility(View.VISIBLE);

            joystickFullScreenView.post(() -> {
                applyJoystickHidden(joystickFullScreenView, info);
            });
        } else {
            joystickFullScreenView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Syncs the editor switches with the selected key and highlights its view. Types 0–2 allow
     * hide only, type 3 allows neither, type 4 allows hide and multi-click, and type 5 allows hide
     * only.
     */
    public final void updateSelectionUi() {
        if (selectedId >= 0) {
            for (int i = 0; i < keyboardInfos.size(); i++) {
                SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
                if (info.getId() != selectedId) {
                    continue;
                }

                keySettingsBinding.sKeyHide.setEnabled(true);

                switch (info.getType()) {
                    case 0:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);

                        JoystickFullScreenView crossJoystickView = (JoystickFullScreenView) keyViews.get(selectedId);
                        crossJoystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        break;
                    case 1:
                    case 2:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);

                        PSPJoystickView padView = (PSPJoystickView) keyViews.get(selectedId);
                        padView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        padView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        break;
                    case 3:
                        TouchSpotView menuView = (TouchSpotView) keyViews.get(selectedId);
                        menuView.setBackgroundResource(R.drawable.ic_simulator_selected_menu_bg);
                        keySettingsBinding.sKeyHide.setChecked(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);
                        keySettingsBinding.sKeyHide.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        break;
                    case 4:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyMultipleClick.setChecked(info.isMultipleClick());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(true);

                        TouchSpotView commonKey = (TouchSpotView) keyViews.get(selectedId);
                        commonKey.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        if (info.isHide()) {
                            commonKey.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                        } else if (info.isMultipleClick()) {
                            commonKey.setForeground(info.isMultipleClick() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click) : null);
                        }

                        break;
                    case 5:
                        TouchSpotView spotKey = (TouchSpotView) keyViews.get(selectedId);
                        spotKey.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        if (info.isHide()) {
                            spotKey.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                        }
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        break;
                }
            }
        } else {
            keySettingsBinding.sKeyHide.setChecked(false);
            keySettingsBinding.sKeyMultipleClick.setChecked(false);
            keySettingsBinding.sKeyHide.setEnabled(false);
            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        }
        // Remembered so clearSpotHighlight can remove this highlight later.
        highlightedSpotId = selectedId;
    }

    /**
     * Returns the table for a port. A missing or empty one is built from the layout and stored
     * when possible; otherwise the port-0 mirror is returned, which may be null.
     */
    public final List<GamePadEventInfo> getPadEvents(int port) {
        List<GamePadEventInfo> events = padEventsByPort.get(port);
        if (events == null || events.isEmpty()) {
            if (inputMapper != null && keyboardInfos != null) {
                events = convertToPadEvents(keyboardInfos);
                padEventsByPort.put(port, events);
                return events;
            }
            return gamePadEvents;
        }
        return events;
    }

    public final void registerControllerListener() {
        // Any controller being added, removed or changed refreshes the input devices and checks
        // the gamepad connection again.
        InputManager inputManager = (InputManager) getSystemService(INPUT_SERVICE);
        deviceListener = new InputManager.InputDeviceListener() {
            @Override
            public void onInputDeviceAdded(int id) {
                EmulationActivity.this.binding.mEsvContent.refreshInputDevices();
                EmulationActivity.this.checkGamepadConnection();
            }

            @Override
            public void onInputDeviceRemoved(int id) {
                ToastHelper.showIfNotEmpty("游戏手柄已断开");
                EmulationActivity.this.binding.mEsvContent.refreshInputDevices();
                EmulationActivity.this.checkGamepadConnection();
            }

            @Override
            public void onInputDeviceChanged(int id) {
                EmulationActivity.this.binding.mEsvContent.refreshInputDevices();
                EmulationActivity.this.checkGamepadConnection();
            }
        };
        if (inputManager != null) {
            inputManager.registerInputDeviceListener(deviceListener, null);
        }
        checkGamepadConnection();
    }

    /**
     * Creates the port's latch object on first use. padStates holds one per port until
     * clearPortState removes it when the pad disconnects.
     */
    public final PortState getPortState(int port) {
        PortState state = padStates.get(port);
        if (state == null) {
            state = new PortState();
            padStates.put(port, state);
        }
        return state;
    }

    /**
     * Expanded shows the content pane for the selected page and hides the quick actions; collapsed
     * does the reverse.
     */
    public final void setMenuExpanded(boolean expanded) {
        if (expanded) {
            menuLandBinding.llMenuSelection.setBackground(ContextCompat.
                    getDrawable(appContext, R.drawable.shape_simulator_game_menu_expanded_menu_bg));

            menuLandBinding.vBgCollapsed.setVisibility(View.GONE);
            menuLandBinding.tvResetGame.setVisibility(View.GONE);
            menuLandBinding.tvExitGame.setVisibility(View.GONE);
            menuLandBinding.tvRumble.setVisibility(View.GONE);
            menuLandBinding.tvAudio.setVisibility(View.GONE);
            menuLandBinding.tvIsVisiPadBtn.setVisibility(View.GONE);
            menuLandBinding.tvAutoHidePad.setVisibility(View.GONE);
            menuLandBinding.tvQuickLoadState.setVisibility(View.GONE);
            menuLandBinding.tvQuickSaveState.setVisibility(View.GONE);

            menuLandBinding.vBgExpanded.setVisibility(View.VISIBLE);

            menuLandBinding.fcvContent.setVisibility(View.VISIBLE);
        } else {
            menuLandBinding.llMenuSelection.setBackground(null);

            menuLandBinding.vBgCollapsed.setVisibility(View.VISIBLE);
            menuLandBinding.tvResetGame.setVisibility(View.VISIBLE);
            menuLandBinding.tvExitGame.setVisibility(View.VISIBLE);
            menuLandBinding.tvRumble.setVisibility(View.VISIBLE);
            menuLandBinding.tvAudio.setVisibility(View.VISIBLE);
            menuLandBinding.tvIsVisiPadBtn.setVisibility(View.VISIBLE);
            menuLandBinding.tvAutoHidePad.setVisibility(View.VISIBLE);
            menuLandBinding.tvQuickLoadState.setVisibility(View.VISIBLE);
            menuLandBinding.tvQuickSaveState.setVisibility(View.VISIBLE);

            menuLandBinding.vBgExpanded.setVisibility(View.GONE);
            menuLandBinding.fcvContent.setVisibility(View.GONE);

            menuLandBinding.vBgCollapsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles one trigger-like axis. A type 4 mapping receives the analog value each time. Other
     * mappings act as buttons crossing ANALOG_PRESS_THRESHOLD: 0.1 to 0.5 presses, 0.5 to 0.15
     * releases, and 0.3 to 0.6 sends nothing. Only the first matching mapping is used.
     */
    public final void onAnalogAxisChanged(String axis, float current, float previous, int port) {
        List<GamePadEventInfo> events = getPadEvents(port);
        if (events == null) return;
        for (GamePadEventInfo padEvent : events) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), axis)) continue;
            if (padEvent.getType() == 4) {
                eventProcessor.enqueue(new SimulatorKeyEvent.AnalogButton(padEvent.getCode(), current, 0, port));
                break;
            }

            boolean wasPressed = previous > ANALOG_PRESS_THRESHOLD;
            boolean isPressed = current > ANALOG_PRESS_THRESHOLD;
            if (wasPressed != isPressed) {
                if (isPressed) {
                    handleAxisEvent(padEvent.getCode(), padEvent, current, current, port);
                } else {
                    handlePadEvent(padEvent, port);
                }
            }
            break;
        }
    }

    /**
     * Progress above 100 is shown as 100.
     */
    public final void updateExtractProgress(int progress) {
        int clamped = Math.min(progress, 100);
        binding.mPbUnzip.setProgress(clamped);
        binding.mTvProgress.setText(String.format(Locale.getDefault(), "%d%%", clamped));
    }

    /**
     * Startup callback that only records the flag for the timeout log.
     */
    public void onVmStarting() {
        vmStarting = true;
        boolean surfaceReady = surfaceAttached;
        Log.d("EmulationActivity", "stage=ON_VM_STARTING_UI, surfaceAttached=" + surfaceReady);
    }

    /**
     * Startup callback. It marks the VM started and checks whether startup can complete; the
     * native surface check is only logged.
     */
    public void onVmStarted() {
        vmStarted = true;
        boolean surfaceAttachedNow = surfaceAttached;
        boolean nativeSurfaceValid = false;
        try {
            nativeSurfaceValid = NativeLibrary.hasValidRenderSurface();
        } catch (Throwable t) {
            Log.w("EmulationActivity", "hasValidRenderSurface failed after onVMStarted", t);
        }
        Log.d("EmulationActivity", "stage=ON_VM_STARTED_UI, surfaceAttached=" + surfaceAttachedNow +
                ", nativeSurfaceValid=" + nativeSurfaceValid);
        checkVmReady();
    }

    /**
     * Press half of pad dispatch. Button code 4 is dropped, 110 opens the menu for player one, and
     * others are sent with action 0 and meta 2. Combination entries replay their sequence on stick
     * id 0.
     */
    public final void dispatchGamePadButton(GamePadEventInfo padEvent, int port) {
        if (padEvent.getType() == 3 || padEvent.getType() == 4) {
            switch (padEvent.getCode()) {
                case 4:
                    break;
                case 110:
                    // Opens the in-game menu
                    pressMenuButton(port);
                    break;
                default:
                    eventReceiver.sendButtonEvent(padEvent.getCode(), 0, 2, port);
                    break;
            }
        } else if (padEvent.getType() == 5) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                if (keyboardInfo.getId() != padEvent.getCode()) continue;
                startSkillThread(0, keyboardInfo.getSkillkey(), 0, 2, keyboardInfo.getTime(), port);
            }
        }
    }

    /**
     * True while the loading overlay is up and startup has not completed; queueKeyboardInfos
     * defers layouts then.
     */
    public final boolean isLoadingVisible() {
        return binding != null && !startupReady && binding.mFlLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * Adds a resource file once. The same object, or one with equal type, name and version code,
     * is skipped.
     */
    public final void addGameFile(AppJsonSimulator.SimulatorGameFileInfo gameFileInfo) {
        if (null == gameFileInfo) {
            return;
        }
        if (null == gameFiles) {
            gameFiles = new ArrayList<>();
        }
        for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
            if (null == gameFile) continue;
            if (gameFile == gameFileInfo
                    || (TextUtils.equals(gameFile.getFileType(), gameFileInfo.getFileType())
                    && TextUtils.equals(gameFile.getFileName(), gameFileInfo.getFileName())
                    && gameFile.getVersionCode() == gameFileInfo.getVersionCode())) {
                return;
            }
        }
        gameFiles.add(gameFileInfo);
    }

    /**
     * Quick save to native slot 0, followed by a marker file and thumbnail used by the state
     * manager.
     */
    @SuppressLint("DefaultLocale")
    public final void saveState() {
        showLoading();
        GameInfo gameInfo = NativeLibrary.getGameInfo();
        String savePath = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s", archivePath2, gameInfo.getSerial(),
                gameInfo.getCrc(), 0);
        // Other .state0 files in the states directory are deleted before saving, so only one
        // quick-save marker remains.
        FileUtils.deleteFilesInDirWithFilter(gameDirectory, file -> isOtherStateFile(savePath, file));

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                showMessage("存档保存失败");
            }

            @Override
            public void onSuccess(Boolean isSaveSuccess) {
                if (isSaveSuccess) {
                    if (EmulationActivity.this.stateManagerFragment != null) {
                        EmulationActivity.this.stateManagerFragment.refreshDefaultList();
                    }
                    showSuccess("存档保存成功");
                } else {
                    showMessage("存档保存失败");
                }
            }

            @Override
            public Boolean doInBackground() {
                // Saves slot 0, waits for the flush and 3 s more, then checks the file up to 16
                // times (i from 5 to 20) at 1 s intervals, about 19 s at most. On success an empty
                // .state0 marker and a JPEG thumbnail are written next to the archive path.
                NativeLibrary.saveStateSlot(0);
                NativeLibrary.waitForSaveStateFlush();
                SystemClock.sleep(3000);
                for (int i = 5; i <= 20; i++) {
                    if (FileUtils.isFileExists(savePath) && FileUtils.getLength(savePath) > 0) {
                        FileUtils.createFileByDeleteOldFile(FileHelper.format("%s/%s.state0", EmulationActivity.this.archivePath2,
                                EmulationActivity.this.gameBean.getGameName()));
                        SimulatorStateManager.saveThumbnail(NativeLibrary.readSaveStateScreenshot(savePath),
                                FileHelper.format("%s/%s_state0.jpeg", EmulationActivity.this.archivePath2,
                                        EmulationActivity.this.gameBean.getGameName()));
                        return true;
                    }
                    SystemClock.sleep(1000);
                }
                return false;
            }
        });
    }

    /**
     * Shows retry text; the cover tap bound in initView restarts extraction.
     */
    public final void onExtractRetry() {
        binding.mSblvUnzipBrand.stopLoading();
        binding.mTvDesc.stopAnimation();
        binding.mTvDesc.setText("游戏解压失败, 点击重新解压");
    }

    /**
     * The pad menu button opens the menu only for player one, by clicking the pause button.
     */
    public final void pressMenuButton(int port) {
        if (isFirstPort(port)) {
            binding.mIvGamePause.performClick();
        }
    }

    /**
     * While an overlay is open, or for touchpad input, touches pass through. Otherwise a down
     * shows the pad and cancels its hide, and up or cancel restarts the hide timer. The event is
     * passed on in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (isOverlayVisible()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
            return super.dispatchTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                uiHandler2.removeCallbacks(hideMenuRunnable2);
                binding.mFlPadContainer.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showMenuTemporarily();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .fullScreen(true)
                .transparentStatusBar()
                .init();
        setImmersiveMode();
    }

    /**
     * Builds a menu-type spot (type 3) with an 8 sp default label size. Its text shows the current
     * speed label, and its touches go to onTouchSpotTouched, where id 1001 cycles speed.
     */
    public final void addKeyboardSpot(int order, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView view = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        view.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        if (keyboardInfo.getLabelSzie() == 0) {
            view.setTextSizeSp(8);
        } else {
            view.setTextSizeSp(keyboardInfo.getLabelSzie());
        }
        view.setAlpha(keyboardInfo.getAlpha());
        view.setSizeScale(keyboardInfo.getScale());
        view.setSpotText(getSpeedLabel(keyboardInfo.getLabel()));
        view.setBackgroundImage(R.drawable.ic_simulator_key_settings_btn_bg_8);
        view.setOnSelectedListener(() -> selectKey(keyboardInfo));
        view.setOnTouchClickListener(event -> onTouchSpotTouched(keyboardInfo, view, event));
        view.setOnDragEndListener((deltaX, deltaY) -> moveKeyPosition(keyboardInfo, order, deltaX, deltaY));
        keyViews.put(keyboardInfo.getId(), view);
        binding.mFlPadContainer.addView(view);
    }

    /**
     * Ignored once a normal exit has begun. Otherwise it marks the crash, so onDestroy does not
     * report a second exit.
     */
    public void onUnexpectedExit() {
        if (isExiting) return;
        unexpectedExit = true;
        notifySessionEvent(Ps2SessionCoordinator.Event.UNEXPECTED_EXIT);
    }

    /**
     * Pushes the vibration binding state of ports 0 and 1 to the pad settings panel. Does nothing
     * while that panel has not been created.
     */
    public final void applyPadSettings(@Nullable List<DeviceInfo2> devices) {
        if (gamePadSettingsFragment == null) return;
        for (int port = 0; port < 2; port++) {
            PadVibrationBinder.BindingState state =
                    commandQueue.getBindingState(port, findPadByPort(devices, port));
            gamePadSettingsFragment.updatePortState(new SimulatorGamePadSettingsFragment.GamePadState(
                    port,
                    state.deviceName,
                    buildBindingStatus(state),
                    state.connected,
                    state.hasAnyBinding,
                    state.hasAnyBinding
            ));
        }
    }

    /**
     * Reports the exit once: NORMAL_EXIT after startup completed, BOOT_CANCELLED during boot, and
     * LAUNCH_CANCELLED before the boot began.
     */
    public final void handleExit() {
        if (exitHandled) return;
        exitHandled = true;
        if (startupReady) {
            isExiting = true;
            bootCancelled = true;
            notifySessionEvent(Ps2SessionCoordinator.Event.NORMAL_EXIT);
        } else if (bootStarted) {
            bootCancelled = true;
            notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_CANCELLED);
        } else {
            notifySessionEvent(Ps2SessionCoordinator.Event.LAUNCH_CANCELLED);
        }
    }

    /**
     * Port-0 variant: the first matching mapping in gamePadEvents goes to dispatchAxisEvent.
     */
    public final void onGamePadAxis(String axis, float xAxis, float yAxis) {
        for (GamePadEventInfo padEvent : gamePadEvents) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), axis)) continue;
            dispatchAxisEvent(padEvent.getCode(), padEvent, xAxis, yAxis);
            break;
        }
    }

    public void onOrientationChanged() {
        applyDisplayAlignment(getResources().getConfiguration().orientation);
    }

    /**
     * Cached per port, so PressureConfig is read once until the settings panel overwrites the
     * value.
     */
    public final float getPortDeadZone(int port) {
        Float deadzone = portDeadZones.get(port);
        if (deadzone == null) {
            deadzone = PressureConfig.getDeadzone(port);
            portDeadZones.put(port, deadzone);
        }
        return deadzone;
    }

    /**
     * Reports a newly identified game and updates this user's install record.
     */
    public final void onGameIdentified(String gameSerial, String gameTitle, int gameCrc, String previousGameSerial) {
        String regionName = GameListEntry.inferRegion(gameSerial).displayName;
        String displayName = TextUtils.isEmpty(gameTitle) ? gameSerial : gameTitle;
        // The summary upload happens only when the serial differs from the previous one.
        if (!TextUtils.equals(gameSerial, previousGameSerial)) {
            HashMap<String, Object> paramsTemp = new HashMap<>();
            Map<String, Object> summaryData = new HashMap<>();
            summaryData.put("game_serial", gameSerial);
            summaryData.put("game_name", displayName);
            summaryData.put("game_region", regionName);
            summaryData.put("game_crc", String.valueOf(gameCrc));
            summaryData.put("game_crc_str", FileHelper.format("%08X", gameCrc));
            paramsTemp.put("app_id", simulatorConfig.getId());
            paramsTemp.put("summary_data", summaryData);
            viewModel.uploadLog(paramsTemp);
        }

        long userId = getUserIdOrDefault();
        // The install record is changed only if it exists for this user and app and its serial is
        // empty or still the previous serial. A different stored serial is left alone.
        SimulatorInstallDao installDao = SQLite.select()
                .from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId))
                .and(SimulatorInstallAdapter.APP_ID.eq(simulatorConfig.getId()))
                .querySingle();
        if (installDao == null) return;
        if (TextUtils.equals(installDao.getGameSerial(), gameSerial)) return;
        String existingSerial = installDao.getGameSerial();
        boolean shouldUpdateSerial = TextUtils.isEmpty(existingSerial)
                || TextUtils.equals(existingSerial, previousGameSerial);
        if (!shouldUpdateSerial) return;
        installDao.setGameSerial(gameSerial);
        installDao.update();
    }

    /**
     * Shows the pad and, when auto-hide is on, hides it again 5 s later. Ignored while an overlay
     * is visible and within 500 ms of the previous pass.
     */
    public final void showMenuTemporarily() {
        if (isOverlayVisible()) return;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSaveTime < TOUCH_DEBOUNCE_MS) return;
        lastSaveTime = currentTime;
        uiHandler2.removeCallbacks(hideMenuRunnable2);
        binding.mFlPadContainer.setVisibility(View.VISIBLE);
        if (!autoHideEnabled) return;
        uiHandler2.postDelayed(hideMenuRunnable2, 5000L);
    }

    public final void pressKey(int keyCode) {
        sendDirectionEvent(keyCode, 0);
    }

    /**
     * Like getUserId2 but returns -100 when no user is logged in; used for the install-record
     * query.
     */
    public final long getUserIdOrDefault() {
        long userId = -100L;
        if (viewModel != null
                && viewModel.getUser() != null
                && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId() > 0) {
            userId = viewModel.getUser().get().getUserId();
        }
        return userId;
    }

    /**
     * Reads the controller type for a 1-based pad number with a one-entry cache. Pad 1 defaults to
     * "DualShock2" and others to "None", so player two has no bindings until its type is set.
     */
    public final String getControllerName(int port) {
        if (port == cachedPort && cachedControllerName != null) {
            return cachedControllerName;
        }
        String name = SettingsPrefs.getInstance().getString(getPadTypeKey(port), port == 1 ? "DualShock2" : "None");
        cachedPort = port;
        cachedControllerName = name;
        return name;
    }

    /**
     * Flips the vector when the mapping key's sign differs from the stored axis direction; e.g.
     * key "AXIS_Y-" (sign -1) with axisDir 1 sends (-x, -y). Keys without a sign leave it
     * unchanged. Stick and hat codes go to sendDirectionEvent for the player, and others press a
     * button.
     */
    public final void handleAxisEvent(int keyCode, GamePadEventInfo event, float xAxis, float yAxis, int playerIndex) {
        // 获取轴信息
        int axis = axisSign(event.getKey());
        int direction = event.getAxisDir();
        if (axis != 0 && axis != direction) xAxis = -xAxis;
        if (axis != 0 && axis != direction) yAxis = -yAxis;

        // 分发事件
        switch (keyCode) {
            case 0:
            case 1:
                sendDirectionEvent(1, xAxis, yAxis, playerIndex);
                break;
            case 11:
            case 14:
                sendDirectionEvent(2, xAxis, yAxis, playerIndex);
                break;
            case 15:
            case 16:
                sendDirectionEvent(0, xAxis, yAxis, playerIndex);
                break;
            default:
                dispatchGamePadButton(event, playerIndex);
                break;
        }
    }

    /**
     * Answers a launcher query with one state in priority order: stop completed, crash, recorded
     * exit, startup ready, boot started, created.
     */
    public final void reportSessionState() {
        if (running) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STOP_COMPLETED);
        } else if (unexpectedExit) {
            notifySessionEvent(Ps2SessionCoordinator.Event.UNEXPECTED_EXIT);
        } else if (exitHandled) {
            if (isExiting) {
                notifySessionEvent(Ps2SessionCoordinator.Event.NORMAL_EXIT);
            } else if (bootStarted) {
                notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_CANCELLED);
            } else {
                notifySessionEvent(Ps2SessionCoordinator.Event.LAUNCH_CANCELLED);
            }
        } else if (startupReady) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STARTUP_READY);
        } else if (bootStarted) {
            notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_STARTED);
        } else {
            notifySessionEvent(Ps2SessionCoordinator.Event.ACTIVITY_CREATED);
        }
    }

    /**
     * Opens the joystick type picker, reusing a shown instance when one is attached.
     */
    public final void showJoystickSelectDialog(int joystickType) {
        if (!hasKeyboardInfos()) {
            ToastHelper.showCenter("Keyboard config is empty");
            return;
        }

        SimulatorSelectedJoystickDialogFragment fragment =
                (SimulatorSelectedJoystickDialogFragment) getSupportFragmentManager().findFragmentByTag("selectedJoystick");
        if (fragment == null) {
            fragment = new SimulatorSelectedJoystickDialogFragment();
        }
        if (fragment.isVisible()) {
            return;
        }

        // The chosen type is written to the entry with id 0 and its old view is removed. A view
        // for the new type is created when the layout is next built.
        fragment.setOnSelectedListener(new SimulatorSelectedJoystickDialogFragment.OnJoystickSelectedListener() {
            @Override
            public void onJoystickSelected(int type) {
                for (int i = 0; i < EmulationActivity.this.keyboardInfos.size(); i++) {
                    SimulatorCoreKeyboardInfo info = EmulationActivity.this.keyboardInfos.get(i);
                    if (info.getId() == 0) {
                        info.setType(type);
                        EmulationActivity.this.keyboardModified = true;
                        EmulationActivity.this.keyboardInfos.set(i, info);
                        EmulationActivity.this.binding.mFlPadContainer
                                .removeView(EmulationActivity.this.keyViews.get(0));
                        if (type == 0) {
                            EmulationActivity.this.keyboardInfos.set(i, info);
                        }
                        break;
                    }
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putInt("JOYSTICK_TYPE", joystickType);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "selectedJoystick");
        // 确保事务同步执行
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Reads a layout JSON from SharedPrefsManager. An empty key, a missing value or a parse
     * failure all yield null.
     */
    public final List<SimulatorCoreKeyboardInfo> loadKeyboardConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String json = SharedPrefsManager.getInstance().getString3(key, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return GsonUtils.fromJson(json,
                    new com.google.gson.reflect.TypeToken<List<SimulatorCoreKeyboardInfo>>() {
                    }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the entry's mapping in the tables of ports 0 and 1 and refreshes the port-0 mirror.
     */
    public final void applyKeyboardInfo(SimulatorCoreKeyboardInfo layout) {
        for (int i = 0; i < 2; i++) {// 更新两个端口的键盘映射事件表
            List<GamePadEventInfo> localEvents = getPadEvents(i);
            if (localEvents != null) {
                inputMapper.replaceEventInfo(localEvents, layout);
            }
        }
        gamePadEvents = getPadEvents(0);// 更新端口 0 的映射事件表
    }

    /**
     * Stage 0 keeps the key's own label; e.g. speedIndex 2 shows "4倍".
     */
    public final String getSpeedLabel(String fallback) {
        return speedIndex != 0 ? speedLabels[speedIndex] : fallback;
    }

    /**
     * Starts tracking two pad ports lazily; called before any physical-pad event asks for its
     * port.
     */
    public final void initGamepadMonitor() {
        if (padSource != null) return;

        padSource = new InputDevicePorts(getApplicationContext(), 2);
        padSource.addListener(gamepadListener);
        padSource.startMonitoring();
    }

    /**
     * Refreshes the view's device list before applying settings, so input device changes are seen
     * by the core.
     */
    public final void applyEmulatorSettings() {
        if (binding != null) {
            binding.mEsvContent.refreshInputDevices();
        }
        NativeLibrary.applySettings();
    }

    public final String getKeyboardConfigKey() {
        AppJsonSimulator.SimulatorGameBean bean = gameBean;
        if (bean == null || TextUtils.isEmpty(bean.getCoreType())) {
            return null;
        }

        // The key is unique per core type and user, e.g. core "ps2" with user id 42 gives
        // "simulator_local_keyboard_v1_ps2_42". With no user the id part is 0.
        return "simulator_local_keyboard_v1_" + bean.getCoreType() + "_" + getUserId2();
    }

    /**
     * Switches to the loading state: pause button and pad hidden, surface resent if a thread
     * exists, and the loading animation reset and shown.
     */
    public final void switchToGameView() {
        if (binding == null) return;
        binding.mIvGamePause.setVisibility(View.GONE);

        binding.mFlPadContainer.setVisibility(View.GONE);
        refreshRenderSurface();

        binding.mSblvLoadingBrand.stop();
        binding.mTvLoading.stopAnimation();
        binding.mTvLoading.reset();
        binding.mFlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Works out which game archives still need unpacking and where, and the ROM path to launch.
     */
    public final ExtractTask collectGameFiles(String primaryRomPath) {
        ArrayList<String> gameFilePaths = new ArrayList<>();
        ArrayList<String> gameFileDirs = new ArrayList<>();
        HashSet<String> textureFileSet = new HashSet<>();
        boolean hasUnzippedFiles = false;
        String romPath = primaryRomPath;

        if (gameBean != null) {
            List<AppJsonSimulator.SimulatorGameFileInfo> fileInfos = gameBean.getGameFiles();
            if (fileInfos != null && !fileInfos.isEmpty()) {
                for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : fileInfos) {
                    // Only ROM and texture files marked for unzipping are considered.
                    String fileType = fileInfo.getFileType();
                    if (!(TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())
                            || TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue()))
                            || !fileInfo.isUnzip()) {
                        continue;
                    }

                    String sdCardRoot = MyApp.getInstance().getRootPath();
                    String fileDir = sdCardRoot + fileInfo.getFileDir();
                    // An explicit file path wins; otherwise the archive is fileDir/fileName under
                    // the storage root.
                    String filePath = !TextUtils.isEmpty(fileInfo.getFilePath())
                            ? sdCardRoot + fileInfo.getFilePath()
                            : fileDir + File.separator + fileInfo.getFileName();

                    if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())) {
                        // A ROM entry with a main game file name redirects the launch path to the
                        // extracted file.
                        String extractedRomPath = !TextUtils.isEmpty(fileInfo.getMainGameFileName())
                                ? sdCardRoot + fileInfo.getFileDir() + File.separator + fileInfo.getMainGameFileName()
                                : "";
                        if (!TextUtils.isEmpty(extractedRomPath)) {
                            TextUtils.equals(primaryRomPath, filePath);
                            romPath = extractedRomPath;
                        }

                        boolean extractedRomExists = !TextUtils.isEmpty(extractedRomPath)
                                && FileUtils.isFileExists(extractedRomPath)
                                && FileUtils.getLength(extractedRomPath) > 0;
                        boolean archiveExists = FileUtils.isFileExists(filePath) && FileUtils.getLength(filePath) > 0;
                        // An archive is queued only when it exists and the extracted ROM is
                        // missing or empty.
                        if (archiveExists && !extractedRomExists) {
                            gameFilePaths.add(filePath);
                            gameFileDirs.add(fileDir);
                            hasUnzippedFiles = true;
                        }
                    } else if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
                        // Textures unpack into a folder named after the archive without its
                        // extension, under the system textures directory; e.g. "hd.zip" goes to
                        // …/textures/hd.
                        String texturePath = biosPath2 + File.separator + GameConfigFactory.GameProperty.TEXTURES.getValue();
                        String textureDirPath = texturePath + File.separator
                                + fileInfo.getFileName().substring(0, fileInfo.getFileName().lastIndexOf("."));
                        boolean texturesExtracted = hasNonEmptyFile(textureDirPath);
                        boolean archiveExists = FileUtils.isFileExists(filePath) && FileUtils.getLength(filePath) > 0;
                        // A texture archive is queued when not yet unpacked and recorded as
                        // optional. The file joins gameFiles when either form exists.
                        if (archiveExists && !texturesExtracted) {
                            gameFilePaths.add(filePath);
                            gameFileDirs.add(texturePath);
                            textureFileSet.add(filePath);
                        }
                        if (texturesExtracted || archiveExists) {
                            addGameFile(fileInfo);
                        }
                    }
                }
                return new ExtractTask(gameFilePaths, gameFileDirs, textureFileSet, hasUnzippedFiles, romPath);
            }
        }
        return new ExtractTask(gameFilePaths, gameFileDirs, textureFileSet, hasUnzippedFiles, romPath);
    }

    public final void resumeIfPaused() {
        if (NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(false);
        }
    }

    /**
     * Applies the first mapping matching key through handleAxisEvent for the given player.
     */
    public final void dispatchGamePadKey(String key, float x, float y, int padIndex) {
        List<GamePadEventInfo> events = getPadEvents(padIndex);
        if (events == null) return;

        for (GamePadEventInfo eventInfo : events) {
            if (GamePadKeyUtils.containsKey(eventInfo.getKey(), key)) {
                handleAxisEvent(eventInfo.getCode(), eventInfo, x, y, padIndex);
                break;
            }
        }
    }


    /**
     * 显示按键配置管理
     */
    public final void showCombinationKeyManager() {
        // onKeyAdded replaces the entry with the same id and its view, then persists. onKeyUpdated
        // appends a new entry with its view and opens the key editor. onKeyRemoved drops the view,
        // entry and mappings, then persists. Saving follows isGameReady.
        boolean addFragment = combinationKeyManager == null;
        if (addFragment) {
            combinationKeyManager = new SimulatorCombinationKeyManagerFragment();
            // 创建Fragment并传递数据
            Bundle args = new Bundle();
            // 是否是ps游戏核心
            args.putBoolean("GAME_CORE_TYPE", gameBean.getCoreType().equals("psp") || gameBean.getCoreType().equals("ps1"));
            args.putInt("appId", gameBean.getAppId());
            combinationKeyManager.setArguments(args);
            // Persisting sends the whole layout each time, through the local stores or
            // updateSettings.
            combinationKeyManager.setOnCombinationKeyListener(new SimulatorCombinationKeyManagerFragment.CombinationKeyListener() {

                @Override
                public void onKeyAdded(SimulatorCoreKeyboardInfo layoutInfo) {
                    for (int i = 0; i < EmulationActivity.this.keyboardInfos.size(); i++) {
                        SimulatorCoreKeyboardInfo info = EmulationActivity.this.keyboardInfos.get(i);
                        if (info.getId() == layoutInfo.getId()) {
                            EmulationActivity.this.keyboardInfos.set(i, layoutInfo);
                            EmulationActivity.this.binding.mFlPadContainer
                                    .removeView(EmulationActivity.this.keyViews.get(layoutInfo.getId()));
                            EmulationActivity.this.keyViews.remove(layoutInfo.getId());
                            EmulationActivity.this.keyboardInfos.set(i, layoutInfo);
                            EmulationActivity.this.applyKeyboardInfo(layoutInfo);
                            break;
                        }
                    }
                    if (EmulationActivity.this.isGameReady()) {
                        if (EmulationActivity.this.keyboardInfos != null && !EmulationActivity.this.keyboardInfos.isEmpty()) {
                            EmulationActivity.this.saveKeyboardConfig(EmulationActivity.this.keyboardInfos);
                        }
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("app_id", EmulationActivity.this.gameBean.getAppId());
                        params.put("key_mapping", EmulationActivity.this.keyboardInfos);
                        EmulationActivity.this.viewModel.updateSettings(params);
                    }
                }

                @Override
                public void onKeyUpdated(SimulatorCoreKeyboardInfo layoutInfo) {
                    EmulationActivity.this.keyboardInfos.add(layoutInfo);
                    EmulationActivity.this.keyboardInfos.set(EmulationActivity.this.keyboardInfos.size() - 1, layoutInfo);
                    EmulationActivity.this.addTouchSpot(EmulationActivity.this.keyboardInfos.size() - 1, layoutInfo);
                    EmulationActivity.this.applyKeyboardInfo2(layoutInfo);
                    EmulationActivity.this.keyboardModified = true;
                    showKeyKeyboardSettings();
                }

                @Override
                public void onKeyRemoved(SimulatorCoreKeyboardInfo layoutInfo) {
                    // 从父容器中移除该视图
                    EmulationActivity.this.binding.mFlPadContainer
                            .removeView(EmulationActivity.this.keyViews.get(layoutInfo.getId()));
                    // 从touchSpotViews中移除
                    EmulationActivity.this.keyViews.remove(layoutInfo.getId());
                    EmulationActivity.this.keyboardInfos.remove(layoutInfo);
                    EmulationActivity.this.refreshKeyboardBindings2(layoutInfo);
                    if (EmulationActivity.this.isGameReady()) {
                        if (EmulationActivity.this.keyboardInfos != null && !EmulationActivity.this.keyboardInfos.isEmpty()) {
                            EmulationActivity.this.saveKeyboardConfig(EmulationActivity.this.keyboardInfos);
                        }

                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("app_id", EmulationActivity.this.gameBean.getAppId());
                        params.put("key_mapping", EmulationActivity.this.keyboardInfos);
                        EmulationActivity.this.viewModel.updateSettings(params);
                    }
                }
            });
        }
        // The fragment gets the live layout list each time it opens.
        combinationKeyManager.setKeyboardInfos(this.keyboardInfos);
        showFragment(addFragment, combinationKeyManager);
    }

    /**
     * Registers this activity for surface callbacks and focuses the view, so key events reach this
     * screen.
     */
    public final void initSurfaceView() {
        // 启用 Surface 渲染
        if (binding.mEsvContent.getVisibility() != View.VISIBLE)
            binding.mEsvContent.setVisibility(View.VISIBLE);
        binding.mEsvContent.getHolder().addCallback(this);
        binding.mEsvContent.setFocusableInTouchMode(true);
        binding.mEsvContent.setFocusable(true);

        // 确保获得焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.mEsvContent.setFocusedByDefault(true);
        }
        binding.mEsvContent.requestFocus();

    }

    /**
     * Prefers the new store. A layout found only in the old SPUtils store is copied into both
     * stores before being returned.
     */
    public final List<SimulatorCoreKeyboardInfo> resolveKeyboardInfos() {
        String keyboardConfigKey = getKeyboardConfigKey();
        List<SimulatorCoreKeyboardInfo> cachedLayoutInfos = loadKeyboardConfig(keyboardConfigKey);
        if (cachedLayoutInfos != null) {
            return cachedLayoutInfos;
        }

        List<SimulatorCoreKeyboardInfo> layoutInfos = loadKeyboardInfos(keyboardConfigKey);
        if (layoutInfos != null) {
            saveKeyboardConfig(layoutInfos);
        }

        return layoutInfos;
    }

    /**
     * Centres a stick with action 1; the second argument is the port.
     */
    public final void sendDirectionEvent(int deviceId, int index) {
        eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, 0f, 0f, 1, index));
    }

    /**
     * Writes the layout JSON to both stores. An empty list or missing key writes nothing, so the
     * previous layout stays.
     */
    public final void saveKeyboardConfig(List<SimulatorCoreKeyboardInfo> layoutInfos) {
        if (layoutInfos == null || layoutInfos.isEmpty()) {
            return;
        }

        String key = getKeyboardConfigKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        String json = GsonUtils.toJson(layoutInfos);
        SharedPrefsManager.getInstance().putString2(key, json);
        SPUtils.getInstance().put(key, json);
    }

    /**
     * Runs on each device change. When a controller is found, it shows a toast and hides the pad;
     * otherwise it shows the pad toggle and the pad for a while.
     */
    public final void checkGamepadConnection() {
        gamepadConnected = GamepadDetector.hasGamepad(this);

        if (gamepadConnected) {
            ToastHelper.showIfNotEmpty("已连接游戏手柄");
            setPadMenuVisible(false);
            binding.mFlPadContainer.setVisibility(View.GONE);
        } else {
            setPadMenuVisible(true);
            showMenuTemporarily();
        }
    }

    /**
     * A saved per-port mapping wins over the one derived from the layout. An empty string or empty
     * list falls back to the layout.
     */
    public final List<GamePadEventInfo> getGamePadEvents(List<SimulatorCoreKeyboardInfo> layoutInfoList, int padIndex) {
        String mappingJson = getPortMapping(padIndex);
        if (TextUtils.isEmpty(mappingJson)) {
            return convertToPadEvents(layoutInfoList);
        }

        List<GamePadEventInfo> eventInfos = new Gson().fromJson(mappingJson,
                new TypeToken<List<GamePadEventInfo>>() {
                }.getType());
        if (eventInfos == null || eventInfos.isEmpty()) {
            return convertToPadEvents(layoutInfoList);
        }

        GamePadKeyUtils.addLightPressModifier(eventInfos);
        return eventInfos;
    }

    /**
     * Non-local games fetch the play-log token first. With pending extraction, the views wait and
     * the cover becomes the retry button.
     */
    @Override
    public void initView() {
        super.initView();

        if (!isGameReady()) {
            viewModel.fetchAppToken(gameBean.getAppId(), simulatorConfig.getName(), this::setPendingSource);
        }

        if (!cheatsLoaded) {
            setupViews();
        } else {
            ClickUtils.applySingleDebouncing(binding.mIvCover, this::extractPs2GameAsync);
        }
    }

    /**
     * Keys 106 and 107 follow the L3/R3 setting. GONE removes them from layout, unlike the
     * INVISIBLE used for hidden keys.
     */
    @BusUtils.Bus(tag = "simulator_bus_keysettings_btn_visible", threadMode = BusUtils.ThreadMode.MAIN)
    public void isL2andL3Visible(boolean isVisible) {
        View l2Btn = keyViews.get(106);
        View l3Btn = keyViews.get(107);
        if (l2Btn != null) {
            l2Btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (l3Btn != null) {
            l3Btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when the directory tree holds at least one file with content; used to tell whether
     * textures are already unpacked.
     */
    public final boolean hasNonEmptyFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }

        File[] children = directory.listFiles();
        if (children == null || children.length == 0) {
            return false;
        }

        for (File child : children) {
            if (child.isDirectory()) {
                if (hasNonEmptyFile(child.getAbsolutePath())) {
                    return true;
                }
            } else if (child.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes input devices only while this activity's emulation thread exists.
     */
    public final void refreshEmulationView() {
        if (binding != null && NativeLibrary.hasEmulationThread(this)) {
            binding.mEsvContent.refreshInputDevices();
        }
    }

    public final void postUiUpdate() {
        Runnable runnable = this::refreshEmulationView;
        // 已在主线程时直接执行，否则切换到主线程
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            ThreadUtils.runOnUiThread(runnable);
        }
    }

    /**
     * Returns the bind index of the named binding for a 0-based port, or -1 when the port has no
     * controller type or no binding of that name.
     */
    public final int findBindingIndex(@NonNull String bindingName, int portIndex) {
        InputBindingInfo[] bindings = loadPadBinds(portIndex);
        if (bindings == null) {
            return -1;
        }
        for (InputBindingInfo binding : bindings) {
            if (binding == null) {
                continue;
            }
            if (bindingName.equals(binding.getName())) {
                return binding.getBindIndex();
            }
        }
        return -1;
    }

    /**
     * Press, wait, centre the stick, wait, release; with 150 ms the button is held about 300 ms.
     */
    public final void pulseJoystickButton(int eventCode, int axis, long delayMs, int portIndex) {
        eventReceiver.sendButtonEvent(axis, 0, 2, portIndex);
        SystemClock.sleep(delayMs);
        sendDirectionEvent(eventCode, 0f, 0f, portIndex);
        SystemClock.sleep(delayMs);
        eventReceiver.sendButtonEvent(axis, 1, 1, portIndex);
    }

    /**
     * Port-0 counterpart of handleAxisEvent. It uses onJoystickMotion for sticks and
     * dispatchPadEvent for other codes.
     */
    public final void dispatchAxisEvent(int eventCode, GamePadEventInfo displayConfig, float finalX, float finalY) {

        int key = axisSign(displayConfig.getKey());
        int val2 = displayConfig.getAxisDir();
        if (key != 0 && key != val2) {
            finalX = -finalX;
        }

        if (key != 0 && key != val2) {
            finalY = -finalY;
        }

        switch (eventCode) {
            case 0:
            case 1:
                onJoystickMotion(1, finalX, finalY);
                break;
            case 11:
            case 14:
                onJoystickMotion(2, finalX, finalY);
                break;
            case 15:
            case 16:
                onJoystickMotion(0, finalX, finalY);
                break;
            default:
                dispatchPadEvent(displayConfig);
                break;
        }
    }

    public final void clearGameFileInfos() {
        if (gameFiles != null) {
            gameFiles.clear();
        }
    }

    /**
     * Check if emulation threads has exited properly after onDestroy.
     */
    public final void checkEmulationShutdown() {
        // A thread still alive 3 s after destroy ends the process; otherwise the stop is reported.
        // Any failure while checking also ends the process.
        try {
            if (NativeLibrary.hasEmulationThread(this)) {
                final String timeoutMessage =
                        "onDestroy timeout: emulation thread still active after "
                                + 3000
                                + "ms";
                killAppProcess(timeoutMessage);
            } else {
                requestStop();
            }
        } catch (Exception e) {
            final String failureMessage = "onDestroy timeout check failed";
            killAppProcess(failureMessage);
        }
    }

    /**
     * Port-0 variant of dispatchPadKey using dispatchAxisEvent and handlePadRelease.
     */
    public final void dispatchGamePadInput(String key, boolean isDown, float finalX, float finalY) {
        for (GamePadEventInfo gamePadEventInfo : gamePadEvents) {
            if (GamePadKeyUtils.containsKey(gamePadEventInfo.getKey(), key)) {

                if (isDown) {
                    dispatchAxisEvent(gamePadEventInfo.getCode(), gamePadEventInfo, finalX, finalY);
                } else {
                    handlePadRelease(gamePadEventInfo);
                }
                break;
            }
        }
    }

    /**
     * Example: textures for core "ps2" and app 42 give "textures_ps2_42"; other properties return
     * empty.
     */
    public final String buildResourceFileName(String property, String coreType, int appId) {
        if (TextUtils.equals(property, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            return "textures_" + coreType + '_' + appId;
        } else if (TextUtils.equals(property, GameConfigFactory.GameProperty.DLC.getValue())) {
            return "dlc_" + coreType + '_' + appId;
        }
        return "";
    }

    /**
     * "SDL-0/LargeMotor" gives "LargeMotor". A trailing slash returns the full name, and an empty
     * name gives "--".
     */
    public final String getBindingLeafName(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return "--";
        }
        int slashIndex = fullName.lastIndexOf('/');
        if (slashIndex >= 0 && slashIndex + 1 < fullName.length()) {
            return fullName.substring(slashIndex + 1);
        }
        return fullName;
    }

    /**
     * Loads the control bindings for the current input port.
     *
     * @return array of input bindings or null if bindings could not be read
     */
    @Nullable
    public final InputBindingInfo[] getCurrentPortBindings() {
        return loadPadBinds(getTouchscreenPortIndex());
    }

    /**
     * Resends the current holder surface when an emulation thread exists.
     */
    public final void refreshRenderSurface() {
        if (binding == null) {
            return;
        }
        if (NativeLibrary.hasEmulationThread()) {
            SurfaceHolder surfaceHolder = binding.mEsvContent.getHolder();
            if (surfaceHolder == null) {
                return;
            }
            updateEmulationSurface(surfaceHolder);
        }
    }

    /**
     * Auto-load runs only when no save was passed in, picking a state from listSaveStates through
     * AutoLoadResolver.
     */
    public final void startEmulation() {
        // 存档路径为空时才解析要自动加载的存档
        if (TextUtils.isEmpty(this.archivePath) && simulatorConfig!=null) {
            int targetAppId = this.simulatorConfig.getId();
            int userId = getUserId2();
            String resolvedPath = AutoLoadResolver.resolve(
                    SystemId.PCSX2.getCoreName(),
                    targetAppId,
                    userId,
                    this::listSaveStates
            );
            if (!TextUtils.isEmpty(resolvedPath)) {
                this.archivePath = resolvedPath;
            }
        }

        // Startup flags are reset and old watchdogs removed before a new request, so a retried
        // start does not see stale state.
        resetSessionState();
        cancelPendingCallbacks();
        initEventProcessor();
        binding.mEsvContent.refreshInputDevices();
        // Preparation watchdog: fires after 20 s unless onStartResult removes it.
        uiHandler.postDelayed(refreshRunnable, 20000L);

        // The settings callback lets the coordinator apply emulator defaults, with a first-boot
        // flag, at the point it chooses.
        Ps2RuntimeCoordinator.LaunchRequest request = new Ps2RuntimeCoordinator.LaunchRequest(
                this,
                currentGameTitle,
                biosPath2,
                getCacheDir().getAbsolutePath(),
                gameFilePath,
                archivePath,
                getResources().getConfiguration().orientation,
                applyNow -> applyEmulationSettings(applyNow)
        );
        runtimeSession = request;
        Ps2RuntimeCoordinator.startEmulation(request, this::onStartResult);
    }

    /**
     * The cheat item picks the local manager for the local source and the online one otherwise.
     * The reference of the other type is dropped, so syncCheatGroups reads only one.
     */
    public final void onMenuItemSelected(String id) {
        switch (id) {
            case "menu_game_summary":
                showGameSummary();
                break;
            case "menu_save_manager":
                showStateManager();
                break;
            case "menu_key_setting":
                showKeyboardSettings();
                break;
            case "menu_gamepad":
                showGamePadSettings();
                break;
            case "menu_game_resource":
                showResourceManager();
                break;
            case "menu_combination":
                showCombinationKeyManager();
                break;
            case "menu_cheat":
                if (isGameReady()) {
                    showLocalCheatManager();
                    cheatManagerFragment = null;
                } else {
                    showCheatManager();
                    localCheatFragment = null;
                }
                break;
            case "menu_game_aspect_ratio":
                showAspectRatioDialog();
                break;
            case "menu_general":
                showGeneralSettings();
                break;
        }
    }

    public final void applyPendingSettings() {
        if (!confirmed || !NativeLibrary.hasValidRenderSurface()) {
            return;
        }
        confirmed = false;
        NativeLibrary.applySettings();
        onOrientationChanged();
    }


    /**
     * The label is the same either way; only the icon shows the state.
     */
    public final void updateAutoHideState(boolean enabled) {
        autoHideEnabled = enabled;
        if (menuLandBinding != null) {
            if (enabled) {
                menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
                menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_on),
                        null, null, null);
            } else {
                menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
                menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_off),
                        null, null, null);
            }
        }
    }

    public final void dispatchMotionAxis(MotionEvent event, int eventCode,
                                    int axisX, int axisY) {
        float x = event.getAxisValue(axisX);
        float y = event.getAxisValue(axisY);
        onJoystickMotion(eventCode, x, y);
    }

    /**
     * New fragments are added to the content container and existing ones shown. Both transactions
     * hide every other panel.
     */
    public final void showFragment(boolean shouldAdd, Fragment fragment) {
        if (shouldAdd) {
            FragmentExtensionKt.addFragment(
                    hostActivity.getSupportFragmentManager(),
                    R.id.idFcvContent,
                    fragment, null, false, null, true,
                    buildTransactionAction(fragment));
        } else {
            FragmentExtensionKt.showFragment(
                    hostActivity.getSupportFragmentManager(),
                    fragment,
                    true,
                    buildTransactionAction(fragment));
        }
    }

    /**
     * Rebuilds mappings and key views from a layout.
     */
    public final void setupKeyLayout(List<SimulatorCoreKeyboardInfo> keyBeanList) {
        inputMapper = new GamePadKeyUtils();
        // Mapping tables are built from the incoming list before keyboardInfos is replaced, one
        // per port, each taking a saved mapping when present.
        padEventsByPort.clear();
        for (int port = 0; port < 2; port++) {
            List<GamePadEventInfo> events = getGamePadEvents(keyBeanList, port);
            padEventsByPort.put(port, events);
        }
        gamePadEvents = getPadEvents(0);
        keyViews = new HashMap<>();
        binding.mFlPadContainer.removeAllViews();
        // A null list keeps the current keyboardInfos and rebuilds its views.
        if (keyBeanList != null) {
            keyboardInfos = keyBeanList;
        }
        for (int i = 0; i < keyboardInfos.size(); i++) {
            final SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            // Type selects the view: 0 full-screen joystick, 1–2 PSP stick, 3 menu spot, 4 face
            // button, 5 combination spot. Other types get no view.
            switch (info.getType()) {
                case 0:
                    addJoystickView(i, info);
                    break;
                case 1:
                case 2:
                    addKeyView(i, info);
                    break;
                case 3:
                    addKeyboardSpot(i, info);
                    break;
                case 4:
                    addTouchSpot2(i, info);
                    break;
                case 5:
                    addTouchSpot(i, info);
                    break;
            }
        }

        // 从设置中读取 L3/R3 显示状态
        boolean showL3R3 = SettingsPrefs.getInstance().getBoolean("EmuCore/EnableShowL3R3", false);
        isL2andL3Visible(showL3R3);
    }

    /**
     * Changes one key's alpha by 0.2, clamped to 0.2–1.0, in both the view and the entry; e.g. 0.3
     * minus 0.2 gives 0.2.
     */
    public final void adjustKeyAlpha(int viewId, View touchSpot, boolean increase) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            final SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            if (info.getId() == viewId) {
                switch (info.getType()) {
                    case 0:
                        JoystickFullScreenView simulatorCrossJoystick = (JoystickFullScreenView) touchSpot;
                        float newAlpha = increase
                                ? Math.min(simulatorCrossJoystick.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorCrossJoystick.getAlpha() - 0.2f, 0.2f);
                        simulatorCrossJoystick.setAlpha(newAlpha);
                        info.setAlpha(newAlpha);
                        break;
                    case 1:
                    case 2:
                        PSPJoystickView simulatorButtonView = (PSPJoystickView) touchSpot;
                        float buttonAlpha = increase
                                ? Math.min(simulatorButtonView.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorButtonView.getAlpha() - 0.2f, 0.2f);
                        simulatorButtonView.setAlpha(buttonAlpha);
                        info.setAlpha(buttonAlpha);
                        break;
                    default:
                        TouchSpotView simulatorTouchView = (TouchSpotView) touchSpot;
                        float touchAlpha = increase
                                ? Math.min(simulatorTouchView.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorTouchView.getAlpha() - 0.2f, 0.2f);
                        simulatorTouchView.setAlpha(touchAlpha);
                        info.setAlpha(touchAlpha);
                        break;
                }
                keyboardInfos.set(i, info);
                break;
            }
        }
    }

    /**
     * Resets the limiter without relabelling the speed key.
     */
    public final void clearSpeedState() {
        resetSpeedLimiter(false);
    }

    /**
     * Restarts the animation only if it is not running and resets progress to 0.
     */
    public final void onExtractStartedUi() {
        binding.mSblvUnzipBrand.start();
        if (!binding.mTvDesc.isRunning()) {
            binding.mTvDesc.reset();
            binding.mTvDesc.start();
        }
        binding.mPbUnzip.setProgress(0);
        binding.mTvProgress.setText("0%");
    }

    /**
     * Releases everything a disconnected pad might hold: its latches, the three sticks and every
     * button mapping.
     */
    public final void clearPortState(int port) {
        padStates.remove(port);
        portEnabled.remove(port);
        sendDirectionEvent(0, 0f, 0f, port);
        sendDirectionEvent(1, 0f, 0f, port);
        sendDirectionEvent(2, 0f, 0f, port);
        List<GamePadEventInfo> events = getPadEvents(port);
        if (events == null) {
            return;
        }
        for (GamePadEventInfo event : events) {
            if (event.getType() == 3
                    || event.getType() == 4) {
                eventReceiver.sendButtonEvent(event.getCode(), 1, 1, port);
            }
        }
    }

    /**
     * Edit-style visibility. Every key of types 0, 1, 2, 4 and 5 is made visible with a marker for
     * hidden or multi-click. Type 3 keys are left as they are.
     */
    public final void refreshKeyVisibility() {
        Iterator<Map.Entry<Integer, View>> iterator = keyViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, View> entry = iterator.next();
            for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                if (info.getId() == entry.getKey()) {
                    switch (info.getType()) {
                        case 0:
                            JoystickFullScreenView simulatorCrossJoystick = (JoystickFullScreenView) entry.getValue();
                            simulatorCrossJoystick.setVisibility(View.VISIBLE);
                            simulatorCrossJoystick.setForeground(
                                    info.isHide()
                                            ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                                            : null);
                            break;
                        case 1:
                        case 2:
                            PSPJoystickView simulatorButtonView = (PSPJoystickView) entry.getValue();
                            simulatorButtonView.setVisibility(View.VISIBLE);
                            simulatorButtonView.setForeground(
                                    info.isHide()
                                            ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                                            : null);
                            break;
                        case 5:
                            TouchSpotView simulatorTouchView = (TouchSpotView) entry.getValue();
                            simulatorTouchView.setVisibility(View.VISIBLE);
                            if (info.isHide()) {
                                simulatorTouchView.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else {
                                simulatorTouchView.setForeground(null);
                            }
                            break;
                        case 4:
                            TouchSpotView simulatorTouchView2 = (TouchSpotView) entry.getValue();
                            simulatorTouchView2.setVisibility(View.VISIBLE);
                            if (info.isHide()) {
                                simulatorTouchView2.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                simulatorTouchView2.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click));
                            } else {
                                simulatorTouchView2.setForeground(null);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Maps the axis to 0–1 over its range and removes the dead zone: the larger of the device flat
     * and the port dead zone, capped at 0.95. Example: range 0–1, value 0.6, flat 0.05, port 0.1
     * gives (0.6 - 0.1) / 0.9 ≈ 0.56. NaN means the axis cannot be read.
     */
    public final float getNormalizedAxis(MotionEvent event, int axisCode, int portIndex) {
        final InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            return Float.NaN;
        }
        InputDevice.MotionRange motionRange =
                inputDevice.getMotionRange(axisCode, event.getSource());
        if (motionRange == null) {
            motionRange = inputDevice.getMotionRange(axisCode);
        }
        if (motionRange == null) {
            return Float.NaN;
        }
        final float range = motionRange.getMax() - motionRange.getMin();
        if (range <= 0f) {
            return Float.NaN;
        }
        final float rawValue = event.getAxisValue(axisCode);
        final float normalizedValue =
                Math.max(0f, Math.min(1f, (rawValue - motionRange.getMin()) / range));
        final float flatOffset = Math.max(0f, motionRange.getFlat() / range);
        final float deadZone = Math.max(flatOffset, getPortDeadZone(portIndex));
        final float deadZoneThreshold = Math.min(0.95f, deadZone);
        if (normalizedValue <= deadZoneThreshold) {
            return 0f;
        }
        return Math.min(1f, (normalizedValue - deadZoneThreshold) / (1f - deadZoneThreshold));
    }

    /**
     * Requires the core to know the running game.
     */
    public final void showGameSummary() {
        if (NativeLibrary.getGameInfo() == null) {
            ToastHelper.showIfNotEmpty("游戏摘要已丢失, 请重新启动该游戏！！！");
            return;
        }

        boolean shouldAdd = (summaryFragment == null);
        if (shouldAdd) {
            summaryFragment = new EmulationGameSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("GAME_CORE_TYPE", this.gameBean.getCoreType());
            summaryFragment.setArguments(bundle);
        }
        showFragment(shouldAdd, summaryFragment);
    }

    /**
     * Wraps hideOtherFragments for the fragment extension helpers.
     */
    public final Function1<FragmentTransaction, Unit> buildTransactionAction(Fragment shouldHide) {
        return transaction -> hideOtherFragments(shouldHide, transaction);
    }

    /**
     * Port-0 release path, with codes as in handlePadEvent.
     */
    public final void handlePadRelease(GamePadEventInfo gamePadEventInfo) {
        switch (gamePadEventInfo.getCode()) {
            case 0:
            case 1:
                onJoystickMotion(1, 0f, 0f);
                break;
            case 11:
            case 14:
                onJoystickMotion(2, 0f, 0f);
                break;
            case 15:
            case 16:
                onJoystickMotion(0, 0f, 0f);
                break;
            default:
                dispatchPadEvent(gamePadEventInfo);
                break;
        }
    }

    /**
     * Builds a default joystick view, wired like addKeyView.
     */
    public final void addJoystickView2(final int position, final SimulatorCoreKeyboardInfo absSimulatorKeyEntity) {
        JoystickDefaultView joystickView = new JoystickDefaultView(appContext, absSimulatorKeyEntity.getWidth() / 2);
        joystickView.setTag("PrimalDialView");
        joystickView.setAlpha(absSimulatorKeyEntity.getAlpha());
        joystickView.setSizeScale(absSimulatorKeyEntity.getScale());
        joystickView.setPosition(
                absSimulatorKeyEntity.getX(),
                absSimulatorKeyEntity.getY());

        if (InputConstants.sEnabled) {
            joystickView.setVisibility(View.VISIBLE);
            Drawable icon = absSimulatorKeyEntity.isHide()
                    ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                    : null;
            joystickView.setForeground(icon);
        } else {
            joystickView.setVisibility(absSimulatorKeyEntity.isHide() ? View.INVISIBLE : View.VISIBLE);
        }

        joystickView.setOnPositionChangeListener(
                (x, y) -> moveKeyPosition(absSimulatorKeyEntity, position, x, y));

        joystickView.setOnJoystickMoveListener(new JoystickDefaultView.OnJoystickMoveListener() {
            @Override
            public void onMove(float xAxis, float yAxis) {
                onJoystickMotion(absSimulatorKeyEntity.getId(), xAxis, yAxis);
            }

            @Override
            public void onRelease() {
                sendDirectionEvent(absSimulatorKeyEntity.getId(), 0);
            }
        });

        joystickView.setOnSelectedListener(new JoystickDefaultView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = absSimulatorKeyEntity.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });

        keyViews.put(absSimulatorKeyEntity.getId(), joystickView);
        binding.mFlPadContainer.addView(joystickView);
    }

    /**
     * From stage 0 the key goes 1, 2, 3 and back to 0. If the limiter was turned off while at
     * stage 2, the next tap re-enables stage 2 instead of moving on.
     */
    public void cycleSpeedStage(TouchSpotView btn, String normalLabel) {
        // 快进关闭且已选过倍速时重新应用当前倍速，否则切换到下一档
        if (!fastForwardEnabled && speedIndex > 0) {
            applyLimiterStage(btn, normalLabel, speedIndex); // 重新开启FF
            return;
        }
        applyLimiterStage(btn, normalLabel, (speedIndex + 1) % speedLabels.length);
    }

    /**
     * clearSpeedState returns early unless fast-forward is active, so the flags are also cleared
     * here directly.
     */
    public final void resetFastForward() {
        clearSpeedState();
        fastForwardEnabled = false;
        fastForwardStage = 0;
        speedIndex = 0;
    }

    /**
     * Created once with the game bean, source type and the groups applied so far.
     */
    public final void showLocalCheatManager() {
        boolean isAddFragment = localCheatFragment == null;
        if (localCheatFragment == null) {
            localCheatFragment = new SimulatorGameLocalCheatManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", gameBean);
            bundle.putInt("simulator_source_type", simulatorSourceType);
            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList(
                        "simulator_selected_cheat_list", cheatGroups);
            }
            localCheatFragment.setArguments(bundle);
        }
        showFragment(isAddFragment, localCheatFragment);
    }

    /**
     * Display refresh rate passed with the surface; 0 when no display is available.
     */
    public final float getRefreshRate2() {
        WindowManager windowManager = getWindowManager();
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            return windowManager.getDefaultDisplay().getRefreshRate();
        }
        return 0.0f;
    }

    /**
     * Online counterpart of showLocalCheatManager, built from the same arguments.
     */
    public final void showCheatManager() {
        boolean isAddFragment = cheatManagerFragment == null;
        if (cheatManagerFragment == null) {
            cheatManagerFragment = new SimulatorGameCheatManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", gameBean);
            bundle.putInt("simulator_source_type", simulatorSourceType);
            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList(
                        "simulator_selected_cheat_list", cheatGroups);
            }
            cheatManagerFragment.setArguments(bundle);
        }
        showFragment(isAddFragment, cheatManagerFragment);
    }

    /**
     * Returns the first matching status in order: no motor support, not connected, no binding,
     * incomplete binding, bound to another pad, then the motor names.
     */
    public final String buildBindingStatus(PadVibrationBinder.BindingState state) {
        if (!state.hasVibrationMotor()) {
            return state.hasAnyBinding()
                    ? "当前 PS2 控制器类型不支持震动，存在旧绑定可清除"
                    : "当前 PS2 控制器类型不支持震动";
        }
        if (!state.isConnected()) {
            return state.hasAnyBinding() ? "已保存绑定，等待对应手柄重新连接" : "未连接实体手柄";
        }
        if (!state.hasAnyBinding()) {
            return "未绑定，点击“开关”自动绑定";
        }
        if (!state.isCompleteBinding()) {
            return "马达绑定不完整，请重新自动绑定";
        }
        if (!state.matchesDevice()) {
            return "当前绑定属于其他手柄，请重新自动绑定";
        }
        if (state.isDualMotor()) {
            return "大马达："
                    + getBindingLeafName(state.getLargeMotorBinding())
                    + "；小马达："
                    + getBindingLeafName(state.getSmallMotorBinding());
        }
        return "马达：" + getBindingLeafName(state.getMotorBinding());
    }

    /**
     * Removes both startup watchdogs.
     */
    public final void cancelPendingCallbacks() {
        uiHandler.removeCallbacks(hideMenuRunnable);
        uiHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Runs once per start: reports STARTUP_READY, removes the watchdogs and hides the loading
     * overlay.
     */
    public final void markStartupReady() {
        if (binding != null && !startupReady) {
            startupReady = true;
            Log.d("EmulationActivity",
                    "stage=STARTUP_READY, vmStarted=" + vmStarted + ", surfaceAttached=" + surfaceAttached
                    + ", gameChanged=" + gameChanged);
            notifySessionEvent(Ps2SessionCoordinator.Event.STARTUP_READY);
            cancelPendingCallbacks();
            finalizeStartup();
        }
    }

    /**
     * Startup watchdog path with the emulation-timeout reason.
     */
    public final void onStartupTimeout() {
        handleStartupTimeout(Ps2SessionCoordinator.FailureReason.EMULATION_STARTUP_TIMEOUT);
    }

    /**
     * Updates the pad settings text and states when that panel exists.
     */
    public final void onConnectedPadsChanged(List<DeviceInfo2> pads) {
        SimulatorGamePadSettingsFragment fragment = gamePadSettingsFragment;
        if (fragment == null) {
            return;
        }
        fragment.setStatusText(buildPadSummary(pads));
        applyPadSettings(pads);
    }

    public final void processAxisMotion(MotionEvent event, int axis, String mappingKey, int port,
            float previousValue, float outputValue) {
        InputDevice device = event.getDevice();
        if (device == null) {
            return;
        }
        InputDevice.MotionRange motionRange = device.getMotionRange(axis, event.getSource());
        if (motionRange == null) {
            motionRange = device.getMotionRange(axis);
        }
        if (motionRange == null) {
            return;
        }
        float range = motionRange.getMax() - motionRange.getMin();
        if (range <= 0.0F) {
            return;
        }
        // 归一化轴值与死区阈值只做计算，结果未被使用
        Math.max(0.0F, Math.min(1.0F, (event.getAxisValue(axis) - motionRange.getMin()) / range));
        Math.min(0.95F, Math.max(Math.max(0.0F, motionRange.getFlat() / range), getPortDeadZone(port)));
    }

    /**
     * Takes a 0-based port; the controller type uses the 1-based pad number. Bindings are reloaded
     * when the port or controller type differs from the cached one.
     */
    @Nullable
    public final InputBindingInfo[] loadPadBinds(int port) {
        String corePath = getControllerName(port + 1);
        if (TextUtils.isEmpty(corePath) || "None".equalsIgnoreCase(corePath)) {
            return null;
        }
        if (bindings == null || lastHatState != port || !TextUtils.equals(cachedCorePath, corePath)) {
            lastHatState = port;
            cachedCorePath = corePath;
            bindings = NativeLibrary.getPadBinds(corePath, true);
        }
        return bindings;
    }

    /**
     * Runs on the single-thread executor from syncGameIdentity. The game name is also set to the
     * serial, resource version records move to it, and non-local games report the identity.
     */
    public void updateGameInfo(String serial, String title, int crc) {
        AppJsonSimulator.SimulatorGameBean bean = this.gameBean;
        if (bean != null) {
            String oldSerial = bean.getGameSerial();
            this.gameBean.setGameName(serial);
            this.gameBean.setGameSerial(serial);
            migrateGameFiles(serial, oldSerial, true);
            if (!isGameReady() && !TextUtils.isEmpty(serial)) {
                onGameIdentified(serial, title, crc, oldSerial);
            }
        }
    }

    /**
     * Port that touch input is bound to, read from the core settings; defaults to 0.
     */
    public final int getTouchscreenPortIndex() {
        return SettingsPrefs.getInstance().getInt("TouchscreenController/PortIndex", 0);
    }

    // ── 游戏状态 + cheats ────────────────────────────────────────────────

    public final void reloadCheatPatches(List<CheatGroup> groups) {
        // Writes the selected cheats to a CRC-named file such as 1A2B3C4D.pnach under archivePath2
        // and the cheat directory, off the main thread, and reloads patches when the file was
        // created.
        ThreadUtils.executeByIo(
                new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    public void onSuccess(Boolean pnachExists) {
                        if (pnachExists) {
                            NativeLibrary.reloadPatches();
                        }
                    }

                    @Override
                    public Boolean doInBackground() throws Throwable {
                        String cheatPath =
                                EmulationActivity.this.gameBean.getSimulatorCore().getCheatPath()
                                        + File.separator;
                        if (TextUtils.isEmpty(cheatPath)) {
                            cheatPath = "/cheats/";
                        }
                        String pnachPath =
                                EmulationActivity.this.archivePath2
                                        + cheatPath
                                        + FileHelper.format("%08X.pnach", NativeLibrary.getGameInfo().getCrc());
                        boolean pnachExists = FileUtils.createFileByDeleteOldFile(pnachPath);
                        if (pnachExists) {
                            CheatFileHelper.savePatches(pnachPath, groups);
                        }
                        return pnachExists;
                    }
                });
    }

    /**
     * Sends a session event tagged with this launch id.
     */
    public final void notifySessionEvent(Ps2SessionCoordinator.Event event) {
        Ps2EventBroadcaster.sendLaunchEventOnly(this, launchId, event);
    }

    /**
     * Back presses are handled here without calling super, so they never close the page directly.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // During loading, the first press only starts the 1 s window; a second press inside it
        // asks whether to cancel the launch.
        if (isGameLoading && binding.mFlLoading.getVisibility() == View.VISIBLE) {
            if (System.currentTimeMillis() - startTime > 1000) {
                startTime = System.currentTimeMillis();
            } else {
                CommonDialogs.showSimulatorWarning(appContext,
                        "温馨提示",
                        "游戏正在加载中, 是否确定退出游戏？",
                        "取消",
                        "确定",
                        () -> {
                            cancelAndFinish();
                        });
            }
            return;
        }

        // Outside the window, one press closes the topmost layer: the menu, then the key editor,
        // otherwise it opens the menu through the pause button.
        if (System.currentTimeMillis() - startTime > 1000) {
            if (menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE) {
                exitGame();
            } else if (InputConstants.sEnabled
                    && keySettingsBinding != null
                    && keySettingsBinding.getRoot().getVisibility() == View.VISIBLE) {
                keySettingsBinding.ivKeySettingBack.performClick();
            } else if (binding.mIvGamePause.getVisibility() == View.VISIBLE) {
                binding.mIvGamePause.performClick();
            }
            startTime = System.currentTimeMillis();
            return;
        }

        // A second press within 1 s pauses and asks to leave. Cancelling closes the menu if it is
        // open, which resumes the VM.
        pauseEmulation();
        CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否确定退出游戏？",
                "取消",
                "确定", new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (EmulationActivity.this.menuLandBinding != null) {
                            EmulationActivity.this.menuLandBinding
                                    .getRoot()
                                    .setVisibility(View.GONE);
                        }
                        EmulationActivity.this.handleExit();
                        EmulationActivity.this.hostActivity.finish();
                    }

                    @Override
                    public void cancel() {
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (EmulationActivity.this.menuLandBinding != null
                                && EmulationActivity.this.menuLandBinding
                                .getRoot()
                                .getVisibility() == View.VISIBLE) {
                            EmulationActivity.this.exitGame();
                        }
                    }
                });
    }

    /**
     * While the runtime is preloading, preparing or starting, the new orientation is stored in the
     * pending request instead of being applied.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Ps2RuntimeCoordinator.RuntimeState runtimeState = Ps2RuntimeCoordinator.getRuntimeState();
        if (runtimeState == Ps2RuntimeCoordinator.RuntimeState.PRELOADING
                || runtimeState == Ps2RuntimeCoordinator.RuntimeState.PREPARING
                || runtimeState == Ps2RuntimeCoordinator.RuntimeState.STARTING) {
            if (runtimeSession != null) {
                runtimeSession.setOrientation(newConfig.orientation);
            }
            Log.d("EmulationActivity", "defer display alignment while runtime is " + runtimeState);
            return;
        }
        applyDisplayAlignment(newConfig.orientation);
    }

    @Override
    public void onDestroy() {
        // A configuration change or an already reported crash does not count as a user exit.
        if (!isChangingConfigurations() && !unexpectedExit) {
            handleExit();
        }
        // The extract service, pad monitor and watchdogs are released before the emulation thread
        // is stopped.
        releaseInputHandlers();
        if (padSource != null) {
            padSource.removeListener(gamepadListener);
            padSource.stopMonitoring();
            padSource = null;
        }
        cancelPendingCallbacks();
        if (runtimeSession != null) {
            runtimeSession.cancel();
            runtimeSession = null;
        }
        clearGameHandlers();
        // If emulation is still running, the native thread is stopped off the UI thread. The
        // keyboard layout is reloaded whether that stop succeeds or fails, unless the screen is
        // destroyed by then: its view model has let go of its repository (SimulatorGameVM's loads
        // have to run before its onDestroy).
        if (!emulationStopped) {
            ThreadUtils.executeBySingle(
                    new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            NativeLibrary.stopEmulationThreadForActivity(EmulationActivity.this, true);
                            return null;
                        }

                        @Override
                        public void onFail(Throwable t) {
                            super.onFail(t);
                            if (!isDestroyed()) {
                                EmulationActivity.this.loadKeyboardInfos();
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            if (!isDestroyed()) {
                                EmulationActivity.this.loadKeyboardInfos();
                            }
                        }
                    });
        } else {
            checkZombieThread();
        }
        // 取消传感器监听
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        if (deviceListener != null) {
            InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
            if (inputManager != null) {
                inputManager.unregisterInputDeviceListener(deviceListener);
            }
            deviceListener = null;
        }
        // Leaves key-edit mode, so a later screen does not start in it.
        InputConstants.sEnabled = false;
        if (!isGameReady() && !TextUtils.isEmpty(lastGameSerial)) {
            viewModel.fetchLogDetail(lastGameSerial);
        }
        releaseResources();
        super.onDestroy();
        // The event queue is disposed after super.onDestroy.
        if (eventProcessor != null) {
            eventProcessor.dispose();
        }
        coreKeyboardInfos = null;
        hasPendingKeyInfos = false;
        inputMapper = null;
    }

    /**
     * Only this screen's task counts. A PS2 reset shows a message and closes, and other
     * cancellations only report the launch cancelled.
     */
    @Override
    public void onExtractCancelled(@NonNull String taskId) {
        if (TextUtils.equals(extractTaskId, taskId)) {
            if (Ps2RecoveryManager.isResetting(this)) {
                onRecoveryRequired();
            } else {
                cancelStartup();
            }
        }
    }

    /**
     * Success may arrive on a worker thread, so the UI continues on the main thread.
     */
    @Override
    public void onExtractComplete(@NonNull String taskId) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            onExtractSucceeded();
        } else {
            ThreadUtils.runOnUiThread(EmulationActivity.this::onExtractSucceeded);
        }
    }

    /**
     * A reset message or a reset in progress ends the launch. Without a ROM task, or when the
     * failing archive was an optional texture, the file records are dropped and the game starts
     * anyway. Otherwise the retry text is shown.
     */
    @Override
    public void onExtractError(@NonNull String taskId, @NonNull String errorMsg) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        if (TextUtils.equals(errorMsg, "PS2 reset is in progress")
                || Ps2RecoveryManager.isResetting(this)) {
            onRecoveryRequired();
        } else if (!canRetryExtract || excludedZipPaths.contains(biosPath)) {
            clearGameFileInfos();
            if (ThreadUtils.isMainThread()) {
                onExtractSucceeded();
            } else {
                ThreadUtils.runOnUiThread(EmulationActivity.this::onExtractSucceeded);
            }
        } else {
            if (ThreadUtils.isMainThread()) {
                onExtractRetry();
            } else {
                ThreadUtils.runOnUiThread(EmulationActivity.this::onExtractRetry);
            }
        }
    }

    /**
     * Remembers the archive being unpacked in biosPath for onExtractError, then updates the
     * progress bar on the main thread.
     */
    @Override
    public void onExtractProgress(
            @NonNull String taskId,
            int progress,
            @NonNull String zipPath,
            @NonNull String romPath,
            @NonNull String currentFileName) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        biosPath = zipPath;
        if (ThreadUtils.isMainThread()) {
            updateExtractProgress(progress);
        } else {
            ThreadUtils.runOnUiThread(() -> updateExtractProgress(progress));
        }
    }

    @Override
    public void onExtractStarted(@NonNull String taskId) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            onExtractStartedUi();
        } else {
            ThreadUtils.runOnUiThread(EmulationActivity.this::onExtractStartedUi);
        }
    }

    /**
     * Routes pad and joystick motion into per-port axis handlers.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.isFromSource(0x00100008)) {
            return super.onGenericMotionEvent(event);
        }

        // Physical pads get their player port from padSource, and events from a device without a
        // port are consumed. Other sources use port 0.
        boolean isPhysicalGamepad = isGamepadDevice(event.getDevice());
        int port = 0;
        if (isPhysicalGamepad) {
            initGamepadMonitor();
            port = padSource.assignPort(event.getDevice());
            if (port == -1) {
                return true;
            }
        }

        // Each event updates every axis: hat, left stick, right stick (Z/RZ) and four trigger
        // axes. Each handler forwards only state changes.
        updateHatState(event.getAxisValue(MotionEvent.AXIS_HAT_X), event.getAxisValue(MotionEvent.AXIS_HAT_Y), port);
        handleStickAxes(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y), port);
        handleStickMove(event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ), port);
        handleMappedAxis(event, MotionEvent.AXIS_LTRIGGER, "AXIS_LTRIGGER+", port);
        handleMappedAxis(event, MotionEvent.AXIS_RTRIGGER, "AXIS_RTRIGGER+", port);
        handleMappedAxis(event, MotionEvent.AXIS_BRAKE, "AXIS_BRAKE+", port);
        handleMappedAxis(event, MotionEvent.AXIS_GAS, "AXIS_GAS+", port);

        // Pad events are consumed; others continue to the default handling.
        return isPhysicalGamepad || super.onGenericMotionEvent(event);
    }

    /**
     * Maps a key press from a physical pad to the first matching mapping of its port.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!cheatsLoaded || binding.mClUnzip.getVisibility() != View.VISIBLE) {
            if (isGamepadEvent(event)) {
                // Key repeats are swallowed, so a held button is pressed once.
                if (event.getRepeatCount() > 0) {
                    return true;
                }
                initGamepadMonitor();
                int port = padSource.assignPort(event.getDevice());
                if (port == -1) {
                    return true;
                }
                List<GamePadEventInfo> padEvents = getPadEvents(port);
                if (padEvents == null) {
                    return true;
                }
                // Only the first mapping whose key contains the key-code name is applied; e.g. a
                // key of KEYCODE_BUTTON_A matches a mapping key containing that text.
                for (GamePadEventInfo gamePadEventInfo : padEvents) {
                    if (!GamePadKeyUtils.containsKey(gamePadEventInfo.getKey(), KeyEvent.keyCodeToString(keyCode))) {
                        continue;
                    } else if (gamePadEventInfo.getType() < 3) {
                        switch (gamePadEventInfo.getCode()) {
                            case MotionEvent.AXIS_X -> sendDirectionEvent(1, gamePadEventInfo.getAxisDir(), 0f, port);
                            case MotionEvent.AXIS_Y -> sendDirectionEvent(1, 0f, gamePadEventInfo.getAxisDir(), port);
                            case MotionEvent.AXIS_Z -> sendDirectionEvent(2, gamePadEventInfo.getAxisDir(), 0f, port);
                            case MotionEvent.AXIS_RZ -> sendDirectionEvent(2, 0f, gamePadEventInfo.getAxisDir(), port);
                            case MotionEvent.AXIS_HAT_X -> sendDirectionEvent(0, gamePadEventInfo.getAxisDir(), 0f, port);
                            case MotionEvent.AXIS_HAT_Y -> sendDirectionEvent(0, 0f, gamePadEventInfo.getAxisDir(), port);
                        }
                    } else if (gamePadEventInfo.getType() == 3 || gamePadEventInfo.getType() == 4) {
                        switch (gamePadEventInfo.getCode()) {
                            case KeyEvent.KEYCODE_BACK -> {
                                // The back key is not forwarded to the core.
                            }
                            case KeyEvent.KEYCODE_BUTTON_MODE -> pressMenuButton(port);
                            default -> eventReceiver.sendButtonEvent(gamePadEventInfo.getCode(), event.getAction(), 2, port);
                        }
                    } else if (gamePadEventInfo.getType() == 5) {
                        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                            if (info.getId() == gamePadEventInfo.getCode()) {
                                startSkillThread(1, info.getSkillkey(), 0, 2, info.getTime(), port);
                            }
                        }
                    }
                    break;
                }
                // Pad keys are consumed, including unmapped ones.
                return true;
            } else {
                // Other keys go to port 0 and still reach default handling, so system keys keep
                // working.
                eventReceiver.sendButton(keyCode, event.getAction(), 0);
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirror of onKeyDown: stick mappings centre, buttons send the up action with meta 1, and
     * combinations replay their sequence with action 1.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!cheatsLoaded || binding.mClUnzip.getVisibility() != View.VISIBLE) {
            if (isGamepadEvent(event)) {
                initGamepadMonitor();
                int port = padSource.assignPort(event.getDevice());
                if (port == -1) {
                    return true;
                }

                List<GamePadEventInfo> padEvents = getPadEvents(port);
                if (padEvents == null) {
                    return true;
                }

                for (GamePadEventInfo info : padEvents) {
                    if (!GamePadKeyUtils.containsKey(info.getKey(), KeyEvent.keyCodeToString(keyCode))) {
                        continue;
                    } else if (info.getType() < 3) {
                        switch (info.getCode()) {
                            case MotionEvent.AXIS_X, MotionEvent.AXIS_Y -> sendDirectionEvent(1, 0, 0, port);
                            case MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ -> sendDirectionEvent(2, 0, 0, port);
                            case MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y -> sendDirectionEvent(0, 0, 0, port);
                        }
                    } else if (info.getType() == 3 || info.getType() == 4) {
                        eventReceiver.sendButtonEvent(info.getCode(), event.getAction(), 1, port);
                    } else if (info.getType() == 5) {
                        for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                            if (keyboardInfo.getId() == info.getCode()) {
                                startSkillThread(1, keyboardInfo.getSkillkey(), 1, 1, keyboardInfo.getTime(), port);
                            }
                        }
                    }
                    break;
                }
                return true;
            } else {
                eventReceiver.sendButton(keyCode, event.getAction(), 0);
                return super.onKeyUp(keyCode, event);
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops the pending auto-hide while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        uiHandler2.removeCallbacks(hideMenuRunnable2);
    }

    /**
     * Controller types and bindings are read afresh after resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        showMenuTemporarily();
        clearGameState();
    }

    /**
     * Converts m/s² to g by dividing by GRAVITY_EARTH and rotates the axes with the display; e.g.
     * at ROTATION_90 the core gets (-y, x, z) in g.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Values are passed in units of g, rotated to match the display orientation.
        switch (display.getRotation()) {
            case Surface.ROTATION_90  -> NativeLibrary.handleAccelerometerUpdate(- y / SensorManager.GRAVITY_EARTH,x / SensorManager.GRAVITY_EARTH, z / SensorManager.GRAVITY_EARTH);
            case Surface.ROTATION_180 -> NativeLibrary.handleAccelerometerUpdate(-x / SensorManager.GRAVITY_EARTH, -y / SensorManager.GRAVITY_EARTH, z / SensorManager.GRAVITY_EARTH);
            case Surface.ROTATION_270 -> NativeLibrary.handleAccelerometerUpdate(y / SensorManager.GRAVITY_EARTH, -x / SensorManager.GRAVITY_EARTH, z / SensorManager.GRAVITY_EARTH);
            default -> NativeLibrary.handleAccelerometerUpdate(x / SensorManager.GRAVITY_EARTH, y / SensorManager.GRAVITY_EARTH, z / SensorManager.GRAVITY_EARTH);
        }
    }

    /**
     * Opens the on-screen key editor over the game.
     */
    @BusUtils.Bus(tag = "simulator_bus_keysettings_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showKeyKeyboardSettings() {
        // Enters edit mode: the pad stays visible and the menu is hidden.
        InputConstants.sEnabled = true;
        uiHandler2.removeCallbacks(hideMenuRunnable2);
        binding.mFlPadContainer.setVisibility(View.VISIBLE);

        menuLandBinding.getRoot().setVisibility(View.GONE);
        if (keySettingsBinding == null) {
            keySettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.layout_simulator_game_key_settings, null, false);
            keySettingsBinding.clRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching empty editor space clears the selection and disables both switches.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        EmulationActivity.this.clearSpotHighlight();
                        EmulationActivity.this.keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        EmulationActivity.this.keySettingsBinding.sKeyHide.setEnabled(false);
                    }
                    return false;
                }
            });
            // The joystick type button is hidden in this editor.
            keySettingsBinding.tvKeySettingJoystick.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(new View[]{
                    keySettingsBinding.llKeySettings,
                    keySettingsBinding.ivKeySettingBack,
                    keySettingsBinding.tvKeySettingDefault,
                    keySettingsBinding.tvKeySettingJoystick,
                    keySettingsBinding.ivKeySettingSave,
                    keySettingsBinding.tvDiaphaneityAdd,
                    keySettingsBinding.tvDiaphaneitySubtract,
                    keySettingsBinding.tvSizeAdd,
                    keySettingsBinding.tvSizeSubtract,
                    keySettingsBinding.ivKeySettingHit,
            }, view -> onKeySettingClick(view));
            keySettingsBinding.sKeyHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Hide switch: the flag and marker of the selected key change at once. The
                    // view stays visible until edit mode ends.
                    EmulationActivity.this.keyboardModified = true;
                    for (int i = 0; i < EmulationActivity.this.keyboardInfos.size(); i++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = EmulationActivity.this.keyboardInfos.get(i);
                        if (keyboardInfo.getId() == EmulationActivity.this.selectedId) {
                            keyboardInfo.setHide(isChecked);
                            switch (keyboardInfo.getType()) {
                                case 0:
                                    ((JoystickFullScreenView) EmulationActivity.this.keyViews.get(EmulationActivity.this.selectedId)).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    break;
                                case 1:
                                case 2:
                                    ((PSPJoystickView) EmulationActivity.this.keyViews.get(EmulationActivity.this.selectedId)).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    break;
                                case 4:
                                case 5:
                                    ((TouchSpotView) EmulationActivity.this.keyViews.get(EmulationActivity.this.selectedId)).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    break;
                            }
                            EmulationActivity.this.keyboardInfos.set(i, keyboardInfo);
                        }
                    }
                }
            });
            keySettingsBinding.sKeyMultipleClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Multi-click switch: only type 4 keys show its marker.
                    EmulationActivity.this.keyboardModified = true;
                    for (int i = 0; i < EmulationActivity.this.keyboardInfos.size(); i++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = EmulationActivity.this.keyboardInfos.get(i);
                        if (keyboardInfo.getId() == EmulationActivity.this.selectedId) {
                            keyboardInfo.setMultipleClick(isChecked);
                            if (keyboardInfo.getType() == 4) {
                                ((TouchSpotView) EmulationActivity.this.keyViews.get(EmulationActivity.this.selectedId)).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.this.appContext, R.drawable.ic_key_multiple_click) : null);
                            }
                            EmulationActivity.this.keyboardInfos.set(i, keyboardInfo);
                        }
                    }
                }
            });
            binding.mFlRoot.addView(keySettingsBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            keySettingsBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // The switches are disabled after the sync, so they start inactive until a key is
        // selected.
        updateSelectionUi();
        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        keySettingsBinding.sKeyHide.setEnabled(false);
    }

    /**
     * Both created and changed go through updateEmulationSurface, which skips an unchanged
     * surface.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        updateEmulationSurface(holder);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        updateEmulationSurface(holder);
    }

    /**
     * The cache is cleared at once, and the core detaches from the surface on a background thread.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceAttached = false;
        resetSurfaceState();
        if (!NativeLibrary.hasEmulationThread()) return;
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }

            @Override
            public Object doInBackground() throws Throwable {
                NativeLibrary.changeSurface(null, 0, 0, 0);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * A non-local layout that arrives during loading is held and applied when loading finishes.
     */
    public final void queueKeyboardInfos(List<SimulatorCoreKeyboardInfo> keyboardInfos, String reason) {
        if (!isGameReady() && isLoadingVisible()) {
            coreKeyboardInfos = keyboardInfos;
            hasPendingKeyInfos = true;
            return;
        }
        setupKeyLayout(keyboardInfos);
    }

    /**
     * Zero sizes never match a valid surface, so the next surface is sent again.
     */
    public final void resetSurfaceState() {
        surface = null;
        surfaceWidth = 0;
        surfaceHeight = 0;
        refreshRate = 0;
    }

    public final void triggerSkill(int actionId, String skillkey, int buttonstate, int type, long time) {
        startSkillThread(actionId, skillkey, buttonstate, type, time, 0);
    }

    /**
     * A thread still alive after the stop attempt ends the process; otherwise only the skill
     * thread is stopped.
     */
    public final void checkZombieThread() {
        try {
            if (NativeLibrary.hasEmulationThread(this)) {
                killAppProcess("onDestroy: emulation thread still active after stop attempt");
            } else {
                stopEmulationThread();
            }
        } catch (Exception e) {
            killAppProcess("checkAndKillZombieThread failed");
        }

    }

    /**
     * Only non-virtual devices with gamepad or joystick sources count as physical pads.
     */
    public final boolean isGamepadDevice(InputDevice device) {
        if (device == null) return false;
        if (device.isVirtual()) return false;
        int sources = device.getSources();
        return ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                || ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK);
    }

    /**
     * Loads the slot parsed from the path on an IO thread; a path with no slot index does nothing.
     * Success is reported whenever loadStateSlot returns.
     */
    public final void loadSaveState(String stateFilePath) {
        if (TextUtils.isEmpty(stateFilePath)) return;
        int stateSlot = SimulatorGameStateManagerFragment.parseStateIndex(stateFilePath);
        if (stateSlot >= 0) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    ToastHelper.showIfNotEmpty("存档加载失败");
                }

                @Override
                public void onSuccess(Boolean isSaveSuccess) {
                    if (isSaveSuccess) {
                        ToastHelper.showIfNotEmpty("存档加载成功");
                    } else {
                        ToastHelper.showIfNotEmpty("存档加载失败");
                    }
                }

                @Override
                public Boolean doInBackground() throws Throwable {
                    NativeLibrary.loadStateSlot(stateSlot);
                    return true;
                }
            });
        }
    }

    /**
     * Parameters are passed on in a different order: actionId is the stick id, time the step
     * duration, buttonstate the key action and type the key meta.
     */
    public final void startSkillThread(int actionId, String skillkey, int buttonstate, int type, long time, int port) {
        stopEmulationThread();
        emulationThread = new Thread(() -> playKeySequence(skillkey, actionId, port, time, buttonstate, type), "SkillExecuteThread");
        emulationThread.start();
    }

    /**
     * Thresholds at ±0.5 turn the hat into four buttons, and only changes are dispatched. For
     * example, yHat going from 0 to -1 presses "AXIS_HAT_Y-" once, and going back to 0 releases
     * it.
     */
    public final void updateHatState(float xHat, float yHat, int port) {
        PortState portState = getPortState(port);
        boolean up = yHat < -0.5f;
        boolean down = yHat > 0.5f;
        boolean left = xHat < -0.5f;
        boolean right = xHat > 0.5f;

        if (up != portState.buttonDown) {
            portState.buttonDown = up;
            dispatchPadKey("AXIS_HAT_Y-", up, xHat, yHat, port);
        }
        if (down != portState.bound) {
            portState.bound = down;
            dispatchPadKey("AXIS_HAT_Y+", down, xHat, yHat, port);
        }
        if (left != portState.hatXNegative) {
            portState.hatXNegative = left;
            dispatchPadKey("AXIS_HAT_X-", left, xHat, yHat, port);
        }
        if (right != portState.dirty) {
            portState.dirty = right;
            dispatchPadKey("AXIS_HAT_X+", right, xHat, yHat, port);
        }
    }

    /**
     * Closes only while the loading overlay is still visible.
     */
    public final void finishIfLoadingVisible() {
        if (!isFinishing() && !isDestroyed()) {
            if (binding != null && binding.mFlLoading.getVisibility() == View.VISIBLE) {
                finish();
            }
        }
    }

    /**
     * Like handleExit but without the normal-exit case; does nothing once an exit was recorded.
     */
    public final void cancelStartup() {
        if (!exitHandled) {
            exitHandled = true;
            if (bootStarted) {
                bootCancelled = true;
                notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_CANCELLED);
            } else {
                notifySessionEvent(Ps2SessionCoordinator.Event.LAUNCH_CANCELLED);
            }
        }
    }

    public final boolean isGamepadEvent(KeyEvent event) {
        return isGamepadDevice(event.getDevice());
    }

    /**
     * "game.iso" gives "game"; a leading dot as in ".cfg" keeps the whole name.
     */
    public final String stripExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dotIndex = fileName.lastIndexOf(".");
        return dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;
    }

    /**
     * Runs once while startup is incomplete: cancels the request, removes the watchdogs, logs the
     * stage flags, reports the failure and ends the process.
     */
    public final void handleStartupTimeout(Ps2SessionCoordinator.FailureReason reason) {
        if (!startupReady && !isFinishing() && !isDestroyed() && binding != null) {
            if (emulationStopped) {
                return;
            }
            emulationStopped = true;
            Ps2RuntimeCoordinator.LaunchRequest request = runtimeSession;
            if (request != null) {
                request.cancel();
                runtimeSession = null;
            }
            cancelPendingCallbacks();
            Log.e(TAG, "stage=STARTUP_TIMEOUT, reason=" + reason
                    + ", threadAccepted=" + emulationThreadAccepted
                    + ", vmStarting=" + vmStarting
                    + ", vmStarted=" + vmStarted
                    + ", gameChanged=" + gameChanged
                    + ", surfaceAttached=" + surfaceAttached
                    + ", threadElapsed=" + (lastTapTime == 0L ? -1L : SystemClock.elapsedRealtime() - lastTapTime));
            reportLaunchFailure(reason);
            // The startup is stuck: report it and end the process
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Unknown codes, including "0", map to the game default.
     */
    public final GLRetroView.GameAspectRatioType getAspectRatioType() {
        switch (SimulatorConfig.getSimulatorAspectRatio()) {
            case "1":
                return GLRetroView.GameAspectRatioType.FULL_SCREEN;
            case "4:3":
                return GLRetroView.GameAspectRatioType.Ratio_4_3;
            case "16:9":
                return GLRetroView.GameAspectRatioType.Ratio_16_9;
            default:
                return GLRetroView.GameAspectRatioType.GAME_DEFAULT;
        }
    }

    /**
     * Registered once per launch id and not exported, so only this app's broadcasts reach it.
     */
    public final void registerLaunchQueryReceiver() {
        if (!TextUtils.isEmpty(launchId) && batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The activity answers only when the broadcast's launch-id extra equals this
                    // page's launch id.
                    if (intent != null && ACTION_PS2_QUERY.equals(intent.getAction())
                            && TextUtils.equals(EmulationActivity.this.launchId,
                            intent.getStringExtra(EXTRA_LAUNCH_ID))) {
                        EmulationActivity activity = EmulationActivity.this;
                        Ps2EventBroadcaster.sendQueryAck(activity, activity.launchId,
                                intent.getStringExtra(EXTRA_QUERY_ID));
                        EmulationActivity.this.reportSessionState();
                    }
                }
            };
            ContextCompat.registerReceiver(this, batteryReceiver, new IntentFilter(ACTION_PS2_QUERY),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * One line per port, e.g. "P1: pad name" and "P2: -- [PAD2 未启用]".
     */
    public final String buildPadSummary(List<com.mitanor.market.utils.DeviceInfo2> pads) {
        StringBuilder summary = new StringBuilder();
        for (int port = 0; port < MAX_PORTS; port++) {
            if (port > 0) {
                summary.append('\n');
            }
            summary.append(formatPortLabel(port, findPadByPort(pads, port), getPortSuffix(port)));
        }
        return summary.toString();
    }

    /**
     * Analog mode clamps to 0–1. Digital mode turns the value into 1 from 0.33 up and 0 below.
     * Negative input gives 0.
     */
    public final float normalizeAxisValue(float rawValue, boolean analogMode) {
        float clamped = Math.max(0.0f, Math.min(1.0f, rawValue));
        return analogMode ? clamped : (clamped >= 0.33f ? 1.0f : 0.0f);
    }

    /**
     * Clears the selection and the background of the last highlighted view; for the full-screen
     * joystick, its inner view carries the highlight.
     */
    public final void clearSpotHighlight() {
        View prev;
        selectedId = -1;
        if (highlightedSpotId >= 0 && highlightedSpotId != -1) {
            prev = keyViews.get(highlightedSpotId);
            if (prev instanceof JoystickDefaultView) {
                ((JoystickDefaultView) prev).setBackground(null);
            } else if (prev instanceof PSPJoystickView) {
                ((PSPJoystickView) prev).setBackground(null);
            } else if (prev instanceof CrossJoystickView) {
                ((CrossJoystickView) prev).setBackground(null);
            } else if (prev instanceof JoystickFullScreenView) {
                ((JoystickFullScreenView) prev).getJoystickView().setBackground(null);
            } else if (prev instanceof TouchSpotView) {
                ((TouchSpotView) prev).setBackground(null);
            }
        }
    }

    /**
     * Created once with core, game and port count. On every open the current tables, layout, pad
     * summary and vibration states are pushed.
     */
    public final void showGamePadSettings() {
        boolean isNewFragment = gamePadSettingsFragment == null;
        if (isNewFragment) {
            gamePadSettingsFragment = new SimulatorGamePadSettingsFragment();
            final Bundle args = new Bundle();
            args.putString("core_type", gameBean.getCoreType());
            args.putInt("game_id", gameBean.getAppId());
            args.putInt("max_ports", MAX_PORTS);
            gamePadSettingsFragment.setArguments(args);
            gamePadSettingsFragment.setOnGamePadSettingsListener(new SimulatorGamePadSettingsFragment.GamePadSettingsListener() {
                @Override
                public void onEventsUpdated(List<GamePadEventInfo> events) {
                    EmulationActivity.this.storePadEvents(FIRST_PORT, events);
                }

                @Override
                public void onEventsChanged(int port, List<GamePadEventInfo> events) {
                    EmulationActivity.this.storePadEvents(port, events);
                }
            });
            gamePadSettingsFragment.setOnVibrationBindingListener(new SimulatorGamePadSettingsFragment.VibrationBindingListener() {
                @Override
                public void onVibrationEnabled(int port) {
                    EmulationActivity.this.syncPadState(port);
                }

                @Override
                public void onVibrationDisabled(int port) {
                    EmulationActivity.this.refreshPortInput(port);
                }
            });
            gamePadSettingsFragment.setOnPressureSettingsListener((keyCode, percent) -> portDeadZones.put(keyCode, percent));
        }
        final int settingsMaxPorts = MAX_PORTS;
        gamePadSettingsFragment.setMaxPorts(settingsMaxPorts);
        gamePadSettingsFragment.setAllPortEvents(padEventsByPort);
        gamePadSettingsFragment.setKeyboardInfos(keyboardInfos);
        final List<com.mitanor.market.utils.DeviceInfo2> statusPads = padSource == null ? null : padSource.getPortStates();
        gamePadSettingsFragment.setStatusText(buildPadSummary(statusPads));
        applyPadSettings(statusPads);
        showFragment(isNewFragment, gamePadSettingsFragment);
    }

    /**
     * Collects archives for a launch path and starts extraction when any are missing, returning
     * the path to launch.
     */
    public final String launchGame(String gameFilePath) {
        ArrayList<String> zipFilePaths;
        ArrayList<String> unzipDirs;
        final ExtractTask fileResult = collectGameFiles(gameFilePath);
        final String corePath = fileResult.gameFilePath;
        applyExtractParams(fileResult);
        zipFilePaths = fileResult.zipFilePaths;
        // True when archives still need unpacking; the unzip panel and cover then replace the game
        // surface.
        cheatsLoaded = !zipFilePaths.isEmpty();
        if (cheatsLoaded) {
            CommonBindingAdapter.loadImage(
                    binding.mIvCover,
                    simulatorConfig.getCover(),
                    ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
            binding.mEsvContent.setVisibility(View.GONE);
            binding.mFlPadContainer.setVisibility(View.GONE);
            binding.mIvGamePause.setVisibility(View.GONE);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service == null) return;
                    EmulationActivity.this.extractService = (SimulatorExtractService.LocalBinder) service;
                    EmulationActivity.this.extractService.registerCallback(EmulationActivity.this);
                    EmulationActivity.this.busy = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    EmulationActivity.this.extractService = null;
                    EmulationActivity.this.busy = false;
                }
            };
            unzipDirs = fileResult.unzipDirs;
            extractTaskId = SimulatorExtractService.Companion.startPs2ExtractTasks(
                    getApplicationContext(),
                    serviceConnection,
                    simulatorConfig,
                    zipFilePaths,
                    unzipDirs,
                    corePath);
            // An empty task id means the service refused; the launch is cancelled and the page
            // closes.
            if (TextUtils.isEmpty(extractTaskId)) {
                ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
                cancelStartup();
                finish();
                return corePath;
            }
            onExtractStartedUi();
            binding.mClUnzip.setVisibility(View.VISIBLE);
        }
        // Returns the ROM path, possibly redirected to the extracted file.
        return corePath;
    }

    /**
     * The first reading of an axis is forwarded. Later readings pass when they change by at least
     * 0.01, or reach 0 or 1 from another value; e.g. 0.50 to 0.505 is dropped and 0.02 to 0
     * passes.
     */
    public final void handleMappedAxis(MotionEvent event, int axis, String mappingKey, int port) {
        final float value = getNormalizedAxis(event, axis, port);
        if (Float.isNaN(value)) {
            return;
        }

        final PortState portState = getPortState(port);
        final Float cached = portState.axisValues.get(mappingKey);
        final float lastValue = cached == null ? 0.0f : cached;
        final boolean isDigitalTrigger = cached != null && ((value == 0.0f && lastValue != 0.0f) || (value == 1.0f && lastValue != 1.0f));
        if (!isDigitalTrigger && cached != null && Math.abs(value - lastValue) < 0.01f) {
            return;
        }

        portState.axisValues.put(mappingKey, value);
        processAxisMotion(event, axis, mappingKey, port, lastValue, value);
        onAnalogAxisChanged(mappingKey, value, lastValue, port);
    }

    public final void dispatchPadEvent(GamePadEventInfo eventInfo) {
        dispatchGamePadEvent(eventInfo, FIRST_PORT);
    }

    /**
     * Clears every startup flag and the surface cache before a new start.
     */
    public final void resetSessionState() {
        emulationStopped = false;
        startupReady = false;
        emulationThreadAccepted = false;
        gameChanged = false;
        vmStarting = false;
        vmStarted = false;
        surfaceAttached = false;
        lastTapTime = 0L;
        bannerText = null;
        resetSurfaceState();
    }

    /**
     * "AXIS_X-" gives -1, "AXIS_X+" 1, and any other key 0.
     */
    public final int axisSign(String axis) {
        if (axis == null) {
            return 0;
        }
        if (axis.endsWith("-")) {
            return -1;
        }
        return axis.endsWith("+") ? 1 : 0;
    }

    public final void saveSetting(SettingInfo setting, SpUtils sp) {
        if (setting instanceof SettingInfo.StringSetting) {
            final String settingInfo = ((SettingInfo.StringSetting) setting).getValue();
            if (!TextUtils.equals(sp.getStringOr(setting.getKey(), ""), settingInfo)) {
                sp.putString(setting.getKey(), settingInfo);
            }
        } else if (setting instanceof SettingInfo.IntSetting) {
            final int value = ((SettingInfo.IntSetting) setting).getValue();
            if (sp.getIntOr(setting.getKey(), 0) != value) {
                sp.putInt(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.FloatSetting) {
            final float value = ((SettingInfo.FloatSetting) setting).getValue();
            if (Math.abs(sp.getFloatOr(setting.getKey(), 0.0f) - value) > 1e-5f) {
                sp.putFloat(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.BooleanSetting) {
            final boolean selected = ((SettingInfo.BooleanSetting) setting).isSelected();
            if (sp.getBooleanOr(setting.getKey(), false) != selected) {
                sp.putBoolean(setting.getKey(), selected);
            }
        }
    }

    /**
     * Unregisters the launch query receiver. The null check makes a second call a no-op, and an
     * unregistered receiver is only logged.
     */
    public final void releaseResources() {
        if (batteryReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "PS2 session query receiver was not registered", e);
        }
        batteryReceiver = null;
    }

    /**
     * Right stick for a player. Past 0.2 on either axis, the Z and RZ mappings are pressed by
     * sign, and y > 0 selects "AXIS_RZ-". When both axes fall back, the mappings are released
     * once.
     */
    public final void handleStickMove(float x, float y, int port) {
        final PortState portState = getPortState(port);
        final boolean active = Math.abs(x) > 0.2f || Math.abs(y) > 0.2f;
        if (!active) {
            if (portState.stickActive) {
                portState.stickActive = false;
                sendPadKeyEvents(
                        port,
                        "AXIS_Z",
                        "AXIS_RZ");
            }
            return;
        }

        portState.stickActive = true;
        if (Math.abs(x) > 0.2f) {
            dispatchGamePadKey(x > 0.0f ? "AXIS_Z+" : "AXIS_Z-", x, y, port);
        }
        if (Math.abs(y) > 0.2f) {
            dispatchGamePadKey(y > 0.0f ? "AXIS_RZ-" : "AXIS_RZ+", x, y, port);
        }
    }


    /**
     * Builds a face button (type 4). The four symbol or letter labels use image backgrounds
     * without text; other labels show text with a 20 sp default.
     */
    public final void addTouchSpot2(int i, SimulatorCoreKeyboardInfo info) {
        final TouchSpotView rightTouchSpotView = new TouchSpotView(
                hostActivity,
                info.getWidth(),
                info.getHeight());
        rightTouchSpotView.setRatio(info.getX(), info.getY());
        switch (info.getLabel()) {
            case "✕":
            case "A":
                rightTouchSpotView.setTextVisible(false);
                rightTouchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_a_bg);
                break;
            case "□":
            case "X":
                rightTouchSpotView.setTextVisible(false);
                rightTouchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_x_bg);
                break;
            case "○":
            case "B":
                rightTouchSpotView.setTextVisible(false);
                rightTouchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_b_bg);
                break;
            case "△":
            case "Y":
                rightTouchSpotView.setTextVisible(false);
                rightTouchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_y_bg);
                break;
            default:
                rightTouchSpotView.setTextVisible(true);
                if (info.getLabelSzie() == 0.0f) {
                    rightTouchSpotView.setTextSizeSp(20.0f);
                } else {
                    rightTouchSpotView.setTextSizeSp(info.getLabelSzie());
                }
                rightTouchSpotView.setTextStrokeWidth(3.0f);
                rightTouchSpotView.setSpotText(info.getLabel());
                rightTouchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
                break;
        }
        rightTouchSpotView.setAlpha(info.getAlpha());
        rightTouchSpotView.setSizeScale(info.getScale());
        rightTouchSpotView.setVisibility(!info.isHide() ? View.VISIBLE : View.INVISIBLE);
        rightTouchSpotView.setOnTouchClickListener(ev -> onKeyTouched(info, ev));
        rightTouchSpotView.setOnDragEndListener((x, y) -> setKeyPosition(info, i, x, y));
        rightTouchSpotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.this.selectedId = info.getId();
                EmulationActivity.this.updateSelectionUi();
            }
        });
        keyViews.put(info.getId(), rightTouchSpotView);
        binding.mFlPadContainer.addView(rightTouchSpotView);
    }

    /**
     * Left stick for a player, with the same rules as handleStickMove on the X and Y mappings;
     * e.g. (0, 0.8) presses "AXIS_Y-".
     */
    public final void handleStickAxes(float x, float y, int port) {
        PortState portState = getPortState(port);
        final float threshold = 0.2f;
        boolean isInDeadZone = !(Math.abs(x) > threshold || Math.abs(y) > threshold);
        if (isInDeadZone) {
            if (portState.downPressed) {
                portState.downPressed = false;
                sendPadKeyEvents(port, "AXIS_X", "AXIS_Y");
            }
        } else {
            portState.downPressed = true;
            if (Math.abs(x) > threshold) {
                dispatchGamePadKey(x > 0 ? "AXIS_X+" : "AXIS_X-", x, y, port);
            }
            if (Math.abs(y) > threshold) {
                String dir = y > 0 ? "AXIS_Y-" : "AXIS_Y+";
                dispatchGamePadKey(dir, x, y, port);
            }
        }
    }

    /**
     * Adds or updates the entry's mapping in both ports' tables.
     */
    public final void applyKeyboardInfo2(SimulatorCoreKeyboardInfo info) {
        for (int port = 0; port < 2; port++) {
            List<GamePadEventInfo> events = getPadEvents(port);
            if (events != null) {
                inputMapper.updateEventInfo(events, info);
            }
        }
        gamePadEvents = getPadEvents(0);
    }

    /**
     * Removes the entry's mapping from both ports' tables.
     */
    public final void refreshKeyboardBindings2(SimulatorCoreKeyboardInfo info) {
        for (int port = 0; port < 2; port++) {
            List<GamePadEventInfo> events = getPadEvents(port);
            if (events != null) {
                inputMapper.removeEventInfo(events, info);
            }
        }
        gamePadEvents = getPadEvents(0);
    }

    /**
     * True while key editing, while the pad is switched off, or while the menu is open; touches
     * then do not bring the pad back.
     */
    public final boolean isOverlayVisible() {
        return InputConstants.sEnabled || !menuVisible
            || (menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE);
    }

    /**
     * Stores the pad visibility choice and updates the toggle label and icon when the menu exists.
     */
    public final void setPadMenuVisible(boolean visible) {
        menuVisible = visible;
        if (menuLandBinding == null) {
            return;
        }
        if (visible) {
            menuLandBinding.tvIsVisiPadBtn.setText("隐藏：显示");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_on), null, null, null);
        } else {
            menuLandBinding.tvIsVisiPadBtn.setText("按键：隐藏");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_off), null, null, null);
        }
    }

    /**
     * Result of collectGameFiles: archives and their target folders in matching order, the texture
     * archives among them, whether a ROM archive is queued, and the ROM path to launch.
     */
    public static final class ExtractTask {
        public final ArrayList<String> zipFilePaths;
        public final ArrayList<String> unzipDirs;
        public final HashSet<String> optionalZipFilePaths;
        public final boolean hasRomExtractTask;
        public final String gameFilePath;

        public ExtractTask(ArrayList<String> zipFilePaths, ArrayList<String> unzipDirs,
                           HashSet<String> optionalZipFilePaths, boolean hasRomExtractTask, String gameFilePath) {
            this.zipFilePaths = zipFilePaths;
            this.unzipDirs = unzipDirs;
            this.optionalZipFilePaths = optionalZipFilePaths;
            this.hasRomExtractTask = hasRomExtractTask;
            this.gameFilePath = gameFilePath;
        }
    }

    /**
     * Interrupts the skill thread if it is alive; it stops before its next step.
     */
    public void stopEmulationThread() {
        if (this.emulationThread != null && this.emulationThread.isAlive()) {
            this.emulationThread.interrupt();
        }
        this.emulationThread = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emulation;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    public final void onStartResult(Ps2RuntimeCoordinator.StartResult result) {
        // The request is finished either way, so its reference and the preparation watchdog go.
        runtimeSession = null;
        uiHandler.removeCallbacks(refreshRunnable);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (result == null || !result.isStarted()) {
            cancelPendingCallbacks();
            Ps2RuntimeCoordinator.StartFailure failure = result == null
                ? Ps2RuntimeCoordinator.StartFailure.INTERNAL_ERROR
                : result.getFailure();
            // A cancelled start was caused by this screen and is not reported.
            if (failure == Ps2RuntimeCoordinator.StartFailure.CANCELLED) {
                return;
            }
            reportLaunchFailure(toFailureReason(failure));
            finish();
            return;
        }

        emulationThreadAccepted = true;
        lastTapTime = SystemClock.elapsedRealtime();
        if (!bootStarted) {
            bootStarted = true;
            notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_STARTED);
        }
        Log.d("EmulationActivity", "stage=EMULATION_THREAD_ACCEPTED, preparationCost="
            + result.getPreparationCostMs() + "ms");
        // Once the thread is accepted, a 30 s watchdog waits for startup to complete.
        uiHandler.postDelayed(hideMenuRunnable, 30_000);
        checkVmReady();
        checkVmReady();
    }

    // Continues the launch once the emulation thread is accepted and the render surface is ready.
    public final void checkVmReady() {
        // vmStarted is needed as well. Whichever of onStartResult, onVmStarted or the surface
        // update completes the set triggers markStartupReady, which acts once.
        if (!isFinishing() && !isDestroyed() && binding.mEsvContent.getHolder() != null && emulationThreadAccepted
            && surfaceAttached && vmStarted && NativeLibrary.hasEmulationThread()) {
            boolean nativeSurfaceValid = false;
            try {
                nativeSurfaceValid = NativeLibrary.hasValidRenderSurface();
            } catch (Throwable e) {
                Log.w("EmulationActivity", "hasValidRenderSurface failed while waiting for VM", e);
            }
            Log.d("EmulationActivity", "stage=VM_SURFACE_READY, gameChanged=" + gameChanged
                + ", nativeSurfaceValid=" + nativeSurfaceValid);
            markStartupReady();
        }
    }

    /**
     * Marks the exit handled, so later exit paths send no second event.
     */
    public final void reportLaunchFailure(Ps2SessionCoordinator.FailureReason reason) {
        exitHandled = true;
        Ps2EventBroadcaster.sendLaunchEvent(
            this,
            launchId,
            Ps2SessionCoordinator.Event.LAUNCH_FAILED,
            reason
        );
    }

    /**
     * Invalid requests count as core load failures, and any unlisted failure counts as a native
     * initialization failure.
     */
    public final Ps2SessionCoordinator.FailureReason toFailureReason(
        Ps2RuntimeCoordinator.StartFailure failure
    ) {
        switch (failure) {
            case CORE_LOAD_FAILED:
                return Ps2SessionCoordinator.FailureReason.CORE_LOAD_FAILED;
            case CORE_RESTART_REQUIRED:
                return Ps2SessionCoordinator.FailureReason.CORE_RESTART_REQUIRED;
            case BIOS_UNAVAILABLE:
                return Ps2SessionCoordinator.FailureReason.BIOS_UNAVAILABLE;
            case THREAD_ALREADY_RUNNING:
                return Ps2SessionCoordinator.FailureReason.EMULATION_THREAD_ALREADY_RUNNING;
            case INVALID_REQUEST:
                return Ps2SessionCoordinator.FailureReason.CORE_LOAD_FAILED;
            default:
                return Ps2SessionCoordinator.FailureReason.NATIVE_INITIALIZATION_FAILED;
        }
    }

    /**
     * Ports that disappeared since the last update are released before activePorts is replaced.
     */
    public final void syncConnectedPads(List<DeviceInfo2> pads) {
        Set<Integer> connectedPorts = new HashSet<>();
        for (DeviceInfo2 pad : pads) {
            if (pad.connected) {
                connectedPorts.add(pad.port);
            }
        }
        for (Integer previousPort : new HashSet<>(activePorts)) {
            if (!connectedPorts.contains(previousPort)) {
                clearPortState(previousPort);
            }
        }
        activePorts.clear();
        activePorts.addAll(connectedPorts);
        onConnectedPadsChanged(pads);
    }

    /**
     * Lists save states in archivePath2/sstates named "<serial> (<8 hex>).<slot>.p2s" for slots
     * 1–10; e.g. "SLUS-20312 (1A2B3C4D).03.p2s" is slot 3. Slot 0, used by quick save, is not
     * offered.
     */
    public final List<AutoLoadStateEntry> listSaveStates() {
        List<AutoLoadStateEntry> entries = new ArrayList<>();
        String serial = gameBean != null ? gameBean.getGameSerial() : null;
        if (!TextUtils.isEmpty(serial) && !TextUtils.isEmpty(archivePath2)) {
            File dir = new File(archivePath2 + File.separator + "sstates");
            if (!dir.isDirectory()) {
                return entries;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                return entries;
            }
            Pattern pattern = Pattern.compile(
                "^" + Pattern.quote(serial) + " \\([0-9A-Fa-f]{8}\\)\\.(\\d+)\\.p2s$");
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                Matcher matcher = pattern.matcher(file.getName());
                if (!matcher.matches()) {
                    continue;
                }
                int slot;
                try {
                    slot = Integer.parseInt(matcher.group(1));
                    if (slot < 1 || slot > 10) {
                        continue;
                    }
                } catch (Exception ignored) {
                    continue;
                }
                entries.add(new AutoLoadStateEntry(
                    file.getAbsolutePath(),
                    file.lastModified(),
                    slot
                ));
            }
        }

        return entries;
    }

    /**
     * Key of the saved per-port mapping; empty without a core type.
     */
    public final String getPortConfigPath(int port) {
        return gameBean != null && !TextUtils.isEmpty(gameBean.getCoreType())
            ? GamePadKeyUtils.buildPlayerKey(gameBean.getCoreType(), gameBean.getAppId(), port)
            : "";
    }

    public final boolean isFirstPort(int port) {
        return port == 0;
    }

    public final void onHatMotion(float hatX, float hatY) {
        updateHatState(hatX, hatY, 0);
    }

    public final void moveStick(int id, float xAxis, float yAxis) {
        sendJoystickDirection(id, xAxis, yAxis, 0);
    }

    /**
     * Stage 0 writes 1.0 to the nominal scalar; other stages write the turbo scalar, e.g. stage 2
     * gives 2.4. Only prefs change, and callers apply them.
     */
    public final void applySpeedStage(int stage) {
        float multiplier = SPEED_MULTIPLIERS[stage];
        String key = stage == 0 ? "Framerate/NominalScalar" : "Framerate/TurboScalar";
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setBoolean("EmuCore/GS/FrameLimitEnable", true);
        prefs.setFloat(key, multiplier);
    }

    /**
     * Clears the vibration binding for a port and refreshes the panel; settings are reapplied only
     * on change.
     */
    public final void refreshPortInput(int port) {
        PadVibrationBinder.Result2 result = commandQueue.clearBinding(port);
        if (result.changed) {
            applyEmulatorSettings();
        }
        ToastHelper.showCenter(result.message);
        applyPadSettings(padSource == null ? null : padSource.getPortStates());
    }

    /**
     * Example: port 0 with a disconnected pad named X gives "P1: X (已断开)" followed by the status.
     */
    public final String formatPortLabel(int port, @Nullable DeviceInfo2 pad,
                                        String status) {
        String name = pad == null ? "--"
            : TextUtils.isEmpty(pad.displayName) ? "未知设备" : pad.displayName;
        if (pad != null && !pad.connected) {
            name += " (已断开)";
        }
        return "P" + (port + 1) + ": " + name + status;
    }

    /**
     * Skips a serial and CRC pair that was already synced, and runs updateGameInfo on a background
     * thread; failures are only logged.
     */
    public final void syncGameIdentity(String serial, String legacyGameSerial, int crc) {
        String identity = serial + ":" + crc;
        if (TextUtils.equals(identity, bannerText)) {
            return;
        }
        bannerText = identity;
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                EmulationActivity.this.updateGameInfo(serial, legacyGameSerial, crc);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFail(Throwable t) {
                Log.w("EmulationActivity", "async game identity sync failed, serial=" + serial, t);
            }
        });
    }

    /**
     * True when pad port+1 has no controller type or no bindings.
     */
    public final boolean isPortUnbound(int port) {
        String controllerName = getControllerName(port + 1);
        if (TextUtils.isEmpty(controllerName) || "None".equalsIgnoreCase(controllerName)) {
            return true;
        }
        InputBindingInfo[] binds = loadPadBinds(port);
        return binds == null || binds.length == 0;
    }

    /**
     * Drops the controller and binding caches.
     */
    public final void clearGameState() {
        cachedPort = Integer.MIN_VALUE;
        cachedControllerName = null;
        cachedCorePath = null;
        bindings = null;
        lastHatState = Integer.MIN_VALUE;
    }

    // Negative ports address USB devices; binding indices from 1000 up are macros.
    public final void applyPadBinding(int port, int binding, float value) {
        // Example: port -2 addresses USB device 1, and binding 1003 on port 0 sets macro 3 on when
        // value > 0.
        if (port < 0) {
            NativeLibrary.setUSBDeviceBind(-port - 1, binding, value);
        } else if (binding < 1000) {
            NativeLibrary.setPadValue(port, binding, value);
        } else {
            NativeLibrary.setPadMacroState(port, binding - 1000, value > 0f);
        }
    }

    /**
     * Port-0 release of every mapping whose key contains one of the fragments.
     */
    public final void releaseKeys(String... keys) {
        for (GamePadEventInfo eventInfo : gamePadEvents) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(eventInfo.getKey()) && eventInfo.getKey().contains(key)) {
                    handlePadRelease(eventInfo);
                    break;
                }
            }
        }
    }

    /**
     * Deletes the CRC-named patch file under biosPath2, which holds the same system directory as
     * archivePath2, then reloads patches.
     */
    public final void resetCheats() {
        String cheatPath = gameBean.getSimulatorCore().getCheatPath();
        String cheatDir = TextUtils.isEmpty(cheatPath) ? "/cheats/" : cheatPath + File.separator;
        String fileName = FileHelper.format("%08X.pnach", Integer.valueOf(NativeLibrary.getGameInfo().getCrc()));
        FileUtils.delete(biosPath2 + cheatDir + fileName);
        NativeLibrary.reloadPatches();
    }

    /**
     * Checks each resource record against the new serial, with the old serial as fallback, and
     * then drops the list when asked.
     */
    public final void migrateGameFiles(String gameSerial, String hexCode, boolean clearAfterCommit) {
        if (this.gameFiles == null || this.gameFiles.isEmpty()) {
            return;
        }
        for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : this.gameFiles) {
            verifyGameFile(gameSerial, hexCode, gameFileInfo);
        }
        if (clearAfterCommit) {
            this.gameFiles.clear();
        }
    }
}
