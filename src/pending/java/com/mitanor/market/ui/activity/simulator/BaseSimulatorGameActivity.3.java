package com.mitanor.market.ui.activity.simulator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.NetplayMessageSender;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.settings.GameSystem;
import com.mitanor.market.simulator.settings.HDModeQuality;
import com.mitanor.market.simulator.settings.ShaderPresetProvider;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import com.mitanor.retrodroid.Variable;

import app.http.callback.ApiSubscriber;
import input.InputListener;
import app.prefs.PrefFileNames;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {
    public static final int RESTART_TYPE = 3;
    public static final int REQUEST_CODE_GAME_START = 1005;
    public static final long CONNECT_TIMEOUT_MS = 5000L;
    public static final long FRAME_INTERVAL_MS = 30L;
    public static final float AXIS_DEAD_ZONE = 0.2F;
    public static final String EXTRA_SESSION_MODE = "simulator_session_mode";
    public static final String EXTRA_NETPLAY_PORT = "simulator_netplay_port";
    public static final String EXTRA_NETPLAY_ROLE = "simulator_netplay_role";

    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public SimulatorIpsInfo ipsInfo;
    public NetplayRoomFloatingView netplayRoomView;
    public SimulatorEventProcessor eventProcessor;
    public AppJsonSimulator appJson;
    public HashMap<String, CoreVariable> coreVariableMap;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> joystickViews;
    public ResultReceiver cheatSyncReceiver;
    public boolean emulatorReady;
    public boolean keyLayoutChanged;
    public int launchType;
    public NetplayMessageSender emulatorSession;
    public HashMap<String, CoreVariable> cheatVariables;
    public GLRetroViewData retroViewData;
    public boolean roomLeft;
    public ArrayList<CheatGroup> cheatGroups;
    public NetplayRoomPresenter netplayRoomCallback;
    public RoomNetplaySession gamePadSettingsHelper;
    public String archivePath;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorCreateRoomInfo createRoomInfo;
    public ResultReceiver resultReceiver;
    public GameSystem gameSystem;
    public GLRetroView retroView;
    public int sessionMode;
    public int connectionMode;
    public String lanGameStartId;
    public int sourceType;
    public final SimulatorKeyController inputSender;
    public boolean isVisible;

    // Per-port analog input state.
    public static final class PortInputState {
        public boolean rightAxisActive;
        public boolean hatXActive;
        public boolean hatYActive;
        public boolean axisActive;
        public boolean leftTriggerActive;
        public boolean rightTriggerActive;
        public boolean brakeActive;
        public boolean gasActive;
        public boolean zAxisActive;
        public boolean rzAxisActive;

        public PortInputState() {}
    }

    private void onVariableChanged(String gameType, String coreName, CoreVariable coreVariable) {
        // In LAN sessions variable changes are ignored entirely.
        if (isLanEnabled()) return;
        if (coreVariable != null) {
            if (TextUtils.equals(coreVariable.getServerKey(), "menu_psp_internal_resolution")) {
                // Save the live state to "<gameName>.state11" in the states directory. The restart
                // below hands this path over as "app_archive_path", so the relaunched activity
                // resumes from it.
                String fullPath = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + ".state11";
                if (SimulatorStateManager.saveRawPath(fullPath, retroView.serializeState())) {
                    // Built with an empty Variable array, so the restart carries no variable
                    // overrides from here.
                    GameConfigFactory.GameConfig gameParam = GameConfigFactory.buildGameConfig(appJson, new Variable[0]);
                    Bundle bundle = gameParam.toBundle();
                    bundle.putParcelable("app_detail", appJson);
                    bundle.putInt("Type", RESTART_TYPE);
                    bundle.putString("app_archive_path", fullPath);
                    ActivityNavigator.startActivity(bundle, SimulatorRestartActivity.class);
                    // Finish only after the restart activity has been started. This instance never
                    // continues with the old resolution.
                    hostActivity.finish();
                } else {
                    // If the state could not be written, stay in the current session and just
                    // reset the screen.
                    ToastHelper.showCenter("分辨率适配失败, 请重新启动游戏");
                    resetGameScreen();
                }
            } else {
                retroView.updateVariables(new Variable(coreVariable.getKey(),
                        coreVariable.getValue(), coreVariable.getDescription()));


                // Variables with no server key are filed as cheat variables and the rest as core
                // variables. Both maps are keyed by gameType, so a later change for the same
                // gameType replaces the earlier entry.
                if (TextUtils.isEmpty(coreVariable.getServerKey())) {
                    cheatVariables.put(gameType,
                            coreVariable);

                } else {

                    coreVariableMap.put(gameType,
                            coreVariable);
                }


                resetGameScreen();
                // The aspect ratio is reapplied only for the NDS core, and only when it is not
                // GAME_DEFAULT. It is posted 10 ms later on a Handler bound to the calling
                // thread's looper, so that thread must have one.
                if (TextUtils.equals(coreName, SystemId.NDS.getCoreName()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT) {
                    new Handler().postDelayed(this::refreshAspectRatio, 10L);
                }
            }
        }
    }

    // Plays a "+"-separated sequence: "0".."8" are d-pad directions, any other entry is a key code.
    private void runKeySequence(String sequence, int id, int port, long interval, int keyX, int keyY) {
        // Null or empty sequences do nothing, and blank steps are skipped without sleeping. The
        // interrupt check runs before each step, so cancelling stops between steps, never during
        // one.
        if (sequence != null && !sequence.isEmpty()) {
            for (String step : sequence.split("\\+")) {
                if (step != null && !step.trim().isEmpty()) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    switch (step) {
                        // Direction codes: "0" centers the d-pad. "1" is (0,-1), and the codes go
                        // clockwise through "3" (1,0), "5" (0,1) and "7" (-1,0) to "8" (-1,-1).
                        case "0":
                            sendDpadAxis(id, 0.0F, 0.0F, port);
                            break;
                        case "1":
                            sendDpadAxis(id, 0.0F, -1.0F, port);
                            break;
                        case "2":
                            sendDpadAxis(id, 1.0F, -1.0F, port);
                            break;
                        case "3":
                            sendDpadAxis(id, 1.0F, 0.0F, port);
                            break;
                        case "4":
                            sendDpadAxis(id, 1.0F, 1.0F, port);
                            break;
                        case "5":
                            sendDpadAxis(id, 0.0F, 1.0F, port);
                            break;
                        case "6":
                            sendDpadAxis(id, -1.0F, 1.0F, port);
                            break;
                        case "7":
                            sendDpadAxis(id, -1.0F, 0.0F, port);
                            break;
                        case "8":
                            sendDpadAxis(id, -1.0F, -1.0F, port);
                            break;
                        default:
                            // Any other step must parse as an int, or Integer.parseInt throws
                            // NumberFormatException. With a positive interval the key is held for
                            // that long. Otherwise the stick is centered and the key is pressed
                            // once at (keyX, keyY).
                            if (interval > 0L) {
                                holdKey(id, Integer.parseInt(step), interval, port);
                                break;
                            }
                            sendStickAxis(id, 0.0F, 0.0F, port);
                            inputSender.pressKey(Integer.parseInt(step), keyX, keyY, port);
                            break;
                    }
                    // Blocks this thread for interval ms after every step. For "3+5" with interval
                    // 100, the whole sequence takes about 200 ms, so this must not run on the main
                    // thread.
                    SystemClock.sleep(interval);
                }
            }
        }
    }

    // Replaces the layout keys while keeping the existing type 5 entries.
    private void handleKeyInfo(List<SimulatorCoreKeyboardInfo> infos) {
        // The type 5 entries have to be copied out before keyboardInfos is cleared. The rebuilt
        // list puts the new infos first and the kept type 5 entries after them.
        List<SimulatorCoreKeyboardInfo> collect = keyboardInfos.stream()
                .filter(info -> info.getType() == 5)
                .collect(Collectors.toList());
        joystickViews.clear();
        keyboardInfos.clear();
        // Joystick views, key infos and pad views are all dropped together, so initInputs rebuilds
        // them from an empty state.
        binding.padContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> list = new ArrayList<>();
        list.addAll(infos);
        list.addAll(collect);
        initInputs(list);
    }

    // Static accessors used by nested and anonymous classes.
    public static void callOnKeyboardInfoSelected(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.onKeyboardInfoSelected(info);
    }

    private void collectMenuVariable(AtomicReference<String> currentKey, AtomicBoolean collectDone,
                                     ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> datas, CoreVariable variable) {
        if (isLanEnabled()) {
            return;
        }
        AppJsonSimulator.SimulatorMenuBean menuBean = new AppJsonSimulator.SimulatorMenuBean();
        // Only variables whose core matches the game's simulator core are collected.
        if (TextUtils.equals(gameSystem.getSystemId().getCoreName(), gameBean.getSimulatorCore().getCoreName())) {
            String serverKey = variable.getServerKey();
            menuBean.setMenuItemId(serverKey);
            menuBean.setMenuItemTitle(variable.getDescription());
            menuBean.setSelected(false);
            // Order matters here. A variable with a server key becomes a menu item and the current
            // key. Each following variable without a server key is filed as a cheat variable under
            // that key. If no keyed variable came first, it goes under whatever currentKey held to
            // begin with.
            if (!TextUtils.isEmpty(serverKey)) {
                currentKey.set(serverKey);
                // Once collectDone is set, no more menu items are added, but coreVariableMap is
                // still updated.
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
        activity.stopNetplay();
    }

    public static void callResetGameScreen(BaseSimulatorGameActivity activity) {
        activity.resetGameScreen();
    }

    public static void callRefreshNetplayState(BaseSimulatorGameActivity activity) {
        activity.refreshNetplayState();
    }

    private void sendChatMessage(String message, NetplayRoomFloatingView.SendCallback callback) {
        // When the activity is going away, has left the room or has no session, the callback gets
        // (false, null) and nothing is sent.
        if (isDestroyed() || emulatorSession == null || isFinishing() || roomLeft) {
            callback.onResult(false, null);
            return;
        }
        emulatorSession.sendMessage(message, (success, messageId) -> {
            sendRoomMessage(callback, success, messageId);
        });
    }

    public static int validateSessionMode(int mode) {
        // Only modes 0, 1 and 2 are accepted. Anything else throws, and initData turns that into a
        // toast and finish().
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

    private void updateKeyPosition(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        // Stores the moved key back at the same index and flags the layout as changed.
        keyboardInfos.set(index, info);
        keyLayoutChanged = true;
    }

    public static boolean isNetplayJoined(BaseSimulatorGameActivity activity) {
        // Returns isVisible, which onRoomJoined sets to true.
        return activity.isVisible;
    }

    public static InputListener getInputListener(BaseSimulatorGameActivity activity) {
        return activity.inputListener;
    }

    // Matches ".state0" files other than the given path.
    public static boolean isOtherStateFile(String path, File file) {
        // Example: for path "/s/a.state0", the file "/s/b.state0" matches. "/s/a.state0" itself
        // does not match, and neither do directories or ".state11" files.
        return file.isFile() && file.getName().endsWith(".state0") && !TextUtils.equals(path, file.getAbsolutePath());
    }

    public static void callUpdateKeyboardInfo(BaseSimulatorGameActivity activity, int index, SimulatorCoreKeyboardInfo info) {
        activity.updateKeyboardInfo(index, info);
    }

    public static LayoutSimulatorGameKeySettingsBinding getKeySettingsBinding(BaseSimulatorGameActivity activity) {
        return activity.keySettingsBinding;
    }

    public static void callRefreshRoomPanel(BaseSimulatorGameActivity activity) {
        activity.refreshRoomPanel();
    }

    public static ViewDataBinding getBinding2(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    public static void callSetKeySettingsVisible(BaseSimulatorGameActivity activity, boolean visible) {
        activity.setKeySettingsVisible(visible);
    }

    public static boolean callShouldShowGameMenu(BaseSimulatorGameActivity activity) {
        return activity.shouldShowGameMenu();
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

    public static void leaveRoom(int roomId) {
        SimulatorNetplayRepo repo = new SimulatorNetplayRepo();
        repo.leaveRoom(roomId, new ApiSubscriber<Object>() {
            @Override
            public void handleApiError(ApiException e) {
                // The repository is disposed on both the error path and the data path. The refresh
                // event carrying roomId is posted only when the response reports success.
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
        activity.applyCheatList(revision, cheatList);
    }

    private Unit onRoomJoined(RoomNetplaySession helper) {
        // Late callbacks are dropped once the room is left or the activity is finishing. Callbacks
        // from a session other than the current gamePadSettingsHelper are dropped as well.
        if (roomLeft || isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (gamePadSettingsHelper != helper) {
            return Unit.INSTANCE;
        }
        int mode = 1;
        sessionMode = mode;
        // Writing the mode and room back into the intent keeps later reads of getIntent()
        // consistent with the joined state.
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
        // The pad container and the landscape menu are never shown at the same time.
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        coreVariableMap = new HashMap<>();
        cheatVariables = new HashMap<>();
        gameFiles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // The session mode is checked first. The scene must be 0 or 1, and scene 1 is only
                // allowed when LAN is enabled. Any failure toasts, finishes and returns before the
                // events are registered.
                sessionMode = validateSessionMode(intent.getIntExtra(EXTRA_SESSION_MODE, 0));
                int scene = intent.getIntExtra("simulator_netplay_scene", 0);
                connectionMode = scene;
                if (scene != 0 && scene != 1 || scene == 1 && !isLanEnabled()) {
                    throw new IllegalArgumentException("联机场景参数无效");
                }
            } catch (IllegalArgumentException e) {
                ToastHelper.showIfNotEmpty(e.getMessage());
                finish();
                return;
            }
            if (isLanEnabled() && connectionMode == 0) {
                // The room detail is read only for LAN sessions in scene 0.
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
            // After this, cheatGroups is never null.
            if (cheatGroups == null) {
                cheatGroups = new ArrayList<>();
            }
            if (isLanRoomGame()) {
                resultReceiver = (ResultReceiver) intent.getParcelableExtra("simulator_lan_cheat_channel");
                lanGameStartId = intent.getStringExtra("simulator_lan_game_start_id");
                // Receives cheat list updates for the current LAN game start only.
                cheatSyncReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        // Results are applied only while this activity's LAN start id still equals
                        // the "simulator_lan_game_start_id" extra in the current intent. This
                        // drops updates aimed at an earlier game start.
                        if (!TextUtils.equals(BaseSimulatorGameActivity.getLanGameStartId(BaseSimulatorGameActivity.this),
                                BaseSimulatorGameActivity.this.getIntent().getStringExtra("simulator_lan_game_start_id"))) {
                            return;
                        }
                        // Code 1003 carries a full cheat list with its revision, and code 1007
                        // acknowledges a revision. A missing revision reads as 0, and other codes
                        // or a null bundle are ignored.
                        if (resultCode == 1003 && resultData != null) {
                            BaseSimulatorGameActivity.callApplyCheatList(BaseSimulatorGameActivity.this,
                                    resultData.getLong("simulator_lan_cheat_revision", 0L),
                                    resultData.getParcelableArrayList("simulator_lan_cheat_list"));
                        } else if (resultCode == 1007 && resultData != null) {
                            BaseSimulatorGameActivity.callCheatRevisionAck(BaseSimulatorGameActivity.this,
                                    resultData.getLong("simulator_lan_cheat_revision", 0L));
                        }
                    }
                };
            }
            // This runs after the LAN receiver is set up, so a disabled cheat feature empties even
            // the list passed in the intent.
            if (!isCheatEnabled()) {
                cheatGroups.clear();
            }
            if (intent.hasExtra("Type")) {
                launchType = intent.getIntExtra("Type", 0);
            }
            if (intent.getExtras() != null) {
                GameConfigFactory.GameConfig config = GameConfigFactory.GameConfig.fromBundle(intent.getExtras());
                retroViewData = new GLRetroViewData(mContext);
                retroViewData.setNetplaySession(isLanEnabled());
                retroViewData.setCoreFilePath(config.getCoreFilePath());
                retroViewData.setSystemDirectory(config.getSystemDirectory());
                retroViewData.setSavesDirectory(config.getSavesDirectory());
                retroViewData.setStatesDirectory(config.getStatesDirectory());
                String gameFilePath = resolveGameFilePath(config.getGameFilePath());
                retroViewData.setGameFilePath(gameFilePath);
                gameSystem = GameSystem.Companion.fromCoreName(gameBean.getSimulatorCore().getCoreName());
                // A stored value of -1, the default, turns HD off. Any value of 0 or more enables
                // it, with that value as the quality.
                int hdMode = SPUtils.getInstance(PrefFileNames.systemPrefsName).getInt("simulator_game_simulator_hd_mode", -1);
                retroViewData.setShader(ShaderPresetProvider.INSTANCE.createShader(mContext, hdMode >= 0,
                        HDModeQuality.Companion.fromValue(hdMode), "auto", gameSystem));
                // An empty string and "[]" both mean no variables, so parsing is skipped.
                if (!TextUtils.isEmpty(config.getVariablesJson()) && !TextUtils.equals("[]", config.getVariablesJson())) {
                    retroViewData.setVariables(GsonUtils.fromJson(config.getVariablesJson(), Variable[].class));
                }
            }
        }
        // Event handling is registered only while the emulator is not yet ready.
        if (!emulatorReady) {
            eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> handleSimulatorEvent(event));
            registerEvents();
        }
    }

    public final void setupChatListener() {
        if (netplayRoomView == null) {
            return;
        }
        // Each call creates a fresh sender, and the chat listener sends through whichever sender
        // is current. Nothing happens without a room view.
        emulatorSession = new NetplayMessageSender();
        netplayRoomView.setChatListener((message, callback) -> {
            sendChatMessage(message, callback);
        });
    }

    public final Function1<FragmentTransaction, Unit> createShowFragmentAction(Fragment curShowFragment) {
        return transaction -> applyFragmentTransaction(curShowFragment, transaction);
    }

    public final void handleAnalogStick(float x, float y, int port) {
        PortInputState state = getPortInputState(port);
        // The dead zone is strict, so 0.2 exactly counts as centered. Axis keys are released once,
        // on the first centered sample after movement.
        if (!(Math.abs(x) > AXIS_DEAD_ZONE) && !(Math.abs(y) > AXIS_DEAD_ZONE)) {
            if (state.axisActive) {
                state.axisActive = false;
                releaseAxisKeys(port, "AXIS_X", "AXIS_Y");
            }
            return;
        }
        state.axisActive = true;
        // Each axis is sent on its own. For x=0.5, y=0.1 only "AXIS_X+" is sent. For x=-0.3, y=0.6
        // both "AXIS_X-" and "AXIS_Y-" are sent.
        if (Math.abs(x) > AXIS_DEAD_ZONE) {
            sendAxisKey(x > 0.0F ? "AXIS_X+" : "AXIS_X-", x, y, port);
        }
        if (Math.abs(y) > AXIS_DEAD_ZONE) {
            // Positive stick y maps to the "-" key and negative to the "+" key.
            sendAxisKey(y > 0.0F ? "AXIS_Y-" : "AXIS_Y+", x, y, port);
        }
    }
}
