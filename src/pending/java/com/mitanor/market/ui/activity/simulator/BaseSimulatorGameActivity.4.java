package com.mitanor.market.ui.activity.simulator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.NetplayInGameRoomSubscriber;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.bean.NetplayRoomChatPayload;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.dialog.SimulatorSelectedJoystickDialogFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.utils.GamePadDevice;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.GamepadDetector;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import binding.CommonBindingAdapter;
import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    public static final int GAME_REQUEST_CODE = 1001;
    public static final int MODE_LOCAL = 1;
    public static final int MAX_PLAYERS = 4;
    public static final int MIN_PLAYERS = 1;
    public static final String EXTRA_LAN_READY_RECEIVER = "simulator_lan_ready_receiver";
    public static final String EXTRA_SESSION_MODE = "simulator_session_mode";
    public static final String EXTRA_NETPLAY_PORT = "simulator_netplay_port";
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public List<GamePadEventInfo> gamePadEvents;
    public AppJsonSimulator appJson;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public GamePadKeyUtils keyMapper;
    public SimulatorViewportMaskView viewportMaskView;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public boolean loading;
    public ServiceConnection extractServiceConnection;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public GLRetroViewData retroViewData;
    public boolean exiting;
    public RoomNetplaySession netplaySession;
    public NetplayRoomPresenter roomPresenter;
    public NetplayInGameRoomSubscriber roomSubscriber;
    public SimulatorExtractService.LocalBinder extractListener;
    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> roleSkillMap;
    public String extractTaskId;
    public SimulatorCreateRoomInfo createRoomInfo;
    public GLRetroView retroView;
    public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
    public int sessionMode;
    public boolean gamePadConnected;
    public boolean extractServiceBound;
    public final Map<Integer, PortInputState> portInputStates;

    public static final class PortInputState {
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
     * One line per port 0 to 3, joined by newlines with none at the end; a port with no pad still
     * gets a line.
     */
    public final String buildPadsSummary(List<GamePadDevice> pads) {
        StringBuilder builder = new StringBuilder();
        for (int port = 0; port < MAX_PLAYERS; port++) {
            if (port > 0) {
                builder.append('\n');
            }
            builder.append(formatPortLine(port, findPadForPort(pads, port), ""));
        }
        return builder.toString();
    }

    public final void showSelectJoystickDialog(int currentType) {
        // Without a keyboard config there is no entry 0 for the listener to edit, so only a
        // warning is shown.
        if (!hasKeyboardConfig()) {
            ToastUtils.showWarning("按键配置为空");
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
        fragment.setOnSelectedListener(new SimulatorSelectedJoystickDialogFragment.OnSelectedListener() {
            @Override
            public void onSelected(int type) {
                // Only entry 0 is changed here. Its old view is removed by the old id before the
                // id is set to the new type, since the views are looked up by id.
                SimulatorCoreKeyboardInfo info = (SimulatorCoreKeyboardInfo) BaseSimulatorGameActivity.getKeyboardInfos(BaseSimulatorGameActivity.this)
                        .get(0);
                ((ActivitySimulatorGameBinding) BaseSimulatorGameActivity.getBinding(BaseSimulatorGameActivity.this)).padContainer
                        .removeView((View) BaseSimulatorGameActivity.getJoystickViews(BaseSimulatorGameActivity.this)
                        .get(info.getId()));
                info.setType(type);
                info.setId(type);
                BaseSimulatorGameActivity.setLayoutChanged(BaseSimulatorGameActivity.this, true);
                BaseSimulatorGameActivity.getKeyboardInfos(BaseSimulatorGameActivity.this).set(0, info);
                // Type 0 adds an analog stick and type 1 a d-pad; any other type leaves no
                // joystick view.
                if (type == 0) {
                    BaseSimulatorGameActivity.addAnalogJoystick(BaseSimulatorGameActivity.this, 0, info);
                } else if (type == 1) {
                    BaseSimulatorGameActivity.addDpadJoystick(BaseSimulatorGameActivity.this, 0, info);
                }
                BaseSimulatorGameActivity.onJoystickTypeChanged(BaseSimulatorGameActivity.this, info);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("JOYSTICK_TYPE", currentType);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "selectedJoystick");
        // The show is committed at once, so a quick second call finds the fragment by tag and sees
        // it visible.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Teardown runs at most once: the exiting flag, or an activity already finishing or destroyed,
     * makes any later call return at once, so a room callback that arrives during a user-started
     * exit cannot release things twice.
     */
    public final void releaseRoomResources(boolean postRoomExit) {
        if (exiting || isFinishing() || isDestroyed()) {
            return;
        }
        // Set before anything is released so the room callbacks, which check isExiting, drop
        // events that arrive during teardown.
        exiting = true;
        if (netplaySession != null) {
            netplaySession.release();
            netplaySession = null;
        }
        if (roomPresenter != null) {
            roomPresenter.close();
            roomPresenter = null;
        }
        // Extraction is cancelled only while loading and only once the binder has arrived, because
        // extractListener stays null until onServiceConnected runs.
        if (loading && extractServiceBound && extractListener != null) {
            extractListener.cancelCurrentTask();
        }
        if (menuLandBinding != null) {
            menuLandBinding.getRoot().setVisibility(View.GONE);
        }
        // Both deletions read retroViewData and gameBean; deleteCheatFiles reads them later on a
        // background thread, so both must be set.
        if (retroViewData != null && gameBean != null) {
            FileUtils.delete(GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
            deleteCheatFiles();
        }
        // A room id of 0 or less means no room was joined, so there is no channel to drop and no
        // event to post.
        if (createRoomInfo != null && createRoomInfo.getRoomId() > 0) {
            int roomId = createRoomInfo.getRoomId();
            NetplayConnectionManager.INSTANCE.removeChannel("room:" + roomId);
            // With postRoomExit true only the room list refresh is posted and leaveRoom is
            // skipped; the exit-room event is posted either way.
            if (postRoomExit) {
                BusUtils.post("netplay_room_list_refresh_tag", roomId);
            } else {
                leaveRoom(roomId);
            }
            BusUtils.post("netplay_game_exit_room_tag", roomId);
        }
        finish();
        // Called right after finish so the activity closes without a transition animation.
        overridePendingTransition(0, 0);
    }

    public final void loadGameCover() {
        ImageView coverView = binding.loadingCoverImage;
        AppJson json = appJson;
        // appJson may be null here; an empty string is passed then.
        CommonBindingAdapter.loadImage(coverView, json != null ? json.getCover() : "", ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
        binding.loadingBrandView.reset();
        binding.loadingProgress.reset();
        binding.loadingProgress.start();
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    public final void checkGamePadConnected() {
        // With a gamepad connected the touch pad is hidden; without one the touch controls are
        // shown.
        gamePadConnected = GamepadDetector.hasGamepad(this);
        if (gamePadConnected) {
            ToastUtils.show("已连接游戏手柄");
            updatePadVisibilityMenu(false);
            binding.padContainer.setVisibility(View.GONE);
        } else {
            updatePadVisibilityMenu(true);
            showTouchControls();
        }
    }

    public final void onLeftStickMoved(float nx, float ny) {
        // The left stick feeds axis input 0.
        handleAxisMove(nx, ny, 0);
    }

    public final String startGameSession(String gameFilePath) {
        ExtractTask extractTask = collectGameFiles(gameFilePath);
        String resolvedGameFilePath = ExtractTask.getGameFilePath(extractTask);
        prepareExtractTask(extractTask);
        // Loading is true only when there are zip files to extract; with none, the resolved path
        // is returned and no service is started.
        loading = !ExtractTask.getZipFilePaths(extractTask).isEmpty();
        if (loading) {
            // Unlike loadGameCover, this assumes appJson is set.
            CommonBindingAdapter.loadImage(binding.coverImage, appJson.getCover(), ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
            binding.gameContainer.setVisibility(View.GONE);
            binding.padContainer.setVisibility(View.GONE);
            binding.gamePauseImage.setVisibility(View.GONE);
            extractServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // A null binder is ignored, so extractServiceBound stays false and release
                    // will not try to cancel through it.
                    if (service == null) {
                        return;
                    }
                    BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this,
                            (SimulatorExtractService.LocalBinder) service);
                    BaseSimulatorGameActivity.getExtractBinder(BaseSimulatorGameActivity.this).registerCallback(BaseSimulatorGameActivity.this);
                    BaseSimulatorGameActivity.setExtractServiceBound(BaseSimulatorGameActivity.this, true);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this, null);
                    BaseSimulatorGameActivity.setExtractServiceBound(BaseSimulatorGameActivity.this, false);
                }
            };
            // The task starts here, but the binder arrives later through the connection, so the
            // loading views below show before any callback can fire.
            extractTaskId = SimulatorExtractService.STARTER.startTask(getApplicationContext(), extractServiceConnection, appJson, ExtractTask.getZipFilePaths(extractTask), ExtractTask.getOptionalZipFilePaths(extractTask), resolvedGameFilePath);
            resetLoadProgress();
            binding.unzipLayout.setVisibility(View.VISIBLE);
        }
        return resolvedGameFilePath;
    }

    public final void updateKeyboardInfo(SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int port = 0; port < MAX_PLAYERS; port++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(port);
            if (portEvents != null) {
                keyMapper.addEventInfo(portEvents, keyboardInfo);
            }
        }
        // Port 0's list is what handleGamePadKey searches.
        gamePadEvents = getPortKeyEvents(0);
    }

    /**
     * Returns null for spectators, when no skill map is loaded, when no address is stored for this
     * app (the stored default is 0), or when the read comes back negative.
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
            // The array holds four addresses, matching MAX_PLAYERS, and is passed along with
            // playerPort.
            skillValue = retroView.readPlayerAddress(new int[]{skillId, 8461614, 8462320, 8463026}, playerPort);
        } else {
            skillValue = retroView.readAddress(skillId);
        }
        return skillValue < 0 ? null : roleSkillMap.get(skillValue);
    }

    public final boolean isSpectatorSession() {
        // Mode 2 is the spectator session; MODE_LOCAL is 1.
        return sessionMode == 2;
    }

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
     * width is used only when the chosen type is none of the fixed ones. FULL_SCREEN passes 0,
     * which skips the range check; Ratio_4_3 gives about 1.333 and Ratio_16_9 about 1.778.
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
        // A nonzero ratio outside 0.5 to 3 leaves the mask unchanged; a width of 0.4, for example,
        // is ignored.
        if (targetWidth > 0f && (targetWidth < 0.5f || targetWidth > 3f)) {
            return;
        }
        viewportMaskView.setGameAspectRatio(targetWidth);
    }

    public final void resetLoadProgress() {
        binding.unzipBrandView.reset();
        // The description animation restarts only when it is stopped, so calling this again
        // mid-load does not make it jump.
        if (!binding.descProgress.isRunning()) {
            binding.descProgress.reset();
            binding.descProgress.start();
        }
        binding.unzipProgress.setProgress(0);
        binding.progressText.setText("0%");
    }

    public final void deleteCheatFiles() {
        // Deletion runs off the main thread; the result callback does nothing.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                String cheatPath = BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                // When the core gives no cheat path, this fixed path under the app files directory
                // is removed instead.
                if (TextUtils.isEmpty(cheatPath)) {
                    cheatPath = "/system/fbneo/fbneo/cheats/";
                }
                FileUtils.delete(MyApp.getApp().getFilesDir() + cheatPath);
                // Only entries passing the filter go: regular files whose name ends in .dat, in
                // any letter case, in this game's ips folder.
                FileUtils.deleteFilesInDirWithFilter(BaseSimulatorGameActivity.getRetroViewData(BaseSimulatorGameActivity.this).getSystemDirectory()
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

    public final void onGamePadKeyEvent(int event, int keyCode, long eventTime) {
        simulateKeyPress(event, keyCode, eventTime, 0);
    }

    /**
     * The state is created on first use and cached, so callers get the same object every time and
     * change it in place.
     */
    public final PortInputState getPortInputState(int port) {
        PortInputState state = portInputStates.get(port);
        if (state == null) {
            state = new PortInputState();
            portInputStates.put(port, state);
        }
        return state;
    }

    public final void startNetplayRoom() {
        int playerId = getCurrentUserId();
        // Needs a positive user id and a created room with a positive id; otherwise no subscriber
        // is made.
        if (playerId <= 0 || createRoomInfo == null || createRoomInfo.getRoomId() <= 0) {
            return;
        }
        roomSubscriber = new NetplayInGameRoomSubscriber(createRoomInfo, playerId, new NetplayInGameRoomSubscriber.RoomEventListener() {
            @Override
            public void onRoomUpdated(SimulatorCreateRoomInfo roomInfo) {
                // Room events may arrive after exit has begun or the activity is gone; each
                // handler drops them in that case.
                if (BaseSimulatorGameActivity.isExiting(BaseSimulatorGameActivity.this) || isFinishing() || isDestroyed()) {
                    return;
                }
                BaseSimulatorGameActivity.onRoomInfoUpdated(BaseSimulatorGameActivity.this, roomInfo);
            }

            @Override
            public void onChatReceived(NetplayRoomChatPayload payload) {
                if (BaseSimulatorGameActivity.isExiting(BaseSimulatorGameActivity.this) || isFinishing() || isDestroyed()
                        || BaseSimulatorGameActivity.getNetplayRoomView(BaseSimulatorGameActivity.this) == null) {
                    return;
                }
                BaseSimulatorGameActivity.getNetplayRoomView(BaseSimulatorGameActivity.this)
                        .appendChatMessage(payload.getUserId(), payload.getName(), payload.getAvatar(), payload.getContent());
            }

            @Override
            public void onRoomDismissed() {
                if (BaseSimulatorGameActivity.isExiting(BaseSimulatorGameActivity.this) || isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.show("房间已解散");
                BaseSimulatorGameActivity.exitGame(BaseSimulatorGameActivity.this, true);
            }

            @Override
            public void onUserLeft(boolean kicked) {
                if (BaseSimulatorGameActivity.isExiting(BaseSimulatorGameActivity.this) || isFinishing() || isDestroyed()) {
                    return;
                }
                if (kicked) {
                    ToastUtils.show("你已被房主移出房间");
                }
                BaseSimulatorGameActivity.exitGame(BaseSimulatorGameActivity.this, true);
            }
        });
        roomSubscriber.subscribe();
    }

    public final void handleGamePadKey(String key, float sensitivity, float power) {
        // Only the first entry whose key matches is sent. gamePadEvents must be set first, since
        // iterating a null list throws.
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

    public final void resetPadInput(GamePadEventInfo eventInfo) {
        // Codes 0 and 1, 11 and 14, and 15 and 16 each reset an axis input, 1, 2 and 0
        // respectively, to zero; any other code resends the event itself.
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
     * A missing or empty list for the port is rebuilt from keyboardInfos and cached. If the mapper
     * or keyboardInfos is not set, gamePadEvents is returned uncached, and it may be null.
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

    public final void setPortKeyEvents(int port, List<GamePadEventInfo> eventInfos) {
        // For port 0 the same stored list also becomes gamePadEvents, so both refer to one list.
        List<GamePadEventInfo> copiedEvents = GamePadKeyUtils.copyEventInfos(eventInfos);
        gamePadEventsByPort.put(port, copiedEvents);
        if (port == 0) {
            gamePadEvents = copiedEvents;
        }
    }
}
