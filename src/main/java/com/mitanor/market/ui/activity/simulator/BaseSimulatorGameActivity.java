/*
 * Runs one emulated game on screen: onCreate2 reads the launch intent into gameBean, appJson, the
 * cheat list and retroViewData, and starts archive extraction through SimulatorExtractService when
 * ROM, texture or DLC archives still need unpacking. Once extraction ends (setupGameViews) or when
 * nothing needs it (initView), loadSkillConfig builds the GLRetroView and the on-screen keys, and
 * the view's load callback runs startSession. Touch keys, gamepad keys and motion axes all become
 * SimulatorKeyEvent items queued on eventProcessor, which hands them to dispatchKeyEvent and from
 * there to the view per port. gamePadEventsByPort holds the per-port mappings that initInputs
 * rebuilds from keyboardInfos, and joystickViews mirrors the key views in padContainer by key id.
 * A non-zero sessionMode turns on netplay rules: saves, loads and restarts are refused, cheats
 * travel through ResultReceivers, and leaving goes through releaseRoomResources.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.autoload.AutoLoadResolver;
import app.autoload.AutoLoadStateEntry;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import com.mitanor.market.utils.DeviceInfo2;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import binding.CommonBindingAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.NetplayInGameRoomSubscriber;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.NetplayMessageSender;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.SimulatorIpsExporter;
import com.mitanor.market.simulator.SimulatorKeyboardCache;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.bean.NetplayRoomChatPayload;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.settings.GameSystem;
import com.mitanor.market.simulator.settings.HDModeQuality;
import com.mitanor.market.simulator.settings.ShaderPresetProvider;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.SimulatorIpsCache;
import com.mitanor.market.simulator.wlan.WlanNetplayCheat;
import com.mitanor.market.ui.dialog.SimulatorSelectedJoystickDialogFragment;
import com.mitanor.market.ui.dialog.simulator.SimulatorExitGameDialogFragment;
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
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.GamepadDetector;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import com.mitanor.retrodroid.Variable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewmodel.BaseVM;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * @描述:模拟器Activity
 *
 * 模拟器游戏基础 Activity，封装模拟器游戏场景的公共逻辑。
 *
 * Shared base for the simulator game screen. It owns the on-screen key views, the menu fragments
 * and the exit dialog, and it receives callbacks from SimulatorExtractService.
 *
 * Base screen for running a game in the emulator view. It also acts as the callback for the
 * archive extraction service, so game files are unpacked before the views are set up. Back-key,
 * gamepad and lifecycle handling are shared here.
 *
 * 模拟器游戏 Activity 基类
 *
 * Shared base for the emulator game screen. It covers netplay sessions, cheat sync, ROM and
 * texture extraction through the extract service, pad ports and joystick input.
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {

    // Per-port pressed state of analog inputs that are mapped to digital keys.
    // Per-port pressed state of gamepad buttons and axes.
    /**
     * Held input flags of one controller port.
     *
     * Held-button flags kept separately for each controller port. A release is sent only when a
     * flag changes from held to free, not on every idle sample.
     *
     * Pressed state of the analog inputs of one controller port.
     */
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
        /**
         * updateTriggerAxes keeps the pressed state of the left analog trigger in buttonB and of
         * the right one in buttonX, and sends a key only when the stored value changes.
         */
        public boolean buttonB;
        public boolean buttonX;
        /**
         * updateHatAxes stores the hat directions here and below: buttonSelect for up, bHeld for
         * down, buttonStart for left and buttonDown for right.
         */
        public boolean buttonSelect;
        public boolean bHeld;
        public boolean buttonStart;
        public boolean buttonDown;
        public boolean aHeld;
        public boolean buttonL;
        public boolean buttonR;
        public boolean buttonA;
        /**
         * Set by handleRightStick while the right stick is outside the 0.2 dead zone; the first
         * idle sample after that releases the AXIS_Z and AXIS_RZ keys once and clears it.
         */
        public boolean rightStickHeld;
        public boolean axisBrakeHeld;
        /**
         * updateAnalogTriggers keeps the brake axis state here and the gas axis state in gasDown,
         * each compared with the new sample so press and release are each sent once.
         */
        public boolean brakeDown;
        public boolean hatLeftDown;
        public boolean hatRightDown;
        public boolean hatUpDown;
        public boolean gasDown;
        public boolean hatDownDown;
        public boolean stickLeftDown;
        public boolean stickRightDown;
        public boolean stickUpDown;
        public boolean stickDownDown;

        public PortState() {}
    }

    public static final int REQUEST_CODE_ROM = 1001;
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
    /**
     * A stick axis counts as pushed only when its magnitude is strictly above 0.2, so a value of
     * exactly 0.2 is still idle in handleAnalogStick.
     */
    public static final float AXIS_DEAD_ZONE = 0.2F;
    /**
     * Intent extra read by onCreate2 and checked by validateSessionMode: 0 is a local game, 2 a
     * spectator session, and any non-zero value makes isLanEnabled true.
     */
    public static final String EXTRA_SESSION_MODE = "simulator_session_mode";
    public static final String EXTRA_NETPLAY_PORT = "simulator_netplay_port";
    public static final String EXTRA_NETPLAY_ROLE = "simulator_netplay_role";
    /**
     * Invite presenter created by setupNetplayRoom for searching and inviting online users;
     * updateNetplayRoomInfo passes room changes to it and onDestroy releases it.
     */
    public NetplayInvitePresenter gameInputHandler;
    /**
     * 虚拟键盘
     *
     * 按键配置
     */
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;

    /**
     * 菜单横屏绑定实例
     */
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    /** IPS 补丁信息 */
    public SimulatorIpsInfo ipsInfo;
    /**
     * 手柄事件
     *
     * 手柄按键映射
     *
     * 端口 0 的手柄按键事件
     */
    public List<GamePadEventInfo> gamePadEvents;
    public SimulatorGameCoreSettingFragment coreSettingFragment; // CPU速度调整菜单
    public SimulatorGameCoreSettingFragment coreSettingFragment1; // pcsx_rearmed_drc 动态重新编译器
    public SimulatorGameCoreSettingFragment coreSettingFragment2; // psp_internal_resolution 内部分辨率
    public SimulatorGameResourceManagerFragment resourceManagerFragment;
    // endregion

    // region UI 和控件
    /**
     * 游戏遮罩层
     */
    public View overlayView;
    public NetplayRoomFloatingView netplayRoomView;
    /** 当前正在解压的zip路径 */
    public String currentZipPath;
    public boolean isMenuOpen;
    /**
     * Written through setAutoHidePadEnabled; when initGameMenu first builds the menu it passes the
     * negation to updatePadVisibilityMenu, so true starts the pad toggle in its hidden state.
     */
    public boolean autoHidePadEnabled;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment; // 作弊管理菜单
    public SimulatorGameCoreSettingFragment coreSettingFragment3; // fceumm_no_sprite_limit 取消雪碧限制

    /** 搓招执行线程 */
    public Thread skillThread;
    /**
     * Queue between input sources and the GL view: onCreate2 creates one, setupGameViews creates a
     * fresh one after extraction, and every SimulatorKeyEvent reaches dispatchKeyEvent through it.
     */
    public SimulatorEventProcessor eventProcessor;
    /**
     * While non-null, showExitDialog returns without showing anything; onDestroy dismisses it and
     * sets it back to null.
     */
    public MaterialDialog dialog;

    /** 应用与游戏 JSON 数据 */
    public AppJsonSimulator appJson;
    /**
     * Cheat page used for games whose sourceType is not 1; closeMenu sets it to null after
     * removing it, so the next open builds it from cheatGroups again.
     */
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public GamePadKeyUtils gamePadKeyUtils;

    /**
     * 各菜单对应的核心变量
     */
    public HashMap<String, CoreVariable> coreVariableMap;
    public long startTime;
    public long pauseDuration;

    /**
     * 高清模式
     */
    public SimulatorHdModeFragment hdModeFragment;

    /**
     * 视窗遮罩视图
     */
    public SimulatorViewportMaskView viewportMaskView;
    public SimulatorGameCoreSettingFragment coreSettingFragment5; // psp_cpu_core CPU模式
    /** 手柄索引号管理器 */
    public InputDevicePorts controllerPortManager;
  /**
   * 模拟器游戏数据
   *
   * 游戏元数据
   */
      public AppJsonSimulator.SimulatorGameBean gameBean;
  /**
   * 按键 id 对应的控件
   *
   * 虚拟按键视图，以按键 id 为键
   *
   * Key views by key id. Views are added here and to padContainer together, and each removal
   * drops them from both, so the map and the container stay in step.
   */
      public HashMap<Integer, View> joystickViews = new HashMap<>();
    /**
     * LAN cheat channel taken from the intent extra simulator_lan_cheat_channel;
     * sendCheatGameChannel forwards it inside a 1001 bundle when both receivers exist.
     */
    public ResultReceiver resultReceiver;
    public boolean isCheatApplied;
    public boolean keyboardChanged;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    /**
     * Shared by startGameSession, onStartExtractClick and startExtractGame; onDestroy unbinds it
     * only when extractPending is set.
     */
    public ServiceConnection extractServiceConnection;

  /**
   * 会话模式
   *
   * 会话模式
   */
      public int sessionMode;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    /**
     * Chat sender made by setupChatListener; sendChatMessage refuses to send while it is null, and
     * onDestroy disposes of it.
     */
    public NetplayMessageSender emulatorSession;

    /**
     * 各菜单右上角对应的核心变量
     */
    public HashMap<String, CoreVariable> cheatVariables;
    /** 核心渲染参数 */
    public GLRetroViewData retroViewData;
    /**
     * Once true, room callbacks, sendChatMessage, showExitDialog and onBackPressed all return
     * early without acting.
     */
    public boolean roomLeft;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    /**
     * 金手指
     */
    public ArrayList<CheatGroup> cheatGroups;
    /** 连接模式 */
    public int connectionMode;
    public SimulatorGameIpsListFragment ipsListFragment;
    public SimulatorGameCoreSettingFragment coreSettingFragment6; // genesis_plus_gx_no_sprite_limit 取消雪碧限制
    public SimulatorGameCoreSettingFragment coreSettingFragment7; // psp_texture_scaling_level 纹理升级级别
    /**
     * Closed and cleared in onDestroy; nothing else in this class reads it.
     */
    public NetplayInGameRoomSubscriber keyboardHelper;
    /**
     * The menu entry that is currently expanded; with selectedMenuIndex it lets the adapter click
     * handler clear the old selection before selecting another entry.
     */
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    /**
     * The live RoomNetplaySession: startNetplaySession creates it, joinRoom swaps in a player
     * session, and onRoomJoined ignores callbacks from any session that is no longer this one.
     */
    public RoomNetplaySession gamePadSettingsHelper;
    /**
     * Released and cleared by releaseRoomResources before the room is left.
     */
    public NetplayRoomPresenter roomPresenter;
    public SimulatorExtractService.LocalBinder extractListener;
    public InputManager.InputDeviceListener inputDeviceListener;
    /**
     * State file to load at start, from the intent extra app_archive_path or, when that is empty,
     * from AutoLoadResolver in startSession.
     */
    public String archivePath;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public boolean isCheatApplied2;
    /**
     * 一键技能
     */
    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> roleSkillMap;
    /**
     * Id returned when extraction starts; every extract callback compares its task id with this
     * and ignores other tasks.
     */
    public String extractTaskId;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public String coreName;

    /**
     * 一键技能
     */
    public SimulatorGameOneKeySkillFragment oneKeySkillFragment;

    /**
     * 游戏文件
     */
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorCreateRoomInfo createRoomInfo;
    /**
     * Built in onCreate2 only for netplay sessions; its onReceiveResult acts on code 1003 (a new
     * cheat list) and 1007 (apply a revision) and drops anything else.
     */
    public ResultReceiver cheatSyncReceiver;
    public SimulatorGameCoreSettingFragment coreSettingFragment8; // screen_layout 屏幕布局
    /**
     * Looked up lazily by core name in onCreate2, applyHdMode and initGameMenu;
     * collectMenuVariable compares its core name with the game's.
     */
    public GameSystem gameSystem;

    /** 手柄设置页面 */
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;

    /** 核心渲染 View */
    public GLRetroView retroView;
    public final String logTag;
    public final String gameMaskLayerTag;
  /**
   * 按端口分组的手柄按键映射
   *
   * Keyed by port. releasePortInputs reads a port's events from here.
   */
      public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;

  /**
   * 当前玩家索引
   *
   * Holds the id of the selected key, not a list index. updateSelectedKeyState compares it with
   * getId(), and -1 means nothing is selected.
   */
      public int playerIndex;
    /**
     * Copied from playerIndex at the end of updateSelectedKeyState, so it holds the selected key
     * id or -1.
     */
    public int activePort;
    /**
     * Ports with a connected pad at the last updatePadsState call; a port that drops out has its
     * held inputs released.
     */
    public final Set<Integer> activePorts;
    public final InputDevicePorts.PortListener controllerListener;
    public int selectedMenuIndex;
    public int pendingPort;
    public String lanGameStartId;
    /**
     * When true, syncNetplayCheats sends the selected cheats, and the combination key editor
     * stores the layout with saveKeyboardCache instead of sending it to the settings API.
     */
    public boolean isNetplayHost;
    public int extractRetryCount;
    /**
     * Only when this is true does onDestroy unbind extractServiceConnection and clear it.
     */
    public boolean extractPending;
    /**
     * Input sink built with enqueueKeyEvent as its output, port 0 and isSpectatorSession as a
     * supplier; touch keys, held keys, tap loops and gamepad buttons all send through it into
     * eventProcessor.
     */
    public final NativeInputSender inputSender;
    /** 可选的 zip 文件路径 */
    public final Set<String> extractedPaths;
    /** UI 线程 Handler */
    public final Handler uiHandler;
    /** 上次显示按键的时间戳 */
    public long lastTapTime;
    /**
     * Pad visibility chosen in the menu: setupGameViews shows padContainer only when this is true,
     * and isNetplayJoined returns it.
     */
    public boolean isVisible;
    /** 是否自动隐藏游戏手柄 */
    public boolean isImmersive;
    /** 延迟隐藏按键的任务 */
    public final Runnable hideKeySettingsTask;
    public boolean isRecording;
    /**
     * True while archives are being unpacked; back and key handling then take the loading branch,
     * and closeMenu keeps the menu button hidden.
     */
    public boolean gameLoading;
    public boolean isFirstRun;
    public boolean isFullscreen;

    /** 是否存在 ROM 解压任务 */
    public boolean extractRetryAllowed;
    public boolean isGamePadEnabled;
    /**
     * Set by onGameLoaded once the core has the game; resetCheats does nothing before that.
     */
    public boolean emulatorReady;
    public boolean isSaving;
    public boolean isLoading;

    /**
     * PortState per port, created on demand by getPortState and removed by releasePortInputs when
     * the pad on that port disconnects.
     */
    public final Map<Integer, PortState> menuStatesByPort;
    public long lastActionTime;
    public static final int GAME_REQUEST_CODE = 0x3E9;
    public static final int MENU_INDEX_DEFAULT = 0;
    public NetplayInvitePresenter netplayInvitePresenter;
    public SimulatorViewportMaskView viewportMask;
    public boolean keyboardLayoutChanged;
    public int startMode;
    public RoomNetplaySession roomNetplaySession;
    public SimulatorExtractService.LocalBinder extractBinder;
    public int controllerPlayer;
    public boolean extractServiceBound;
    public boolean dualPlayerCoOpMode;
    public boolean keyLayoutChanged;
    public int launchType;
    /**
     * Room presenter for the floating room view, made by initNetplayRoom; it handles seat joins
     * and kicks, and onDestroy releases it.
     */
    public NetplayRoomPresenter netplayRoomCallback;
    /** 来源类型 */
    public int sourceType;
    public static final int MIN_PLAYERS = 1;
    public static final String EXTRA_LAN_READY_RECEIVER = "simulator_lan_ready_receiver";

    /**
     * 按键映射工具
     */
    public GamePadKeyUtils keyMapper;
    public boolean loading;
    /**
     * Set on the first releaseRoomResources call, so a second call from another room callback
     * returns at once.
     */
    public boolean exiting;
    public RoomNetplaySession netplaySession;
    public NetplayInGameRoomSubscriber roomSubscriber;
    public boolean gamePadConnected;
    /**
     * Left stick state per port from getPortInputState; handleAnalogStick uses axisActive to send
     * one release when the stick returns to the dead zone.
     */
    public final Map<Integer, PortInputState> portInputStates = new HashMap<>();
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 2;

    public static final String NETPLAY_SCENE = "simulator_netplay_scene";
    public static final String LAN_CHEAT_LIST = "simulator_lan_cheat_list";
    public static final int INPUT_DEVICE_TYPE = 2;
    public static final int DEFAULT_PORT = 0;
    public static final String LAN_CHEAT_REVISION = "simulator_lan_cheat_revision";
    public static final String LAN_READY_RECEIVER = "simulator_lan_ready_receiver";
    /** 按键自动隐藏的延迟 */
    public static final long KEY_AUTO_HIDE_DELAY_MS = 5000L;
    public static final String NETPLAY_ROLE = "simulator_netplay_role";
    public static final String LAN_READY_RECEIVER_KEY = "simulator_lan_ready_receiver";

    private static final String KEYBOARD_CACHE_KEY = "simulator_keyboard_skill_switch_";

    private static final String SKILL_CACHE_KEY = "simulator_keyboard_skill_";

    /**
     * Sign of the last non-zero x sent by sendDirection; the four-argument sendDirectionKey
     * mirrors its x value while this is true.
     */
    public boolean axisNegative;

    public int stateCode;

    /**
     * Highest cheat revision prepared from the LAN channel; applyNetplayCheats ignores lists whose
     * revision is not greater, and applyCheatRevision applies only this revision.
     */
    public long lastCheatRevision;

    /**
     * applyNetplayCheats reports to it: 1004 with the revision once the cheats are ready, or 1005
     * when writing the cheat file failed.
     */
    public ResultReceiver readyReceiver;


    // region 游戏数据和配置
    /**
     * 为 1 时启用 IPS
     */
    public int ipsMode;
    public List<GamePadEventInfo> firstPortKeyEvents;
    public SimulatorGameCoreSettingFragment systemSettingFragment;
    public SimulatorGameCoreSettingFragment performanceSettingFragment;
    public SimulatorGameCoreSettingFragment audioSettingFragment;
    public SimulatorGameCoreSettingFragment advancedSettingFragment;
    public AppJsonSimulator appDetail;
    /**
     * Last revision actually pushed to the core; applyCheatRevision refuses to apply the same
     * revision twice.
     */
    public long appliedCheatRevision;
    public long cheatRevision;
    public SimulatorGameCoreSettingFragment graphicsSettingFragment;
    public HashMap<Integer, View> keyViews;
    public SimulatorGameCoreSettingFragment inputSettingFragment;
    public SimulatorGameCoreSettingFragment controlSettingFragment;
    public SimulatorGameCoreSettingFragment videoSettingFragment;
    public final Map<Integer, List<GamePadEventInfo>> portKeyEvents = new HashMap<>();
    public int simulatorSourceType;
    public boolean isLandscape;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1003 = 1003;
    public static final int CODE_4 = 4;
    public static final int MODE_DEFAULT = 0;
    public static final float HALF_ALPHA = 0.5F;
    public static final long SHORT_DELAY = 500L;
    public static final int POSITION_DEFAULT = 0;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1007 = 1007;
    public static final String ACTION_LAN_READY_RECEIVER = "simulator_lan_ready_receiver";
    public static final long LONG_DELAY = 5000L;
    public static final long SHORT_INTERVAL = 30L;
    public static final float ALPHA_STEP = 0.2F;
    public boolean enabledFlag;
    public String tag;
    public static final int EVENT_CODE_1002 = 1002;
    public static final int EVENT_CODE_1007 = 1007;
    public long pausedTime;
    /**
     * onPause removes this task from uiHandler.
     */
    public Runnable hideMenuTask;
    public long lastBackTime;

    public static final String NETPLAY_ADDRESS_KEY  = "simulator_netplay_address";
    public String KEY;
    public SimulatorIpsInfo currentIpsInfo;
    public long startTimeMillis;
    public int highlightedKeyIndex;
    public int highlightedViewId;

    /**
     * Only fills defaults; the game, paths and session data arrive later in onCreate2 from the
     * launch intent.
     */
    public BaseSimulatorGameActivity() {
        logTag = "PrimalDialView";
        gameMaskLayerTag = "gameMaskLayer";
        gamePadEventsByPort = new HashMap<>();
        playerIndex = -1;
        activePort = -1;
        activePorts = new HashSet<>();
        // Pad connect and disconnect reports from InputDevicePorts go straight to updatePadsState.
        controllerListener = list -> updatePadsState(list);
        selectedMenuIndex = 0;
        pendingPort = 0;
        lanGameStartId = "";
        isNetplayHost = false;
        extractRetryCount = 0;
        extractPending = false;
        // Events from NativeInputSender land in enqueueKeyEvent, so they pass through the same
        // queue as stick events.
        inputSender = new NativeInputSender(event -> enqueueKeyEvent(event), 0, () -> isSpectatorSession());
        extractedPaths = new HashSet<>();
        uiHandler = new Handler();
        lastTapTime = 0L;
        isVisible = true;
        // Read from the saved auto-hide setting when the activity object is created.
        isImmersive = SimulatorConfig.isAutoHidePad();
        // Posted on uiHandler to hide the pad container later, as GONE, so the pad also stops
        // taking layout space.
        hideKeySettingsTask = new Runnable() {
            @Override
            public void run() {
                ((ActivitySimulatorGameBinding) BaseSimulatorGameActivity.bindingOf(BaseSimulatorGameActivity.this)).padContainer
                        .setVisibility(View.GONE);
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

    /**
     * Static helpers like this one read or write fields for the anonymous classes and lambdas
     * further down, which call them with the activity instance.
     */
    public static GLRetroView retroViewOf(BaseSimulatorGameActivity activity) {
        return activity.retroView;
    }

    /**
     * Used when the key editor is left without saving: edit mode ends, all key views are dropped
     * from both joystickViews and padContainer, and loadKeyboardInfo rebuilds the layout from its
     * source, so unsaved moves, alpha and size changes are gone.
     */
    private void hideKeySettings() {
        InputConstants.sEnabled = false;
        keySettingsBinding.getRoot().setVisibility(View.GONE);
        closeMenu();
        joystickViews.clear();
        binding.padContainer.removeAllViews();
        loadKeyboardInfo();
        keyboardLayoutChanged = false;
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
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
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
        activity.initInputs(list);
    }

    public static void callUpdateKeyboardInfo(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.updateKeyboardInfo(info);
    }

    /**
     * Menu button handler: outside netplay it captures a screenshot (resetGamePadKeys does only
     * that) and pauses the core, while in a session the core keeps running; then the menu is built
     * or shown again.
     */
    private void onMenuClick(View view) {
        if (!isLanEnabled()) {
            resetGamePadKeys();
            retroView.pauseEmulation();
        }
        initGameMenu();
        // Hidden as GONE, so the menu button and the pad are removed from layout while the menu
        // is shown.
        binding.gamePauseImage.setVisibility(View.GONE);
        binding.padContainer.setVisibility(View.GONE);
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

    /**
     * Core layouts go through onCoreKeyboardLoaded, which caches them before building; a game's
     * own layout from its app id is built directly by initInputs.
     */
    private void loadKeyboardLayout() {
        if (isCoreKeyboardMode()) {
            viewModel.loadKeyboardInfo(gameBean.getCoreType(), list -> onCoreKeyboardLoaded(list));
            return;
        }
        viewModel.loadAppCoreKeys(gameBean.getAppId(), list -> initInputs(list));
    }

    public static Context appContextOf(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static void callSendPadInput(BaseSimulatorGameActivity activity, int id, float xAxis, float yAxis) {
        activity.sendPadInput(id, xAxis, yAxis);
    }

    /**
     * Drag-end callback of every key view: x and y are the position ratios the view reports, the
     * same values setPositionRatio and setRatio take when the view is built.
     */
    private void updateKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        // index must be valid for keyboardInfos or set throws; marking keyboardLayoutChanged records
        // that the layout now differs from the loaded one.
        keyboardInfos.set(index, info);
        keyboardLayoutChanged = true;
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
        activity.retroView.resumeEmulation();
    }

    /**
     * Same as updateKeyPosition, but it sets keyboardChanged, while the save path in
     * onSettingsClick only looks at keyboardLayoutChanged.
     */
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

    /**
     * Deletes the file at archivePath on an IO thread; nothing is reported back.
     */
    private void deleteArchive() {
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

    /**
     * True when dirPath is a directory holding at least one file, at any depth. An empty path, a
     * missing directory or one with only empty sub-directories gives false.
     */
    public static boolean hasFilesInDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            // isFile counts a file of any length here, so a single zero-byte file makes this true,
            // unlike hasNonEmptyFile.
            if (child.isFile() || hasFilesInDir(child.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Games imported from local files (source type 1) have no layout of their own on the server,
     * so they use the core's keyboard; the others load the layout of their app id.
     */
    public final boolean isCoreKeyboardMode() {
        return isSourceTypeOne();
    }

    /**
     * A core layout fetched from the server is cached for this core and user before the keys are
     * built; a failed fetch (null) keeps the keys already shown.
     */
    public final void onCoreKeyboardLoaded(List<SimulatorCoreKeyboardInfo> list) {
        if (list == null) {
            return;
        }
        saveKeyboardCache(list);
        initInputs(list);
    }

    /**
     * Mode 3 starts from the temporary "<gameName>.state11" written before a resolution restart;
     * once it has been loaded it is deleted.
     */
    private void clearCacheDir() {
        FileUtils.delete(archivePath);
    }

    /**
     * Hides every other menu page in the menu container, so only the page being shown stays
     * visible.
     */
    private Unit applyFragmentTransaction(Fragment current, FragmentTransaction transaction) {
        for (Fragment fragment : hostActivity.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the idFcvContent container are hidden; the Unit return lets
            // the Kotlin helper use this as its transaction lambda.
            if (fragment != current && fragment.getId() == R.id.idFcvContent) {
                transaction.hide(fragment);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the one-key-skill switch for this game (read back by loadSkillConfig) and applies it.
     */
    public static void setOneKeySkillOpen(BaseSimulatorGameActivity activity, boolean isOn) {
        activity.isGamePadEnabled = isOn;
        // The switch is kept per app id; loadSkillConfig reads it back with false as the default.
        SPUtils.getInstance().put(KEYBOARD_CACHE_KEY + activity.gameBean.getAppId(), isOn);
    }

    /**
     * Re-applies the core and cheat option values chosen in the menu to the running core, e.g.
     * after a state load or a reset.
     */
    public static void applyPendingVariables(BaseSimulatorGameActivity activity) {
        // Core-setting values are sent before the top-right values, so for one key the value from
        // cheatVariables is pushed last; a null map is skipped.
        for (HashMap<String, CoreVariable> map : new HashMap[]{activity.coreVariableMap, activity.cheatVariables}) {
            if (map == null) {
                continue;
            }
            for (CoreVariable coreVariable : map.values()) {
                activity.retroView.updateVariables(new Variable(coreVariable.getKey(), coreVariable.getValue(), coreVariable.getDescription()));
            }
        }
    }

    /**
     * Answer of the LAN exit dialog: leaving tears the room down and closes the game.
     */
    private void onRefreshCallback(Boolean exit) {
        if (Boolean.TRUE.equals(exit)) {
            releaseRoomResources(false);
        }
    }

    /**
     * Called by the GL view once the core has loaded the game: from here on the core takes input,
     * and the session work that needs a running game (saved state, cheats, netplay) starts.
     */
    private Unit onGameLoaded() {
        emulatorReady = true;
        return startSession();
    }

    /**
     * Reads the game from the launching intent when initView runs before initData has done so.
     */
    private void initGameBean() {
        if (gameBean != null || getIntent() == null) {
            return;
        }
        sourceType = getIntent().getIntExtra("simulator_source_type", sourceType);
        appJson = getIntent().getParcelableExtra("app_detail");
        if (appJson != null) {
            gameBean = appJson.getSimulatorGameBean();
        }
    }

    /**
     * After a reset the cheats chosen for this session are written and applied again.
     */
    private void loadCheatFileAsync() {
        if (cheatGroups != null && !cheatGroups.isEmpty()) {
            applyCheats(cheatGroups);
        }
    }

    /**
     * Buttons of the key-layout editor. Alpha and size act on the selected key (playerIndex), or on
     * every key when none is selected; back and save leave the editor.
     */
    private void onSettingsClick(View view) {
        switch (view.getId()) {
            case R.id.idIvKeySettingBack:
                // With unsaved changes the user confirms first; confirming runs hideKeySettings,
                // which reloads the layout and so discards the changes.
                if (keyboardLayoutChanged) {
                    CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否确认不保存当前键位方案?",
                            "取消", "确定", this::hideKeySettings);
                } else {
                    // Without changes, leaving only restores the normal key look
                    // (updateKeyVisibility also clears the selection) and closes the editor.
                    InputConstants.sEnabled = false;
                    updateKeyVisibility();
                    keySettingsBinding.getRoot().setVisibility(View.GONE);
                    closeMenu();
                }
                break;
            case R.id.idIvKeySettingHit:
                keySettingsBinding.clKeySettingHit.setVisibility(View.GONE);
                break;
            case R.id.idIvKeySettingSave:
                InputConstants.sEnabled = false;
                updateKeyVisibility();
                // Core layouts are kept on the device; a game's own layout goes to the server.
                if (keyboardLayoutChanged) {
                    if (isCoreKeyboardMode()) {
                        saveKeyboardCache(keyboardInfos != null ? keyboardInfos : new ArrayList<>());
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("app_id", gameBean.getAppId());
                        params.put("key_mapping", keyboardInfos);
                        viewModel.updateSettings(params);
                    }
                    keyboardLayoutChanged = false;
                }
                keySettingsBinding.getRoot().setVisibility(View.GONE);
                closeMenu();
                break;
            case R.id.idTvDiaphaneityAdd:
            case R.id.idTvDiaphaneitySubtract: {
                boolean increase = view.getId() == R.id.idTvDiaphaneityAdd;
                // playerIndex below zero means no key is selected, so the step is applied to every
                // key view in joystickViews.
                if (playerIndex < 0) {
                    for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
                        adjustKeyboardAlpha(entry.getKey(), entry.getValue(), increase);
                    }
                } else {
                    adjustKeyboardAlpha(playerIndex, joystickViews.get(playerIndex), increase);
                }
                keyboardLayoutChanged = true;
                break;
            }
            case R.id.idTvKeySettingDefault:
                CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否恢复默认?",
                        "取消", "确定", this::loadKeyboardInfo);
                break;
            case R.id.idTvKeySettingJoystick:
                if (!hasKeyboardInfos()) {
                    ToastHelper.showCenter("按键配置为空");
                    return;
                }
                // The joystick picker edits the first keyboardInfos entry, whose type preselects
                // the choice in the dialog.
                showSelectJoystickDialog(keyboardInfos.get(0).getType());
                break;
            case R.id.idTvSizeAdd:
            case R.id.idTvSizeSubtract: {
                boolean scaleUp = view.getId() == R.id.idTvSizeAdd;
                if (playerIndex < 0) {
                    for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
                        adjustControlScale(entry.getKey(), entry.getValue(), scaleUp);
                    }
                } else {
                    adjustControlScale(playerIndex, joystickViews.get(playerIndex), scaleUp);
                }
                keyboardLayoutChanged = true;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Analog stick of key types 1 and 2: the PSP-styled stick on the psp core, the default stick
     * elsewhere. Moves go to the pad input of the key's id, release sends the key's release event,
     * and in edit mode hidden sticks stay visible with the hide marker.
     */
    private void initDirectionPad(int index, SimulatorCoreKeyboardInfo info) {
        View stickView;
        if (gameBean.getCoreType().equals("psp")) {
            // The stick receives half the key width as its size; for both stick kinds a release
            // goes through sendDirectionKey(id, 0), which on psp centres the stick of this id and
            // elsewhere centres axis 0.
            PSPJoystickView pspStick = new PSPJoystickView(appContext, info.getWidth() / 2);
            pspStick.setSizeScale(info.getScale());
            pspStick.setPositionRatio(info.getX(), info.getY());
            pspStick.setOnPositionChangeListener((x, y) -> updateKeyPosition(info, index, x, y));
            pspStick.setOnJoystickMoveListener(new PSPJoystickView.JoystickMoveListener() {
                @Override
                public void onMove(float xRatio, float yRatio) {
                    sendPadInput(info.getId(), xRatio, yRatio);
                }

                @Override
                public void onRelease() {
                    sendDirectionKey(info.getId(), 0);
                }
            });
            pspStick.setOnSelectedListener(() -> onStickSelected(info));
            stickView = pspStick;
        } else {
            JoystickDefaultView defaultStick = new JoystickDefaultView(appContext, info.getWidth() / 2);
            defaultStick.setSizeScale(info.getScale());
            defaultStick.setPosition(info.getX(), info.getY());
            defaultStick.setOnPositionChangeListener((x, y) -> updateKeyPosition(info, index, x, y));
            defaultStick.setOnJoystickMoveListener(new JoystickDefaultView.OnJoystickMoveListener() {
                @Override
                public void onMove(float xAxis, float yAxis) {
                    sendPadInput(info.getId(), xAxis, yAxis);
                }

                @Override
                public void onRelease() {
                    sendDirectionKey(info.getId(), 0);
                }
            });
            defaultStick.setOnSelectedListener(() -> onStickSelected(info));
            stickView = defaultStick;
        }
        stickView.setTag("PrimalDialView");
        stickView.setAlpha(info.getAlpha());
        if (InputConstants.sEnabled) {
            stickView.setVisibility(View.VISIBLE);
            stickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            stickView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        // Keyed by key id, so a second entry with the same id replaces the map value while both
        // views stay in padContainer.
        joystickViews.put(info.getId(), stickView);
        binding.padContainer.addView(stickView);
    }

    /**
     * Marks this stick as the selected key and refreshes the hide and multi-click switches for it.
     */
    private void onStickSelected(SimulatorCoreKeyboardInfo info) {
        setPlayerIndex(this, info.getId());
        updateSelectedKeyState();
    }

    /**
     * Builds the on-screen view of one key again after its entry was replaced, with the same
     * per-type views initInputs uses; the index is the entry's position in keyboardInfos.
     */
    public static void handleKeyInfo(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        // indexOf finds the first equal entry; onKeyAdded calls this after putting the new entry
        // at the position of the old one.
        int index = activity.keyboardInfos.indexOf(info);
        switch (info.getType()) {
            case 0:
                activity.addJoystickView(index, info);
                break;
            case 1:
            case 2:
                activity.initDirectionPad(index, info);
                break;
            case 3:
                activity.addLabeledSpotView(index, info);
                break;
            case 4:
                activity.addKeyboardSpot(index, info);
                break;
            case 5:
                activity.addTouchSpotView(index, info);
                break;
            case 6:
                activity.addTouchSpot(index, info);
                break;
            default:
                break;
        }
    }

    /**
     * True while the landscape game menu is on screen.
     */
    public final boolean isRootVisible() {
        return menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * Applies the ratio picked in the aspect-ratio menu and resizes the viewport mask to it.
     */
    public final void applyAspectRatio(GLRetroView.GameAspectRatioType type) {
        retroView.updateAspectRatio(type);
        // Passing 0 leaves the ratio choice to applyNativeAspectRatio, which uses fixed values for
        // full screen, 4:3 and 16:9.
        applyNativeAspectRatio(0f);
    }

    /**
     * The pad comes back once the menu is closed, mirroring onMenuClick, which hid it.
     */
    public final void onMenuClosed() {
        binding.padContainer.setVisibility(View.VISIBLE);
    }

    public static AppJsonSimulator.SimulatorMenuBean menuBeanOf(BaseSimulatorGameActivity activity) {
        return activity.menuBean;
    }

    /**
     * action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; multi-click keys start a tap loop
     * on down and stop it on up or cancel, others hold the key until up or cancel, and move events
     * do nothing.
     */
    private void onKeyTouch(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        if (info.isMultipleClick()) {
            int action = event.getAction();
            if (action != 0) {
                if (action == 1 || action == 3) {
                    inputSender.stopTapping();
                }
            } else {
                inputSender.startTapLoop(info.getId());
            }
        } else {
            int id = info.getId();
            int action = event.getAction();
            if (action != 0) {
                if (action == 1 || action == 3) {
                    inputSender.releaseHold(id);
                }
            } else {
                inputSender.startHold(id);
            }
        }
    }

    /**
     * The saved HD quality index; any negative value switches the shader preset off, the same rule
     * onCreate2 applies to simulator_game_simulator_hd_mode with its default of -1.
     */
    private void applyHdMode(Integer quality) {
        if (gameSystem == null) {
            gameSystem = GameSystem.Companion.findByCoreName(gameBean.getSimulatorCore().getCoreName());
        }
        retroView.setShader(ShaderPresetProvider.INSTANCE.resolveShaderConfig(appContext,
                quality.intValue() >= 0, HDModeQuality.Companion.fromIndex(quality), "auto", gameSystem));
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
        if (sequence != null && !sequence.isEmpty()) {
            char[] chars = sequence.toCharArray();
            for (char c : chars) {
                String key = String.valueOf(c);
                // Checked before each character so stopSkillThread can end the sequence between
                // steps; SystemClock.sleep does not stop on an interrupt, so the flag is seen at
                // the next character.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                switch (key) {
                    case "0":
                        // Digits map to unit vectors with y negative for up: 1 up, 2 up-right, 3
                        // right, 4 down-right, 5 down, 6 down-left, 7 left, 8 up-left, 0 centre;
                        // the four-argument sendDirectionKey mirrors x while axisNegative is set.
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
                    case "A":
                        // With a positive interval the letter is pressed and released by
                        // simulateKeyPress, which blocks for twice the interval; with zero only
                        // the first event of that pair is sent, after the stick is centred.
                        if (interval > 0L) {
                            simulateKeyPress(0, 97, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendButtonEvent(97, 0, 2, port);
                        break;
                    case "B":
                        if (interval > 0L) {
                            simulateKeyPress(0, 96, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendButtonEvent(96, 0, 2, port);
                        break;
                    case "C":
                        if (interval > 0L) {
                            simulateKeyPress(0, 100, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendButtonEvent(100, 0, 2, port);
                        break;
                    case "D":
                        if (interval > 0L) {
                            simulateKeyPress(0, 99, interval, port);
                            break;
                        }
                        sendDirection(0, 0.0F, 0.0F, port);
                        inputSender.sendButtonEvent(99, 0, 2, port);
                        break;
                    default:
                        break;
                }
                // Each character ends with a sleep of the interval, so "1A" at 30 ms takes about
                // 30 + 60 + 30 = 120 ms.
                SystemClock.sleep(interval);
            }
        }
    }

    /**
     * Runs once the core has loaded the game: cancels the download notification, rewrites IPS
     * cheats, picks the newest saved state when none was given, loads the state for start modes 2
     * and 3, hides the loading cover and, in netplay, starts the room UI and session.
     */
    private Unit startSession() {
        BusUtils.post("cancelSimulatorDownloadNotifyTag", appJson.getId());
        // NDS games with a non-default ratio get their ratio refreshed 10 ms later.
        if (TextUtils.equals("nds", gameBean.getCoreType()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT) {
            new Handler().postDelayed(this::refreshAspectRatio, 10);
        }
        if (startMode == 1) {
            if (ipsInfo != null) {
                if (!cheatGroups.isEmpty()) {
                    // Cheats are rewritten only in start mode 1, with an IPS patch set and a
                    // non-empty cheat list. The file is written in doInBackground and the result is
                    // handed to onSuccess.
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bF) {
                            if (bF) {
                                retroView.resetCheat();
                                retroView.setCheat(0, false, "");
                            }
                        }

                        @Override
                        public Boolean doInBackground() throws Throwable {
                            String sCheatPath = gameBean.getSimulatorCore().getCheatPath();
                            String sS = TextUtils.isEmpty(sCheatPath) ? "/system/fbneo/fbneo/cheats/" : sCheatPath + File.separator;
                            String sS1 = MyApp.getInstance2().getFilesDir() + sS + gameBean.getGameName() + ".ini";
                            boolean bL = FileUtils.createFileByDeleteOldFile(sS1);
                            if (bL) {
                                // Writes the selected cheats from cheatGroups into the new file.
                                CheatFileHelper.saveCheats(sS1, cheatGroups);
                            }

                            return bL;
                        }
                    });
                }
            }
        }
        // Auto-load runs only in local play when no state path came with the intent, and never for
        // the Java core; listStateFiles gives the resolver this game's slot files.
        if (!isLanEnabled() && TextUtils.isEmpty(archivePath) && appJson != null) {
            int iD = appJson.getId();
            int userId = getCurrentUserId();
            String sCoreName = (gameBean != null && gameBean.getSimulatorCore() != null)
                    ? gameBean.getSimulatorCore().getCoreName()
                    : null;
            if (!TextUtils.isEmpty(sCoreName) && !SystemId.JAVA.getCoreName().equals(sCoreName)) {
                String sIdentifier = AutoLoadResolver.resolve(sCoreName, iD, userId, this::listStateFiles);

                if (!TextUtils.isEmpty(sIdentifier)) {
                    archivePath = sIdentifier;
                    // A resolved state switches to start mode 2 so the load step below picks it
                    // up.
                    startMode = 2;
                }
            }
        }

        // A state is loaded only when the file exists; in mode 3 it is deleted one second later by
        // clearCacheDir.
        if (!isLanEnabled() && (startMode == 2 || startMode == 3) && !TextUtils.isEmpty(archivePath) && FileUtils.isFileExists(archivePath)) {
            loadState(archivePath);
            if (startMode == 3) {
                new Handler(Looper.getMainLooper()).postDelayed(this::clearCacheDir, 1000);
            }
        }
        resetViews();
        if (isLanEnabled()) {
            // The room panel and chat are set up before the netplay session is joined.
            initNetplayRoom();
            startNetplaySession();
        }
        return null;
    }

    public static Context getHostContext(BaseSimulatorGameActivity activity) {
        return activity.appContext;
    }

    public static void callUpdateGameLayout(BaseSimulatorGameActivity activity) {
        activity.setupGameViews();
    }

    public static HashMap<Integer, List<SimulatorGameRoleSkillInfo>> setRoleSkillMap(BaseSimulatorGameActivity activity,
            HashMap<Integer, List<SimulatorGameRoleSkillInfo>> map) {
        activity.roleSkillMap = map;
        return map;
    }

    public static void callShowKeyKeyboardSettings(BaseSimulatorGameActivity activity) {
        activity.showKeyKeyboardSettings();
    }

    public static void applyJoystickVisibility(JoystickFullScreenView jIKeyboard, SimulatorCoreKeyboardInfo bUTemp) {
        jIKeyboard.getJoystickView().setIconVisible(!bUTemp.isHide());
    }

    public static ResultReceiver getCheatSyncReceiver(BaseSimulatorGameActivity activity) {
        return activity.cheatSyncReceiver;
    }

    public static int setSelectedMenuIndex(BaseSimulatorGameActivity activity, int index) {
        activity.selectedMenuIndex = index;
        return index;
    }

    /**
     * hideMenuOverlay calls releaseRoomResources(false), so a failure shown here also ends the
     * game screen.
     */
    private Unit onLoadFailed(String sErrMsg) {
        if (!isFinishing() && !isDestroyed()) {
            ToastHelper.showIfNotEmpty(sErrMsg);
            hideMenuOverlay();
        }
        return Unit.INSTANCE;
    }

    public static void callSetPortKeyEvents(BaseSimulatorGameActivity activity, int port, List list) {
        activity.setPortKeyEvents(port, list);
    }

    public static void callRefreshKeyboard(BaseSimulatorGameActivity activity) {
        activity.updateKeyVisibility();
    }

    private void setCoreName(String sCoreName) {
        coreName = sCoreName;
    }

    /**
     * Replaces the layout with the cached LAN keyboard while keeping the type 5 keys (the ones
     * that run key sequences); those are collected before keyboardInfos is cleared, then appended
     * after the cache and saved together.
     */
    private void applyWlanKeyboards(List<SimulatorCoreKeyboardInfo> cache) {
        if (!SimulatorKeyboardCache.isUsable(cache)) {
            ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_keyboard_prepare_failed));
            return;
        }
        List<SimulatorCoreKeyboardInfo> cuK = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo bITmp : keyboardInfos) {
            if (bITmp.getType() == 5) {
                cuK.add(bITmp);
            }
        }
        joystickViews.clear();
        keyboardInfos.clear();
        binding.padContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> jMerge = new ArrayList<>();
        jMerge.addAll(cache);
        jMerge.addAll(cuK);
        saveKeyboardCache(jMerge);
        initInputs(jMerge);
    }

    public static boolean isDualPlayerCoOpMode(BaseSimulatorGameActivity activity) {
        return activity.dualPlayerCoOpMode;
    }

    public static void callUpdateKeyboardInfo(BaseSimulatorGameActivity activity, int index, SimulatorCoreKeyboardInfo info) {
        activity.updateKeyboardInfo(info);
    }

    /**
     * The list is cached for this core and user first and then turned into key views and mappings.
     */
    private void applyKeyboardInfos(List<SimulatorCoreKeyboardInfo> jListInfo) {
        saveKeyboardCache(jListInfo);
        initInputs(jListInfo);
    }

    public static void callAddKeyboardInfoToPorts(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.addKeyboardInfoToPorts(info);
    }

    public static RoomNetplaySession getRoomNetplaySession(BaseSimulatorGameActivity activity) {
        return activity.roomNetplaySession;
    }

    public static BaseActivity hostActivityOf(BaseSimulatorGameActivity activity) {
        return activity.hostActivity;
    }

    /**
     * On an IO thread the old .dat patches in the game's ips folder are removed, the chosen patch
     * is written, and the cheat folder is deleted; on success the game restarts through
     * SimulatorRestartActivity with IPS support and this patch enabled, and this screen finishes.
     */
    private void applyIpsInfo(SimulatorIpsInfo simulatorIpsInfo) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean bF) {
                if (bF) {
                    ipsInfo = simulatorIpsInfo;
                    appJson.setSimulatorGameBean(gameBean);
                    // For a game named kof98, the second variable is fbneo-ips-kof98-0 set to
                    // enabled, with the patch description or a default text.
                    Bundle b = GameConfigFactory.buildGameConfig(appJson, new Variable[]{
                            new Variable("fbneo-allow-patched-romsets", "enabled", "Allow patched romsets/Enable IPS patch support"),
                            new Variable(String.format("fbneo-ips-%s-0", gameBean.getGameName()), "enabled", TextUtils.isEmpty(simulatorIpsInfo.getDesc()) ? "IPS的描述" : simulatorIpsInfo.getDesc())}).toBundle();
                    b.putParcelable("app_detail", appJson);
                    if (!cheatGroups.isEmpty()) {
                        b.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
                    }
                    b.putParcelable("simulator_ips_info", simulatorIpsInfo);
                    b.putInt("Type", 1);
                    ActivityNavigator.startActivity(b, SimulatorRestartActivity.class);
                    hostActivity.finish();
                }
            }

            @Override
            public Boolean doInBackground() {
                String sIpsPath = retroViewData.getSystemDirectory() + "/fbneo/ips/" + gameBean.getGameName() + File.separator;
                FileUtils.deleteFilesInDirWithFilter(sIpsPath, file -> file.isFile() && file.getName().toLowerCase().endsWith(".dat"));
                String sIpsFull = sIpsPath + simulatorIpsInfo.getDatFileName();
                boolean bL = FileUtils.createFileByDeleteOldFile(sIpsFull);
                if (bL) {
                    SimulatorIpsExporter.saveIps(sIpsFull, simulatorIpsInfo);
                }
                // cheatGroups is emptied only when the cheat page exists, was not changed and has
                // no picks, so the restart does not carry old cheats.
                if (cheatManagerFragmentOf(BaseSimulatorGameActivity.this) != null) {
                    if (!cheatManagerFragmentOf(BaseSimulatorGameActivity.this).isCheatListChanged()) {
                        if (cheatManagerFragmentOf(BaseSimulatorGameActivity.this).getCurrentCheats().isEmpty()) {
                            if (!cheatGroups.isEmpty()) {
                                cheatGroups.clear();
                            }
                        }
                    }
                }
                String sCheatPath = gameBean.getSimulatorCore().getCheatPath();
                if (TextUtils.isEmpty(sCheatPath)) {
                    sCheatPath = "/system/fbneo/fbneo/cheats/";
                }
                FileUtils.delete(MyApp.getInstance2().getFilesDir() + sCheatPath);
                return bL;
            }
        });
    }

    public static NetplayInvitePresenter getNetplayInvitePresenter(BaseSimulatorGameActivity activity) {
        return activity.netplayInvitePresenter;
    }

    public static AppJsonSimulator.SimulatorMenuBean setMenuBean(BaseSimulatorGameActivity activity,
            AppJsonSimulator.SimulatorMenuBean bean) {
        activity.menuBean = bean;
        return bean;
    }

    public static int getSelectedMenuIndex(BaseSimulatorGameActivity activity) {
        return activity.selectedMenuIndex;
    }

    public static AppJsonSimulator.SimulatorGameBean getGameBean(BaseSimulatorGameActivity activity) {
        return activity.gameBean;
    }

    /**
     * Adds a server menu entry only when isMenuAvailable allows it; seeing menu_screen_layout sets
     * the flag that initGameMenu later passes to collectMenuVariable as collectDone, which stops
     * core variables from adding their own entries.
     */
    private void collectMenuItem(AtomicBoolean hasScreenLayout, ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menuList,
            AppJsonSimulator.SimulatorMenuBean bean) {
        if (!isMenuAvailable(bean.getMenuItemId())) {
            return;
        }
        if (TextUtils.equals(bean.getMenuItemId(), "menu_screen_layout")) {
            hasScreenLayout.set(true);
        }
        bean.setSelected(false);
        menuList.add(bean);
    }

    public static SimulatorExtractService.LocalBinder getExtractBinder(BaseSimulatorGameActivity activity) {
        return activity.extractBinder;
    }

    /**
     * Tells the caller that the LAN session is running by sending result code -1 to the receiver
     * stored under this extra; startNetplaySession installs it as the session's onRunning hook.
     */
    public static Unit notifyLanReady(Intent intent) {
        ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra(LAN_READY_RECEIVER_ACTION);
        if (receiver != null) {
            receiver.send(-1, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Local exit during loading: cancels the running extraction when the service is bound, deletes
     * the menu screenshot and the cheat files, then finishes.
     */
    private void exitGame() {
        if (extractServiceBound) {
            SimulatorExtractService.LocalBinder lSe = extractBinder;
            if (lSe != null) {
                lSe.cancelCurrentTask();
            }
        }
        FileUtils.delete(GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
        deleteCheatFiles();
        hostActivity.finish();
    }

    public static LayoutSimulatorGameMenuLandBinding getMenuLandBinding(BaseSimulatorGameActivity activity) {
        return activity.menuLandBinding;
    }

    /**
     * On touch down the role skills for port 0 are read from game memory, and every skill bound to
     * this key id runs; each executeSkill stops the previous thread, so with several matches only
     * the last keeps running, while the stick is centred at once.
     */
    private void onSkillKeyTouch(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            List<SimulatorGameRoleSkillInfo> skills = getRoleSkills(0);
            if (skills != null && skills.size() != 0) {
                for (SimulatorGameRoleSkillInfo skill : skills) {
                    if (skill.getKeyBoardKeyId() == info.getId()) {
                        executeSkillOnDefaultPort(skill.getSkillKey(), 30L);
                    }
                }
                sendPadInput(0, 0.0F, 0.0F);
            }
        }
    }

    public static ViewDataBinding getBinding(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    public static boolean setKeyboardLayoutChanged(BaseSimulatorGameActivity activity, boolean changed) {
        activity.keyboardLayoutChanged = changed;
        return changed;
    }

    public static SimulatorExtractService.LocalBinder setExtractBinder(BaseSimulatorGameActivity activity,
            SimulatorExtractService.LocalBinder binder) {
        activity.extractBinder = binder;
        return binder;
    }

    public static void callLoadState(BaseSimulatorGameActivity activity, String stateFilePath) {
        activity.loadState(stateFilePath);
    }

    private void enqueueKeyEvent(SimulatorKeyEvent iBody) {
        eventProcessor.enqueue(iBody);
    }

    /**
     * Errors after the room was left, or while finishing, are dropped; otherwise the message is
     * shown and hideMenuOverlay tears the session down.
     */
    private Unit onRoomError(String sMsg) {
        if (!roomLeft && !isFinishing() && !isDestroyed()) {
            ToastHelper.showIfNotEmpty(sMsg);
            hideMenuOverlay();
        }
        return Unit.INSTANCE;
    }

    private void moveKeyboardInfo(SimulatorCoreKeyboardInfo bITemp, int iIndex, float fLeft, float fTop) {
        bITemp.setX(fLeft);
        bITemp.setY(fTop);
        keyboardInfos.set(iIndex, bITemp);
        keyboardLayoutChanged = true;
    }

    private void refreshAspectRatioView() {
        retroView.refreshSelfAspectRatio();
    }

    public static ViewDataBinding bindingOf(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    /**
     * Retry handler on the progress text after a failed extraction: recomputes what still needs
     * unpacking, starts the game at once when nothing does, and otherwise starts new extract
     * tasks, reusing the service connection if one exists.
     */
    private void onStartExtractClick(View view) {
        binding.descProgress.reset();
        binding.descProgress.setText("\u6e38\u620f\u6b63\u5728\u89e3\u538b\u4e2d");
        binding.descProgress.setVisibility(View.VISIBLE);
        ExtractTask task = collectGameFiles(retroViewData.getGameFilePath());
        String sGameFilePath = task.gameFilePath;
        applyExtractTask(task);
        if (task.zipFilePaths.isEmpty()) {
            retroViewData.setGameFilePath(sGameFilePath);
            setupGameViews();
            return;
        }
        retroViewData.setGameFilePath(sGameFilePath);
        if (extractServiceConnection == null) {
            extractServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service == null) {
                        return;
                    }
                    extractBinder = (SimulatorExtractService.LocalBinder) service;
                    extractBinder.registerCallback(BaseSimulatorGameActivity.this);
                    extractServiceBound = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    extractBinder = null;
                    extractServiceBound = false;
                }
            };
        }
        extractTaskId = SimulatorExtractService.Companion.startExtractTasks(getApplicationContext(), extractServiceConnection, appJson,
                task.zipFilePaths, task.unzipDirs, sGameFilePath);
    }

    // Per-port analog input state.
    public static final class PortInputState {
        public boolean rightAxisActive;
        public boolean hatXActive;
        public boolean hatYActive;
        /**
         * Set while the left stick is outside the dead zone; it is the state handleAnalogStick
         * reads, so the release for AXIS_X and AXIS_Y is sent only once.
         */
        public boolean axisActive;
        public boolean leftTriggerActive;
        public boolean rightTriggerActive;
        public boolean brakeActive;
        public boolean gasActive;
        public boolean zAxisActive;
        public boolean rzAxisActive;
        public boolean dpadUp;
        public boolean dpadDown;
        public boolean dpadLeft;
        public boolean dpadRight;
        public boolean stickUp;
        public boolean stickDown;
        public boolean stickLeft;
        public boolean stickRight;
        public boolean leftTrigger;
        public boolean rightTrigger;

        public PortInputState() {}
    }

    /**
     * Listener of the core-setting pages, called with the menu id as gameType. The internal
     * resolution option restarts the game: the state is saved as <game>.state11 and
     * SimulatorRestartActivity gets Type 3 with that path. Other options apply at once and are
     * kept for applyPendingVariables.
     */
    private void onVariableChanged(String gameType, String coreName, CoreVariable coreVariable) {
        if (isLanEnabled()) return;
        if (coreVariable != null) {
            if (TextUtils.equals(coreVariable.getServerKey(), "menu_psp_internal_resolution")) {
                String fullPath = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + ".state11";
                if (SimulatorStateManager.saveRawPath(fullPath, retroView.serializeState())) {
                    GameConfigFactory.GameConfig gameParam = GameConfigFactory.buildGameConfig(appJson, new Variable[0]);
                    Bundle bundle = gameParam.toBundle();
                    bundle.putParcelable("app_detail", appJson);
                    bundle.putInt("Type", RESTART_TYPE);
                    bundle.putString("app_archive_path", fullPath);
                    ActivityNavigator.startActivity(bundle, SimulatorRestartActivity.class);
                    hostActivity.finish();
                } else {
                    ToastHelper.showCenter("分辨率适配失败, 请重新启动游戏");
                    closeMenu();
                }
            } else {
                retroView.updateVariables(new Variable(coreVariable.getKey(),
                        coreVariable.getValue(), coreVariable.getDescription()));


                // Values without a server key are the top-right options, stored in cheatVariables;
                // the rest go to coreVariableMap, both under the menu id.
                if (TextUtils.isEmpty(coreVariable.getServerKey())) {
                    cheatVariables.put(gameType,
                            coreVariable);

                } else {

                    coreVariableMap.put(gameType,
                            coreVariable);
                }


                closeMenu();
                if (TextUtils.equals(coreName, SystemId.NDS.getCoreName()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT) {
                    new Handler().postDelayed(this::refreshAspectRatio, 10L);
                }
            }
        }
    }

    // Plays a "+"-separated sequence: "0".."8" are d-pad directions, any other entry is a key code.
    private void runKeySequence(String sequence, int id, int port, long interval, int keyX, int keyY) {
        // Arguments from startSkillThread: id is pressTime, interval is sleepMillis, keyX and keyY
        // are pressRepeated and sleepTimes. "6+97" at 30 ms sends down-left, sleeps, then presses
        // and releases code 97 over 60 ms and sleeps again.
        if (sequence != null && !sequence.isEmpty()) {
            for (String step : sequence.split("\\+")) {
                // Empty or blank parts, as in "4++5", are skipped without a sleep.
                if (step != null && !step.trim().isEmpty()) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    switch (step) {
                        case "0":
                            sendDirection(id, 0.0F, 0.0F, port);
                            break;
                        case "1":
                            sendDirection(id, 0.0F, -1.0F, port);
                            break;
                        case "2":
                            sendDirection(id, 1.0F, -1.0F, port);
                            break;
                        case "3":
                            sendDirection(id, 1.0F, 0.0F, port);
                            break;
                        case "4":
                            sendDirection(id, 1.0F, 1.0F, port);
                            break;
                        case "5":
                            sendDirection(id, 0.0F, 1.0F, port);
                            break;
                        case "6":
                            sendDirection(id, -1.0F, 1.0F, port);
                            break;
                        case "7":
                            sendDirection(id, -1.0F, 0.0F, port);
                            break;
                        case "8":
                            sendDirection(id, -1.0F, -1.0F, port);
                            break;
                        default:
                            // A step that is not 0 to 8 goes to Integer.parseInt, so a non-numeric
                            // step throws and ends the sequence thread.
                            if (interval > 0L) {
                                simulateKeyPress(id, Integer.parseInt(step), interval, port);
                                break;
                            }
                            // With zero interval the button gets one event whose middle arguments
                            // are keyX and keyY: onGamePadEvent passes 0 and 2, handleGamePadEvent
                            // passes 1 and 1.
                            sendDirection(id, 0.0F, 0.0F, port);
                            inputSender.sendButtonEvent(Integer.parseInt(step), keyX, keyY, port);
                            break;
                    }
                    SystemClock.sleep(interval);
                }
            }
        }
    }

    // Replaces the layout keys while keeping the existing type 5 entries.
    private void handleKeyInfo(List<SimulatorCoreKeyboardInfo> infos) {
        // Type 5 entries are copied out before the clear below empties keyboardInfos.
        List<SimulatorCoreKeyboardInfo> collect = keyboardInfos.stream()
                .filter(info -> info.getType() == 5)
                .collect(Collectors.toList());
        joystickViews.clear();
        keyboardInfos.clear();
        binding.padContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> list = new ArrayList<>();
        list.addAll(infos);
        list.addAll(collect);
        initInputs(list);
    }

    // Static accessors used by nested and anonymous classes.
    public static void callOnKeyboardInfoSelected(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.refreshKeyboardMappings(info);
    }

    /**
     * Runs only when the game's core is the core of gameSystem. A variable with a server key
     * becomes a menu entry (unless collectDone is set) and goes to coreVariableMap; one without
     * attaches to the last key seen. For A(key menu_x) then B(no key): coreVariableMap.menu_x = A
     * and cheatVariables.menu_x = B.
     */
    private void collectMenuVariable(AtomicReference<String> currentKey, AtomicBoolean collectDone,
                                     ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> datas, CoreVariable variable) {
        if (isLanEnabled()) {
            return;
        }
        AppJsonSimulator.SimulatorMenuBean menuBean = new AppJsonSimulator.SimulatorMenuBean();
        if (TextUtils.equals(gameSystem.getId().getCoreName(), gameBean.getSimulatorCore().getCoreName())) {
            String serverKey = variable.getServerKey();
            menuBean.setMenuItemId(serverKey);
            menuBean.setMenuItemTitle(variable.getDescription());
            menuBean.setSelected(false);
            if (!TextUtils.isEmpty(serverKey)) {
                currentKey.set(serverKey);
                if (!collectDone.get()) {
                    datas.add(menuBean);
                }
                coreVariableMap.put(serverKey, variable);
            } else {
                cheatVariables.put(currentKey.get(), variable);
            }
        }
    }

    public static void callStopNetplay(BaseSimulatorGameActivity activity) {
        activity.releaseRoomResources(false);
    }

    public static void callResetGameScreen(BaseSimulatorGameActivity activity) {
        activity.closeMenu();
    }

    public static void callRefreshNetplayState(BaseSimulatorGameActivity activity) {
        activity.updateMenuVisibility();
    }

    /**
     * A closed or finishing session answers false at once; otherwise the send result is posted to
     * the UI thread, always with a null message id.
     */
    private void sendChatMessage(String message, NetplayRoomFloatingView.SendCallback callback) {
        if (isDestroyed() || emulatorSession == null || isFinishing() || roomLeft) {
            callback.onResult(false, null);
            return;
        }
        emulatorSession.sendMessage(message, (success, messageId) -> {
            runOnUiThread(() -> callback.onResult(success, null));
        });
    }

    /**
     * onCreate2 catches the exception, shows its message and finishes the activity.
     */
    public static int validateSessionMode(int mode) {
        if (mode == 0 || mode == 1 || mode == 2) {
            return mode;
        }
        throw new IllegalArgumentException("游戏会话模式无效");
    }

    public static HashMap<Integer, View> getJoystickViews(BaseSimulatorGameActivity activity) {
        return activity.joystickViews;
    }

    public static String getArchivePath(BaseSimulatorGameActivity activity) {
        return activity.archivePath;
    }

    /**
     * Returns isVisible, the pad visibility flag; the pad toggle in the menu passes its negation
     * to updatePadVisibilityMenu.
     */
    public static boolean isNetplayJoined(BaseSimulatorGameActivity activity) {
        return activity.isVisible;
    }

    public static InputDevicePorts.PortListener getInputListener(BaseSimulatorGameActivity activity) {
        return activity.controllerListener;
    }

    // Matches ".state0" files other than the given path.
    public static boolean isOtherStateFile(String path, File file) {
        // saveState deletes every file this matches: saving kof.state0 removes kof_ips_3.state0
        // but keeps kof.state0 itself, whose absolute path equals the one passed in.
        return file.isFile() && file.getName().endsWith(".state0") && !TextUtils.equals(path, file.getAbsolutePath());
    }

    public static LayoutSimulatorGameKeySettingsBinding getKeySettingsBinding(BaseSimulatorGameActivity activity) {
        return activity.keySettingsBinding;
    }

    public static void callRefreshRoomPanel(BaseSimulatorGameActivity activity) {
        activity.updateNetplayRoomInfo(activity.createRoomInfo);
    }

    public static ViewDataBinding getBinding2(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    public static void callSetKeySettingsVisible(BaseSimulatorGameActivity activity, boolean visible) {
        if (visible) {
            activity.showKeyKeyboardSettings();
        } else {
            activity.hideKeySettings();
        }
    }

    public static boolean callShouldShowGameMenu(BaseSimulatorGameActivity activity) {
        return !activity.isMenuOpen();
    }

    public static BaseActivity getActivity(BaseSimulatorGameActivity activity) {
        return activity.hostActivity;
    }

    public static boolean callIsLanEnabled(BaseSimulatorGameActivity activity) {
        return activity.isLanEnabled();
    }

    public static void callUpdateNetplayRoomInfo(BaseSimulatorGameActivity activity, SimulatorCreateRoomInfo info) {
        activity.updateNetplayRoomInfo(info);
    }

    /**
     * Each call uses its own repository and disposes of it in both callbacks; success posts the
     * room list refresh tag with the room id, and failure only shows a toast.
     */
    public static void leaveRoom(int roomId) {
        SimulatorNetplayRepo repo = new SimulatorNetplayRepo();
        repo.leaveRoom(roomId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                repo.unDisposable();
                ToastHelper.showIfNotEmpty("退出房间请求失败，请检查网络后确认房间状态");
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                repo.unDisposable();
                if (response.isSuccess()) {
                    BusUtils.post("netplay_room_list_refresh_tag", roomId);
                } else {
                    ToastHelper.showIfNotEmpty("退出房间请求失败，请检查网络后确认房间状态");
                }
            }
        });
    }

    public static void callReleaseRoomResources(BaseSimulatorGameActivity activity, boolean roomAlreadyLeft) {
        activity.releaseRoomResources(roomAlreadyLeft);
    }

    public static void callApplyCheatList(BaseSimulatorGameActivity activity, long revision, List<CheatGroup> cheatList) {
        // The list from the LAN bundle is passed on raw; applyNetplayCheats reads its items as
        // WlanNetplayCheat.
        activity.applyNetplayCheats(revision, (List) cheatList);
    }

    /**
     * Completes the switch from spectator to player started in joinRoom: a session that has been
     * replaced since then is ignored, then session mode 1 is stored in the field and the intent,
     * keys are loaded, and the pad is shown unless the menu is open.
     */
    private Unit onRoomJoined(RoomNetplaySession helper) {
        if (roomLeft || isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (gamePadSettingsHelper != helper) {
            return Unit.INSTANCE;
        }
        int mode = 1;
        sessionMode = mode;
        getIntent().putExtra(EXTRA_SESSION_MODE, sessionMode);
        getIntent().putExtra("room_detail", createRoomInfo);
        loadKeyboardInfo();
        isVisible = true;
        updatePadVisibilityMenu(true);
        updateMenuVisibility();
        boolean menuVisible = menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE;
        if (menuVisible) {
            initGameMenu();
        }
        // The pad stays hidden while the menu is open, as in onMenuClick.
        binding.padContainer.setVisibility(menuVisible ? View.GONE : View.VISIBLE);
        if (netplayRoomCallback != null) {
            netplayRoomCallback.endRequest();
        }
        if (netplayRoomView != null) {
            netplayRoomView.hidePanel();
        }
        ToastHelper.showIfNotEmpty(getString(R.string.str_netplay_room_joined));
        return Unit.INSTANCE;
    }

    /**
     * Reads the launch intent and fills every field initView and loadSkillConfig need: session
     * mode and scene, room, game, IPS patch, state path, cheat list, LAN channels, and the render
     * data with its paths, shader and variables.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The game screen's orientation as it starts; a rotation recreates the activity.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The intent is read here, before initView builds the game view from it.
        coreVariableMap = new HashMap<>();
        cheatVariables = new HashMap<>();
        gameFiles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            try {
                sessionMode = validateSessionMode(intent.getIntExtra(EXTRA_SESSION_MODE, 0));
                int scene = intent.getIntExtra("simulator_netplay_scene", 0);
                connectionMode = scene;
                // && binds tighter than ||, so this fails for any scene other than 0 or 1, and for
                // scene 1 outside netplay: sessionMode 0 with scene 1 shows the error and
                // finishes.
                if (scene != 0 && scene != 1 || scene == 1 && !isLanEnabled()) {
                    throw new IllegalArgumentException("联机场景参数无效");
                }
            } catch (IllegalArgumentException e) {
                ToastHelper.showIfNotEmpty(e.getMessage());
                finish();
                return;
            }
            // Only online rooms (scene 0) carry room_detail; LAN sessions read address and port
            // later.
            if (isLanEnabled() && connectionMode == 0) {
                createRoomInfo = (SimulatorCreateRoomInfo) intent.getParcelableExtra("room_detail");
            }
            if (intent.hasExtra("simulator_source_type")) {
                sourceType = intent.getIntExtra("simulator_source_type", 0);
            }
            if (intent.hasExtra("app_detail")) {
                AppJsonSimulator detail = (AppJsonSimulator) intent.getParcelableExtra("app_detail");
                appJson = detail;
                if (detail != null) {
                    gameBean = detail.getSimulatorGameBean();
                }
            }
            if (intent.hasExtra("simulator_ips_info")) {
                ipsInfo = (SimulatorIpsInfo) intent.getParcelableExtra("simulator_ips_info");
            }
            if (intent.hasExtra("app_archive_path")) {
                archivePath = intent.getStringExtra("app_archive_path");
            }
            if (intent.hasExtra("simulator_selected_cheat_list")) {
                cheatGroups = intent.getParcelableArrayListExtra("simulator_selected_cheat_list");
            }
            // From here on cheatGroups is never null, which later calls rely on when they call
            // isEmpty.
            if (cheatGroups == null) {
                cheatGroups = new ArrayList<>();
            }
            if (isLanEnabled()) {
                resultReceiver = (ResultReceiver) intent.getParcelableExtra("simulator_lan_cheat_channel");
                lanGameStartId = intent.getStringExtra("simulator_lan_game_start_id");
                // Receives cheat list updates for the current LAN game start only.
                cheatSyncReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        // Both values come from the same extra, so updates are accepted until the
                        // intent's simulator_lan_game_start_id differs from the value captured at
                        // create time.
                        if (!TextUtils.equals(BaseSimulatorGameActivity.this.lanGameStartId,
                                BaseSimulatorGameActivity.this.getIntent().getStringExtra("simulator_lan_game_start_id"))) {
                            return;
                        }
                        if (resultCode == 1003 && resultData != null) {
                            BaseSimulatorGameActivity.callApplyCheatList(BaseSimulatorGameActivity.this,
                                    resultData.getLong("simulator_lan_cheat_revision", 0L),
                                    resultData.getParcelableArrayList("simulator_lan_cheat_list"));
                        } else if (resultCode == 1007 && resultData != null) {
                            BaseSimulatorGameActivity.callApplyCheatRevision(BaseSimulatorGameActivity.this,
                                    resultData.getLong("simulator_lan_cheat_revision", 0L));
                        }
                    }
                };
            }
            // A game without cheats starts with an empty list even when the intent carried one.
            if (!gameBean.isHasCheat()) {
                cheatGroups.clear();
            }
            if (intent.hasExtra("Type")) {
                launchType = intent.getIntExtra("Type", 0);
            }
            if (intent.getExtras() != null) {
                GameConfigFactory.GameConfig config = GameConfigFactory.GameConfig.fromBundle(intent.getExtras());
                retroViewData = new GLRetroViewData(appContext);
                retroViewData.setNetplaySession(isLanEnabled());
                retroViewData.setCoreFilePath(config.getCoreFilePath());
                retroViewData.setSystemDirectory(config.getSystemDirectory());
                retroViewData.setSavesDirectory(config.getSavesDirectory());
                retroViewData.setStatesDirectory(config.getStatesDirectory());
                // May start the extract service and switch to the unpack screen; it returns the
                // main game file path even before that file exists.
                String gameFilePath = startGameSession(config.getGameFilePath());
                retroViewData.setGameFilePath(gameFilePath);
                gameSystem = GameSystem.Companion.findByCoreName(gameBean.getSimulatorCore().getCoreName());
                int hdMode = SPUtils.getInstance(PrefFileNames.systemPrefsName).getInt("simulator_game_simulator_hd_mode", -1);
                retroViewData.setShader(ShaderPresetProvider.INSTANCE.resolveShaderConfig(appContext, hdMode >= 0,
                        HDModeQuality.Companion.fromIndex(hdMode), "auto", gameSystem));
                // An empty string or "[]" means no core variables are preset.
                if (!TextUtils.isEmpty(config.getVariables()) && !TextUtils.equals("[]", config.getVariables())) {
                    retroViewData.setVariables(GsonUtils.fromJson(config.getVariables(), Variable[].class));
                }
            }
        }
        // emulatorReady is still false during create, so the queue and the pad monitor exist
        // before extraction ends; setupGameViews later makes a new queue, and initInputMonitor
        // returns early when the monitor already exists.
        if (!emulatorReady) {
            eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> dispatchKeyEvent(event));
            initInputMonitor();
        }
    }

    public final void setupChatListener() {
        if (netplayRoomView == null) {
            return;
        }
        // A new sender is made on every call and replaces the previous one.
        emulatorSession = new NetplayMessageSender();
        netplayRoomView.setChatListener((message, callback) -> {
            sendChatMessage(message, callback);
        });
    }

    public final Function1<FragmentTransaction, Unit> createShowFragmentAction(Fragment curShowFragment) {
        return transaction -> applyFragmentTransaction(curShowFragment, transaction);
    }

    /**
     * Left stick per port: x = 0.6, y = -0.1 sends AXIS_X+ with the raw values and skips y as
     * inside the zone; once both are at or below 0.2, keys whose names contain AXIS_X or AXIS_Y
     * are released one time.
     */
    public final void handleAnalogStick(float x, float y, int port) {
        PortInputState state = getPortInputState(port);
        if (!(Math.abs(x) > AXIS_DEAD_ZONE) && !(Math.abs(y) > AXIS_DEAD_ZONE)) {
            if (state.axisActive) {
                state.axisActive = false;
                releaseKeysByName(port, "AXIS_X", "AXIS_Y");
            }
            return;
        }
        state.axisActive = true;
        if (Math.abs(x) > AXIS_DEAD_ZONE) {
            dispatchVirtualKey(x > 0.0F ? "AXIS_X+" : "AXIS_X-", true, x, y, port);
        }
        if (Math.abs(y) > AXIS_DEAD_ZONE) {
            // Positive stick y maps to the "-" key and negative to the "+" key.
            dispatchVirtualKey(y > 0.0F ? "AXIS_Y-" : "AXIS_Y+", true, x, y, port);
        }
    }

    /**
     * Always four lines, one per port, for example "P1: <pad name>" followed by "P2: --" for a
     * port without a pad.
     */
    public final String buildPadsSummary(List<DeviceInfo2> pads) {
        StringBuilder builder = new StringBuilder();
        for (int port = 0; port < MAX_PLAYERS; port++) {
            if (port > 0) {
                builder.append('\n');
            }
            builder.append(formatPortLabel(port, findPadByPort(pads, port), ""));
        }
        return builder.toString();
    }

    /**
     * Reuses the dialog found by its tag and returns while it is already showing; the choice
     * rebuilds the first key with the new type.
     */
    public final void showSelectJoystickDialog(int currentType) {
        if (!hasKeyboardInfos()) {
            ToastHelper.showIfNotEmpty("按键配置为空");
            return;
        }
        SimulatorSelectedJoystickDialogFragment fragment = (SimulatorSelectedJoystickDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("selectedJoystick");
        if (fragment == null) {
            fragment = new SimulatorSelectedJoystickDialogFragment();
        }
        if (fragment.isVisible()) {
            return;
        }
        fragment.setOnSelectedListener(new SimulatorSelectedJoystickDialogFragment.OnJoystickSelectedListener() {
            @Override
            public void onJoystickSelected(int type) {
                SimulatorCoreKeyboardInfo info = (SimulatorCoreKeyboardInfo) BaseSimulatorGameActivity.keyboardInfosOf(BaseSimulatorGameActivity.this)
                        .get(0);
                ((ActivitySimulatorGameBinding) BaseSimulatorGameActivity.getBinding(BaseSimulatorGameActivity.this)).padContainer
                        .removeView(BaseSimulatorGameActivity.getJoystickViews(BaseSimulatorGameActivity.this)
                        .get(info.getId()));
                // The id is set to the new type as well, so the view is stored in joystickViews
                // under 0 or 1.
                info.setType(type);
                info.setId(type);
                BaseSimulatorGameActivity.setKeyboardLayoutChanged(BaseSimulatorGameActivity.this, true);
                BaseSimulatorGameActivity.keyboardInfosOf(BaseSimulatorGameActivity.this).set(0, info);
                // Type 0 (rbStick) gets the cross stick and type 1 (rbDefaultJoy) the analog
                // stick, the views updateKeyVisibility expects for these types; any other type
                // leaves no joystick view.
                if (type == 0) {
                    BaseSimulatorGameActivity.this.addJoystickView(0, info);
                } else if (type == 1) {
                    BaseSimulatorGameActivity.this.initDirectionPad(0, info);
                }
                // The new stick becomes the selected key, so the editor switches show its state.
                BaseSimulatorGameActivity.this.onStickSelected(info);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("JOYSTICK_TYPE", currentType);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "selectedJoystick");
        // Running the transaction now makes isVisible true for the next call, so a double tap
        // cannot open the dialog twice.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Ends the game screen; exiting makes it run only once. postRoomExit is true when the room
     * already went away (dismissed or kicked): then only the room list refresh is posted,
     * otherwise leaveRoom asks the server to drop this user.
     */
    public final void releaseRoomResources(boolean postRoomExit) {
        if (exiting || isFinishing() || isDestroyed()) {
            return;
        }
        exiting = true;
        if (netplaySession != null) {
            netplaySession.close();
            netplaySession = null;
        }
        if (roomPresenter != null) {
            roomPresenter.release();
            roomPresenter = null;
        }
        // Extraction is cancelled only while loading and only once the binder has arrived, because
        // extractBinder stays null until onServiceConnected runs.
        if (loading && extractServiceBound && extractBinder != null) {
            extractBinder.cancelCurrentTask();
        }
        if (menuLandBinding != null) {
            menuLandBinding.getRoot().setVisibility(View.GONE);
        }
        // The menu screenshot and the cheat files are removed only when the render data and game
        // exist, since a create that failed validation never set them.
        if (retroViewData != null && gameBean != null) {
            FileUtils.delete(GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
            deleteCheatFiles();
        }
        if (createRoomInfo != null && createRoomInfo.getRoomId() > 0) {
            int roomId = createRoomInfo.getRoomId();
            // The room's connection channel is dropped before the exit tag is posted.
            NetplayConnectionManager.INSTANCE.removeChannel("room:" + roomId);
            if (postRoomExit) {
                BusUtils.post("netplay_room_list_refresh_tag", roomId);
            } else {
                leaveRoom(roomId);
            }
            BusUtils.post("netplay_game_exit_room_tag", roomId);
        }
        finish();
        // Zero animations make the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    public final void loadGameCover() {
        ImageView coverView = binding.loadingCoverImage;
        AppJson json = appJson;
        // A null appJson falls back to the default cover image.
        CommonBindingAdapter.loadImage(coverView, json != null ? json.getCover() : "", ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
        binding.loadingBrandView.reset();
        binding.loadingProgress.reset();
        binding.loadingProgress.start();
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on start and on every device add or remove: with a pad the on-screen keys are hidden;
     * without one they are shown and revealOverlay restarts the auto-hide timer.
     */
    public final void checkGamePadConnected() {
        gamePadConnected = GamepadDetector.hasGamepad(this);
        if (gamePadConnected) {
            ToastHelper.showIfNotEmpty("已连接游戏手柄");
            updatePadVisibilityMenu(false);
            binding.padContainer.setVisibility(View.GONE);
        } else {
            updatePadVisibilityMenu(true);
            revealOverlay();
        }
    }

    public final void onLeftStickMoved(float nx, float ny) {
        handleAnalogStick(nx, ny, 0);
    }

    /**
     * Works out which archives still need unpacking; with none, nothing changes on screen,
     * otherwise the game views are hidden, the extract service is bound and started, and the
     * unpack screen shows progress until onExtractComplete.
     */
    public final String startGameSession(String gameFilePath) {
        ExtractTask extractTask = collectGameFiles(gameFilePath);
        String resolvedGameFilePath = extractTask.gameFilePath;
        applyExtractTask(extractTask);
        // loading and gameLoading are both true exactly when at least one archive needs
        // extracting.
        loading = !extractTask.zipFilePaths.isEmpty();
        gameLoading = loading;
        if (loading) {
            CommonBindingAdapter.loadImage(binding.coverImage, appJson.getCover(), ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
            binding.gameContainer.setVisibility(View.GONE);
            binding.padContainer.setVisibility(View.GONE);
            binding.gamePauseImage.setVisibility(View.GONE);
            extractServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service == null) {
                        return;
                    }
                    BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this,
                            (SimulatorExtractService.LocalBinder) service);
                    BaseSimulatorGameActivity.getExtractBinder(BaseSimulatorGameActivity.this).registerCallback(BaseSimulatorGameActivity.this);
                    extractServiceBound = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this, null);
                    extractServiceBound = false;
                }
            };
            extractTaskId = SimulatorExtractService.Companion.startExtractTasks(getApplicationContext(), extractServiceConnection, appJson, extractTask.zipFilePaths, extractTask.unzipDirs, resolvedGameFilePath);
            resetLoadProgress();
            binding.unzipLayout.setVisibility(View.VISIBLE);
        }
        return resolvedGameFilePath;
    }

    /**
     * Adds this key's mapping to the list of each of the four ports through keyMapper, then points
     * gamePadEvents at the port 0 list again.
     */
    public final void updateKeyboardInfo(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int port = 0; port < MAX_PLAYERS; port++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(port);
            if (portEvents != null) {
                keyMapper.addEventInfo(portEvents, keyboardInfo);
            }
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    /**
     * Chooses one-key skills from game memory: the address is stored per app id, the byte value
     * read there keys roleSkillMap. Spectators, an empty map, an address of 0 or below, or a
     * negative read give null; a read of 5 returns roleSkillMap.get(5).
     */
    public final List<SimulatorGameRoleSkillInfo> getRoleSkills(int playerPort) {
        if (isSpectatorSession() || roleSkillMap == null || roleSkillMap.isEmpty()) {
            return null;
        }
        int skillId = SPUtils.getInstance().getInt("simulator_keyboard_skill_cha_addr_" + gameBean.getAppId(), 0);
        if (skillId <= 0) {
            return null;
        }
        String gameFilePath = retroViewData.getGameFilePath();
        int skillValue;
        // kovplus.zip keeps each player's character at its own address
        if (gameBean.getAppId() == 84584 && skillId == 8460908 && gameFilePath != null && "kovplus.zip".equals(new File(gameFilePath).getName())) {
            skillValue = retroView.readPlayerAddress(new int[]{skillId, 8461614, 8462320, 8463026}, playerPort);
        } else {
            skillValue = retroView.readAddress(skillId);
        }
        // A value without an entry in the map also gives null.
        return skillValue < 0 ? null : roleSkillMap.get(skillValue);
    }

    public final boolean isSpectatorSession() {
        return sessionMode == 2;
    }

    /**
     * Built once with the current ratio type as an argument; later calls only show it again.
     */
    public final void showAspectRatioPanel() {
        boolean createFragment = aspectRatioFragment == null;
        if (createFragment) {
            aspectRatioFragment = new SimulatorAspectRatioFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("share_type", retroView.getGameAspectRatioType());
            aspectRatioFragment.setArguments(bundle);
            aspectRatioFragment.setAspectRatioCallback(this::applyAspectRatio);
        }
        showMenuFragment(createFragment, aspectRatioFragment);
    }

    /**
     * width is the game's own ratio reported by the view. Full screen gives 0, 4:3 gives 1.333 and
     * 16:9 gives 1.778, while the default type keeps width. A ratio outside 0.5 to 3 is ignored
     * (for example 0.3) and 0 always passes.
     */
    public final void applyNativeAspectRatio(float width) {
        if (viewportMaskView == null || retroView == null) {
            return;
        }
        GLRetroView.GameAspectRatioType type = retroView.getGameAspectRatioType();
        float targetWidth = width;
        if (type == GLRetroView.GameAspectRatioType.FULL_SCREEN) {
            targetWidth = 0f;
        } else if (type == GLRetroView.GameAspectRatioType.Ratio_4_3) {
            targetWidth = 4f / 3f;
        } else if (type == GLRetroView.GameAspectRatioType.Ratio_16_9) {
            targetWidth = 16f / 9f;
        }
        if (targetWidth > 0f && (targetWidth < 0.5f || targetWidth > 3f)) {
            return;
        }
        viewportMaskView.setGameAspectRatio(targetWidth);
    }

    public final void resetLoadProgress() {
        binding.unzipBrandView.reset();
        // The text animation is restarted only when it is not already running.
        if (!binding.descProgress.isRunning()) {
            binding.descProgress.reset();
            binding.descProgress.start();
        }
        binding.unzipProgress.setProgress(0);
        binding.progressText.setText("0%");
    }

    /**
     * On an IO thread: deletes the cheat folder under the app files directory (fbneo's folder when
     * the core names none) and every .dat file, matched without case, in the game's ips folder.
     */
    public final void deleteCheatFiles() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                String cheatPath = BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                if (TextUtils.isEmpty(cheatPath)) {
                    cheatPath = "/system/fbneo/fbneo/cheats/";
                }
                FileUtils.delete(MyApp.getApp().getFilesDir() + cheatPath);
                FileUtils.deleteFilesInDirWithFilter(BaseSimulatorGameActivity.retroViewDataOf(BaseSimulatorGameActivity.this).getSystemDirectory()
                        + "/fbneo/ips/" + BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()
                        + File.separator, file -> file.isFile()
                        && file.getName().toLowerCase().endsWith(".dat"));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * eventTime is used as the press interval, so the calling thread blocks for twice that many
     * milliseconds.
     */
    public final void onGamePadKeyEvent(int event, int keyCode, long eventTime) {
        simulateKeyPress(event, keyCode, eventTime, 0);
    }

    public final PortInputState getPortInputState(int port) {
        PortInputState state = portInputStates.get(port);
        if (state == null) {
            state = new PortInputState();
            portInputStates.put(port, state);
        }
        return state;
    }

    /**
     * Needs a logged-in user and a room id above zero. Room updates, chat, dismissal and leaving
     * are all dropped once exiting is set; dismissal and removal end the screen with
     * releaseRoomResources(true), so no leave request is sent.
     */
    public final void startNetplayRoom() {
        int playerId = getCurrentUserId();
        if (playerId <= 0 || createRoomInfo == null || createRoomInfo.getRoomId() <= 0) {
            return;
        }
        roomSubscriber = new NetplayInGameRoomSubscriber(createRoomInfo, playerId, new NetplayInGameRoomSubscriber.RoomEventListener() {
            @Override
            public void onRoomUpdated(SimulatorCreateRoomInfo roomInfo) {
                if (BaseSimulatorGameActivity.this.exiting || isFinishing() || isDestroyed()) {
                    return;
                }
                BaseSimulatorGameActivity.this.updateNetplayRoomInfo(roomInfo);
            }

            @Override
            public void onChatReceived(NetplayRoomChatPayload payload) {
                if (BaseSimulatorGameActivity.this.exiting || isFinishing() || isDestroyed()
                        || BaseSimulatorGameActivity.netplayRoomViewOf(BaseSimulatorGameActivity.this) == null) {
                    return;
                }
                BaseSimulatorGameActivity.netplayRoomViewOf(BaseSimulatorGameActivity.this)
                        .appendMessage(payload.getUserId(), payload.getName(), payload.getAvatar(), payload.getContent());
            }

            @Override
            public void onRoomDismissed() {
                if (BaseSimulatorGameActivity.this.exiting || isFinishing() || isDestroyed()) {
                    return;
                }
                ToastHelper.showIfNotEmpty("房间已解散");
                BaseSimulatorGameActivity.this.releaseRoomResources(true);
            }

            @Override
            public void onUserLeft(boolean kicked) {
                if (BaseSimulatorGameActivity.this.exiting || isFinishing() || isDestroyed()) {
                    return;
                }
                if (kicked) {
                    ToastHelper.showIfNotEmpty("你已被房主移出房间");
                }
                BaseSimulatorGameActivity.this.releaseRoomResources(true);
            }
        });
        roomSubscriber.subscribe();
    }

    public final void handleGamePadKey(String key, float sensitivity, float power) {
        // Only port 0's mappings are checked, and only the first mapping whose key matches is
        // dispatched.
        for (GamePadEventInfo eventInfo : gamePadEvents) {
            if (GamePadKeyUtils.containsKey(eventInfo.getKey(), key)) {
                dispatchGamePadEvent(eventInfo.getCode(), eventInfo, sensitivity, power);
                return;
            }
        }
    }

    public final void resetGamePadKeys() {
        captureScreenshot(null);
    }

    /**
     * Codes are MotionEvent axis ids, as in onKeyDown: AXIS_X and AXIS_Y (0, 1) centre stick 1,
     * AXIS_Z and AXIS_RZ (11, 14) stick 2, the hat (15, 16) stick 0; any other mapping goes to
     * handleGamePadEvent on port 0.
     */
    public final void resetPadInput(GamePadEventInfo eventInfo) {
        switch (eventInfo.getCode()) {
            case 0:
            case 1:
                sendPadInput(1, 0f, 0f);
                break;
            case 11:
            case 14:
                sendPadInput(2, 0f, 0f);
                break;
            case 15:
            case 16:
                sendPadInput(0, 0f, 0f);
                break;
            default:
                sendGamePadEvent(eventInfo);
        }
    }

    /**
     * A missing or empty list is rebuilt from keyboardInfos and cached once keyMapper exists;
     * before that, the port 0 alias gamePadEvents is returned, which may be null.
     */
    public final List<GamePadEventInfo> getPortKeyEvents(int port) {
        List<GamePadEventInfo> events = gamePadEventsByPort.get(port);
        if (events == null || events.isEmpty()) {
            if (keyMapper != null && keyboardInfos != null) {
                events = convertKeyboardInfos(keyboardInfos);
                gamePadEventsByPort.put(port, events);
                return events;
            }
            return gamePadEvents;
        }
        return events;
    }

    /**
     * Port 0 also updates the gamePadEvents alias that touch and handleKeyEvent paths read.
     */
    public final void setPortKeyEvents(int port, List<GamePadEventInfo> eventInfos) {
        List<GamePadEventInfo> copiedEvents = GamePadKeyUtils.copyEventInfos(eventInfos);
        gamePadEventsByPort.put(port, copiedEvents);
        if (port == 0) {
            gamePadEvents = copiedEvents;
        }
    }
    /**
     * Sends only on change: L2 at 0.3 presses AXIS_LTRIGGER+ once, more samples above 0.2 send
     * nothing, and a drop to 0.1 releases it.
     */
    public final void updateTriggerAxes(float l2Val, float r2Val, int port) {
        PortState state = getPortState(port);
        boolean newB = l2Val > 0.2f;
        if (newB != state.buttonB) {
            state.buttonB = newB;
            sendKeyByName("AXIS_LTRIGGER+", newB, port);
        }
        boolean newX = r2Val > 0.2f;
        if (newX != state.buttonX) {
            state.buttonX = newX;
            sendKeyByName("AXIS_RTRIGGER+", newX, port);
        }
    }
    public final void sendGamePadEvent(GamePadEventInfo eventInfo) {
        handleGamePadEvent(eventInfo, 0);
    }

    /**
     * Each listed texture or DLC file has its cached version record checked; setupGameViews asks
     * for the list to be cleared for every core except psp.
     */
    public final void commitGameFiles(String gamesessionId, String gameNotificationId, boolean clearSelectedFiles) {
        if (gameFiles == null || gameFiles.isEmpty()) {
            return;
        }

        for (AppJsonSimulator.SimulatorGameFileInfo file : gameFiles) {
            ensureGameFileCached(gamesessionId, gameNotificationId, file);
        }

        if (clearSelectedFiles) {
            gameFiles.clear();
        }

    }
    /**
     * All four ports get the default mapping from keyboardInfos, without the saved per-port
     * configs initInputs would read.
     */
    public final void resetPortEvents() {
        gamePadEventsByPort.clear();
        for (int playerIndex = 0; playerIndex < MAX_PLAYERS; playerIndex++) {
        gamePadEventsByPort.put(playerIndex, convertKeyboardInfos(keyboardInfos));
        }
        gamePadEvents = getPortKeyEvents(0);
    }
    public final void executeSkill(int index, String direction, int repeated, int times, long delay) {
        startSkillThread(index, direction, repeated, times, delay, 0);
    }
    /**
     * Thresholds of 0.5 on each axis; a diagonal such as (0.8, -0.8) holds both AXIS_HAT_X+ and
     * AXIS_HAT_Y-, each released on its own when it falls back under.
     */
    public final void updateHatAxes(float x, float y, int port) {
        PortState state = getPortState(port);
        boolean newUp = y < -0.5f;
        boolean newDown = y > 0.5f;
        boolean newLeft = x < -0.5f;
        boolean newRight = x > 0.5f;
        if (newUp != state.buttonSelect) {
            state.buttonSelect = newUp;
            dispatchVirtualKey("AXIS_HAT_Y-", newUp, x, y, port);
        }
        if (newDown != state.bHeld) {
            state.bHeld = newDown;
            dispatchVirtualKey("AXIS_HAT_Y+", newDown, x, y, port);
        }
        if (newLeft != state.buttonStart) {
            state.buttonStart = newLeft;
            dispatchVirtualKey("AXIS_HAT_X-", newLeft, x, y, port);
        }
        if (newRight != state.buttonDown) {
            state.buttonDown = newRight;
            dispatchVirtualKey("AXIS_HAT_X+", newRight, x, y, port);
        }
    }

    /**
     * An empty record counts as a match; otherwise the record must equal "<serial>_<version>" with
     * the serial resolved from gamesessionId or, failing that, from an empty id. With serial S and
     * version 3 only "S_3" matches.
     */
    public final boolean isVersionMatched(String currentVersionValue, String gamesessionId, AppJsonSimulator.SimulatorGameFileInfo file) {
        if (TextUtils.isEmpty(currentVersionValue)) {
            return true;
        }
        String paddedSerial = ResourceHelper.resolveGameSerial(gamesessionId, file.getFileName());
        if (!TextUtils.isEmpty(paddedSerial)) {
            String currentVersion = paddedSerial + "_" + file.getVersionCode();
            if (TextUtils.equals(currentVersionValue, currentVersion)) {
                return true;
            }
        }
        String legacySerial = ResourceHelper.resolveGameSerial("", file.getFileName());
        if (!TextUtils.isEmpty(legacySerial)) {
            String legacyVersion = legacySerial + "_" + file.getVersionCode();
            return TextUtils.equals(currentVersionValue, legacyVersion);
        }
        return false;
    }

    /**
     * Centre event with action 1; on psp it goes to the stick of this key id, on other cores to
     * axis 0. Spectators send nothing.
     */
    public final void sendDirectionKey(int id,  int port) {
        if (isSpectatorSession()) {
            return;
        }
        if (gameBean.getCoreType().equals("psp")) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, 0.0f, 0.0f, 1, port));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(0, 0.0f, 0.0f, 1, port));
        }
    }

    public final void resetCheats() {
        if (!emulatorReady) {
            return;
        }
        // For fb the written cheat folder is deleted so the core does not read it again; every
        // core then has its cheats reset.
        if (TextUtils.equals(gameBean.getCoreType(), "fb")) {
            String cheatPath = gameBean.getSimulatorCore().getCheatPath();
            if (TextUtils.isEmpty(cheatPath)) {
                cheatPath = "/system/fbneo/fbneo/cheats/";
            }
            FileUtils.delete(MyApp.getInstance2().getFilesDir() + cheatPath);
        }
        retroView.resetCheat();
    }

    /**
     * Only one skill thread runs at a time: the old one is interrupted first. Arguments map to
     * runKeySequence as id = pressTime, keyX = pressRepeated, keyY = sleepTimes and interval =
     * sleepMillis.
     */
    public final void startSkillThread(int pressTime, String pressDirection, int pressRepeated, int sleepTimes, long sleepMillis, int port) {
        stopSkillThread();

        skillThread = new Thread(() -> runKeySequence(pressDirection, pressTime, port, sleepMillis, pressRepeated, sleepTimes), "SkillExecuteThread");
        skillThread.start();
    }

    public final void updateTriggersDefault(float l2Val, float r2Val) {
        updateTriggerAxes(l2Val, r2Val, 0);
    }

    public final void updateGamePadSettings(List<DeviceInfo2> deviceInfoList) {
        if (gamePadSettingsFragment == null) {
            return;
        }
        gamePadSettingsFragment.setStatusText(buildPadsSummary(deviceInfoList));
    }

    /**
     * Builds the floating room panel once per screen: it is laid over the content view, the soft
     * input mode is set to pan, and seat and kick actions go to the room presenter, then invites,
     * chat and room events are set up.
     */
    public final void initNetplayRoom() {
        if (createRoomInfo == null || netplayRoomView != null) {
            return;
        }
        ViewGroup decorView = findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        netplayRoomView = new NetplayRoomFloatingView(appContext);
        decorView.addView(netplayRoomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        netplayRoomView.setRoomInfo(createRoomInfo);
        netplayRoomCallback = new NetplayRoomPresenter(createRoomInfo, getCurrentUserId(), new NetplayRoomPresenter.RoomCallback() {
            @Override
            public void onJoined(SimulatorCreateRoomInfo roomInfo) {
                if (!BaseSimulatorGameActivity.this.roomLeft && !isFinishing() && !isDestroyed()) {
                    BaseSimulatorGameActivity.callJoinRoom(BaseSimulatorGameActivity.this, roomInfo);
                }
            }

            @Override
            public void onBusyChanged(boolean busy) {
                if (netplayRoomViewOf(BaseSimulatorGameActivity.this) != null) {
                    netplayRoomViewOf(BaseSimulatorGameActivity.this).setActionPending(busy);
                }
            }

            @Override
            public void onRoomSynced(SimulatorCreateRoomInfo roomInfo) {
                BaseSimulatorGameActivity.callUpdateNetplayRoomInfo(BaseSimulatorGameActivity.this, roomInfo);
            }

            @Override
            public void onJoinFailed(String message, int fallbackResId) {
                if (!BaseSimulatorGameActivity.this.roomLeft && !isFinishing() && !isDestroyed()) {
                    ToastHelper.showIfNotEmpty(TextUtils.isEmpty(message) ? getString(fallbackResId) : message);
                }
            }

            @Override
            public void onSyncFailed(String message, int fallbackResId) {
                onJoinFailed(message, fallbackResId);
                BaseSimulatorGameActivity.this.updateNetplayRoomInfo(BaseSimulatorGameActivity.this.createRoomInfo);
            }
        });
        netplayRoomView.bindUser(getCurrentUserId(), new NetplayRoomFloatingView.SeatListener() {
            @Override
            public void onEmptySeatClick(int position) {
                if (!BaseSimulatorGameActivity.this.roomLeft && BaseSimulatorGameActivity.this.netplayRoomCallback != null && !isFinishing() && !isDestroyed()) {
                    // In a LAN player session a seat cannot be taken until the game has loaded.
                    if (isNetplayReady() && !emulatorReady) {
                        ToastHelper.showIfNotEmpty(getString(R.string.str_netplay_room_game_loading));
                        return;
                    }
                    BaseSimulatorGameActivity.this.netplayRoomCallback.joinRoom(position);
                }
            }

            @Override
            public void onMemberAction(int targetUserId) {
                if (!BaseSimulatorGameActivity.this.roomLeft && BaseSimulatorGameActivity.this.netplayRoomCallback != null && !isFinishing() && !isDestroyed()) {
                    BaseSimulatorGameActivity.this.netplayRoomCallback.kickUser(targetUserId);
                }
            }
        });
        setupNetplayRoom();
        setupChatListener();
        startNetplayRoom();
    }

    /**
     * Netplay hides reset and quick load; spectators also lose the rumble, pad toggle and
     * auto-hide entries.
     */
    public final void updateMenuVisibility() {
        if (menuLandBinding == null) {
            return;
        }
        menuLandBinding.tvResetGame.setVisibility(isLanEnabled() ? View.GONE : View.VISIBLE);
        menuLandBinding.tvQuickLoadState.setVisibility(isLanEnabled() ? View.GONE : View.VISIBLE);
        boolean constraintsEnableInput = !isSpectatorSession();
        menuLandBinding.tvRumble.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
        menuLandBinding.tvIsVisiPadBtn.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
        menuLandBinding.tvAutoHidePad.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
    }

    public final List<SimulatorCoreKeyboardInfo> getKeyboardInfos() {
        // Cached keyboard for this core and user; the LAN client variant is chosen when
        // connectionMode is 1.
        return SimulatorKeyboardCache.readKeyboards(gameBean.getCoreType(), getCurrentUserId(), connectionMode == MODE_NETPLAY_CLIENT);
    }

    public final void handleMenuItem(String menuMethod) {
        // In netplay some entries are refused here even if the menu shows them.
        if (!isMenuAvailable(menuMethod)) {
            return;
        }
        switch (menuMethod) {
            case "menu_key_setting":
                showKeyKeyboardSettings();
                break;
            case "menu_gamepad":
                showGamePadSettings();
                break;
            case "menu_game_resource":
                showResourceManager();
                break;
            case "menu_game_summary":
                showGameSummary();
                break;
            case "menu_ips_patch":
                if (isSourceTypeOne()) {
                    ToastHelper.showIfNotEmpty("\u672c\u5730\u5bfc\u5165\u6682\u4e0d\u652f\u6301IPS\u8865\u4e01");
                } else {
                    showIpsList();
                }
                break;
            case "menu_onekey_skill":
                if (isSourceTypeOne()) {
                    ToastHelper.showIfNotEmpty("\u672c\u5730\u5bfc\u5165\u6682\u4e0d\u652f\u6301\u4e00\u952e\u6280\u80fd");
                } else {
                    showOneKeySkillFragment();
                }
                break;
            case "menu_combination":
                showCombinationKeyFragment();
                break;
            case "menu_general":
                showGeneralSetting();
                break;
            case "menu_page_setting":
                showAspectRatioPanel();
                break;
            case "menu_save_manager":
                showGameStateFragment();
                break;
            case "menu_cheat":
                // Local imports use the local cheat manager, other games the server one; the other
                // page's field is cleared so closeMenu does not act on a stale page.
                if (isSourceTypeOne()) {
                    showCheatManager();
                    cheatManagerFragment = null;
                } else {
                    showCheatFragment();
                    localCheatManagerFragment = null;
                }
                break;
            case "menu_hd_settings":
                showHdModeFragment();
                break;
            case "menu_psp_texture_scaling_level":
            case "menu_fbneo_cpu_speed_adjust":
            case "menu_screen_layout":
            case "menu_pcsx_rearmed_drc":
            case "menu_psp_cpu_core":
            case "menu_genesis_plus_gx_no_sprite_limit":
            case "menu_fceumm_no_sprite_limit":
            case "menu_psp_internal_resolution":
                showCoreSettingMenu(menuMethod);
                break;
            default:
        }
    }


    public final void pressGamePadEvent(GamePadEventInfo eventInfo) {
        handleGamePadEvent(eventInfo, 0);
    }

    public final void updateTriggersPort0(float l2Val, float r2Val) {
        updateAnalogTriggers(l2Val, r2Val, 0);
    }

    /**
     * Runs for every queued event; direction events are handed to recycleDirectionEvent after the
     * view has consumed them, so they must not be kept.
     */
    public final void dispatchKeyEvent(SimulatorKeyEvent event) {
        if (event instanceof SimulatorKeyEvent.Button) {
            SimulatorKeyEvent.Button button = (SimulatorKeyEvent.Button) event;
            retroView.sendKeyEvent(button.getAction(), button.getId(), button.getPort());
        } else if (event instanceof SimulatorKeyEvent.Direction) {
            SimulatorKeyEvent.Direction direction = (SimulatorKeyEvent.Direction) event;
            retroView.sendMotionEvent(direction.getId(), direction.getXAxis(), direction.getYAxis(), direction.getPort());
            recycleDirectionEvent(direction);
        }
    }

    public final void setLoadingProgress(int value) {
        // Clamped only from above; 130 shows as 100%.
        int progress = Math.min(value, 100);
        binding.unzipProgress.setProgress(progress);
        binding.progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    public final void showHdModeFragment() {
        boolean create = hdModeFragment == null;
        if (create) {
            hdModeFragment = new SimulatorHdModeFragment();
            hdModeFragment.setCallback(this::applyHdMode);
        }
        showMenuFragment(create, hdModeFragment);
    }

    /**
     * Skips an entry that is the same object or has the same type, name and version code, so
     * repeated scans do not list a file twice.
     */
    public final void addGameFile(AppJsonSimulator.SimulatorGameFileInfo file) {
        if (file == null) {
            return;
        }

        if (gameFiles == null) {
            gameFiles = new ArrayList<>();
        }

        for (AppJsonSimulator.SimulatorGameFileInfo item : gameFiles) {
            if (item == file) {
                return;
            }
            if (item != null
                    && TextUtils.equals(item.getFileType(), file.getFileType())
                    && TextUtils.equals(item.getFileName(), file.getFileName())
                    && item.getVersionCode() == file.getVersionCode()) {
                return;
            }
        }

        gameFiles.add(file);
    }

    public final void showCheatFragment() {
        boolean create = cheatManagerFragment == null;
        if (create) {
            cheatManagerFragment = new SimulatorGameCheatManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", gameBean);
            bundle.putInt("simulator_source_type", sourceType);
            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
            }
            cheatManagerFragment.setArguments(bundle);
        }
        showMenuFragment(create, cheatManagerFragment);
    }

    /**
     * Refreshes this key's mapping in all four port lists, then points gamePadEvents at port 0's
     * list again.
     */
    public final void refreshKeyboardMappings(SimulatorCoreKeyboardInfo updatedInfo) {
        for (int playerIndex = 0; playerIndex < MAX_PLAYERS; playerIndex++) {
            List<GamePadEventInfo> list = getPortKeyEvents(playerIndex);
            if (list == null) {
                continue;
            }
            keyMapper.updateEventInfo(list, updatedInfo);
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    /**
     * Cross pad with eight directions sent as unit vectors, y negative for up; unlike the analog
     * sticks it takes the full key width.
     */
    public final void addJoystickView(int position, SimulatorCoreKeyboardInfo info) {
        CrossJoystickView cjv = new CrossJoystickView(appContext, info.getWidth());
        cjv.setTag("PrimalDialView");
        cjv.setAlpha(info.getAlpha());
        cjv.setSizeScale(info.getScale());
        cjv.setPositionRatio(info.getX(), info.getY()); // 设置xy位于屏幕各点百分比位置
        /* 启用时显示所有按键，隐藏的按键以前景图标示 */
        if (InputConstants.sEnabled) {
            cjv.setVisibility(View.VISIBLE);
            // 初始化Joystick的foreground
            cjv.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            cjv.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        cjv.setOnPositionChangeListener((x, y) -> updateKeyPosition(info, position, x, y));
        cjv.setOnDirectionChangeListener(new CrossJoystickView.OnDirectionChangeListener() {
            @Override
            public void onDirectionReleased() {
                BaseSimulatorGameActivity.this.sendDirectionKey(info.getId(), 0);
            }

            @Override
            public void onDirectionChanged(CrossJoystickView.Direction direction) {
                switch (direction) {
                    case CENTER:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 0.0F, 0.0F);
                        break;
                    case LEFT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), -1.0F, 0.0F);
                        break;
                    case RIGHT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 1.0F, 0.0F);
                        break;
                    case UP:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 0.0F, -1.0F);
                        break;
                    case DOWN:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 0.0F, 1.0F);
                        break;
                    case UP_LEFT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), -1.0F, -1.0F);
                        break;
                    case UP_RIGHT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 1.0F, -1.0F);
                        break;
                    case DOWN_LEFT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), -1.0F, 1.0F);
                        break;
                    case DOWN_RIGHT:
                        BaseSimulatorGameActivity.callSendPadInput(BaseSimulatorGameActivity.this, info.getId(), 1.0F, 1.0F);
                        break;
                    default:
                        break;
                }
            }
        });
        cjv.setOnSelectedListener(new CrossJoystickView.OnSelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, info.getId());
                BaseSimulatorGameActivity.callUpdateSelectedKeyState(BaseSimulatorGameActivity.this);
            }
        });
        joystickViews.put(info.getId(), (View) cjv);
        binding.padContainer.addView(cjv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Despite the name, this leaves the room and finishes the screen through
     * releaseRoomResources(false).
     */
    public final void hideMenuOverlay() {
        releaseRoomResources(false);
    }


    /**
     * Handles the key-up side of a mapping. For buttons, 110 and 4 are KEYCODE_BUTTON_MODE and
     * KEYCODE_BACK as in onKeyDown: the first opens the menu from port 0, the second is ignored,
     * and others send the (0, 2) event form. Type 5 starts the key's sequence and type 6 the role
     * skills of that port.
     */
    public final void onGamePadEvent(GamePadEventInfo info, int portIndex) {
        if (info.getType() == 3 || info.getType() == 4) {
            switch (info.getCode()) {
                case 110:
                    clickIfReady(portIndex);
                    break;
                case 4:
                        break;
                default:
                    inputSender.sendButtonEvent(info.getCode(),0, 2, portIndex);
            }
        }else if (info.getType() == 5){
            for (SimulatorCoreKeyboardInfo keyCode: keyboardInfos){
                if (keyCode.getId() == info.getCode()){
                    startSkillThread(0, keyCode.getSkillkey(), 0, 2, keyCode.getTime(), portIndex);
                }
            }
        }else if (info.getType() == 6){
            List<SimulatorGameRoleSkillInfo> roleSkills = getRoleSkills(portIndex);
            if (roleSkills != null && roleSkills.size() > 0){
                for (SimulatorGameRoleSkillInfo skill: roleSkills){
                    if (skill.getKeyBoardKeyId() == info.getCode()){
                        executeSkill(skill.getSkillKey(), 30L, portIndex);
                    }
                }
            }
        }
    }

    public final void addKeyboardSpot(int position, SimulatorCoreKeyboardInfo info) {
        //联机模式下不绘制 ID 为 1001 的按键
        if (isLanEnabled() && info.getId() == 1001) {
            return;
        }

        TouchSpotView spotView;

        spotView = new TouchSpotView(this.hostActivity, info.getWidth(), info.getHeight());
        spotView.setRatio(info.getX(), info.getY());

        // A label size of 0 means no size was set, giving 8 sp.
        if (info.getLabelSzie() == 0) {
            spotView.setTextSizeSp(8f);
        } else {
            spotView.setTextSizeSp(info.getLabelSzie());
        }
        spotView.setAlpha(info.getAlpha());
        spotView.setSizeScale(info.getScale());
        spotView.setSpotText(info.getLabel());
        spotView.setBackgroundImage(R.drawable.ic_simulator_key_settings_btn_bg_8);

        spotView.setOnSelectedListener(() -> {
            BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, info.getId());
            BaseSimulatorGameActivity.callUpdateSelectedKeyState(BaseSimulatorGameActivity.this);
        });

        spotView.setOnTouchClickListener(motionEvent -> onSkillKeyTouch(info, motionEvent));
        spotView.setOnDragEndListener((x, y) -> updateKeyPosition(info, position, x, y));

        joystickViews.put(info.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    /**
      * 应用金手指
      */
    public final void applyCheats(List<CheatGroup> cheatGroups) {
        if (!canOpenCheatMenu()) {
            return;
        }
        int cheatType = gameBean.getSimulatorCore().getCheatType();
        if (cheatType == 1) {
            if (TextUtils.equals(gameBean.getCoreType(), "fb")) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).resetCheat();
                            BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).setCheat(0, false, "");
                        }
                    }

                    @Override
                    public Boolean doInBackground() throws Throwable {
                        String cheatPath = BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                        if (TextUtils.isEmpty(cheatPath)) {
                            cheatPath = "/system/fbneo/fbneo/cheats/";
                        } else {
                            cheatPath = cheatPath + File.separator;
                        }
                        String saveCacheFile = MyApp.getInstance2().getFilesDir() + cheatPath
                                        + BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName() + ".ini";
                        boolean exists = FileUtils.createFileByDeleteOldFile(saveCacheFile);
                        if (exists) {
                            CheatFileHelper.saveCheats(saveCacheFile, cheatGroups);
                        }
                        return exists;
                    }
                });

            }
        } else if (cheatType == 2) {
            retroView.resetCheat();
            for (int i = 0; i < cheatGroups.size(); i++) {
                CheatGroup cheatGroup = cheatGroups.get(i);
                // Index 0 is the off entry, so only groups with a real code selected are set; gba
                // codes are reformatted first.
                if (cheatGroup.getDefault() > 0) {
                    if (TextUtils.equals(gameBean.getCoreType().toLowerCase(), "gba")) {
                        String code = formatCheatCode(cheatGroup.getCheatItem().get(cheatGroup.getDefault()).getCheatData());
                        retroView.setCheat(i, true, code);
                    } else {
                        retroView.setCheat(i, true, cheatGroup.getCheatItem().get(cheatGroup.getDefault()).getCheatData());
                    }
                }
            }
        }
    }


    /**
     * The thread is only interrupted; it stops at its next step check, and the field is cleared
     * either way.
     */
    public void stopSkillThread() {
        if (skillThread != null && skillThread.isAlive()) {
            skillThread.interrupt();
        }
        skillThread = null;
    }

    /**
      * 触摸屏幕时显示按键控件，500 毫秒内重复调用不处理。
      */
    public final void revealOverlay() {
        if (InputConstants.sEnabled || isRootVisible()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastTapTime < 500) {
            return;
        }
        lastTapTime = now;

        // A new touch cancels the pending hide, and the pad shows again.
        uiHandler.removeCallbacks(hideKeySettingsTask);
        binding.padContainer.setVisibility(View.VISIBLE);

        if (!isImmersive) {
            return;
        }
        // Hides the pad after 5 s only when auto-hide is on.
        uiHandler.postDelayed(hideKeySettingsTask, KEY_AUTO_HIDE_DELAY_MS);
    }

    /**
      * 扫描 state 目录，返回存档槽位列表。
      * 存档文件命名规则：gameName_ips_ipsId.stateN / gameName.stateN (N=1~10)
      * 其中_ips_ipsId如果存在的话。
      */
    public final List<AutoLoadStateEntry> listStateFiles() {
        List<AutoLoadStateEntry> result = new ArrayList<>();
        if (retroViewData == null || gameBean == null) return result;

        String statesDir = retroViewData.getStatesDirectory();
        String gameName = gameBean.getGameName();
        if (TextUtils.isEmpty(statesDir) || TextUtils.isEmpty(gameName)) return result;

        File dir = new File(statesDir);
        if (!dir.isDirectory()) return result;

        File[] files = dir.listFiles();
        if (files == null) return result;

        // For game mslug with IPS id 7 the pattern matches mslug_ips_7.state3 but not
        // mslug.state3; slots outside 1 to 10 are skipped, including the quick slot .state0.
        String ipsTag = (ipsInfo != null) ? ("_ips_" + ipsInfo.getId()) : "";
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(
                        "^" + java.util.regex.Pattern.quote(gameName) + java.util.regex.Pattern.quote(ipsTag) + "\\.state(\\d+)$"
        );

        for (File f : files) {
            java.util.regex.Matcher m = pattern.matcher(f.getName());
            if (f.isFile() && m.matches()) {
                int slotIndex;
                try {
                    slotIndex = Integer.parseInt(m.group(1));
                } catch (Exception e) {
                    continue;
                }
                if (slotIndex < 1 || slotIndex > 10) continue;
                result.add(new AutoLoadStateEntry(f.getAbsolutePath(), f.lastModified(), slotIndex));
            }
        }
        return result;
    }

    /**
     * Only a LAN player with both receivers forwards the game cheat channel, in a 1001 bundle.
     */
    public final void sendCheatGameChannel() {
        if (!isNetplayReady()) {
            return;
        }
        if (cheatSyncReceiver == null || resultReceiver == null) {
            return;
        }
        Bundle payload = new Bundle();
        payload.putParcelable("simulator_lan_cheat_game_channel", resultReceiver);
        cheatSyncReceiver.send(1001, payload);
    }

    /**
     * Netplay cannot restart. With an IPS patch, the cheat folder is deleted on an IO thread and
     * after a 150 ms pause the variables are re-sent and the core reset; independently, 500 ms
     * later the session's cheats are written and applied again. Without a patch the reset happens
     * at once.
     */
    public final void restartGame() {
        if (isLanEnabled()) {
            ToastHelper.showIfNotEmpty("联机中不能重新开始游戏");
            return;
        }
        if (ipsInfo != null) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    BaseSimulatorGameActivity.applyPendingVariables(BaseSimulatorGameActivity.this);
                    BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).reset();
                }

                @Override
                public Integer doInBackground() throws Throwable {
                    String cheatPath = BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                    if (TextUtils.isEmpty(cheatPath)) {
                        cheatPath = "/system/fbneo/fbneo/cheats/";
                    }
                    // 删除作弊文件目录
                    FileUtils.delete(MyApp.getInstance2().getFilesDir() + cheatPath);
                    SystemClock.sleep(150);
                    return 1;
                }
            });
            new Handler().postDelayed(BaseSimulatorGameActivity.this::loadCheatFileAsync,
                            500);
        } else {
            applyPendingVariables(this);
            retroView.reset();
            // NDS 画面比例不是默认值时，重置后重新应用
            if (TextUtils.equals("nds", gameBean.getCoreType()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT){
                new Handler().postDelayed(BaseSimulatorGameActivity.this::refreshAspectRatioView,
                                10);
            }
        }
    }

    public final boolean isPortLocked() {
        // True for local imports and for LAN scene 1.
        return isSourceTypeOne() || connectionMode == 1;
    }

    /**
     * Bus handler that restarts the game through SimulatorRestartActivity with Type 4, keeping
     * source type and session mode; local imports use buildGameConfig, other games
     * createGameConfig.
     */
    @BusUtils.Bus(tag = "emulation_close_menu_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void dismissMenu() {
        boolean isTwo = isLanEnabled();
        if (isTwo) {
            // 联机模式下不处理
            return;
        }
        Bundle variables;
        if (isSourceTypeOne()) {
            variables = GameConfigFactory.buildGameConfig(appJson, new Variable[0]).toBundle();
        } else {
            variables = GameConfigFactory.createGameConfig(appJson, new Variable[0]).toBundle();
        }
        variables.putParcelable("app_detail", appJson);
        variables.putInt("simulator_source_type", sourceType);
        variables.putInt("simulator_session_mode", sessionMode);
        variables.putInt("Type", 4);
        ActivityNavigator.startActivity(variables, SimulatorRestartActivity.class);
        hostActivity.finish();
    }

    /**
     * Never consumes touches itself: with the menu open or from a touchpad it only passes them on.
     * A down shows the pad and cancels the pending hide, and up or cancel goes through
     * revealOverlay, which restarts the hide timer unless it ran within the last 500 ms.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (isRootVisible()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.isFromSource(android.
                        view.
                        InputDevice.
                        SOURCE_TOUCHPAD)) {
            return super.dispatchTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                uiHandler.removeCallbacks(hideKeySettingsTask);
                binding.padContainer.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                revealOverlay();
                break;
            default:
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

        // Hides the system bars, then starts listening for pad changes.
        hideSystemUi();
        registerDeviceListener();
    }

    /**
     * The label text is the same in both states; only the icon shows whether auto-hide is on.
     */
    public final void updateAutoHideState(boolean enabled) {
        isImmersive = enabled;
        if (menuLandBinding == null) return;
        if (enabled) {
            menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
            menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_on), null, null, null);
        } else {
            menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
            menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_off), null, null, null);
        }
    }

    public final void applyExtractTask(BaseSimulatorGameActivity.ExtractTask task) {
        // A task with a ROM to unpack allows the retry prompt; its optional archives are
        // remembered for onExtractError.
        extractRetryAllowed = task.hasRomExtractTask;
        extractedPaths.clear();
        extractedPaths.addAll(task.optionalZipFilePaths);
        currentZipPath = "";
    }

    @Nullable
    public final DeviceInfo2 findPadByPort(List<DeviceInfo2> pads, int port) {
        if (pads == null) return null;
        for (DeviceInfo2 pad : pads) {
            if (pad.port == port) {
                return pad;
            }
        }
        return null;
    }

    /**
     * Built once with core type, game id and four ports; each call refreshes the per-port events,
     * keyboard list and pad status before showing it.
     */
    public final void showGamePadSettings() {
        boolean needsCreate = gamePadSettingsFragment == null;
        if (needsCreate) {
            gamePadSettingsFragment = new SimulatorGamePadSettingsFragment();
            Bundle args = new Bundle();
            args.putString("core_type", gameBean.getCoreType());
            args.putInt("game_id", gameBean.getAppId());
            args.putInt("max_ports", 4);
            gamePadSettingsFragment.setArguments(args);
            gamePadSettingsFragment.setOnGamePadSettingsListener(new SimulatorGamePadSettingsFragment.GamePadSettingsListener() {
                @Override
                public void onEventsUpdated(List<GamePadEventInfo> events) {
                    BaseSimulatorGameActivity.callSetPortKeyEvents(BaseSimulatorGameActivity.this, 0, events);
                }
                @Override
                public void onEventsChanged(int port, List<GamePadEventInfo> events) {
                    BaseSimulatorGameActivity.callSetPortKeyEvents(BaseSimulatorGameActivity.this, port, events);
                }
            });
        }
        gamePadSettingsFragment.setMaxPorts(4);
        gamePadSettingsFragment.setAllPortEvents(gamePadEventsByPort);
        gamePadSettingsFragment.setKeyboardInfos(keyboardInfos);
        if (controllerPortManager != null) {
            gamePadSettingsFragment.setStatusText(buildPadsSummary(controllerPortManager.getPortStates()));
        }
        showMenuFragment(needsCreate, gamePadSettingsFragment);
    }

    /** 在默认端口（端口0）上执行搓招 */
    public final void executeSkillOnDefaultPort(String skillKey, long releaseDelay) {
        executeSkill(skillKey, releaseDelay, 0);
    }

    /**
     * Port 0 only; a down goes to dispatchGamePadEvent with zero axis values, an up to
     * onGamePadEvent, and only the first match is used.
     */
    public final void handleKeyEvent(String event, boolean isDown) {
        for (GamePadEventInfo info : gamePadEvents) {
            if (GamePadKeyUtils.containsKey(info.getKey(), event)) {
                if (isDown) {
                    dispatchGamePadEvent(info.getCode(), info, 0, 0);
                } else {
                    onGamePadEvent(info, 0);
                }
                break;
            }
        }
    }

    /**
     * Key-down side of a mapping: buttons send the (1, 1) event form, type 5 starts the key's
     * sequence with keyX and keyY of 1, and type 6 centres axis 0.
     */
    public final void handleGamePadEvent(GamePadEventInfo event, int port) {
        if (event.getType() == 3 || event.getType() == 4) {
            inputSender.sendButtonEvent(event.getCode(), 1, 1, port);
        } else if (event.getType() == 5) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                if (keyboardInfo.getId() == event.getCode()) {
                    startSkillThread(0, keyboardInfo.getSkillkey(), 1, 1, keyboardInfo.getTime(), port);
                }
            }
        } else if (event.getType() == 6) {
            sendDirection(0, 0f, 0f, port);
        }
    }

    public final boolean isGamePadKeyEvent(KeyEvent event) {
        return isGamePadDevice(event.getDevice());
    }

    public final boolean isGamePadDevice(InputDevice device) {
        // Virtual devices such as the on-screen keyboard source are never treated as pads.
        if (device == null) return false;
        if (device.isVirtual()) return false;

        int sources = device.getSources();

        boolean isGamepad = (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        // Every bit of the mask must be present, not just one.
        boolean isJoystick = (sources & 0x1000010) == 0x1000010; // 摇杆

        return isGamepad || isJoystick;
    }

    /**
     * A saved JSON mapping for the port wins; an empty string or an empty list falls back to the
     * default mapping built from the keys.
     */
    public final List<GamePadEventInfo> resolveGamePadEvents(List<SimulatorCoreKeyboardInfo> keyboardInfos, int port) {
        String configJson = getPortKeyConfig(port);
        if (TextUtils.isEmpty(configJson)) {
            return convertKeyboardInfos(keyboardInfos);
        }

        List<GamePadEventInfo> savedEvents = new Gson().fromJson(configJson, new TypeToken<List<GamePadEventInfo>>() {
        }.getType());
        if (savedEvents == null || savedEvents.isEmpty()) {
            return convertKeyboardInfos(keyboardInfos);
        }

        return savedEvents;
    }

    /**
     * Called from initImmersionBar; with a null handler the listener runs on this thread's looper,
     * and the pad check also runs once now.
     */
    public final void registerDeviceListener() {
        InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);

        inputDeviceListener = new InputManager.InputDeviceListener() {
            @Override
            public void onInputDeviceAdded(int deviceId) {
                checkGamePadConnected();
            }

            @Override
            public void onInputDeviceRemoved(int deviceId) {
                ToastHelper.showIfNotEmpty("游戏手柄已断开");
                checkGamePadConnected();
            }

            @Override
            public void onInputDeviceChanged(int deviceId) {
            }
        };

        if (inputManager != null) {
            inputManager.registerInputDeviceListener(inputDeviceListener, null);
        }

        checkGamePadConnected();
    }

    /**
     * Sends the first mapping of this port whose key matches, with the raw axis values.
     */
    public final void sendAxisByKey(String key, float x, float y, int port) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            if (GamePadKeyUtils.containsKey(event.getKey(), key)) {
                dispatchGamePadEventForPort(event.getCode(), event, x, y, port);
                break;
            }
        }
    }

    /**
     * First match only; a down is dispatched with zero axis values, an up goes to onGamePadEvent.
     */
    public final void sendKeyByName(String key, boolean isDown, int port) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            if (GamePadKeyUtils.containsKey(event.getKey(), key)) {
                if (isDown) {
                    dispatchGamePadEventForPort(event.getCode(), event, 0, 0, port);
                } else {
                    onGamePadEvent(event, port);
                }
                break;
            }
        }
    }

    /**
     * Spectators send nothing. A negative x sets axisNegative and a positive x clears it, while 0
     * keeps it. On psp the code picks the stick; every other core gets axis 0 whatever the code.
     */
    public final void sendDirection(int code, float x, float y, int port) {
        if (isSpectatorSession()) {
            return;
        }
        if (x < 0) {
            axisNegative = true;
        } else if (x > 0) {
            axisNegative = false;
        }

        if (gameBean.getCoreType().equals("psp")) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(code, x, y, 2, port));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(0, x, y, 2, port));
        }
    }

    public final boolean isSourceTypeOne() {
        return sourceType == 1;
    }

    /**
     * Edit mode look: every key is visible and hidden keys carry the hide marker; one-key skill
     * keys (type 6) are shown only when that switch is on.
     */
    public final void refreshKeyViewVisibility() {
        for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                if (info.getId() == entry.getKey()) {
                    switch (info.getType()) {
                        case 0: {
                            CrossJoystickView crossJoystickView = (CrossJoystickView) entry.getValue();
                            crossJoystickView.setVisibility(View.VISIBLE);
                            crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        case 1: {
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                                joystickView.setVisibility(View.VISIBLE);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            } else {
                                JoystickDefaultView joystickDefaultView = (JoystickDefaultView) entry.getValue();
                                joystickDefaultView.setVisibility(View.VISIBLE);
                                joystickDefaultView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            }
                            break;
                        }
                        case 2: {
                            PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                            joystickView.setVisibility(View.VISIBLE);
                            joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        case 4: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            spotView.setVisibility(View.VISIBLE);
                            if (info.isHide()) {
                                spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click));
                            } else {
                                spotView.setForeground(null);
                            }
                            break;
                        }
                        case 5: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            spotView.setVisibility(View.VISIBLE);
                            spotView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        case 6: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            if (isGamePadEnabled) {
                                spotView.setVisibility(View.VISIBLE);
                                if (info.isHide()) {
                                    spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                                } else {
                                    spotView.setForeground(null);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // This override also creates viewModel, before it returns true.
        viewModel = new SimulatorGameVM();
        return true;
    }

    public final void showExtractFailed() {
        binding.unzipBrandView.stopLoading();
        binding.descProgress.stopAnimation();
        binding.descProgress.setText("游戏解压失败, 点击重新解压");
    }

    /**
     * Takes a LAN cheat list only for a LAN player, when the revision is newer and there are at
     * most 64 entries. Entries without code or with more than 2048 characters are skipped, and
     * names are cut to 128 characters. Each becomes an off and an on item, replacing cheatGroups.
     */
    public final void applyNetplayCheats(long revision, List<WlanNetplayCheat> cheats) {
        if (!isNetplayReady()
                || revision <= lastCheatRevision
                || cheats == null
                || cheats.size() > 0x0040) {
            return;
        }

        ArrayList<CheatGroup> syncedGroups = new ArrayList<>();
        for (int index = 0; index < cheats.size(); index++) {
            WlanNetplayCheat cheat = cheats.get(index);
            if (cheat == null) {
                continue;
            }
            String code = cheat.getCode();
            if (TextUtils.isEmpty(code) || code.length() > 2048) {
                continue;
            }
            String note = cheat.getName() == null ? "" : cheat.getName();
            if (note.length() > 128) {
                note = note.substring(0, 128);
            }
            CheatItem off = new CheatItem(0, "关闭", "", false);
            CheatItem on = new CheatItem(1, note, code, true);
            CheatGroup group = new CheatGroup(
                    cheat.getGroupId(),
                    index,
                    gameBean.getAppId(),
                    null,
                    Arrays.asList(off, on),
                    gameBean.getSimulatorCore().getCoreName(),
                    1,
                    note,
                    0,
                    0,
                    0,
                    0,
                    null);
            syncedGroups.add(group);
        }

        cheatGroups.clear();
        cheatGroups.addAll(syncedGroups);

        // Non-fb cores only record and acknowledge the revision here; the cheats are applied when
        // applyCheatRevision later receives code 1007.
        if (!TextUtils.equals(gameBean.getCoreType(), "fb")) {
            lastCheatRevision = revision;
            Bundle bundle = new Bundle();
            bundle.putLong(LAN_CHEAT_REVISION_KEY, revision);
            readyReceiver.send(1004, bundle);
            return;
        }

        // fb writes the list to <game>.ini first and acknowledges with 1004, or reports 1005 when
        // the file cannot be created.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String cheatRoot = getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                if (TextUtils.isEmpty(cheatRoot)) {
                    cheatRoot = "/system/fbneo/fbneo/cheats/";
                } else if (!cheatRoot.endsWith(File.separator)) {
                    cheatRoot = cheatRoot + File.separator;
                }
                String cheatPath = MyApp.getInstance().getFilesDir() + cheatRoot + getGameBean(BaseSimulatorGameActivity.this).getGameName() + ".ini";
                boolean success = FileUtils.createFileByDeleteOldFile(cheatPath);
                if (success) {
                    CheatFileHelper.saveCheats(cheatPath, syncedGroups);
                }
                return success;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (!Boolean.TRUE.equals(result)) {
                    readyReceiver.send(1005, null);
                    return;
                }
                lastCheatRevision = revision;
                Bundle bundle = new Bundle();
                bundle.putLong(LAN_CHEAT_REVISION_KEY, revision);
                readyReceiver.send(1004, bundle);
            }
        });
    }

    /**
     * Built once with the app and the current patch id; choosing a patch runs applyIpsInfo, which
     * restarts the game.
     */
    public final void showIpsList() {
        boolean tmpDisplay = ipsListFragment == null;
        if (tmpDisplay) {
            ipsListFragment = new SimulatorGameIpsListFragment();
            Bundle data = new Bundle();
            data.putParcelable("app_detail", appJson);
            if (ipsInfo != null) {
                data.putInt("ips_id", ipsInfo.getId());
            }
            ipsListFragment.setArguments(data);
            ipsListFragment.setListener(this::applyIpsInfo);
        }
        showMenuFragment(tmpDisplay, ipsListFragment);
    }

    /**
     * Right stick, same rules as handleAnalogStick with a 0.2 dead zone; positive y maps to
     * AXIS_RZ- and negative to AXIS_RZ+.
     */
    public final void handleRightStick(float x, float y, int port) {
        PortState portState = getPortState(port);
        if (!(Math.abs(x) > 0.2f || Math.abs(y) > 0.2f)) {
            if (portState.rightStickHeld) {
                portState.rightStickHeld = false;
                releaseKeysByName(port, "AXIS_Z", "AXIS_RZ");
            }
            return;
        }
        portState.rightStickHeld = true;
        if (Math.abs(x) > 0.2f) {
            sendAxisByKey(x > 0 ? "AXIS_Z+" : "AXIS_Z-", x, y, port);
        }
        if (Math.abs(y) > 0.2f) {
            sendAxisByKey(y > 0 ? "AXIS_RZ-" : "AXIS_RZ+", x, y, port);
        }
    }

    /**
     * A LAN player without a cached keyboard cannot play and leaves the session. Otherwise the
     * cover shows, skills and the skill switch are read per app id, the GL view is built and, for
     * non-spectators, the keys are loaded; the menu button is debounced.
     */
    public final void loadSkillConfig() {
        if (connectionMode == 1 && !isSpectatorSession() && getKeyboardInfos() == null) {
            ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_keyboard_prepare_failed));
            hideMenuOverlay();
            return;
        }

        gameLoading = false;
        loadGameCover();

        // 游戏技能
        String json = SPUtils.getInstance().getString(SKILL_CACHE_KEY + gameBean.getAppId());
        Type type = new TypeToken<HashMap<Integer, List<SimulatorGameRoleSkillInfo>>>() {
        }.getType();
        roleSkillMap = new Gson().fromJson(json, type);
        isGamePadEnabled = SPUtils.getInstance().getBoolean(KEYBOARD_CACHE_KEY + gameBean.getAppId());

        initRetroView();
        if (isSpectatorSession()) {
            binding.padContainer.setVisibility(View.GONE);
        } else {
            loadKeyboardInfo();
        }

        ClickUtils.applySingleDebouncing(binding.gamePauseImage, this::onMenuClick);
    }

    /**
     * Only a LAN (scene 1) player with a loaded game.
     */
    public final boolean isNetplayReady() {
        return isLanEnabled()
                && connectionMode == 1
                && !isSpectatorSession()
                && gameBean != null;
    }

    /**
     * Each mapping is reset at most once, even when several of the given names match it.
     */
    public final void releaseKeysContaining(String... keys) {
        for (GamePadEventInfo event : gamePadEvents) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(event.getKey()) &&
                        event.getKey().contains(key)) {
                    resetPadInput(event);
                    break;
                }
            }
        }
    }

    /**
     * Only the pad on port 0 can open the menu.
     */
    public final void clickIfReady(int port) {
        if (isFirstPort(port)) {
            binding.gamePauseImage.performClick();
        }
    }

    /**
     * Matches by substring, so "AXIS_X" releases both AXIS_X+ and AXIS_X-.
     */
    public final void releaseKeysByName(int port, String... keys) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(event.getKey()) &&
                        event.getKey().contains(key)) {
                    onGamePadEvent(event, port);
                    break;
                }
            }
        }
    }

    public final void recycleDirectionEvent(SimulatorKeyEvent.Direction event) {
        try {
            SimulatorKeyEvent.recycleDirection(event);
        } catch (Exception e) {
            // A failed recycle is logged and ignored, so input keeps flowing.
            Log.w(logTag, "回收方向事件失败，已忽略", e);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (isFinishing()) {
            return;
        }
        initGameBean();
        if (!isSourceTypeOne()) {
            // Only server games get the token; the core name it returns is used for the log fetch
            // in onDestroy.
            viewModel.fetchAppToken(gameBean.getAppId(), appJson.getName(), this::setCoreName);
        }
        // gameLoading was set by startGameSession in onCreate2: without extraction the game starts
        // now, otherwise setupGameViews starts it, and the progress text becomes the retry button.
        if (!gameLoading) {
            loadSkillConfig();
        } else {
            ClickUtils.applySingleDebouncing(binding.descProgress, this::onStartExtractClick);
        }
    }

    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(7942);
    }
    // endregion

    public final boolean ensureGameFileCached(String gameSerial,
                                              String legacyGameSerial,
                                              AppJsonSimulator.SimulatorGameFileInfo fileInfo) {
        if (gameBean == null || fileInfo == null) {
            return false;
        }
        String key = buildCacheFileName(fileInfo.getFileType(), gameBean.getCoreType(), gameBean.getAppId());
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String resolvedSerial = ResourceHelper.resolveGameSerial(gameSerial, fileInfo.getFileName());
        if (TextUtils.isEmpty(resolvedSerial)) {
            return false;
        }
        String expectedValue = resolvedSerial + "_" + fileInfo.getVersionCode();
        String cached = SharedPrefsManager.getInstance().getStringSafe(key, "");
        if (TextUtils.equals(cached, expectedValue)) {
            return true;
        }
        if (isVersionMatched(cached, legacyGameSerial, fileInfo)) {
            return SharedPrefsManager.getInstance().putString2(key, expectedValue);
        }
        return false;
    }

    /**
     * 释放游戏文件列表
     */
    public final void clearGameFileList() {
        if (gameFiles != null) {
            gameFiles.clear();
        }
    }

    /**
     * The first show adds the page to idFcvContent; later shows reuse it, and both hide every
     * other page there.
     */
    public final void showMenuFragment(boolean isAdd, Fragment curShowFragment) {
        if (isAdd) {
            FragmentExtensionKt.addFragment(hostActivity.getSupportFragmentManager(), R.id.idFcvContent,
                    curShowFragment, null, false, null, true, createShowFragmentAction(curShowFragment));
        } else {
            FragmentExtensionKt.showFragment(hostActivity.getSupportFragmentManager(), curShowFragment, true,
                    createShowFragmentAction(curShowFragment));
        }
    }

    /**
     * Darkening layer over the game view, tagged gameMaskLayer.
     */
    public final void addGameMaskLayer() {
        overlayView = new View(appContext);
        overlayView.setTag("gameMaskLayer");
        overlayView.setBackgroundColor(ContextCompat
                .getColor(appContext, R.color.transparent_20_fixed));
        binding.gameContainer.addView(overlayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Added at most once, right after the mask, and sized from the current ratio.
     */
    public final void addViewportMaskView() {
        if (binding == null) {
            return;
        }
        if (viewportMaskView != null) {
            return;
        }
        viewportMaskView = new SimulatorViewportMaskView(appContext);
        binding.gameContainer.addView(viewportMaskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        applyNativeAspectRatio(0f);
    }

    public final void addTouchSpotView(int keyId, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        spotView.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        if (keyboardInfo.getLabelSzie() == 0.0F) {
            spotView.setTextSizeSp(15);
        } else {
            spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
        }
        spotView.setAlpha(keyboardInfo.getAlpha());
        spotView.setSizeScale(keyboardInfo.getScale());
        spotView.setTextStrokeWidth(1.0f);
        spotView.setTextLetterSpacing(0.2f);
        spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        // Labels are broken every two characters: ABCDE becomes AB, CD and E on three lines; a
        // label size of 0 gives 15 sp.
        String rawLabel = keyboardInfo.getLabel();
        StringBuilder labelFormated = new StringBuilder();
        for (int i = 0; i < rawLabel.length(); i++) {
            labelFormated.append(rawLabel.charAt(i));
            if ((i + 1) % 2 == 0 && i != rawLabel.length() - 1) {
                labelFormated.append("\n");
            }
        }
        spotView.setSpotText(labelFormated.toString());
        spotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        spotView.setOnTouchClickListener(event -> onKeyTouch(keyboardInfo, event));
        spotView.setOnDragEndListener((x, y) -> updateKeyPosition(keyboardInfo, keyId, x, y));
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, keyboardInfo.getId());
                BaseSimulatorGameActivity.callUpdateSelectedKeyState(BaseSimulatorGameActivity.this);
            }
        });

        joystickViews.put(keyboardInfo.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    public final void addLabeledSpotView(int keyId, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        spotView.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        // On psp and ps1 the four face symbols use image backgrounds without text; every other
        // label is drawn at 20 sp unless a size is set.
        if (gameBean.getCoreType().equals("psp")
                || gameBean.getCoreType().equals("ps1")) {
            switch (keyboardInfo.getLabel()) {
                case "\u2715":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_a_bg);
                    break;
                case "\u25cb":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_b_bg);
                    break;
                case "\u25a1":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_x_bg);
                    break;
                case "\u25b3":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_y_bg);
                    break;
                default:
                    spotView.setTextVisible(true);
                    if (keyboardInfo.getLabelSzie() == 0.0F) {
                        spotView.setTextSizeSp(20);
                    } else {
                        spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
                    }
                    spotView.setTextStrokeWidth(3.0f);
                    spotView.setSpotText(keyboardInfo.getLabel());
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
                    break;
            }
        } else {
            spotView.setTextVisible(true);
            if (keyboardInfo.getLabelSzie() == 0.0F) {
                spotView.setTextSizeSp(20);
            } else {
                spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
            }
            spotView.setTextStrokeWidth(3.0f);
            spotView.setSpotText(keyboardInfo.getLabel());
            spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        }
        spotView.setAlpha(keyboardInfo.getAlpha());
        spotView.setSizeScale(keyboardInfo.getScale());
        spotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        spotView.setOnTouchClickListener(event -> onKeyTouch(keyboardInfo, event));
        spotView.setOnDragEndListener((x, y) -> updateKeyPosition(keyboardInfo, keyId, x, y));
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, keyboardInfo.getId());
                BaseSimulatorGameActivity.callUpdateSelectedKeyState(BaseSimulatorGameActivity.this);
            }
        });

        joystickViews.put(keyboardInfo.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    /**
     * 初始化模拟器界面环境
     */
    public final void initRetroView() {
        retroView = new GLRetroView(appContext, retroViewData);
        retroView.setAudioEnabled(SimulatorConfig.isAudioSimulatorEnabled());
        retroView.setRumbleEnabled(SimulatorConfig.isRumbleSimulatorEnabled());
        retroView.setEnableIps(ipsMode == 1);
        retroView.setGameViewportListener(
                this::applyNativeAspectRatio
        );
        retroView.setGlLoadedGameCallback(() -> onGameLoaded());
        GLRetroView.GameAspectRatioType type;
        // Saved values: "1" full screen, "4:3", "16:9", and "0" or anything else the game's own
        // ratio.
        switch (SimulatorConfig.getSimulatorAspectRatio()) {
            case "1":
                type = GLRetroView.GameAspectRatioType.FULL_SCREEN;
                break;
            case "4:3":
                type = GLRetroView.GameAspectRatioType.Ratio_4_3;
                break;
            case "16:9":
                type = GLRetroView.GameAspectRatioType.Ratio_16_9;
                break;
            case "0":
            default:
                type = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
                break;
        }
        retroView.setGameAspectRatioType(type);
        // The view follows the activity lifecycle; onDestroy removes the observer.
        getLifecycle().addObserver(retroView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        binding.gameContainer.addView(retroView, layoutParams);
        // 再叠加遮罩与视窗层
        addGameMaskLayer();
        addViewportMaskView();
    }

    public final boolean isLanEnabled() {
        return sessionMode != 0;
    }

    public final void showOneKeySkillFragment() {
        boolean isAdd = oneKeySkillFragment == null;
        if (isAdd) {
            oneKeySkillFragment = new SimulatorGameOneKeySkillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("appId", gameBean.getAppId());
            oneKeySkillFragment.setArguments(bundle);
            oneKeySkillFragment.setOnSkillChangeListener(new SimulatorGameOneKeySkillFragment.SkillChangeListener() {
                @Override
                public void onSwitchChanged(boolean isOn) {
                    BaseSimulatorGameActivity.setOneKeySkillOpen(BaseSimulatorGameActivity.this, isOn);
                    BaseSimulatorGameActivity.setKeyboardLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (Integer id : BaseSimulatorGameActivity.getJoystickViews(BaseSimulatorGameActivity.this)
                            .keySet()) {
                        // Keys with ids above 3000 are the one-key skill keys toggled by this
                        // switch.
                        if (id > 3000) {
                            BaseSimulatorGameActivity.getJoystickViews(BaseSimulatorGameActivity.this).get(id)
                                    .setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    BaseSimulatorGameActivity.this.updateKeyVisibility();
                }

                @Override
                public void onSkillsSaved(HashMap<Integer, List<SimulatorGameRoleSkillInfo>> skillList) {
                    BaseSimulatorGameActivity.setRoleSkillMap(BaseSimulatorGameActivity.this, skillList);
                }
            });
        }
        // 添加或显示Fragment
        showMenuFragment(isAdd, oneKeySkillFragment);
    }

    /**
     * Expanded shows the page container and hides the quick actions; collapsing restores them,
     * then updateMenuVisibility hides the ones the session does not allow.
     */
    public final void setMenuExpanded(boolean isExpanded) {
        if (isExpanded) {
            menuLandBinding.llMenuSelection.setBackground(ContextCompat
                    .getDrawable(appContext, R.drawable.shape_simulator_game_menu_expanded_menu_bg));
            // expanded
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
            // collapsed
            menuLandBinding.vBgCollapsed.setVisibility(View.VISIBLE);
            menuLandBinding.vBgExpanded.setVisibility(View.GONE);
            menuLandBinding.fcvContent.setVisibility(View.GONE);
            updateMenuVisibility();
        }
    }

    /**
     * 转出给核心的虚拟输入
     */
    public final void sendPadInput(int keyCode, float x, float y) {
        sendDirection(keyCode, x, y, 0);
    }

    /**
     * Runs keyMapper.removeEventInfo for this key on all four port lists, then refreshes the port
     * 0 alias.
     */
    public final void addKeyboardInfoToPorts(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int i = 0; i < 4; i++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(i);
            if (portEvents != null) {
                keyMapper.removeEventInfo(portEvents, keyboardInfo);
            }
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    /**
     * Local games allow every entry. In netplay: cheats need canOpenCheatMenu, one-key skill needs
     * a player on an FBNeo core, summary, page and HD settings are always allowed, and key,
     * combination and gamepad settings need a player.
     */
    public final boolean isMenuAvailable(String menuId) {
        if (!isLanEnabled()) {
            return true;
        }
        if (TextUtils.equals(menuId, "menu_cheat")) {
            return canOpenCheatMenu();
        }
        if (TextUtils.equals(menuId, "menu_onekey_skill")) {
            String coreName = gameBean.getSimulatorCore().getCoreName();
            return !isSpectatorSession()
                    && (TextUtils.equals(coreName, SystemId.FBNEO.getCoreName())
                    || TextUtils.equals(coreName, SystemId.FBNEO_PLUS.getCoreName()));
        }
        if (TextUtils.equals(menuId, "menu_game_summary")
                || TextUtils.equals(menuId, "menu_page_setting")
                || TextUtils.equals(menuId, "menu_hd_settings")) {
            return true;
        }
        return !isSpectatorSession()
                && (TextUtils.equals(menuId, "menu_key_setting")
                || TextUtils.equals(menuId, "menu_combination")
                || TextUtils.equals(menuId, "menu_gamepad"));
    }

    /**
     * One cached page per menu id; a new page gets the core name, the menu's variable and its
     * top-right variable when there is one.
     */
    public final void showCoreSettingMenu(String menuId) {
        SimulatorGameCoreSettingFragment fragment = getCoreSettingFragment(menuId, false);
        boolean toAdd = fragment == null;
        if (toAdd) {
            fragment = getCoreSettingFragment(menuId, true);
            Bundle bundle = new Bundle();
            bundle.putString("simulator_game_core_name", gameBean.getSimulatorCore().getCoreName());
            bundle.putParcelable("simulator_game_core_variable", coreVariableMap.get(menuId));
            if (cheatVariables.get(menuId) != null) {
                bundle.putParcelable("simulator_game_top_right_core_variable", cheatVariables.get(menuId));
            }
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragment.setListener((key, source) -> onVariableChanged(menuId, key, source));
            }
        }
        showMenuFragment(toAdd, fragment);
    }

    public final boolean canOpenCheatMenu() {
        // Local games always; netplay only for a LAN player.
        return !isLanEnabled() || isNetplayReady();
    }

    /**
     * Netplay takes a fresh screenshot before saving, because its menu never captured one; local
     * games save at once with the screenshot taken when the menu opened.
     */
    @SuppressLint("DefaultLocale")
    public final void saveGameState() {
        showLoading();
        byte[] state = retroView.serializeState();
        if (isLanEnabled()) {
            FileUtils.delete(GameConfigFactory.buildSaveImagePath(
                    retroViewData.getStatesDirectory(),
                    gameBean.getGameName()));
            captureScreenshot(() -> saveState(state));
        } else {
            saveState(state);
        }
    }

    /**
     * Runs keyMapper.replaceEventInfo for this key on all four port lists, then refreshes the port
     * 0 alias.
     */
    public final void removeKeyboardInfoFromPorts(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int i = 0; i < 4; i++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(i);
            if (portEvents != null) {
                keyMapper.replaceEventInfo(portEvents, keyboardInfo);
            }
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    public final void showResourceManager() {
        boolean isNewFragment;
        if (resourceManagerFragment == null) {
            isNewFragment = true;
        } else {
            isNewFragment = false;
        }
        if (isNewFragment) {
            resourceManagerFragment = new SimulatorGameResourceManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", appJson);
            bundle.putInt("simulator_source_type", simulatorSourceType);
            resourceManagerFragment.setArguments(bundle);
        }
        showMenuFragment(isNewFragment, resourceManagerFragment);
    }

    // Treats the analog L2/R2 triggers as pressed once they pass 0.2
    public final void updateAnalogTriggers(float l2Val, float r2Val, int port) {
        PortState state = getPortState(port);
        boolean gasDown = true;
        boolean brakeDown;
        // Fed with AXIS_BRAKE and AXIS_GAS; each is sent only when its pressed state changes.
        if (l2Val > 0.2F) {
            brakeDown = true;
        } else {
            brakeDown = false;
        }
        if (brakeDown != state.brakeDown) {
            state.brakeDown = brakeDown;
            sendKeyByName("AXIS_BRAKE+", brakeDown, port);
        }
        if (!(r2Val > 0.2F)) {
            gasDown = false;
        }
        if (gasDown != state.gasDown) {
            state.gasDown = gasDown;
            sendKeyByName("AXIS_GAS+", gasDown, port);
        }
    }

    public final void showGeneralSetting() {
        boolean isNewFragment;
        if (generalSettingFragment == null) {
            isNewFragment = true;
        } else {
            isNewFragment = false;
        }
        if (isNewFragment) {
            generalSettingFragment = new EmulationGameGeneralSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("simulator_game_core_name", gameBean.getSimulatorCore().getCoreName());
            generalSettingFragment.setArguments(bundle);
        }
        showMenuFragment(isNewFragment, generalSettingFragment);
    }

    /**
     * First match only; a down passes x and y on to dispatchGamePadEventForPort.
     */
    public final void dispatchVirtualKey(String key, boolean isDown, float x, float y, int port) {
        List<GamePadEventInfo> list = getPortKeyEvents(port);
        if (list == null) {
            return;
        }
        for (GamePadEventInfo info : list) {
            if (!GamePadKeyUtils.containsKey(info.getKey(), key)) {
                continue;
            }
            if (isDown) {
                dispatchGamePadEventForPort(info.getCode(), info, x, y, port);
            } else {
                onGamePadEvent(info, port);
            }
            break;
        }
    }

    /**
     * Port 1 with a named pad gives "P2: <name>"; an empty name gets a placeholder, a disconnected
     * pad a suffix, and no pad "--".
     */
    public final String formatPortLabel(int port, @Nullable DeviceInfo2 pad, String suffix) {
        String padLabel;
        if (pad != null) {
            if (TextUtils.isEmpty(pad.displayName)) {
                padLabel = "\u672a\u77e5\u8bbe\u5907";
            } else {
                padLabel = pad.displayName;
            }
            if (!pad.connected) {
                padLabel = padLabel + " (\u5df2\u65ad\u5f00)";
            }
        } else {
            padLabel = "--";
        }
        return "P" + (port + 1) + ": " + padLabel + suffix;
    }

    public final void applyCheatRevision(long revision) {
        // Applies only the revision prepared by applyNetplayCheats, and only once; fb reloads the
        // written file, other cores set the codes directly.
        if (revision == lastCheatRevision && revision > appliedCheatRevision && retroView != null) {
            if (TextUtils.equals(gameBean.getCoreType(), "fb")) {
                retroView.resetCheat();
                retroView.setCheat(0, false, "");
            } else {
                applyCheats(cheatGroups);
            }
            appliedCheatRevision = revision;
        }
    }

    /**
     * Replaces any running skill thread with one that plays skillKey on the given port.
     */
    public final void executeSkill(String skillKey, long time, int port) {
        stopSkillThread();
        BaseSimulatorGameActivity activity = this;
        (skillThread = new Thread(() -> activity.playKeySequence(skillKey, port, time), "SkillExecuteThread")).start();
    }

    public final boolean isMenuOpen() {
        // In edit mode, or in portrait, the menu counts as open; in landscape it is open only
        // while the menu view is visible.
        if (!InputConstants.sEnabled && isLandscape) {
            ViewDataBinding binding = menuLandBinding;
            if (binding == null || binding.getRoot().getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * The menu button stays hidden while the game is still being extracted; setupGameViews shows
     * it once loading is over.
     */
    private boolean shouldHideMenuButton() {
        return gameLoading;
    }

    /**
     * Order matters: cheats picked in the menu are applied before the pages go away, and outside
     * netplay the menu screenshot is deleted and the core resumes. Core-setting pages are neither
     * removed nor cleared, so showCoreSettingMenu shows them again.
     */
    public final void closeMenu() {
        // The menu button shows only in landscape and when shouldHideMenuButton() is false.
        binding.gamePauseImage.setVisibility(!shouldHideMenuButton() && isLandscape ? View.VISIBLE : View.GONE);
        binding.gameContainer.setVisibility(View.VISIBLE);
        if (InputConstants.sEnabled) {
            hideKeySettings();
        }
        syncCheatGroups();
        setMenuExpanded(false);
        menuLandBinding.getRoot().setVisibility(View.GONE);
        if (!isLanEnabled()) {
            FileUtils.delete(GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
        }
        if (!isLanEnabled()) {
            retroView.resumeEmulation();
        }
        BaseSimulatorGameActivity activity = this;
        FragmentExtensionKt.commitTransaction(hostActivity.getSupportFragmentManager(), true,
                transaction -> activity.removeMenuFragments(transaction));
        stateManagerFragment = null;
        cheatManagerFragment = null;
        localCheatManagerFragment = null;
        resourceManagerFragment = null;
        summaryFragment = null;
        aspectRatioFragment = null;
        oneKeySkillFragment = null;
        hdModeFragment = null;
        generalSettingFragment = null;
        videoSettingFragment = null;
        audioSettingFragment = null;
        inputSettingFragment = null;
        systemSettingFragment = null;
        graphicsSettingFragment = null;
        performanceSettingFragment = null;
        controlSettingFragment = null;
        advancedSettingFragment = null;
        generalSettingFragment = null;
        onMenuClosed();
    }

    private Unit removeMenuFragments(FragmentTransaction transaction) {
        for (Fragment fragment : new Fragment[]{stateManagerFragment, cheatManagerFragment, localCheatManagerFragment,
                resourceManagerFragment, summaryFragment, aspectRatioFragment, oneKeySkillFragment, hdModeFragment,
                generalSettingFragment, videoSettingFragment, audioSettingFragment, inputSettingFragment,
                systemSettingFragment, graphicsSettingFragment, performanceSettingFragment, controlSettingFragment,
                advancedSettingFragment}) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the mappings of all four ports from saved configs or the given keys, then adds one
     * view per key by type. A null list keeps the previous keyboardInfos. Views are added without
     * clearing padContainer, so callers that rebuild clear it and joystickViews first.
     */
    public final void initInputs(List<SimulatorCoreKeyboardInfo> infos) {
        keyMapper = new GamePadKeyUtils();
        gamePadEventsByPort.clear();
        int i = 0;
        for (int port = 0; port < 4; port++) {
            gamePadEventsByPort.put(port, resolveGamePadEvents(infos, port));
        }
        firstPortKeyEvents = getPortKeyEvents(0);
        keyViews = new HashMap<>();
        if (infos != null) {
            keyboardInfos = infos;
        }
        for (; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            switch (info.getType()) {
                case 0:
                    addJoystickView(i, info);
                    break;
                case 1:
                case 2:
                    initDirectionPad(i, info);
                    break;
                case 3:
                    addLabeledSpotView(i, info);
                    break;
                case 4:
                    addKeyboardSpot(i, info);
                    break;
                case 5:
                    addTouchSpotView(i, info);
                    break;
                case 6:
                    addTouchSpot(i, info);
                    break;
                default:
                    break;
            }
        }
    }

    public final void initGameMenu() {
        menuBean = null;
        selectedMenuIndex = -1;
        ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menuItems = new ObservableArrayList<>();
        AtomicBoolean hasCollectMenu = new AtomicBoolean(false);
        AtomicReference<String> lastCatName = new AtomicReference<>("");
        // The same flag passed as hasScreenLayout and collectDone links the two collections, as
        // described at collectMenuItem.
        gameBean.getGameMenuList().forEach(menu -> collectMenuItem(hasCollectMenu, menuItems, menu));
        if (gameSystem == null) {
            gameSystem = GameSystem.Companion.findByCoreName(gameBean.getSimulatorCore().getCoreName());
        }
        gameSystem.getExposedSettings().forEach(variable -> collectMenuVariable(lastCatName, hasCollectMenu, menuItems, variable));
        // Players also get the combination key and gamepad mapping entries.
        if (!isSpectatorSession()) {
            AppJsonSimulator.SimulatorMenuBean combinationKey = new AppJsonSimulator.SimulatorMenuBean();
            combinationKey.setMenuItemId("menu_combination");
            combinationKey.setMenuItemTitle("组合键");
            menuItems.add(combinationKey);
            AppJsonSimulator.SimulatorMenuBean bindGamePad = new AppJsonSimulator.SimulatorMenuBean();
            bindGamePad.setMenuItemId("menu_gamepad");
            bindGamePad.setMenuItemTitle("手柄映射");
            menuItems.add(bindGamePad);
        }
        // Local psp games get emulator settings, resources and summary; every other case gets the
        // render mode entry.
        if (!isLanEnabled() && TextUtils.equals(gameBean.getSimulatorCore().getCoreName(), SystemId.PSP.getCoreName())) {
            // PSP resources + emulator settings + summary
            AppJsonSimulator.SimulatorMenuBean resourceMenu = new AppJsonSimulator.SimulatorMenuBean();
            resourceMenu.setMenuItemId("menu_general");
            resourceMenu.setMenuItemTitle("模拟器设置");
            menuItems.add(resourceMenu);

            AppJsonSimulator.SimulatorMenuBean hdMenu = new AppJsonSimulator.SimulatorMenuBean();
            hdMenu.setMenuItemId("menu_game_resource");
            hdMenu.setMenuItemTitle("游戏资源");
            menuItems.add(hdMenu);

            AppJsonSimulator.SimulatorMenuBean configMenu = new AppJsonSimulator.SimulatorMenuBean();
            configMenu.setMenuItemId("menu_game_summary");
            configMenu.setMenuItemTitle("游戏摘要");
            menuItems.add(configMenu);
        } else {
            AppJsonSimulator.SimulatorMenuBean renderMode = new AppJsonSimulator.SimulatorMenuBean();
            renderMode.setMenuItemId("menu_hd_settings");
            renderMode.setMenuItemTitle("渲染模式");
            renderMode.setSelected(false);
            menuItems.add(renderMode);
        }
        if (menuLandBinding == null) {
            menuLandBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(appContext),
                    R.layout.layout_simulator_game_menu_land, null, false
            );
            menuLandBinding.rvMenu.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameMenuItemBinding, BaseVM<?>, AppJsonSimulator.SimulatorMenuBean>(R.layout.item_rv_simulator_game_menu_item, menuItems, true) {
                // Tapping the expanded entry again collapses the menu; tapping another entry
                // clears the old selection, selects this one, opens its page and expands.
                private void onMenuItemClick(AppJsonSimulator.SimulatorMenuBean simulatorGameMenuBean, ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menus, int menuIndex, View v) {
                    if (simulatorGameMenuBean.isSelected()) {
                        String id = simulatorGameMenuBean.getMenuItemId();
                        if (BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this) != null
                                && TextUtils.equals(BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this).getMenuItemId(), simulatorGameMenuBean.getMenuItemId())) {
                            simulatorGameMenuBean.setSelected(false);
                            menus.set(menuIndex, simulatorGameMenuBean);
                            BaseSimulatorGameActivity.this.setMenuExpanded(false);
                        } else {
                            BaseSimulatorGameActivity.callHandleMenuItem(BaseSimulatorGameActivity.this, id);
                        }
                    } else {
                        if (BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this) != null
                                && BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this).isSelected()) {
                            BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this).setSelected(false);
                            menus.set(BaseSimulatorGameActivity.getSelectedMenuIndex(BaseSimulatorGameActivity.this),
                                    BaseSimulatorGameActivity.menuBeanOf(BaseSimulatorGameActivity.this));
                            notifyItemChanged(BaseSimulatorGameActivity.getSelectedMenuIndex(BaseSimulatorGameActivity.this));
                        }
                        simulatorGameMenuBean.setSelected(true);
                        menus.set(menuIndex, simulatorGameMenuBean);
                        notifyItemChanged(menuIndex);
                        BaseSimulatorGameActivity.callHandleMenuItem(BaseSimulatorGameActivity.this, simulatorGameMenuBean.getMenuItemId());

                        BaseSimulatorGameActivity.this.setMenuExpanded(true);
                        BaseSimulatorGameActivity.setMenuBean(BaseSimulatorGameActivity.this, simulatorGameMenuBean);
                        BaseSimulatorGameActivity.setSelectedMenuIndex(BaseSimulatorGameActivity.this, menuIndex);
                    }
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameMenuItemBinding> holder, @SuppressLint("RecyclerView") AppJsonSimulator.SimulatorMenuBean item, int position) {
                    super.onBindItemView(holder, item, position);
                    ClickUtils.applySingleDebouncing(holder.getBinding().menuItemView, v -> onMenuItemClick(item, menuItems, position, v));
                }
            });

            if (retroView.getAudioEnabled()) {
                menuLandBinding.tvAudio.setText("声音: 开");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_on), null, null, null);
            } else {
                menuLandBinding.tvAudio.setText("声音: 关");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_off), null, null, null);
            }

            if (retroView.getRumbleEnabled()) {
                menuLandBinding.tvRumble.setText("振动: 开");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_on), null, null, null);
            } else {
                menuLandBinding.tvRumble.setText("振动: 关");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null);
            }

            // Only runs when the menu view is first built; later opens keep the toggle texts as
            // they are.
            updatePadVisibilityMenu(!autoHidePadEnabled);
            updateAutoHideState(SimulatorConfig.isAutoHidePad());

            View[] views = new View[]{
                    menuLandBinding.tvBack,
                    menuLandBinding.tvQuickSaveState,
                    menuLandBinding.tvQuickLoadState,
                    menuLandBinding.tvAudio,
                    menuLandBinding.tvRumble,
                    menuLandBinding.tvResetGame,
                    menuLandBinding.tvExitGame,
                    menuLandBinding.tvIsVisiPadBtn,
                    menuLandBinding.tvAutoHidePad
            };
            ClickUtils.applySingleDebouncing(
                    views
                    , 300L, new View.OnClickListener() {
                        // Exit from the menu: hides the menu, deletes the screenshot, re-sends the
                        // variables and finishes, without deleting cheat files.
                        private void exitGame() {
                            if (BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this) != null)
                                BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).getRoot().setVisibility(View.GONE);
                            FileUtils.delete(GameConfigFactory.buildSaveImagePath(
                                    BaseSimulatorGameActivity.retroViewDataOf(BaseSimulatorGameActivity.this).getStatesDirectory(),
                                    BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()));
                            BaseSimulatorGameActivity.applyPendingVariables(BaseSimulatorGameActivity.this);
                            BaseSimulatorGameActivity.this.hostActivity.finish();
                        }

                        private void restartGame() {
                            BaseSimulatorGameActivity.this.restartGame();
                        }

                        @SuppressLint("NonConstantResourceId")
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.idTvRumble:
                                    BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this)
                                            .setRumbleEnabled(!BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getRumbleEnabled());
                                    if (BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getRumbleEnabled()) {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setText("振动: 开");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_simulator_menu_rumble_on),
                                                null, null, null
                                        );
                                    } else {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setText("振动: 关");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null
                                        );
                                    }
                                    SimulatorConfig.setRumbleSimulatorEnabled(BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getRumbleEnabled());
                                    break;
                                case R.id.idTvAudio:
                                    BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this)
                                            .setAudioEnabled(!BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getAudioEnabled());
                                    if (BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getAudioEnabled()) {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setText("声音: 开");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.getHostContext(BaseSimulatorGameActivity.this), R.drawable.ic_simulator_menu_audio_on),
                                                null, null, null
                                        );
                                    } else {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setText("声音: 关");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_simulator_menu_audio_off),
                                                null, null, null
                                        );
                                    }
                                    SimulatorConfig.setAudioSimulatorEnabled(BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).getAudioEnabled());
                                    break;
                                case R.id.idTvQuickSaveState:
                                    BaseSimulatorGameActivity.this.saveGameState();
                                    break;
                                case R.id.idTvQuickLoadState:
                                    if (BaseSimulatorGameActivity.callIsLanEnabled(BaseSimulatorGameActivity.this)) {
                                        app.storage2.ToastHelper.showIfNotEmpty("联机中不能读取模拟器存档");
                                        break;
                                    }
                                    // State file name: <states dir>/<game name>[_ips_<id>].state0
                                    int ipsId = 0;
                                    if (BaseSimulatorGameActivity.this.ipsInfo != null) {
                                        ipsId = BaseSimulatorGameActivity.this.ipsInfo.getId();
                                    }
                                    String stateFileName = BaseSimulatorGameActivity.retroViewDataOf(BaseSimulatorGameActivity.this).getStatesDirectory() + File.separator
                                            + BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()
                                            + (ipsId > 0 ? "_ips_" + ipsId : "")
                                            + ".state0";
                                    BaseSimulatorGameActivity.callLoadState(BaseSimulatorGameActivity.this, stateFileName);
                                    BaseSimulatorGameActivity.this.closeMenu();
                                    break;
                                case R.id.idTvIsVisiPadBtn:
                                    // A LAN player cannot hide the pad.
                                    if (!BaseSimulatorGameActivity.this.isNetplayReady())
                                        BaseSimulatorGameActivity.this.updatePadVisibilityMenu(
                                                !BaseSimulatorGameActivity.isNetplayJoined(BaseSimulatorGameActivity.this));
                                    break;
                                case R.id.idTvResetGame:
                                    if (BaseSimulatorGameActivity.callIsLanEnabled(BaseSimulatorGameActivity.this)) {
                                        app.storage2.ToastHelper.showIfNotEmpty("联机中不能重新开始游戏");
                                        break;
                                    }
                                    CommonDialogs.showTipDialog(
                                            BaseSimulatorGameActivity.this.appContext,
                                            "温馨提示",
                                            "是否确定重新开始游戏？",
                                            "取消",
                                            "确定",
                                            this::restartGame
                                    );
                                    break;
                                case R.id.idTvAutoHidePad:
                                    if (!BaseSimulatorGameActivity.this.isNetplayReady()) {
                                        BaseSimulatorGameActivity.this.updateAutoHideState(!SimulatorConfig.isAutoHidePad());
                                        SimulatorConfig.setAutoHidePad(BaseSimulatorGameActivity.this.isImmersive);
                                        BaseSimulatorGameActivity.this.updateKeyVisibility();
                                    }
                                    break;
                                case R.id.idTvExitGame:
                                    if (BaseSimulatorGameActivity.callIsLanEnabled(BaseSimulatorGameActivity.this)) {
                                        BaseSimulatorGameActivity.this.releaseRoomResources(false);
                                        break;
                                    }
                                    CommonDialogs.showTipDialog(
                                            BaseSimulatorGameActivity.this.appContext,
                                            "温馨提示",
                                            "是否确定退出游戏？",
                                            "取消",
                                            "确定",
                                            this::exitGame
                                    );
                                    break;
                                case R.id.idTvBack:
                                    BaseSimulatorGameActivity.this.closeMenu();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

            );

            binding.rootLayout.addView(menuLandBinding.getRoot(),
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            // 菜单视图已创建，直接更新数据并重新显示
            RecyclerView.Adapter<?> adapter = menuLandBinding.rvMenu.getAdapter();
            if (adapter instanceof BaseRecylerViewBindingAdapter) {
                ((BaseRecylerViewBindingAdapter) adapter).replaceItems(menuItems);
            }
            menuLandBinding.getRoot().setVisibility(View.VISIBLE);
        }
        updateMenuVisibility();
    }

    /**
     * Steps of 0.2 kept within 0.2 to 1: 0.5 goes up to 0.7, and 0.3 goes down to 0.2 since 0.1 is
     * below the floor.
     */
    public final void adjustKeyboardAlpha(int id, View view, boolean increase) {
        for (int i = 0, len = keyboardInfos.size(); i < len; i++) {
            SimulatorCoreKeyboardInfo key = keyboardInfos.get(i);
            if (key.getId() == id) {
                float newAlpha = 0;
                switch (key.getType()) {
                    case 0:// CrossJoystick
                        CrossJoystickView rockerView_cross = (CrossJoystickView) view;
                        newAlpha = increase
                                ? Math.min(rockerView_cross.getAlpha() + 0.2F, 1f)
                                : Math.max(rockerView_cross.getAlpha() - 0.2F, 0.2F);
                        rockerView_cross.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                    case 1:// Joystick: PSP core or default
                        if (gameBean.getCoreType().equals("psp")) {
                            PSPJoystickView numberRockerView = (PSPJoystickView) view;
                            newAlpha = increase
                                    ? Math.min(numberRockerView.getAlpha() + 0.2F, 1f)
                                    : Math.max(numberRockerView.getAlpha() - 0.2F, 0.2F);
                            numberRockerView.setAlpha(newAlpha);
                            key.setAlpha(newAlpha);
                        } else {
                            JoystickDefaultView rockerView = (JoystickDefaultView) view;
                            newAlpha = increase
                                    ? Math.min(rockerView.getAlpha() + 0.2F, 1f)
                                    : Math.max(rockerView.getAlpha() - 0.2F, 0.2F);
                            rockerView.setAlpha(newAlpha);
                            key.setAlpha(newAlpha);
                        }
                        break;
                    case 2:// PSPJoystick
                        PSPJoystickView pspRockerView = (PSPJoystickView) view;
                        newAlpha = increase
                                ? Math.min(pspRockerView.getAlpha() + 0.2F, 1f)
                                : Math.max(pspRockerView.getAlpha() - 0.2F, 0.2F);
                        pspRockerView.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                    default:
                        TouchSpotView touchSpotView = (TouchSpotView) view;
                        newAlpha = increase
                                ? Math.min(touchSpotView.getAlpha() + 0.2F, 1f)
                                : Math.max(touchSpotView.getAlpha() - 0.2F, 0.2F);
                        touchSpotView.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                }
                // 更新对应关系表
                keyboardInfos.set(i, key);
                return;
            }
        }
    }

    public final void onJoystickAxisChanged(int keyId, float x, float y) {
        // Always port 0; the x value is mirrored while axisNegative is set.
        sendDirectionKey(keyId, x, y, 0);
    }

    /**
     * Built once per screen; onKeyAdded replaces the entry with the same id and rebuilds its view,
     * onKeyUpdated appends a new entry and opens the key editor, onKeyRemoved drops the view,
     * entry and mappings. Added and removed keys are saved at once.
     */
    public final void showCombinationKeyFragment() {
        boolean isAdd = combinationKeyFragment == null;
        if (isAdd) {
            combinationKeyFragment = new SimulatorCombinationKeyManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("GAME_CORE_TYPE", gameBean.getCoreType().equals("psp") || gameBean.getCoreType().equals("ps1"));
            bundle.putInt("appId", gameBean.getAppId());
            combinationKeyFragment.setArguments(bundle);
            combinationKeyFragment.setOnCombinationKeyListener(new SimulatorCombinationKeyManagerFragment.CombinationKeyListener() {
                @Override
                public void onKeyAdded(SimulatorCoreKeyboardInfo keyboardInfo) {
                    for (int i = 0; i < keyboardInfosOf(BaseSimulatorGameActivity.this).size(); i++) {
                        if (((SimulatorCoreKeyboardInfo) keyboardInfosOf(BaseSimulatorGameActivity.this).get(i)).getId() == keyboardInfo.getId()) {
                            keyboardInfosOf(BaseSimulatorGameActivity.this).set(i, keyboardInfo);
                            ((ActivitySimulatorGameBinding) bindingOf(BaseSimulatorGameActivity.this)).padContainer
                                    .removeView(getJoystickViews(BaseSimulatorGameActivity.this).get(keyboardInfo.getId()));
                            getJoystickViews(BaseSimulatorGameActivity.this).remove(keyboardInfo.getId());
                            keyboardInfosOf(BaseSimulatorGameActivity.this).set(i, keyboardInfo);
                            handleKeyInfo(BaseSimulatorGameActivity.this, keyboardInfo);
                            break;
                        }
                    }
                    // The netplay host keeps the list in its local layout cache (saveKeyboardCache)
                    // and skips an empty list. Any other session saves it to settings as
                    // key_mapping under the game's app id.
                    if (BaseSimulatorGameActivity.this.isNetplayHost) {
                        if (keyboardInfosOf(BaseSimulatorGameActivity.this) != null && !keyboardInfosOf(BaseSimulatorGameActivity.this).isEmpty()) {
                            BaseSimulatorGameActivity.this.saveKeyboardCache(keyboardInfosOf(BaseSimulatorGameActivity.this));
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("app_id", getGameBean(BaseSimulatorGameActivity.this).getAppId());
                        map.put("key_mapping", keyboardInfosOf(BaseSimulatorGameActivity.this));
                        BaseSimulatorGameActivity.this.viewModel.updateSettings(map);
                    }
                }

                @Override
                public void onKeyUpdated(SimulatorCoreKeyboardInfo keyboardInfo) {
                    keyboardInfosOf(BaseSimulatorGameActivity.this).add(keyboardInfo);
                    keyboardInfosOf(BaseSimulatorGameActivity.this).set(keyboardInfosOf(BaseSimulatorGameActivity.this).size() - 1, keyboardInfo);
                    callRefreshKeyboardMappings(BaseSimulatorGameActivity.this, keyboardInfo);
                    setKeyboardLayoutChanged(BaseSimulatorGameActivity.this, true);
                    BaseSimulatorGameActivity.this.showKeyKeyboardSettings();
                }

                @Override
                public void onKeyRemoved(SimulatorCoreKeyboardInfo keyboardInfo) {
                    ((ActivitySimulatorGameBinding) bindingOf(BaseSimulatorGameActivity.this)).padContainer
                            .removeView(getJoystickViews(BaseSimulatorGameActivity.this).get(keyboardInfo.getId()));
                    getJoystickViews(BaseSimulatorGameActivity.this).remove(keyboardInfo.getId());
                    // remove(Object) only drops an element equal to this instance. If the list
                    // becomes empty, the host sends nothing, because the emptiness check below
                    // skips saveKeyboardCache.
                    keyboardInfosOf(BaseSimulatorGameActivity.this).remove(keyboardInfo);
                    BaseSimulatorGameActivity.this.removeKeyboardInfoFromPorts(keyboardInfo);
                    if (BaseSimulatorGameActivity.this.isNetplayHost) {
                        if (keyboardInfosOf(BaseSimulatorGameActivity.this) != null && !keyboardInfosOf(BaseSimulatorGameActivity.this).isEmpty()) {
                            BaseSimulatorGameActivity.this.saveKeyboardCache(keyboardInfosOf(BaseSimulatorGameActivity.this));
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("app_id", getGameBean(BaseSimulatorGameActivity.this).getAppId());
                        map.put("key_mapping", keyboardInfosOf(BaseSimulatorGameActivity.this));
                        BaseSimulatorGameActivity.this.viewModel.updateSettings(map);
                    }
                }
            });
        }
        combinationKeyFragment.setKeyboardInfos(keyboardInfos);
        showMenuFragment(isAdd, combinationKeyFragment);
    }

    /**
     * Built with app, user, patch, states folder and screenshot path; a state picked there is
     * loaded and the menu's variables are sent again.
     */
    public final void showGameStateFragment() {
        boolean isAdd = stateManagerFragment == null;
        if (isAdd) {
            stateManagerFragment = new SimulatorGameStateManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("appId", gameBean.getAppId());
            bundle.putInt("user_id", viewModel.getUser().get() != null ? viewModel.getUser().get().getUserId() : 0);
            if (ipsInfo != null) {
                bundle.putInt("ips_id", ipsInfo.getId());
                bundle.putString("label_title", ipsInfo.getTitle());
            }
            bundle.putString("app_archive_path", retroViewData.getStatesDirectory());
            bundle.putString("simulator_screen_shot_file_path",
                    GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName())
            );
            bundle.putString("app_name", gameBean.getGameName());
            bundle.putString("core_name", gameBean.getSimulatorCore().getCoreName());
            bundle.putInt("simulator_source_type", sourceType);
            stateManagerFragment.setArguments(bundle);
            stateManagerFragment.setCallback(new app.simulator.SimulatorCallback() {
                @Override
                public GLRetroView getRetroView() {
                    return retroViewOf(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onGameStarted(SimulatorGameState simulatorGameState) {
                    stateManagerFragmentOf(BaseSimulatorGameActivity.this).notifyStateAdded(simulatorGameState);
                }

                @Override
                public void onGameSaved(SimulatorGameState simulatorGameState) {
                    callLoadState(BaseSimulatorGameActivity.this, simulatorGameState.getFilePath());
                    applyPendingVariables(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onGameStateLoaded(SimulatorGameState simulatorGameState, String toast) {
                }

                @Override
                public void onGameEnded(SimulatorGameState simulatorGameState) {
                }

                @Override
                public void onErrorOccurred(String error) {
                }
            });
        }
        showMenuFragment(isAdd, stateManagerFragment);
    }

    public final void addTouchSpot(int i, SimulatorCoreKeyboardInfo keyInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyInfo.getWidth(), keyInfo.getHeight());
        spotView.setRatio(keyInfo.getX(), keyInfo.getY());
        if (keyInfo.getLabelSzie() == 0)
            spotView.setTextSizeSp(20);
        else
            spotView.setTextSizeSp(keyInfo.getLabelSzie());
        spotView.setAlpha(keyInfo.getAlpha());
        spotView.setSizeScale(keyInfo.getScale());
        spotView.setTextStrokeWidth(3f);
        spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        spotView.setSpotText(keyInfo.getLabel());
        // Skill keys are GONE whenever the skill switch is off, not just hidden.
        spotView.setVisibility(keyInfo.isHide() || !isGamePadEnabled ? View.GONE : View.VISIBLE);
        BaseSimulatorGameActivity activity = this;
        spotView.setOnTouchClickListener(event -> activity.onKeyTouch(keyInfo, event));
        spotView.setOnDragEndListener((x, y) -> {
            activity.updateKeyPosition(keyInfo, i, x, y);
        });
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                setPlayerIndex(BaseSimulatorGameActivity.this, keyInfo.getId());
                BaseSimulatorGameActivity.callUpdateSelectedKeyState(BaseSimulatorGameActivity.this);
            }
        });
        joystickViews.put(keyInfo.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    public final void saveKeyboardCache(List<SimulatorCoreKeyboardInfo> keyboardInfos) {
        // connectionMode 为 1 时是局域网联机
        SimulatorKeyboardCache.saveKeyboards(gameBean.getCoreType(), getCurrentUserId(), connectionMode == 1, keyboardInfos);
    }

    /**
     * Fills the editor switches for the selected key (playerIndex holds its id): sticks allow hide
     * only, labelled keys allow neither, type 4 allows hide and multi-click, and types 5 and 6
     * hide only; the selected view gets the highlight background.
     */
    public final void updateSelectedKeyState() {
        if (playerIndex >= 0) {
            for (int i = 0; i < keyboardInfos.size(); i++) {
                SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
                if (info.getId() == playerIndex) {
                    keySettingsBinding.sKeyHide.setEnabled(true);
                    switch (info.getType()) {
                        case 0: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            CrossJoystickView joystickView = (CrossJoystickView) joystickViews.get(playerIndex);
                            joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        }
                        break;
                        case 1:
                        case 2: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) joystickViews.get(playerIndex);
                                joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            } else {
                                JoystickDefaultView joystickView = (JoystickDefaultView) joystickViews.get(playerIndex);
                                joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            }
                        }
                        break;
                        case 3: {
                            TouchSpotView touchSpot = (TouchSpotView) joystickViews.get(playerIndex);
                            touchSpot.setBackgroundResource(R.drawable.ic_simulator_selected_menu_bg);
                            keySettingsBinding.sKeyHide.setChecked(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            keySettingsBinding.sKeyHide.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        }
                        break;
                        case 4: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyMultipleClick.setChecked(info.isMultipleClick());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(true);
                            TouchSpotView rapidView = (TouchSpotView) joystickViews.get(playerIndex);
                            rapidView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            if (info.isHide()) {
                                rapidView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                rapidView.setForeground(info.isMultipleClick() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click) : null);
                            }
                        }
                        break;
                        case 5:
                        case 6: {
                            TouchSpotView touchSpot = (TouchSpotView) joystickViews.get(playerIndex);
                            touchSpot.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            if (info.isHide()) {
                                touchSpot.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            }

                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        }
                        break;
                    }
                }
            }
        } else {
            keySettingsBinding.sKeyHide.setChecked(false);
            keySettingsBinding.sKeyMultipleClick.setChecked(false);
            keySettingsBinding.sKeyHide.setEnabled(false);
            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        }
        activePort = playerIndex;
    }

    /**
     * Created once for four ports; later calls return at once.
     */
    public final void initInputMonitor() {
        if (controllerPortManager != null) {
            return;
        }
        controllerPortManager = new InputDevicePorts(getApplicationContext(), 4);
        controllerPortManager.addListener(controllerListener);
        controllerPortManager.startMonitoring();
    }

    /**
     * Play-mode look: hidden keys become GONE and highlights are cleared; skill keys also need the
     * skill switch on.
     */
    public final void updateKeyVisibility() {
        playerIndex = -1;

        for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo keyInfo : keyboardInfos) {
                if (keyInfo.getId() == entry.getKey()) {
                    switch (keyInfo.getType()) {
                        case 0: {
                            CrossJoystickView joystickView = (CrossJoystickView) entry.getValue();
                            joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                            joystickView.setBackground(null);
                            joystickView.setForeground(null);
                        }
                        break;
                        case 1:
                        case 2: {
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                                joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                                joystickView.setBackground(null);
                                joystickView.setForeground(null);
                            } else {
                                JoystickDefaultView joystickView = (JoystickDefaultView) entry.getValue();
                                joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                                joystickView.setBackground(null);
                                joystickView.setForeground(null);
                            }
                        }
                        break;
                        case 6: {
                            TouchSpotView touchSpot = (TouchSpotView) entry.getValue();
                            touchSpot.setVisibility(keyInfo.isHide() || !isGamePadEnabled ? View.GONE : View.VISIBLE);
                            touchSpot.setBackground(null);
                            touchSpot.setForeground(null);
                        }
                        break;
                        default: {
                            TouchSpotView touchSpot = (TouchSpotView) entry.getValue();
                            touchSpot.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                            touchSpot.setBackground(null);
                            touchSpot.setForeground(null);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the leave warning for the session type, with a loading prefix while unpacking; if the
     * dialog is already showing, this call closes it instead.
     */
    public final void showExitDialog() {
        if (roomLeft || isFinishing() || isDestroyed() || dialog != null) {
            return;
        }
        String exitWarn = "退出后将停止游戏并离开房间!!!";
        if (connectionMode == 1) {
            exitWarn = "退出后将断开本次局域网联机!!!";
        } else if ((createRoomInfo == null || createRoomInfo.getOwnerUserId() != getCurrentUserId()) && isSpectatorSession()) {
            exitWarn = "退出后将停止观战并离开房间!!!";
        }
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            exitWarn = "游戏正在加载中..." + exitWarn;
        }
        SimulatorExitGameDialogFragment exitFragment = (SimulatorExitGameDialogFragment) getSupportFragmentManager().findFragmentByTag("exit_game");
        if (exitFragment == null) {
            exitFragment = new SimulatorExitGameDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appJson.getId());
        bundle.putString("appoint_warn_info", exitWarn);
        exitFragment.setArguments(bundle);
        if (exitFragment.isVisible()) {
            exitFragment.dismiss();
            return;
        }
        exitFragment.setExitCallback(this::onRefreshCallback);
        exitFragment.show(getSupportFragmentManager(), "exit_game");
        getSupportFragmentManager().executePendingTransactions();

        Dialog dialog = exitFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * While unpacking, the first press only arms a one-second window and a second press asks to
     * exit. Otherwise the first press closes the menu, leaves the key editor or opens the menu; a
     * second press within one second asks to exit (netplay uses showExitDialog).
     */
    @Override
    public void onBackPressed() {
        if (roomLeft) return;
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            if (System.currentTimeMillis() - lastBackTime > 1000) {
                lastBackTime = System.currentTimeMillis();
                return;
            }
            if (isLanEnabled()) {
                showExitDialog();
                return;
            }
            String message = "游戏正在加载中, " + "是否确定退出游戏？";
            CommonDialogs.showSimulatorWarning(
                appContext,
                "温馨提示",
                message,
                "取消",
                "确定",
                BaseSimulatorGameActivity.this::exitGame
            );
        } else {
            // 菜单显示时单击返回键关闭并还原菜单
            if (System.currentTimeMillis() - lastBackTime > 1000) {
                if (menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE) {
                    closeMenu();
                } else if (InputConstants.sEnabled
                    && keySettingsBinding != null
                    && keySettingsBinding.getRoot().getVisibility() == View.VISIBLE) {
                    keySettingsBinding.ivKeySettingBack.performClick();
                } else {
                    binding.gamePauseImage.performClick();
                }
                lastBackTime = System.currentTimeMillis();
                return;
            }
            if (isLanEnabled()) {
                showExitDialog();
                return;
            }
            // The core pauses while the exit question is open; cancel resumes it outside netplay.
            retroView.pauseEmulation();
            CommonDialogs.showSimulatorWarning(
                appContext,
                "温馨提示",
                "是否确定退出游戏？",
                "取消",
                "确定",
                new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (getMenuLandBinding(BaseSimulatorGameActivity.this) != null) {
                            getMenuLandBinding(BaseSimulatorGameActivity.this).getRoot().setVisibility(View.GONE);
                        }
                        String statesDir = retroViewDataOf(BaseSimulatorGameActivity.this).getStatesDirectory();
                        String gamePath = GameConfigFactory.buildSaveImagePath(statesDir,
                            getGameBean(BaseSimulatorGameActivity.this).getGameName());
                        FileUtils.delete(gamePath);
                        BaseSimulatorGameActivity.this.deleteCheatFiles();
                        getActivity(BaseSimulatorGameActivity.this).finish();
                    }

                    @Override
                    public void cancel() {
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (getMenuLandBinding(BaseSimulatorGameActivity.this) != null
                            && getMenuLandBinding(BaseSimulatorGameActivity.this).getRoot().getVisibility() == View.VISIBLE) {
                            applyPendingVariables(BaseSimulatorGameActivity.this);
                        }
                        if (!callIsLanEnabled(BaseSimulatorGameActivity.this)) {
                            retroViewOf(BaseSimulatorGameActivity.this).resumeEmulation();
                        }
                    }
                }
            );
        }
    }

    /**
     * Presenters, sessions and the pad monitor are released before super.onDestroy; the log fetch,
     * lifecycle observer, queue, extract binding and device listener follow after.
     */
    @Override
    public void onDestroy() {
        if (netplayRoomCallback != null) {
            netplayRoomCallback.release();
            netplayRoomCallback = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // 移除 netplayRoomView
        if (netplayRoomView != null) {
            ViewParent parent = netplayRoomView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(netplayRoomView);
            }
            netplayRoomView = null;
        }
        if (gameInputHandler != null) {
            gameInputHandler.release();
            gameInputHandler = null;
        }
        if (emulatorSession != null) {
            emulatorSession.dispose();
            emulatorSession = null;
        }
        if (keyboardHelper != null) {
            keyboardHelper.close();
            keyboardHelper = null;
        }
        if (roomSubscriber != null) {
            roomSubscriber.close();
            roomSubscriber = null;
        }
        if (gamePadSettingsHelper != null) {
            gamePadSettingsHelper.close();
            gamePadSettingsHelper = null;
        }
        if (controllerPortManager != null) {
            controllerPortManager.removeListener(controllerListener);
            controllerPortManager.stopMonitoring();
            controllerPortManager = null;
        }
        super.onDestroy();
        if (!isSourceTypeOne() && !TextUtils.isEmpty(coreName)) {
            viewModel.fetchLogDetail(coreName);
        }
        if (retroView != null) {
            getLifecycle().removeObserver(retroView);
        }
        // 清理事件处理器
        if (eventProcessor != null) {
            eventProcessor.dispose();
        }
        // Edit mode is a static flag, so it is reset for the next game screen.
        InputConstants.sEnabled = false;
        // 清理解压服务连接
        if (extractPending && extractServiceConnection != null) {
            try {
                unbindService(extractServiceConnection);
            } catch (Exception e) {
                // ignore
            }
            extractServiceConnection = null;
            extractPending = false;
        }
        extractListener = null;
        keyMapper = null;
        InputManager inputManager = (InputManager) getSystemService(INPUT_SERVICE);
        if (inputManager != null && inputDeviceListener != null) {
            inputManager.unregisterInputDeviceListener(inputDeviceListener);
        }
    }

    @Override
    public void onExtractComplete(@NonNull String taskId) {
        // Callbacks for another task are ignored; the work is moved to the UI thread when needed.
        if (!TextUtils.equals(extractTaskId, taskId)) return;
        if (ThreadUtils.isMainThread()) {
            setupGameViews();
        } else {
            ThreadUtils.runOnUiThread(this::setupGameViews);
        }
    }

    @Override
    public void onExtractError(@NonNull String taskId, @NonNull String errorMsg) {
        if (!TextUtils.equals(extractTaskId, taskId)) return;
        // A ROM failure shows the retry prompt; a failure on an optional archive drops the file
        // list and starts the game without it.
        if (extractRetryAllowed && !extractedPaths.contains(currentZipPath)) {
            if (ThreadUtils.isMainThread()) {
                showExtractFailed();
            } else {
                ThreadUtils.runOnUiThread(this::showExtractFailed);
            }
        } else {
            clearGameFileList();
            if (ThreadUtils.isMainThread()) {
                setupGameViews();
            } else {
                ThreadUtils.runOnUiThread(this::setupGameViews);
            }
        }
    }

    @Override
    public void onExtractProgress(@NonNull String taskId, int progress, @NonNull String zipFilePath,
                                  @NonNull String gameFilePath, @NonNull String currentFilePath) {
        if (!TextUtils.equals(extractTaskId, taskId)) return;
        currentZipPath = zipFilePath;
        if (ThreadUtils.isMainThread()) {
            setLoadingProgress(progress);
        } else {
            ThreadUtils.runOnUiThread(() -> setLoadingProgress(progress));
        }
    }

    @Override
    public void onExtractStarted(@NonNull String taskId) {
        if (!TextUtils.equals(extractTaskId, taskId)) return;
        if (ThreadUtils.isMainThread()) {
            resetLoadProgress();
        } else {
            ThreadUtils.runOnUiThread(this::resetLoadProgress);
        }
    }

    /**
     * Every sample updates the hat, both sticks and all four triggers of the pad's port;
     * spectators swallow motion, a pad without a free port is dropped, and non-pad sources use
     * port 0.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
            return super.onGenericMotionEvent(event);
        } else if (isSpectatorSession()) {
            return true;
        }
        boolean isGamepad = isGamePadDevice(event.getDevice());
        int port = 0;
        if (isGamepad) {
            initInputMonitor();
            port = controllerPortManager.assignPort(event.getDevice());
            if (port == -1) return true;
        }
        updateHatAxes(
            event.getAxisValue(MotionEvent.AXIS_HAT_X),
            event.getAxisValue(MotionEvent.AXIS_HAT_Y),
            port
        );
        handleAnalogStick(
            event.getAxisValue(MotionEvent.AXIS_X),
            event.getAxisValue(MotionEvent.AXIS_Y),
            port
        );
        handleRightStick(
            event.getAxisValue(MotionEvent.AXIS_Z),
            event.getAxisValue(MotionEvent.AXIS_RZ),
            port
        );
        updateTriggerAxes(
            event.getAxisValue(MotionEvent.AXIS_LTRIGGER),
            event.getAxisValue(MotionEvent.AXIS_RTRIGGER),
            port
        );
        updateAnalogTriggers(
            event.getAxisValue(MotionEvent.AXIS_BRAKE),
            event.getAxisValue(MotionEvent.AXIS_GAS),
            port
        );
        return isGamepad || super.onGenericMotionEvent(event);
    }

    /**
     * Repeats are swallowed so a held button sends one event. Axis mappings (type below 3) move
     * stick 1 for AXIS_X and AXIS_Y, stick 0 for the hat and stick 2 for AXIS_Z and AXIS_RZ;
     * buttons send the key action with 2, and types 5 and 6 start sequences or skills.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            return super.onKeyDown(keyCode, event);
        } else if (isSpectatorSession()) {
            if (isGamePadKeyEvent(event)) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_MODE && event.getRepeatCount() == 0) {
                    binding.gamePauseImage.performClick();
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        boolean isGamepad = isGamePadKeyEvent(event);
        if (isGamepad) {
            if (event.getRepeatCount() > 0) {
                return true;
            }
            initInputMonitor();
            int port = controllerPortManager.assignPort(event.getDevice());
            if (port == -1) return true;
            List<GamePadEventInfo> list = getPortKeyEvents(port);
            if (list == null) return true;
            for (GamePadEventInfo gamePadEventInfo : list) {
                String keyCodeString = KeyEvent.keyCodeToString(keyCode);
                if (GamePadKeyUtils.containsKey(gamePadEventInfo.getKey(), keyCodeString)) {
                    if (gamePadEventInfo.getType() < 3) {
                        int gamePadEventCode = gamePadEventInfo.getCode();
                        if (gamePadEventCode != MotionEvent.AXIS_X) {
                            if (gamePadEventCode != MotionEvent.AXIS_Y) {
                                if (gamePadEventCode != MotionEvent.AXIS_HAT_X) {
                                    if (gamePadEventCode != MotionEvent.AXIS_HAT_Y) {
                                        if (gamePadEventCode == MotionEvent.AXIS_Z) {
                                            sendDirection(2,
                                                gamePadEventInfo.getAxisDir(), 0F, port);
                                        } else if (gamePadEventCode == MotionEvent.AXIS_RZ) {
                                            sendDirection(2,
                                                0F, gamePadEventInfo.getAxisDir(), port);
                                        }
                                    } else {
                                        sendDirection(0,
                                            0, gamePadEventInfo.getAxisDir(), port);
                                    }
                                } else {
                                    sendDirection(0,
                                        gamePadEventInfo.getAxisDir(), 0F, port);
                                }
                            } else {
                                sendDirection(1,
                                    0, gamePadEventInfo.getAxisDir(), port);
                            }
                        } else {
                            sendDirection(1,
                                gamePadEventInfo.getAxisDir(), 0, port);
                        }
                    } else {
                        if (gamePadEventInfo.getType() == 3
                            || gamePadEventInfo.getType() == 4) {
                            switch (gamePadEventInfo.getCode()) {
                                case KeyEvent.KEYCODE_BACK:
                                    break;
                                case KeyEvent.KEYCODE_BUTTON_MODE:
                                    clickIfReady(port);
                                    break;
                                default:
                                    inputSender.sendButtonEvent(gamePadEventInfo.getCode(), event.getAction(), 2, port);
                                    break;
                            }
                        } else if (gamePadEventInfo.getType() == 5) {
                            for (SimulatorCoreKeyboardInfo keyInfomatin : keyboardInfos) {
                                if (keyInfomatin.getId() == gamePadEventInfo.getCode()) {
                                    startSkillThread(0, keyInfomatin.getSkillkey(), 0,
                                        2, keyInfomatin.getTime(), port);
                                }
                            }
                        } else if (gamePadEventInfo.getType() == 6) {
                            List<SimulatorGameRoleSkillInfo> simulatorGameRoleSkillInfos =
                                getRoleSkills(port);
                            if (simulatorGameRoleSkillInfos != null && simulatorGameRoleSkillInfos.size() > 0) {
                                for (SimulatorGameRoleSkillInfo simulatorGameRoleSkillInfo : simulatorGameRoleSkillInfos) {
                                    if (simulatorGameRoleSkillInfo.getKeyBoardKeyId() == gamePadEventInfo.getCode()) {
                                        executeSkill(simulatorGameRoleSkillInfo.getSkillKey(), 30, port);
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
            }
            return true;
        } else {
            // Keys from non-pad devices go straight to the core on port 0 and still go on to the
            // normal handling.
            retroView.sendKeyEvent(event.getAction(), keyCode, 0);
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Mirrors onKeyDown: axis mappings centre the same stick, buttons send the key action with 1,
     * type 5 starts the sequence with the release arguments, and type 6 centres stick 0.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            return super.onKeyUp(keyCode, event);
        } else if (isSpectatorSession()) {
            return isGamePadKeyEvent(event) || super.onKeyUp(keyCode, event);
        }
        boolean isGamepad = isGamePadKeyEvent(event);
        if (isGamepad) {
            initInputMonitor();
            int port = controllerPortManager.assignPort(event.getDevice());
            if (port == -1) return true;
            List<GamePadEventInfo> list = getPortKeyEvents(port);
            if (list == null) return true;
            for (GamePadEventInfo gamePadEventInfo : list) {
                String keyCodeString = KeyEvent.keyCodeToString(keyCode);
                if (GamePadKeyUtils.containsKey(gamePadEventInfo.getKey(), keyCodeString)) {
                    if (gamePadEventInfo.getType() < 3) {
                        int gamePadEventCode = gamePadEventInfo.getCode();
                        if (gamePadEventCode != MotionEvent.AXIS_X) {
                            if (gamePadEventCode != MotionEvent.AXIS_Y) {
                                if (gamePadEventCode != MotionEvent.AXIS_HAT_X
                                    && gamePadEventCode != MotionEvent.AXIS_HAT_Y) {
                                    if (gamePadEventCode == MotionEvent.AXIS_Z
                                        || gamePadEventCode == MotionEvent.AXIS_RZ) {
                                        sendDirection(2, 0, 0, port);
                                    }
                                } else {
                                    sendDirection(0, 0, 0, port);
                                }
                            } else {
                                sendDirection(1, 0, 0, port);
                            }
                        } else {
                            sendDirection(1, 0, 0, port);
                        }
                    } else if (gamePadEventInfo.getType() == 3
                        || gamePadEventInfo.getType() == 4) {
                        inputSender.sendButtonEvent(gamePadEventInfo.getCode(), event.getAction(), 1, port);
                    } else if (gamePadEventInfo.getType() == 5) {
                        for (SimulatorCoreKeyboardInfo keyInfomatin : keyboardInfos) {
                            if (keyInfomatin.getId() == gamePadEventInfo.getCode()) {
                                startSkillThread(0, keyInfomatin.getSkillkey(), 1, 1, keyInfomatin.getTime(), port);
                            }
                        }
                    } else if (gamePadEventInfo.getType() == 6) {
                        sendDirection(0, 0, 0, port);
                    }
                    return true;
                }
            }
            return true;
        } else {
            retroView.sendKeyEvent(event.getAction(), keyCode, 0);
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 移除待执行的任务
        uiHandler.removeCallbacks(hideMenuTask);
        // 隐藏 NetplayRoomFloatingView
        if (netplayRoomView != null) {
            netplayRoomView.hidePanel();
        }
    }

    @BusUtils.Bus(tag = "psp_general_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onPspGeneralSettingChange(CoreVariable coreVariable) {
        if (isLanEnabled()) return;
        if (coreVariable != null) {
            retroView.updateVariables(new Variable(coreVariable.getKey(), coreVariable.getValue(), coreVariable.getDescription()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复游戏状态
        revealOverlay();
    }

    /**
     * Enters edit mode: the static flag makes key views draggable, the pad shows, the menu hides,
     * and the editor is built once with its switches acting on the key selected through
     * playerIndex.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showKeyKeyboardSettings() {
        InputConstants.sEnabled = true;
        uiHandler.removeCallbacks(hideKeySettingsTask);
        binding.padContainer.setVisibility(View.VISIBLE);
        menuLandBinding.getRoot().setVisibility(View.GONE);

        //按键设置
        if (keySettingsBinding == null) {
            keySettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                    R.layout.layout_simulator_game_key_settings, null, false);
            keySettingsBinding.clRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        BaseSimulatorGameActivity.this.updateKeyVisibility();
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyHide.setEnabled(false);
                    }
                    return false;
                }
            });


            if (gameBean.getCoreType().equals("psp")) {
                keySettingsBinding.tvKeySettingJoystick.setVisibility(View.GONE);
            } else {
                keySettingsBinding.tvKeySettingJoystick.setVisibility(View.VISIBLE);
            }
            View[] views = new View[]{keySettingsBinding.llKeySettings,
                    keySettingsBinding.ivKeySettingBack, keySettingsBinding.tvKeySettingDefault,
                    keySettingsBinding.tvKeySettingJoystick, keySettingsBinding.ivKeySettingSave,
                    keySettingsBinding.tvDiaphaneityAdd, keySettingsBinding.tvDiaphaneitySubtract,
                    keySettingsBinding.tvSizeAdd, keySettingsBinding.tvSizeSubtract,
                    keySettingsBinding.ivKeySettingHit};
            ClickUtils.applySingleDebouncing(views, view -> onSettingsClick(view));

            keySettingsBinding.sKeyHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //记录布局是否改变过用来保存
                    setKeyboardLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (int index = 0; index < keyboardInfosOf(BaseSimulatorGameActivity.this).size(); index++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) keyboardInfosOf(BaseSimulatorGameActivity.this).get(index);
                        if (keyboardInfo.getId() == playerIndexOf(BaseSimulatorGameActivity.this)) {
                            keyboardInfo.setHide(isChecked);
                            switch (keyboardInfo.getType()) {
                                case 4:
                                case 5:
                                case 6:
                                    TouchSpotView tsv = (TouchSpotView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                    tsv.setForeground(isChecked ? ContextCompat.getDrawable(appContextOf(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                                case 2:
                                    PSPJoystickView pjv = (PSPJoystickView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                    pjv.setForeground(isChecked ? ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    break;
                                case 1:
                                    if (getGameBean(BaseSimulatorGameActivity.this).getCoreType().equals("psp")) {
                                        PSPJoystickView pjvv = (PSPJoystickView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                        pjvv.setForeground(isChecked ? ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    } else {
                                        JoystickDefaultView jdv = (JoystickDefaultView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                        jdv.setForeground(isChecked ? ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    }
                                    break;
                                case 0:
                                    CrossJoystickView cjv = (CrossJoystickView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                    cjv.setForeground(isChecked ? ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_key_hide) : null);
                                    break;
                            }
                            keyboardInfosOf(BaseSimulatorGameActivity.this).set(index, keyboardInfo);
                        }
                    }
                }
            });
            keySettingsBinding.sKeyMultipleClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //记录布局是否改变过用来保存
                    setKeyboardLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (int index = 0; index < keyboardInfosOf(BaseSimulatorGameActivity.this).size(); index++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) keyboardInfosOf(BaseSimulatorGameActivity.this).get(index);
                        if (keyboardInfo.getId() == playerIndexOf(BaseSimulatorGameActivity.this)) {
                            keyboardInfo.setMultipleClick(isChecked);
                            if (keyboardInfo.getType() == 4) {
                                TouchSpotView tsv = (TouchSpotView) getJoystickViews(BaseSimulatorGameActivity.this).get(playerIndexOf(BaseSimulatorGameActivity.this));
                                tsv.setForeground(isChecked ? ContextCompat.getDrawable(BaseSimulatorGameActivity.this.appContext, R.drawable.ic_key_multiple_click) : null);
                            }
                            keyboardInfosOf(BaseSimulatorGameActivity.this).set(index, keyboardInfo);
                        }
                    }
                }
            });
            binding.rootLayout.addView(keySettingsBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            keySettingsBinding.getRoot().setVisibility(View.VISIBLE);
        }
        refreshKeyViewVisibility();
        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        keySettingsBinding.sKeyHide.setEnabled(false);
    }

    /**
     * Quick save to slot 0: with an IPS patch the plain file is deleted and the state goes to
     * <game>_ips_<id>.state0; without one, other .state0 files are removed. The menu screenshot
     * becomes <game>_state0.jpeg.
     */
    public final void saveState(byte[] data) {
        String path = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + ".state0";
        final SimulatorIpsInfo ipsInfo = this.ipsInfo;
        int ipsId = 0;
        if (ipsInfo != null) {
            ipsId = ipsInfo.getId();
            // IPS 模式：删除普通存档，改存到带 IPS 编号的存档路径
            final String oldFile = path;
            FileUtils.delete(oldFile);
            final String newFile = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + "_ips_" + ipsId + ".state0";
            path = newFile;
        } else {
            // 按过滤条件清理存档目录中的文件
            final String newFilePath = path;
            FileUtils.deleteFilesInDirWithFilter(retroViewData.getStatesDirectory(), file -> isOtherStateFile(newFilePath, file));
        }
        final boolean state = SimulatorStateManager.saveRawPath(path, data);

        // 复制截图作为存档缩略图
        final String originalJpegPath = GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName());
        final String newJpegFile = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + "_state0.jpeg";
        FileUtils.copy(originalJpegPath, newJpegFile);
        // 联机模式下删除原始截图
        if (isLanEnabled()) FileUtils.delete(originalJpegPath);

        if (state) {
            if (ipsInfo != null) {
                final SimulatorIpsCache cacheInstance = SimulatorIpsCache.INSTANCE;
                // Remembers the patch title under ips_<appId>_<ipsId> for the state list.
                final String cacheKey = String.format("ips_%d_%d", (Object) gameBean.getAppId(), (Object) ipsInfo.getId());
                cacheInstance.put(cacheKey, ipsInfo.getTitle());
            }
            final SimulatorGameStateManagerFragment fragment = stateManagerFragment;
            if (fragment != null) {
                fragment.refreshDefaultList();
            }
            dismissLoading("存档保存成功");
        } else {
            dismissLoading("存档保存失败");
        }
    }

    /**
     * Reads the key config for the player on port. SharedPrefsManager is checked first and SpUtils is the
     * fallback. A non-empty fallback value is copied into SharedPrefsManager, so later reads are
     * served from the first store. When both are empty, whatever SpUtils returned is passed back.
     */
    public final String getPortKeyConfig(final int port) {
        String coreConfig;
        final String playerKey = GamePadKeyUtils.buildPlayerKey(gameBean.getCoreType(), gameBean.getAppId(), port);
        coreConfig = SharedPrefsManager.getInstance().getStringSafe(playerKey, "");
        if (TextUtils.isEmpty(coreConfig)) {
            String fallbackConfig;
            fallbackConfig = SpUtils.getInstance().getString(playerKey);
            if (!TextUtils.isEmpty(fallbackConfig)) {
                SharedPrefsManager.getInstance().putStringCommit(playerKey, fallbackConfig, true);
            }
            return fallbackConfig;
        }
        return coreConfig;
    }

    /**
     * Netplay refuses to load; a missing or unreadable state leaves the game as it is, and the
     * loading indicator always closes.
     */
    public final void loadState(String path) {
        if (isLanEnabled()) {
            ToastHelper.showIfNotEmpty("联机中不能读取模拟器存档");
            return;
        }
        showLoading();
        SimulatorStateManager.StatePayload payload = SimulatorStateManager.loadStateFromPath(path);
        if (payload != null) {
            retroView.unserializeState(payload.getData());
        }
        dismissLoading(null);
    }

    /**
     * Uses the user's name and avatar when logged in, and the room's game name with the app name
     * as fallback; invite callbacks are dropped after the room was left.
     */
    public final void setupNetplayRoom() {
        if (netplayRoomView == null || createRoomInfo == null) return;
        String username = "";
        String userAvatar = "";
        if (viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null) {
            username = viewModel.getUser().get().getName();
        }
        if (viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null) {
            userAvatar = viewModel.getUser().get().getAvatar();
        }
        netplayRoomView.setSelfInfo(username, userAvatar);
        String gameName = createRoomInfo.getGameName() != null ? createRoomInfo.getGameName() : (appJson != null ? appJson.getName() : "");
        String gameIcon = appJson != null ? appJson.getCover() : "";
        gameInputHandler = new NetplayInvitePresenter(
                createRoomInfo, getCurrentUserId(),
                username, gameName, gameIcon,
                new NetplayInvitePresenter.InviteCallback() {
                    @Override
                    public void onUsersLoaded(int page, String keyword, boolean success, List<OnlineUsersInfo> users, boolean hasMore) {
                        if (!BaseSimulatorGameActivity.this.roomLeft
                                && !BaseSimulatorGameActivity.this.isFinishing()
                                && !BaseSimulatorGameActivity.this.isDestroyed()
                                && netplayRoomViewOf(BaseSimulatorGameActivity.this) != null) {
                            netplayRoomViewOf(BaseSimulatorGameActivity.this).setInviteResults(page, keyword, success, users, hasMore);
                        }
                    }

                    @Override
                    public void onInviteSent(int userId, boolean success, String desc) {
                        if (!BaseSimulatorGameActivity.this.roomLeft
                                && !BaseSimulatorGameActivity.this.isFinishing()
                                && !BaseSimulatorGameActivity.this.isDestroyed()
                                && netplayRoomViewOf(BaseSimulatorGameActivity.this) != null) {
                            netplayRoomViewOf(BaseSimulatorGameActivity.this).showInviteResult(success, desc);
                        }
                    }
                });
        netplayRoomView.setInviteListener(new NetplayRoomFloatingView.InviteListener() {
            @Override
            public void onSearch(int page, String keyword) {
                if (!BaseSimulatorGameActivity.this.roomLeft) {
                    if (BaseSimulatorGameActivity.this.gameInputHandler != null && !BaseSimulatorGameActivity.this.isFinishing() && !BaseSimulatorGameActivity.this.isDestroyed()) {
                        BaseSimulatorGameActivity.this.gameInputHandler.searchUsers(page, keyword);
                    }
                }
            }

            @Override
            public void onInvite(int onlineUserId) {
                if (!BaseSimulatorGameActivity.this.roomLeft) {
                    if (BaseSimulatorGameActivity.this.gameInputHandler != null && !BaseSimulatorGameActivity.this.isFinishing() && !BaseSimulatorGameActivity.this.isDestroyed()) {
                        BaseSimulatorGameActivity.this.gameInputHandler.invite(onlineUserId);
                    }
                }
            }
        });
    }

    /**
     * Core layouts come from the local cache first; a LAN player without one leaves the session,
     * and any other case fetches the core's layout from the server. Games with their own layout
     * load it by app id.
     */
    public final void loadKeyboardInfo() {
        if (isCoreKeyboardMode()) {
            List<SimulatorCoreKeyboardInfo> keyboardInfos = getKeyboardInfos();
            if (keyboardInfos != null) {
                initInputs(keyboardInfos);
            } else if (connectionMode == 1) {
                ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_keyboard_prepare_failed));
                hideMenuOverlay();
            } else {
                viewModel.loadKeyboardInfo(gameBean.getCoreType(), keyboardInfos2 -> onCoreKeyboardLoaded(keyboardInfos2));
            }
        } else {
            viewModel.loadAppCoreKeys(gameBean.getAppId(), keyboardInfos3 -> initInputs(keyboardInfos3));
        }
    }

    /**
     * 格式化作弊码：第二个字段原值 + 空格 + 第三个字段补齐8位
     *
     * @param rawCode 原始作弊码，格式: "0 0000 A"
     * @return 格式化结果: "0000 0000000A"
     */
    public final String formatCheatCode(final String rawCode) {
        if (TextUtils.isEmpty(rawCode)) {
            return rawCode;
        }
        final String[] split = rawCode.split("\\s+");
        // Fewer than three fields returns the code unchanged; a third field longer than 8
        // characters is kept whole.
        if (split.length < 3) {
            return rawCode;
        }
        final String secondField = split[1];
        final String format = String.format("%8s", split[2]);
        return secondField + " " + format.replace(' ', '0');
    }

    public final void resetViews() {
        binding.loadingBrandView.hideLoading();
        binding.loadingProgress.stopAnimation();
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 显示游戏概览Fragment，复用已有实例
     */
    public final void showGameSummary() {
        boolean create = false;
        if (summaryFragment == null) {
            create = true;
        }
        if (create) {
            summaryFragment = new EmulationGameSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("GAME_CORE_TYPE", gameBean.getCoreType());
            summaryFragment.setArguments(bundle);
        }
        showMenuFragment(create, summaryFragment);
    }

    /**
     * 分发手柄事件
     *
     * @param eventCode 原始手柄事件编码
     * @param event     手柄事件信息
     * @param axisX     X轴值
     * @param axisY     Y轴值
     */
    public final void dispatchGamePadEvent(int eventCode, GamePadEventInfo event, float axisX, float axisY) {
        // The key's suffix gives the expected sign; when it differs from the mapping's axisDir
        // both axes are negated, so key AXIS_Y- with axisDir 1 sends (-x, -y).
        int direction = parseAxisDirection(event.getKey());
        int axisDir = event.getAxisDir();
        if (direction != 0 && direction != axisDir) {
            axisX = -axisX;
        }
        if (direction != 0 && direction != axisDir) {
            axisY = -axisY;
        }
        switch (eventCode) {
            case 0:
            case 1:
                sendPadInput(1, axisX, axisY);
                return;
            case 11:
            case 14:
                sendPadInput(2, axisX, axisY);
                return;
            case 15:
            case 16:
                sendPadInput(0, axisX, axisY);
                return;
            default:
                sendGamePadEvent(event);
        }
    }

    /**
     * 根据指定手柄端口分发事件
     *
     * @param eventCode 原始手柄事件编码
     * @param event     手柄事件信息
     * @param axisX     X轴值
     * @param axisY     Y轴值
     * @param port      当前手柄端口
     */
    public final void dispatchGamePadEventForPort(int eventCode, GamePadEventInfo event, float axisX, float axisY, int port) {
        int direction = parseAxisDirection(event.getKey());
        int axisDir = event.getAxisDir();
        float dispatchAxisX = axisX;
        float dispatchAxisY = axisY;
        if (direction != 0 && direction != axisDir) {
            dispatchAxisX = -axisX;
        }
        if (direction != 0 && direction != axisDir) {
            dispatchAxisY = -axisY;
        }
        switch (eventCode) {
            case 0:
            case 1:
                sendDirection(1, dispatchAxisX, dispatchAxisY, port);
                return;
            case 11:
            case 14:
                sendDirection(2, dispatchAxisX, dispatchAxisY, port);
                return;
            case 15:
            case 16:
                sendDirection(0, dispatchAxisX, dispatchAxisY, port);
                return;
            default:
                handleGamePadEvent(event, port);
        }
    }

    /**
     * Joins at most one session and only while the screen is alive. LAN reads role, address and
     * port, where role 3 must match a spectator session; online needs a room for the same app. A
     * mismatch shows the message and leaves.
     */
    public final void startNetplaySession() {
        if (!isLanEnabled()) return;
        if (roomLeft) return;
        if (gamePadSettingsHelper != null) return;
        if (isFinishing() || isDestroyed()) return;
        try {
            if (connectionMode == 1) {
                Intent intent = getIntent();
                int role = intent.getIntExtra("simulator_netplay_role", 0);
                // 角色 3 为观战身份
                boolean shouldSpectate = role == 3;
                if (shouldSpectate != isSpectatorSession())
                    throw new IllegalArgumentException("局域网参战或观战身份与角色不匹配");
                gamePadSettingsHelper = new RoomNetplaySession(
                        role,
                        intent.getStringExtra("simulator_netplay_address"),
                        intent.getIntExtra("simulator_netplay_port", -1),
                        this::onRoomError);
                gamePadSettingsHelper.setOnRunning(() -> notifyLanReady(intent));
            } else {
                if (createRoomInfo == null || appJson == null || createRoomInfo.getAppId() != appJson.getId())
                    throw new IllegalArgumentException("房间游戏信息不匹配，请重新进入房间");
                gamePadSettingsHelper = new RoomNetplaySession(createRoomInfo, getCurrentUserId(), isSpectatorSession(), this::onRoomError);
            }
            gamePadSettingsHelper.joinAsPlayer();
        } catch (IllegalArgumentException ex) {
            ToastHelper.showIfNotEmpty(ex.getMessage());
            hideMenuOverlay();
        }
    }

    /**
     * Local cheat page, built once with the game, source type and current picks.
     */
    public final void showCheatManager() {
        boolean isFirst = localCheatManagerFragment == null;

        if (isFirst) {
            localCheatManagerFragment = new SimulatorGameLocalCheatManagerFragment();
            Bundle bundle = new Bundle();

            bundle.putParcelable("app_detail", gameBean);
            bundle.putInt("simulator_source_type", sourceType);

            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
            }
            localCheatManagerFragment.setArguments(bundle);
        }

        showMenuFragment(isFirst, localCheatManagerFragment);
    }

    /**
     * 主触屏事件回调，将坐标转换为端口 0 的轴向输入。
     *
     * @param x 水平方向坐标
     * @param y 垂直方向坐标
     */
    public final void onTouchMain(float x, float y) {
        // 主触屏使用端口 0
        handleAnalogStick(x, y, 0);
    }

    /**
     * D-pad 方向键输入事件回调，发送到端口 0。
     *
     * @param x 水平方向坐标
     * @param y 垂直方向坐标
     */
    public final void sendHatInput(float x, float y) {
        updateHatAxes(x, y, 0);
    }

    /**
     * 收集游戏文件信息
     */
    public final ExtractTask collectGameFiles(String defaultGameFilePath) {
        // ROM, texture and DLC files marked for unzip are checked: a ROM is queued when its
        // archive is present but its main game file is missing or empty. Textures and DLC are
        // queued when their archive is present and the target folder holds no files.
        ArrayList<String> extractPaths = new ArrayList<>();
        ArrayList<String> outputDirectories = new ArrayList<>();
        HashSet<String> cachePaths = new HashSet<>();
        String gameFilePath = defaultGameFilePath;
        boolean manualSaves = false;

        if (ObjectUtils.isNotEmpty(gameBean)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
            if (ObjectUtils.isNotEmpty(gameFiles)) {
                for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : gameFiles) {
                    // 处理需要解压的 ROM、纹理与 DLC 文件
                    if ((
                            TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue()) ||
                                    TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ||
                                    TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.DLC.getValue())) && gameFileInfo.isUnzip()) {
                        String outputDirectory = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir();
                        String extractPath;

                        if (!TextUtils.isEmpty(gameFileInfo.getFilePath())) {
                            extractPath = MyApp.getInstance2().getCachePath() + gameFileInfo.getFilePath();
                        } else {
                            extractPath = outputDirectory + File.separator + gameFileInfo.getFileName();
                        }
                        // 根据fileType处理不同类型的文件
                        if (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                            boolean mainGameFileReady = false;
                            String mainGamePath = "";
                            if (ObjectUtils.isNotEmpty(gameFileInfo.getMainGameFileName())) {
                                mainGamePath = MyApp.getInstance2().getCachePath() +
                                        gameFileInfo.getFileDir() + File.separator +
                                        gameFileInfo.getMainGameFileName();
                                // When the launch path is this archive, the game starts from its
                                // main file instead.
                                if (TextUtils.equals(defaultGameFilePath, extractPath)) {
                                    gameFilePath = mainGamePath;
                                }
                            }
                            if (!TextUtils.isEmpty(mainGamePath) &&
                                    FileUtils.isFileExists(mainGamePath) &&
                                    FileUtils.getFileLength(mainGamePath) > 0) {
                                mainGameFileReady = true;
                            }

                            boolean archiveReady = FileUtils.isFileExists(extractPath) && FileUtils.getFileLength(extractPath) > 0;
                            // 主游戏文件已存在时跳过解压
                            if (archiveReady && !mainGameFileReady) {
                                extractPaths.add(extractPath);
                                outputDirectories.add(outputDirectory);
                                manualSaves = true;
                            }
                        } else if (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) || TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.DLC.getValue())) {
                            // Textures and DLC unpack under the saves folder; psp always uses
                            // TEXTURES or GAME, and its DLC archive path gets the file name
                            // appended.
                            String customSaveRoot = retroViewData.getSavesDirectory() + File.separator + (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ? GameConfigFactory.GameProperty.TEXTURES.getValue() : "GAME");
                            if (TextUtils.equals(gameBean.getCoreType(), "psp")) {
                                customSaveRoot = retroViewData.getSavesDirectory() + File.separator + (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ? "TEXTURES" : "GAME");
                                if (!TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue())) {
                                    extractPath = extractPath + "/" + gameFileInfo.getFileName();
                                }
                            }
                            // The target folder is the file name without its extension, e.g.
                            // pack.zip checks <root>/pack; lastIndexOf returning -1 for a name
                            // without a dot makes substring throw.
                            String textureSavePath = customSaveRoot + File.separator + gameFileInfo.getFileName().substring(0, gameFileInfo.getFileName().lastIndexOf("."));
                            boolean hasSavedFiles = hasFilesInDir(textureSavePath);
                            boolean zipReady = FileUtils.isFileExists(extractPath) && FileUtils.getFileLength(extractPath) > 0;
                            // 如果自定义存档目录不存在，且压缩包存在，则需要解压
                            if (zipReady && !hasSavedFiles) {
                                extractPaths.add(extractPath);
                                outputDirectories.add(customSaveRoot);
                                cachePaths.add(extractPath);
                            }
                            // 已有解压内容或压缩包就绪时登记该文件
                            if (hasSavedFiles || zipReady) {
                                addGameFile(gameFileInfo);
                            }
                        }
                    }
                }
            }
        }

        return new ExtractTask(extractPaths, outputDirectories, cachePaths, manualSaves, gameFilePath);
    }

    /**
     * keyMapper must exist; the skill switch decides whether skill keys get mappings.
     */
    public final List<GamePadEventInfo> convertKeyboardInfos(List<SimulatorCoreKeyboardInfo> simulatorCoreKeyboardInfos) {
        return keyMapper.buildEventInfos(simulatorCoreKeyboardInfos, isGamePadEnabled);
    }

    /**
     * Ports whose pad disconnected since the last report have their held inputs released before
     * the new set replaces the old; the pad settings page then shows the new status.
     */
    public final void updatePadsState(List<DeviceInfo2> deviceInfos) {
        // 记录新的启用端口集合
        Set<Integer> newPorts = new HashSet<>();
        for (DeviceInfo2 info : deviceInfos) {
            if (info.connected) {
                newPorts.add(info.port);
            }
        }

        // 释放被取消的端口上的所有输入
        Set<Integer> toRelease = new HashSet<>(activePorts);
        for (Integer oldPort : toRelease) {
            if (!newPorts.contains(oldPort)) {
                releasePortInputs(oldPort);
            }
        }

        // 更新当前启用端口集合
        activePorts.clear();
        activePorts.addAll(newPorts);

        // 继续更新手柄选项
        updateGamePadSettings(deviceInfos);
    }

    /**
     * 将已启用的金手指同步给局域网联机的其他设备
     */
    public final void syncNetplayCheats(List<CheatGroup> groups) {
        // At most 64 cheats of up to 2048 characters each; going over shows a toast and sends
        // nothing. Titles are cut to 128 characters, and the list goes out with code 1002.
        if (isNetplayHost && cheatSyncReceiver != null) {
            ArrayList<WlanNetplayCheat> cheats = new ArrayList<>();
            for (CheatGroup group : groups) {
                int selectedIndex = group.getDefault();
                if (selectedIndex > 0 && selectedIndex < group.getCheatItem().size()) {
                    CheatItem item = group.getCheatItem().get(selectedIndex);
                    if (item != null && !TextUtils.isEmpty(item.getCheatData())) {
                        if (cheats.size() >= 64) {
                            ToastHelper.showIfNotEmpty("金手指数量超出同步上限");
                            return;
                        }
                        String title;
                        if (TextUtils.isEmpty(item.getName())) {
                            title = group.getTitle();
                        } else {
                            title = item.getName();
                        }
                        String cheatData = item.getCheatData();
                        if (cheatData.length() > 2048) {
                            ToastHelper.showIfNotEmpty("金手指代码长度超出同步上限");
                            return;
                        }
                        // 标题最多保留 128 个字符
                        cheats.add(new WlanNetplayCheat(title == null ? ""
                                : title.substring(0, Math.min(title.length(), 128)), cheatData, group.getId()));
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("simulator_lan_cheat_list", cheats);
            cheatSyncReceiver.send(1002, bundle);
            return;
        }
        ToastHelper.showIfNotEmpty("金手指同步通道不可用");
    }

    /**
     * 按菜单 ID 获取内核设置菜单，isCreated 为 true 时不存在则创建
     */
    public final SimulatorGameCoreSettingFragment getCoreSettingFragment(String menuId, boolean isCreated) {
        switch (menuId) {
            case "menu_psp_texture_scaling_level":
                if (coreSettingFragment7 == null && isCreated) {
                    coreSettingFragment7 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment7;
            case "menu_fbneo_cpu_speed_adjust":
                if (coreSettingFragment == null && isCreated) {
                    coreSettingFragment = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment;
            case "menu_screen_layout":
                if (coreSettingFragment8 == null && isCreated) {
                    coreSettingFragment8 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment8;
            case "menu_pcsx_rearmed_drc":
                if (coreSettingFragment1 == null && isCreated) {
                    coreSettingFragment1 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment1;
            case "menu_psp_cpu_core":
                if (coreSettingFragment5 == null && isCreated) {
                    coreSettingFragment5 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment5;
            case "menu_genesis_plus_gx_no_sprite_limit":
                if (coreSettingFragment6 == null && isCreated) {
                    coreSettingFragment6 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment6;
            case "menu_fceumm_no_sprite_limit":
                if (coreSettingFragment3 == null && isCreated) {
                    coreSettingFragment3 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment3;
            case "menu_psp_internal_resolution":
                if (coreSettingFragment2 == null && isCreated) {
                    coreSettingFragment2 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment2;
            default:
                return null;
        }
    }

    /**
     * 清除当前高亮的摇杆控件背景
     */
    public final void clearJoystickHighlight() {
        highlightedKeyIndex = -1;
        int viewId = this.highlightedViewId;
        // Only a stored id of zero or above is looked up.
        if (viewId >= 0 && viewId != -1) {
            View view = joystickViews.get(viewId);
            if (view != null) {
                if (view instanceof JoystickDefaultView) {
                    ((JoystickDefaultView) view).setBackground(null);
                } else if (view instanceof PSPJoystickView) {
                    ((PSPJoystickView) view).setBackground(null);
                } else if (view instanceof CrossJoystickView) {
                    ((CrossJoystickView) view).setBackground(null);
                } else if (view instanceof JoystickFullScreenView) {
                    ((JoystickFullScreenView) view).getJoystickView().setBackground(null);
                } else if (view instanceof TouchSpotView) {
                    ((TouchSpotView) view).setBackground(null);
                }
            }
        }
    }

    /**
     * Sends two axes of a motion event straight to the view on port 0, bypassing the queue.
     */
    public final void sendMotionAxis(MotionEvent event, int source, int xAxis, int yAxis) {
        retroView.sendMotionEvent(source, event.getAxisValue(xAxis), event.getAxisValue(yAxis), 0);
    }

    /**
     * 按键名查找对应的手柄按键并发送按下或抬起事件
     */
    public final void dispatchKeyByName(String key, boolean isDown, float x, float y) {
        for (GamePadEventInfo info : gamePadEvents) {
            if (!GamePadKeyUtils.containsKey(info.getKey(), key)) {
                continue;
            }
            if (isDown) {
                dispatchGamePadEvent(info.getCode(), info, x, y);
            } else {
                onGamePadEvent(info, 0);
            }
            break;
        }
    }

    public final void sendDirectionKey(int id, float xAxis, float yAxis, int port) {
        // 需要反转水平轴时对 X 值取反
        if (axisNegative) {
            // Mirrors x while axisNegative is set, so 0.5 becomes -0.5.
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, -xAxis, yAxis, 2, port));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, xAxis, yAxis, 2, port));
        }
    }

    /**
     * A spectator becomes a player: a new player session replaces the current one, which is
     * closed, and onRoomJoined finishes when it connects. Otherwise only the presenter's pending
     * request is ended.
     */
    public final void joinRoom(SimulatorCreateRoomInfo roomInfo) {
        if (roomLeft) return;
        if (isFinishing() || isDestroyed()) return;
        if (isSpectatorSession() && gamePadSettingsHelper != null) {
            try {
                RoomNetplaySession newSession = new RoomNetplaySession(
                        roomInfo,
                        getCurrentUserId(),
                        false,
                        this::onRoomError);
                newSession.setOnConnected(() -> onRoomJoined(newSession));
                gamePadSettingsHelper.close();
                gamePadSettingsHelper = newSession;
                ToastHelper.showIfNotEmpty(getString(R.string.str_netplay_room_joining));
                newSession.joinAsPlayer();
            } catch (IllegalArgumentException ex) {
                ToastHelper.showIfNotEmpty(ex.getMessage());
                hideMenuOverlay();
            }
            return;
        }
        if (netplayRoomCallback != null) netplayRoomCallback.endRequest();
    }

    /**
     * 需要解压 ROM 时启动解压服务并切换到解压界面
     */
    public final String startExtractGame(String zipFilePath, String downloadDir, String gameFilePath) {
        // Single-archive variant of collectGameFiles: sets gameLoading when a ROM archive exists
        // but its main file is missing or empty, then binds the service and shows the unpack
        // screen. It returns the main game file path.
        if (ObjectUtils.isNotEmpty(gameBean)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
            if (ObjectUtils.isNotEmpty(gameFiles)) {
                for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : gameFiles) {
                    if ((TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue()))) {
                        if (TextUtils.isEmpty(downloadDir)) {
                            downloadDir = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir();
                        }
                        if (!gameFileInfo.isUnzip()) {
                            continue;
                        }
                        boolean mainGameFileReady = false;
                        if (ObjectUtils.isNotEmpty(gameFileInfo.getMainGameFileName())) {
                            gameFilePath = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir() + File.separator + gameFileInfo.getMainGameFileName();
                            if (FileUtils.isFileExists(gameFilePath) && FileUtils.getFileLength(gameFilePath) > 0) {
                                mainGameFileReady = true;
                            }
                        }
                        boolean archiveExists = (FileUtils.isFileExists(zipFilePath) && FileUtils.getFileLength(zipFilePath) > 0);
                        boolean needExtract = archiveExists && !mainGameFileReady;
                        if (needExtract) {
                            gameLoading = true;
                            break;
                        }
                    }
                }
                if (gameLoading) {
                    CommonBindingAdapter.loadImage(
                            binding.coverImage,
                            appJson.getCover(),
                            ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default)
                    );
                    binding.gameContainer.setVisibility(View.GONE);
                    binding.padContainer.setVisibility(View.GONE);
                    binding.gamePauseImage.setVisibility(View.GONE);
                    extractServiceConnection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            if (service == null) return;
                            BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this,
                                    (SimulatorExtractService.LocalBinder) service);
                            BaseSimulatorGameActivity.getExtractBinder(BaseSimulatorGameActivity.this)
                                    .registerCallback(BaseSimulatorGameActivity.this);
                            extractServiceBound = true;
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this, null);
                            extractServiceBound = false;
                        }
                    };
                    extractRetryAllowed = true;
                    extractedPaths.clear();
                    currentZipPath = "";

                    extractTaskId = SimulatorExtractService.Companion.startSingleExtract(
                            getApplicationContext(),
                            extractServiceConnection,
                            appJson,
                            zipFilePath,
                            downloadDir,
                            gameFilePath);

                    binding.unzipBrandView.start();
                    binding.unzipLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return gameFilePath;
    }

    public final boolean hasKeyboardInfos() {
        List<SimulatorCoreKeyboardInfo> list = keyboardInfos;
        return list != null && !list.isEmpty();
    }

    /**
     * A null or empty message closes the indicator without a toast.
     */
    private void dismissLoading(String message) {
        hideLoading();
        ToastHelper.showIfNotEmpty(message);
    }

    public final int getCurrentUserId() {
        // 0 means no logged-in user; room, chat and invite code treat 0 as unknown.
        return viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId() > 0
            ? viewModel.getUser().get().getUserId() : 0;
    }

    /**
     * Netplay players only send the picks of an unchanged cheat page to other devices. Local play
     * applies them and copies them into cheatGroups; an empty pick list clears cheatGroups and
     * resets the core's cheats.
     */
    public final void syncCheatGroups() {
        if (!canOpenCheatMenu()) {
            return;
        }
        if (isNetplayReady()) {
            List<CheatGroup> selectedCheats = null;
            if (cheatManagerFragment != null && !cheatManagerFragment.isCheatListChanged()) {
                selectedCheats = cheatManagerFragment.getCurrentCheats();
            } else if (localCheatManagerFragment != null && !localCheatManagerFragment.hasSelectionChanged()) {
                selectedCheats = localCheatManagerFragment.getSelectedCheats();
            }
            if (selectedCheats != null) {
                syncNetplayCheats(selectedCheats);
            }
            return;
        }
        if (cheatManagerFragment != null && !cheatManagerFragment.isCheatListChanged()) {
            List<CheatGroup> selectedCheats = cheatManagerFragment.getCurrentCheats();
            if (!selectedCheats.isEmpty()) {
                applyCheats(selectedCheats);
                if (!cheatGroups.isEmpty()) {
                    cheatGroups.clear();
                }
                cheatGroups.addAll(selectedCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
        if (localCheatManagerFragment != null && !localCheatManagerFragment.hasSelectionChanged()) {
            List<CheatGroup> selectedCheats = localCheatManagerFragment.getSelectedCheats();
            if (!selectedCheats.isEmpty()) {
                applyCheats(selectedCheats);
                if (!cheatGroups.isEmpty()) {
                    cheatGroups.clear();
                }
                cheatGroups.addAll(selectedCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
    }

    /**
     * onDone runs after either outcome, so a save waiting on the screenshot still happens when
     * capture fails.
     */
    public final void captureScreenshot(@Nullable Runnable onDone) {
        retroView.captureScreenshotWithCallback(new GLRetroView.ScreenshotCaptureCallback() {
            @Override
            public void onSuccess(@NonNull Bitmap screenShotBitmap) {
                String saveImagePath = GameConfigFactory.buildSaveImagePath(
                    BaseSimulatorGameActivity.retroViewDataOf(BaseSimulatorGameActivity.this).getStatesDirectory(),
                    BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()
                );
                SimulatorStateManager.saveThumbnail(screenShotBitmap, saveImagePath);
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onError(@NonNull String msg) {
                Log.e(BaseSimulatorGameActivity.this.tag, "save screen shot failed - " + msg);
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    /**
     * The new room is stored and passed to the presenters and the floating view.
     */
    public final void updateNetplayRoomInfo(SimulatorCreateRoomInfo roomInfo) {
        createRoomInfo = roomInfo;
        if (netplayRoomCallback != null) {
            netplayRoomCallback.updateRoom(roomInfo);
        }
        if (gameInputHandler != null) {
            gameInputHandler.updateRoom(roomInfo);
        }
        if (netplayRoomView != null) {
            netplayRoomView.setRoomInfo(roomInfo);
        }
    }

    /**
     * Sends a centring event for this id on port 0.
     */
    public final void pressPadButton(int keycode) {
        int port = 0;
        sendDirectionKey(keycode, port);
    }

    /**
     * Only textures and DLC get a key, e.g. textures_psp_123; other types give an empty string.
     */
    public final String buildCacheFileName(String sFileType, String core_type, int game_id) {
        String sDownPath = "";
        if (TextUtils.equals(sFileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            sDownPath += "textures_" + core_type + "_" + game_id;
        }
        if (TextUtils.equals(sFileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            sDownPath += "dlc_" + core_type + "_" + game_id;
        }
        return sDownPath;
    }

    /**
     * Extraction is done: file records are updated, the unpack screen hides, the input queue and
     * pad monitor start, and loadSkillConfig builds the game view and keys.
     */
    public final void setupGameViews() {
        if (null != gameBean) {
            boolean lightOn = !TextUtils.equals("psp", gameBean.getCoreType());

            commitGameFiles(gameBean.getGameSerial(),
                "", lightOn);
        }

        binding.unzipBrandView.stopAnimation();
        binding.descProgress.stopAnimation();
        binding.unzipLayout.setVisibility(View.GONE);
        eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> dispatchKeyEvent(event));
        initInputMonitor();
        loadSkillConfig();
        binding.gameContainer.setVisibility(View.VISIBLE);

        binding.padContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.gamePauseImage.setVisibility(View.VISIBLE);
    }

    /**
     * Spectators always lose the pad; otherwise only the flag and the menu label change, and
     * padContainer itself keeps its visibility.
     */
    public final void updatePadVisibilityMenu(boolean visible) {
        if (isSpectatorSession()) {
            isVisible = false;
            binding.padContainer.setVisibility(View.GONE);
            return;
        }
        isVisible = visible;
        if (menuLandBinding == null) return;

        if (visible) {
            menuLandBinding.tvIsVisiPadBtn.setText("隐藏：显示");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_on),
                null, null, null);
        } else {
            menuLandBinding.tvIsVisiPadBtn.setText("按键：隐藏");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_off),
                null, null, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game;
    }

    @Override
    public int getTitleId() {
        return 180;
    }

    @Override
    public void onExtractCancelled(@NonNull String taskId) {}

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * AXIS_X- gives -1, AXIS_X+ gives 1, and null or a name without a sign gives 0.
     */
    public final int parseAxisDirection(String axisKey) {
        if (axisKey == null) {
            return 0;
        }
        if (axisKey.endsWith("-")) {
            return -1;
        }
        if (axisKey.endsWith("+")) {
            return 1;
        }
        return 0;
    }

    /**
     * Blocks the calling thread for about 2 * interval ms, because SystemClock.sleep runs between the two
     * button events and after the second. After the press and release, axis `code` is re-centred
     * to (0, 0). Failures are logged and then rethrown to the caller.
     */
    public final void simulateKeyPress(int code, int keycode, long interval, int port) {
        try {
            inputSender.sendButtonEvent(keycode, 0, 2, port);
            SystemClock.sleep(interval);
            inputSender.sendButtonEvent(keycode, 1, 1, port);
            SystemClock.sleep(interval);
            float x = 0.0f;
            float y = 0.0f;
            sendDirection(code, x, y, port);
        } catch (Exception ex) {
            Log.e(simpleName, "模拟按键[" + keycode + "]失败", ex);
            throw ex;
        }
    }

    /**
     * Port 0 is the first player's port; clickIfReady lets only it open the menu.
     */
    public final boolean isFirstPort(final int port) {
        if (port == 0) {
            return true;
        }
        return false;
    }

    /**
     * Created on first use and kept until releasePortInputs removes it.
     */
    private PortState getPortState(int port) {
        PortState state = menuStatesByPort.get(port);
        if (state == null) {
            state = new PortState();
            menuStatesByPort.put(port, state);
        }
        return state;
    }

    /**
     * Dropping the PortState makes the next sample start from released; all three sticks are
     * centred and every button mapping gets its (1, 1) event.
     */
    public final void releasePortInputs(int port) {
        menuStatesByPort.remove(port);
        sendDirection(0, 0.0f, 0.0f, port);
        sendDirection(1, 0.0f, 0.0f, port);
        sendDirection(2, 0.0f, 0.0f, port);
        List<GamePadEventInfo> events = getPortKeyEvents(port);
        if (events == null) {
            return;
        }
        // Release every button still held on this port.
        for (GamePadEventInfo event : events) {
            if (event.getType() == 3 || event.getType() == 4) {
                inputSender.sendButtonEvent(event.getCode(), 1, 1, port);
            }
        }
    }

    /**
     * Steps of 0.2 kept within 0.5 to 1.5: 1.4 goes up to 1.5, and 0.6 goes down to 0.5; the new
     * scale is written to the key entry.
     */
    public final void adjustControlScale(int controlId, View childView, boolean isScaleUp) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo keyboardInfo = keyboardInfos.get(i);
            if (keyboardInfo.getId() == controlId) {
                // 根据控件类型调整缩放
                switch (keyboardInfo.getType()) {
                    case 0: // 十字方向键
                        CrossJoystickView crossJoystickView = (CrossJoystickView) childView;
                        final float curCrossJoystickViewSize = crossJoystickView.getSizeScale(),
                            dstCrossJoystickViewSize =
                                isScaleUp ? Math.min(curCrossJoystickViewSize + 0.2f, 1.5f) : Math.max(curCrossJoystickViewSize - 0.2f, 0.5f);
                        crossJoystickView.setSizeScale(dstCrossJoystickViewSize);
                        keyboardInfo.setScale(dstCrossJoystickViewSize);
                        break;
                    case 1: // 摇杆
                        float curRockerSize;
                        final float dstRockerSize;
                        if (gameBean.getCoreType().equals("psp")) {
                            PSPJoystickView pspJoystickView = (PSPJoystickView) childView;
                            curRockerSize = pspJoystickView.getSizeScale();
                            dstRockerSize =
                                isScaleUp ? Math.min(curRockerSize + 0.2f, 1.5f) : Math.max(curRockerSize - 0.2f, 0.5f);
                            pspJoystickView.setSizeScale(dstRockerSize);
                        } else {
                            JoystickDefaultView joystickView = (JoystickDefaultView) childView;
                            curRockerSize = joystickView.getSizeScale();
                            dstRockerSize =
                                isScaleUp ? Math.min(curRockerSize + 0.2f, 1.5f) : Math.max(curRockerSize - 0.2f, 0.5f);
                            joystickView.setSizeScale(dstRockerSize);
                        }
                        keyboardInfo.setScale(dstRockerSize);
                        break;
                    case 2: // PSP 摇杆
                        PSPJoystickView pspJoystickView = (PSPJoystickView) childView;
                        float curPSPJoySize = pspJoystickView.getSizeScale();
                        float dstPSPJoySize =
                            isScaleUp ? Math.min(curPSPJoySize + 0.2f, 1.5f) : Math.max(curPSPJoySize - 0.2f, 0.5f);
                        pspJoystickView.setSizeScale(dstPSPJoySize);
                        keyboardInfo.setScale(dstPSPJoySize);
                        break;
                    default:// 普通按键
                        TouchSpotView touchSpotView = (TouchSpotView) childView;
                        float touchSpotViewScale = touchSpotView.getSizeScale();
                        float curTouchSpotViewScale =
                            isScaleUp ? Math.min(touchSpotViewScale + 0.2f, 1.5f) : Math.max(touchSpotViewScale - 0.2f, 0.5f);
                        touchSpotView.setSizeScale(curTouchSpotViewScale);
                        keyboardInfo.setScale(curTouchSpotViewScale);
                        break;
                }
                keyboardInfos.set(i, keyboardInfo);
                break;
            }
        }
    }

    // Archives to extract and the directories they go to before the game can start.
    public static final class ExtractTask {
        /**
         * Archives to unpack, in the same order as unzipDirs, their target folders.
         */
        public final ArrayList<String> zipFilePaths;
        public final ArrayList<String> unzipDirs;
        /**
         * Texture and DLC archives; a failure on one of these does not block the game.
         */
        public final HashSet<String> optionalZipFilePaths;
        /**
         * True when a ROM archive is queued, which allows the retry prompt.
         */
        public final boolean hasRomExtractTask;
        /**
         * Path of the game file the core should open, already switched to the main file when there
         * is one.
         */
        public final String gameFilePath;

        public ExtractTask(ArrayList<String> zipFilePaths,
                            ArrayList<String> unzipDirs, HashSet<String> optionalZipFilePaths, boolean hasRomExtractTask, String gameFilePath) {
            this.zipFilePaths = zipFilePaths;
            this.unzipDirs = unzipDirs;
            this.optionalZipFilePaths = optionalZipFilePaths;
            this.hasRomExtractTask = hasRomExtractTask;
            this.gameFilePath = gameFilePath;
        }
    }
}
