package com.mitanor.market.ui.activity.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.SimulatorKeyboardCache;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameIpsListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHdModeFragment;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.GamePadKeyUtils;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.retrodroid.GLRetroView;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    public static final String EXTRA_SESSION_MODE = "simulator_session_mode";
    public static final String LAN_CHEAT_LIST_KEY = "simulator_lan_cheat_list";
    public static final String LAN_CHEAT_REVISION_KEY = "simulator_lan_cheat_revision";
    public static final String NETPLAY_SCENE_KEY = "simulator_netplay_scene";
    public static final int AUTO_HIDE_PAD_NONE = 0;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 2;
    public static final int POINTER_ACTIVE = 1;
    public static final int MODE_NETPLAY_CLIENT = 1;
    public static final int MAX_PLAYERS = 4;
    
    public GLRetroView retroView;
    public SimulatorEventProcessor eventProcessor;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment;
    public SimulatorGameIpsListFragment ipsListFragment;
    public int connectionMode;
    public List<GamePadEventInfo> gamePadEvents;
    public NetplayRoomFloatingView netplayRoomView;
    public GamePadKeyUtils keyMapper;
    public NetplayRoomPresenter netplayRoomCallback;
    public SimulatorCreateRoomInfo createRoomInfo;
    public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
    /**
     * Turns analog trigger values into digital key presses for one port. A key event is sent only
     * when the pressed state changes. For example, 0.1 → 0.25 sends a press, 0.25 → 0.9 sends
     * nothing, and 0.9 → 0.1 sends a release.
     */
    public final void updateTriggerAxes(float l2Val, float r2Val, int port) {
        PortState state = getPortState(port);
        // The comparison is strict, so a value of exactly 0.2 stays released.
        boolean newB = l2Val > 0.2f;
        // Comparing with the stored state keeps a held trigger from repeating its press on every
        // sample.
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
    public HashMap<Integer, View> joystickViews;
    public ArrayList<CheatGroup> cheatGroups;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public SimulatorHdModeFragment hdModeFragment;
    public int sourceType;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    /**
     * Both this and pressGamePadEvent always target port 0.
     */
    public final void sendGamePadEvent(GamePadEventInfo eventInfo) {
        handleGamePadEvent(eventInfo, 0);
    }
    public Thread skillThread;

    /**
     * A null or empty list does nothing. Every file is cached before the list is cleared; clearing
     * first would skip them all.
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
     * Rebuilds the mapping for ports 0 to MAX_PLAYERS-1 from the same keyboard infos. After
     * clear(), gamePadEvents would still point at the old port 0 list, so it is fetched again.
     */
    public final void resetPortEvents() {
        gamePadEventsByPort.clear();
        for (int playerIndex = 0; playerIndex < MAX_PLAYERS; playerIndex++) {
        gamePadEventsByPort.put(playerIndex, convertKeyboardInfos(keyboardInfos));
        }
        gamePadEvents = getPortKeyEvents(0);
    }
    /**
     * The index is passed on as the press time, and the skill always runs on port 0.
     */
    public final void executeSkill(int index, String direction, int repeated, int times, long delay) {
        startSkillThread(index, direction, repeated, times, delay, 0);
    }
    /**
     * Maps the hat axes to four digital directions using a threshold of 0.5, checked independently
     * per direction. A diagonal such as x=0.7, y=-0.7 presses both Y- and X+. Up and down can
     * never both be set, and a value of exactly ±0.5 presses nothing.
     */
    public final void updateHatAxes(float x, float y, int port) {
        PortState state = getPortState(port);
        boolean newUp = y < -0.5f;
        boolean newDown = y > 0.5f;
        boolean newLeft = x < -0.5f;
        boolean newRight = x > 0.5f;
        if (newUp != state.buttonSelect) {
            state.buttonSelect = newUp;
            sendAxisKey("AXIS_HAT_Y-", newUp, x, y, port);
        }
        if (newDown != state.bHeld) {
            state.bHeld = newDown;
            sendAxisKey("AXIS_HAT_Y+", newDown, x, y, port);
        }
        if (newLeft != state.buttonStart) {
            state.buttonStart = newLeft;
            sendAxisKey("AXIS_HAT_X-", newLeft, x, y, port);
        }
        if (newRight != state.buttonDown) {
            state.buttonDown = newRight;
            sendAxisKey("AXIS_HAT_X+", newRight, x, y, port);
        }
    }

    /**
     * An empty stored value always counts as a match. Otherwise the stored value must equal
     * "serial_versionCode", for example serial "abc" with version 3 gives "abc_3". The serial
     * resolved for the session is tried first, then the serial resolved with an empty session id.
     * The method returns false only when neither form matches.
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
     * Spectators send no input. Only psp cores receive the given id; every other core always gets
     * direction id 0.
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

    /**
     * Does nothing until the core is loaded. For fb cores the cheat directory under the app files
     * dir is deleted before the view resets its cheats, and the default path is used when the core
     * gives none.
     */
    public final void resetCheats() {
        if (!isCoreLoaded()) {
            return;
        }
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
     * runSkill takes these arguments in a different order than this method does, so keep them
     * matched by name. The previous thread is cancelled before the field is overwritten; otherwise
     * its reference would be lost while it is still running.
     */
    public final void startSkillThread(int pressTime, String pressDirection, int pressRepeated, int sleepTimes, long sleepMillis, int port) {
        cancelSkillThread();

        skillThread = new Thread(() -> runSkill(pressDirection, pressTime, port, sleepMillis, pressRepeated, sleepTimes), "SkillExecuteThread");
        skillThread.start();
    }

    public final void updateTriggersDefault(float l2Val, float r2Val) {
        updateTriggerAxes(l2Val, r2Val, 0);
    }

    public final void updateGamePadSettings(List<DeviceInfo2> deviceInfoList) {
        if (gamePadSettingsFragment == null) {
            return;
        }
        gamePadSettingsFragment.setStatusText(buildPadConfigText(deviceInfoList));
    }

    /**
     * Runs at most once, and only when room info exists. The view, presenter and seat listener are
     * all created before the room is started, so early callbacks find them in place.
     */
    public final void initNetplayRoom() {
        if (createRoomInfo == null || netplayRoomView != null) {
            return;
        }
        ViewGroup decorView = findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }

        // Panning instead of resizing keeps the soft keyboard from resizing the game surface.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        netplayRoomView = new NetplayRoomFloatingView(appContext);
        decorView.addView(netplayRoomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        netplayRoomView.setRoomInfo(createRoomInfo);
        netplayRoomCallback = new NetplayRoomPresenter(createRoomInfo, getCurrentUserId(), new NetplayRoomPresenter.RoomCallback() {
            @Override
            public void onJoined(SimulatorCreateRoomInfo roomInfo) {
                // Room callbacks can arrive after the activity starts closing, so UI work is
                // skipped once it is finishing or destroyed.
                if (!isGameLoaded(BaseSimulatorGameActivity.this) && !isFinishing() && !isDestroyed()) {
                    BaseSimulatorGameActivity.createRoom(BaseSimulatorGameActivity.this, roomInfo);
                }
            }

            @Override
            public void onBusyChanged(boolean busy) {
                if (getNetplayRoomView(BaseSimulatorGameActivity.this) != null) {
                    getNetplayRoomView(BaseSimulatorGameActivity.this).setActionPending(busy);
                }
            }

            @Override
            public void onRoomChanged(SimulatorCreateRoomInfo roomInfo) {
                BaseSimulatorGameActivity.createNetplayRoom(BaseSimulatorGameActivity.this, roomInfo);
            }

            @Override
            public void onJoinFailed(String message, int fallbackResId) {
                if (!isGameLoaded(BaseSimulatorGameActivity.this) && !isFinishing() && !isDestroyed()) {
                    // An empty server message falls back to the given string resource.
                    ToastHelper.showIfNotEmpty(TextUtils.isEmpty(message) ? getString(fallbackResId) : message);
                }
            }

            @Override
            public void onSyncFailed(String message, int fallbackResId) {
                // A sync failure is reported the same way as a join failure, and then the game
                // view is refreshed.
                onJoinFailed(message, fallbackResId);
                refreshGameView(BaseSimulatorGameActivity.this);
            }
        });
        netplayRoomView.bindUser(getCurrentUserId(), new NetplayRoomFloatingView.SeatListener() {
            @Override
            public void onEmptySeatClick(int position) {
                if (!isGameLoaded(BaseSimulatorGameActivity.this) && getInputSettings(BaseSimulatorGameActivity.this) != null && !isFinishing() && !isDestroyed()) {
                    // Joining a seat is refused while the session is ready but the game has not
                    // finished loading.
                    if (isSessionReady(BaseSimulatorGameActivity.this) && (getGameLoader(BaseSimulatorGameActivity.this) == null || !getGameLoader(BaseSimulatorGameActivity.this).isLoaded())) {
                        ToastHelper.showIfNotEmpty(getString(R.string.str_netplay_room_game_loading));
                        return;
                    }
                    getInputSettings(BaseSimulatorGameActivity.this).joinRoom(position);
                }
            }

            @Override
            public void onMemberAction(int targetUserId) {
                if (!isGameLoaded(BaseSimulatorGameActivity.this) && getInputSettings(BaseSimulatorGameActivity.this) != null && !isFinishing() && !isDestroyed()) {
                    getInputSettings(BaseSimulatorGameActivity.this).kickUser(targetUserId);
                }
            }
        });
        setupNetplayRoom();
        setupChatListener();
        startNetplayRoom();
    }

    public final void updateMenuVisibility() {
        if (menuLandBinding == null) {
            return;
        }
        // LAN sessions hide reset and quick load, and spectators hide the input-related items.
        menuLandBinding.tvResetGame.setVisibility(isLanEnabled() ? View.GONE : View.VISIBLE);
        menuLandBinding.tvQuickLoadState.setVisibility(isLanEnabled() ? View.GONE : View.VISIBLE);
        boolean constraintsEnableInput = !isSpectatorSession();
        menuLandBinding.tvRumble.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
        menuLandBinding.tvIsVisiPadBtn.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
        menuLandBinding.tvAutoHidePad.setVisibility(constraintsEnableInput ? View.VISIBLE : View.GONE);
    }

    public final List<SimulatorCoreKeyboardInfo> getKeyboardInfos() {
        // Layouts are loaded per core type and user, and the netplay-client flag selects a
        // separate set.
        return SimulatorKeyboardCache.loadKeyboardInfos(gameBean.getCoreType(), getCurrentUserId(), connectionMode == MODE_NETPLAY_CLIENT);
    }

    public final void handleMenuItem(String menuMethod) {
        // Methods that fail the availability check are ignored, and unknown methods fall through
        // to default and do nothing.
        if (!checkMenuAvailable(menuMethod)) {
            return;
        }
        switch (menuMethod) {
            case "menu_key_setting":
                showKeyKeyboardSettings();
                break;
            case "menu_gamepad":
                showGamePadMenu();
                break;
            case "menu_game_resource":
                showGameResources();
                break;
            case "menu_game_summary":
                showGameSummary();
                break;
            case "menu_ips_patch":
                if (isPrimaryPort()) {
                    ToastHelper.showIfNotEmpty("\u672c\u5730\u5bfc\u5165\u6682\u4e0d\u652f\u6301IPS\u8865\u4e01");
                } else {
                    showIpsPatchList();
                }
                break;
            case "menu_onekey_skill":
                if (isPrimaryPort()) {
                    ToastHelper.showIfNotEmpty("\u672c\u5730\u5bfc\u5165\u6682\u4e0d\u652f\u6301\u4e00\u952e\u6280\u80fd");
                } else {
                    showOneKeySkill();
                }
                break;
            case "menu_combination":
                showCombinationKeys();
                break;
            case "menu_general":
                showGeneralSettings();
                break;
            case "menu_page_setting":
                showAspectRatioPanel();
                break;
            case "menu_save_manager":
                showSaveManager();
                break;
            case "menu_cheat":
                if (isPrimaryPort()) {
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
            // All core option keys share one handler, which receives the key itself.
            case "menu_psp_texture_scaling_level":
            case "menu_fbneo_cpu_speed_adjust":
            case "menu_screen_layout":
            case "menu_pcsx_rearmed_drc":
            case "menu_psp_cpu_core":
            case "menu_genesis_plus_gx_no_sprite_limit":
            case "menu_fceumm_no_sprite_limit":
            case "menu_psp_internal_resolution":
                showCoreOptionMenu(menuMethod);
                break;
            default:
        }
    }


    public final void pressGamePadEvent(GamePadEventInfo eventInfo) {
        dispatchGamePadEvent(eventInfo, 0);
    }

    public final void updateTriggersPort0(float l2Val, float r2Val) {
        sendAnalogTriggers(l2Val, r2Val, 0);
    }

    /**
     * Only Button and Direction events reach the view, and any other event type is dropped. A
     * Direction event is recycled right after sending, so it must not be used once this returns.
     */
    public final void dispatchKeyEvent(SimulatorKeyEvent event) {
        if (event instanceof SimulatorKeyEvent.Button) {
            SimulatorKeyEvent.Button button = (SimulatorKeyEvent.Button) event;
            retroView.sendKeyEvent(button.getAction(), button.getId(), button.getPort());
        } else if (event instanceof SimulatorKeyEvent.Direction) {
            SimulatorKeyEvent.Direction direction = (SimulatorKeyEvent.Direction) event;
            retroView.sendMotionEvent(direction.getId(), direction.getXAxis(), direction.getYAxis(), direction.getPort());
            // Recycling happens only after sendMotionEvent has read the id, the axes and the port.
            recycleDirectionEvent(direction);
        }
    }

    public final void setLoadingProgress(int value) {
        // Only values above 100 are clamped. For example, 130 shows as 100 and "100%", while
        // negative values pass through unchanged.
        int progress = Math.min(value, 100);
        binding.unzipProgress.setProgress(progress);
        binding.progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    public final void showHdModeFragment() {
        // The fragment is created once and reused. The create flag tells showMenuFragment whether
        // it is new.
        boolean create = hdModeFragment == null;
        if (create) {
            hdModeFragment = new SimulatorHdModeFragment();
            hdModeFragment.setCallback(this::applyHdShader);
        }
        showMenuFragment(create, hdModeFragment);
    }

    /**
     * Null input is ignored. A file counts as a duplicate if it is the same object, or if its
     * type, name and version code all match. So the same name with a different version is kept as
     * a separate entry.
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
            // Null entries in the list are skipped when comparing.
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
            // Selected cheats are passed only when there are some. cheatGroups must not be null
            // here.
            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
            }
            cheatManagerFragment.setArguments(bundle);
        }
        showMenuFragment(create, cheatManagerFragment);
    }

    /**
     * Updates each port's list in place, and ports without a list are skipped. gamePadEvents is
     * re-read so that it stays the port 0 list.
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
     * The joystick size passed in is half of the configured width. Position changes are written
     * back at index id of the keyboard info list, so id must be a valid index in that list.
     */
    public final void addJoystickView(int id, SimulatorCoreKeyboardInfo info) {
        JoystickFullScreenView joystickView = new JoystickFullScreenView(appContext, info.getWidth() / 2);
        joystickView.setTag("PrimalDialView");
        joystickView.setSizeScale(info.getScale());
        joystickView.setAlpha(info.getAlpha());
        joystickView.setPositionRatio(info.getX(), info.getY());

        joystickView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        joystickView.setOnPositionChangeListener((xRatio, yRatio) -> {
            info.setX(xRatio);
            info.setY(yRatio);
            getKeyboardInfoList(BaseSimulatorGameActivity.this).set(id, info);
            setLayoutChanged(BaseSimulatorGameActivity.this, true);
        });
        joystickView.setOnJoystickMoveListener(new JoystickFullScreenView.OnJoystickMoveListener() {
            @Override
            public void onMove(float angleDeg, float intensity) {
                BaseSimulatorGameActivity.sendAnalogEvent(BaseSimulatorGameActivity.this, info.getId(), angleDeg, intensity);
            }

            @Override
            public void onRelease() {
                BaseSimulatorGameActivity.dispatchKeyId(BaseSimulatorGameActivity.this, info.getId());
            }
        });
        joystickView.setOnSelectedListener(() -> {
            BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, info.getId());
            BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
        });
        // Views are keyed by info id. A second view with the same id replaces the map entry, but
        // the earlier view stays in the container.
        joystickViews.put(info.getId(), joystickView);
        binding.padContainer.addView(joystickView);
        // In edit mode every joystick is shown, including hidden ones. The edit setup is posted so
        // it runs after the view has been added to the container.
        if (InputConstants.sEnabled) {
            joystickView.setVisibility(View.VISIBLE);
            joystickView.post(() -> setupJoystickEditView(joystickView, info));
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            joystickView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void hideMenuOverlay() {
        releaseRoomResources(false);
    }

    // Per-port pressed state of analog inputs that are mapped to digital keys.
    public static final class PortState {
        public boolean buttonB;
        public boolean buttonX;
        public boolean buttonSelect;
        public boolean bHeld;
        public boolean buttonStart;
        public boolean buttonDown;
        public boolean aHeld;
        public boolean buttonL;
        public boolean buttonR;
        public boolean buttonA;

        public PortState() {}
    }
}
