package com.mitanor.market.ui.activity.simulator;
import android.content.ServiceConnection;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.NetplayInGameRoomSubscriber;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.NetplayMessageSender;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.Variable;

import java.util.List;
import java.util.Set;

/**
 * Base screen for running a game in the emulator view. It also acts as the callback for the
 * archive extraction service, so game files are unpacked before the views are set up. Back-key,
 * gamepad and lifecycle handling are shared here.
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    /**
     * Hex value; 0x3E9 is 1001 in decimal.
     */
    public static final int GAME_REQUEST_CODE = 0x3E9;
    public static final String LAN_READY_RECEIVER_ACTION = "simulator_lan_ready_receiver";
    public static final long CONNECT_TIMEOUT_MS = 5000L;
    public static final float AXIS_DEAD_ZONE = 0.2f;
    public NetplayInvitePresenter gameInputHandler;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public NetplayRoomFloatingView netplayRoomView;
    public String currentZipPath;
    public boolean extractRetryAllowed;
    public SimulatorEventProcessor eventProcessor;
    public MaterialDialog dialog;
    public GamePadKeyUtils keyMapper;
    public long startTime;
    public long pausedTime;
    public InputDevicePorts controllerPortManager;
    public boolean gameLoading;
    public boolean emulatorReady;
    public ServiceConnection extractServiceConnection;
    public NetplayMessageSender emulatorSession;
    public boolean roomLeft;
    public NetplayRoomPresenter netplayRoomCallback;
    public RoomNetplaySession gamePadSettingsHelper;
    public NetplayInGameRoomSubscriber keyboardHelper;
    public SimulatorExtractService.ExtractListener extractListener;
    public InputManager.InputDeviceListener inputDeviceListener;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public String extractTaskId;
    public String coreName;
    public GLRetroView retroView;
    public final InputDevicePorts.PortListener controllerListener;
    public boolean extractPending;
    public final SimulatorInputSender inputSender;
    public final Set<String> extractedPaths;
    public final Handler uiHandler;
    public final Runnable hideMenuTask;
    /**
     * Time of the last handled back press, used for the one-second double-press rule in
     * onBackPressed.
     */
    public long lastBackTime;

    @Override
    public void onBackPressed() {
        // Once the room has been left, back presses are ignored entirely.
        if (roomLeft) return;
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            // While loading, a first back press only records the time. Only a second press within
            // 1000 ms goes on to ask about exiting.
            if (System.currentTimeMillis() - lastBackTime > 1000) {
                lastBackTime = System.currentTimeMillis();
                return;
            }
            // With LAN play enabled, the LAN exit dialog is shown instead of the plain
            // confirmation.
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
                // A single press undoes the topmost overlay. The menu is closed first, then the
                // key settings panel, and otherwise the pause button is clicked. A second press
                // within 1000 ms reaches the exit confirmation below.
                if (menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE) {
                    resetGameScreen();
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
            // Emulation is paused while the dialog is open. The cancel handler resumes it.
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
                        // Confirming exit deletes the save image for this game under the states
                        // directory before finishing the activity.
                        String statesDir = getRetroViewData(BaseSimulatorGameActivity.this).getStatesDirectory();
                        String gamePath = GameConfigFactory.buildSaveImagePath(statesDir,
                            getGameBean(BaseSimulatorGameActivity.this).getGameName());
                        FileUtils.delete(gamePath);
                        notifyStateChanged(BaseSimulatorGameActivity.this);
                        getActivity(BaseSimulatorGameActivity.this).finish();
                    }

                    @Override
                    public void cancel() {
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (getMenuLandBinding(BaseSimulatorGameActivity.this) != null
                            && getMenuLandBinding(BaseSimulatorGameActivity.this).getRoot().getVisibility() == View.VISIBLE) {
                            // If the menu is still showing, pending variable changes are applied
                            // on cancel.
                            applyPendingVariables(BaseSimulatorGameActivity.this);
                        }
                        // In netplay mode emulation is not resumed here.
                        if (!isNetplayMode(BaseSimulatorGameActivity.this)) {
                            getRetroView(BaseSimulatorGameActivity.this).resumeEmulation();
                        }
                    }
                }
            );
        }
    }

    @Override
    public void onDestroy() {
        // Netplay helpers, the dialog and the floating room view are released first. Each
        // reference is nulled so a repeated call does nothing.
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
        if (gamePadSettingsHelper != null) {
            gamePadSettingsHelper.close();
            gamePadSettingsHelper = null;
        }
        if (controllerPortManager != null) {
            // The listener is removed before monitoring stops, so no port change is delivered to a
            // closing activity.
            controllerPortManager.removeListener(controllerListener);
            controllerPortManager.stopMonitoring();
            controllerPortManager = null;
        }
        super.onDestroy();
        // The log detail is fetched only when not on the primary port and a core name is known. An
        // empty or null name skips it.
        if (!isPrimaryPort() && !TextUtils.isEmpty(coreName)) {
            viewModel.fetchLogDetail(coreName);
        }
        if (retroView != null) {
            getLifecycle().removeObserver(retroView);
        }
        // 清理事件处理器
        if (eventProcessor != null) {
            eventProcessor.dispose();
        }
        // Static flag shared by every instance, so it is reset here rather than left on for the
        // next game screen.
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
        // The input device listener is unregistered last, and only if one was registered.
        InputManager inputManager = (InputManager) getSystemService(INPUT_SERVICE);
        if (inputManager != null && inputDeviceListener != null) {
            inputManager.unregisterInputDeviceListener(inputDeviceListener);
        }
    }

    @Override
    public void onExtractComplete(@NonNull String taskId) {
        // Callbacks for any task other than the current extraction are dropped. Each callback then
        // switches to the main thread before touching views.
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
        // A failure is shown to the user only when retry is allowed and the current zip has not
        // already been extracted. Otherwise the file list is cleared and the game views are set up
        // anyway.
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
        // The zip path is recorded before any UI work, because onExtractError checks it against
        // extractedPaths.
        currentZipPath = zipFilePath;
        if (ThreadUtils.isMainThread()) {
            setLoadingProgress(progress);
        } else {
            ThreadUtils.runOnUiThread(() -> applyProgress(progress));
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

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Touchpad events keep the default handling. In a spectator session every other motion
        // event is consumed without reaching the core.
        if (event.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
            return super.onGenericMotionEvent(event);
        } else if (isSpectatorSession()) {
            return true;
        }
        boolean isGamepad = isGamePadDevice(event.getDevice());
        // Non-gamepad sources always drive port 0.
        int port = 0;
        if (isGamepad) {
            initInputMonitor();
            // The device is mapped to a player port. -1 means no port is available, and the event
            // is swallowed.
            port = controllerPortManager.assignPort(event.getDevice());
            if (port == -1) return true;
        }
        // Every axis pair is forwarded on each event, zero values included. This lets a released
        // stick or trigger report its centre position.
        handleHatAxis(
            event.getAxisValue(MotionEvent.AXIS_HAT_X),
            event.getAxisValue(MotionEvent.AXIS_HAT_Y),
            port
        );
        handleAxisInput(
            event.getAxisValue(MotionEvent.AXIS_X),
            event.getAxisValue(MotionEvent.AXIS_Y),
            port
        );
        handleAxisMove(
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
        // Gamepad motion is always consumed, so the system does not also use it for navigation.
        return isGamepad || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the unzip screen is showing, keys get default handling only, so back still reaches
        // onBackPressed.
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            return super.onKeyDown(keyCode, event);
        } else if (isSpectatorSession()) {
            if (isGamePadKeyEvent(event)) {
                // Spectators can only toggle pause with the mode button, on its first press. All
                // other pad keys are consumed.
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
            // Auto-repeat downs are dropped, so a held button fires once.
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
                    // Types below 3 map a pad key to an axis direction. X and Y go to group 1, the
                    // hat axes to group 0, and Z or RZ to group 2, with getAxisDir as the value.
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
                        // Types 3 and 4 are buttons. A mapped back key does nothing and the mode
                        // button goes through clickIfReady. Any other button is sent with 2 as the
                        // third argument on key down.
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
                    // Only the first mapping that contains this key is applied. Pad keys with no
                    // mapping are still consumed.
                    return true;
                }
            }
            return true;
        } else {
            // Non-gamepad keys go both to the core and to the default handling.
            retroView.sendKeyEvent(event.getAction(), keyCode, 0);
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (gameLoading && binding.unzipLayout.getVisibility() == View.VISIBLE) {
            return super.onKeyUp(keyCode, event);
        } else if (isSpectatorSession()) {
            // Spectators' pad key releases are consumed. Other keys get default handling.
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
                    // Releasing a direction mapping sends zeros to the group the key pressed. X
                    // and Y share group 1, the hat axes group 0, and Z or RZ group 2.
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
                        // Button release is sent with 1 as the third argument, where key down uses
                        // 2.
                        inputSender.sendButtonEvent(gamePadEventInfo.getCode(), event.getAction(), 1, port);
                    } else if (gamePadEventInfo.getType() == 5) {
                        for (SimulatorCoreKeyboardInfo keyInfomatin : keyboardInfos) {
                            if (keyInfomatin.getId() == gamePadEventInfo.getCode()) {
                                startSkillThread(0, keyInfomatin.getSkillkey(), 1, 1, keyInfomatin.getTime(), port);
                            }
                        }
                    } else if (gamePadEventInfo.getType() == 6) {
                        // Releasing a type 6 mapping sends zeros to direction group 0.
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
        // Core variables are not changed while LAN play is enabled. A null variable is ignored.
        if (isLanEnabled()) return;
        if (coreVariable != null) {
            retroView.updateVariables(new Variable(coreVariable.getKey(), coreVariable.getValue(), coreVariable.getDescription()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复游戏状态
        resumeGameState();
    }

}
