package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.utils.ConnectedPad;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.PadVibrationBinder;
import com.mitanor.market.utils.Ps2EventBroadcaster;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.TouchSpotView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback,
        SensorEventListener,
        SimulatorExtractService.ExtractCallback {
    public static final float axisEpsilon = 0.01F;
    /**
     * Startup timeout is 20000 ms, i.e. 20 seconds.
     */
    public static final long STARTUP_TIMEOUT_MS = 20000L;
    // 倍速相关
    public static final String[] speedLabels = {"正常", "2倍", "4倍", "6倍"};

    public String currentGameTitle;

    public SimulatorGameCheatManagerFragment cheatManagerFragment;

    // ── 传感器 (体感) ──────────────────────────────────────
    public SensorManager sensorManager;

    public LayoutSimulatorGameMenuLandBinding menuLandBinding;

    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;

    @Nullable
    public List<SimulatorCoreKeyboardInfo> coreKeyboardInfos;

    public boolean gameChanged;

    public InputBindingInfo[] bindings;

    public volatile boolean emulationStopped;

    public String biosPath;

    public SimulatorExtractService.LocalBinder extractBinder;

    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;

    public String lastGameSerial;

    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;

    public ArrayList<CheatGroup> cheatGroups;

    public boolean canRetryExtract;

    public GamePadKeyUtils inputMapper;

    public SimulatorEventProcessor eventProcessor;

    public String launchId;

    public boolean isGameLoading;

    public InputManager.InputDeviceListener inputDeviceListener;

    public SimulatorGameLocalCheatManagerFragment localCheatFragment;

    public boolean surfaceAttached;

    public boolean hasPendingKeyInfos;

    public String extractTaskId;

    public volatile boolean unexpectedExit;

    public AppJsonSimulator.SimulatorGameBean gameBean;

    public InputDevicePorts padSource;

    public String cachedCorePath;

    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;

    public boolean vmStarted;

    public volatile boolean startupReady;

    public int simulatorSourceType;

    public final Set<String> excludedZipPaths;

    public final InputDevicePorts.PortListener gamepadListener;

    // ── 快进/倍速 ─────────────────────────────────────────────────────────────

    public int speedIndex; // 0=正常

    public boolean fastForwardEnabled;

    public int fastForwardStage;

    public final Handler uiHandler;

    public final Runnable refreshRunnable;

    public final Runnable hideMenuRunnable;

    /**
     * Holds the port whose bindings are in the bindings cache; loadPadBinds compares against it.
     */
    public int lastHatState;

    public long startTime;

    // 每个 port 的单独状态
    public final Map<Integer, PortState> padStates;

    // 每个轴的当前值
    public final Map<Integer, Float> axisValues;

    public void cycleSpeedStage(TouchSpotView btn, String normalLabel) {
        // 快进关闭且已选过倍速时重新应用当前倍速，否则切换到下一档
        if (!fastForwardEnabled && speedIndex > 0) {
            applySpeedStage(btn, normalLabel, speedIndex); // 重新开启FF
            return;
        }
        // Steps through speedLabels in a loop. With fast-forward on and speedIndex 3, (3 + 1) % 4
        // = 0 goes back to normal speed.
        applySpeedStage(btn, normalLabel, (speedIndex + 1) % speedLabels.length);
    }

    /**
     * Clears the speed state and puts fast-forward back to the normal, first stage.
     */
    public final void resetFastForward() {
        clearSpeedState();
        fastForwardEnabled = false;
        fastForwardStage = 0;
        speedIndex = 0;
    }

    public final void showLocalCheatManager() {
        // The fragment is built once and reused, so its arguments reflect cheatGroups only as they
        // were at first creation. The selected-cheat list is left out when empty, and cheatGroups
        // must not be null.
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
     * Falls back to the window service when no window manager is attached. Returns 0 when no
     * display is available.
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

    public final void showCheatManager() {
        // The fragment is built once and reused, so its arguments reflect cheatGroups only as they
        // were at first creation. The selected-cheat list is left out when empty, and cheatGroups
        // must not be null.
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
     * Checks run in order and the first that fails picks the message. Motor support comes before
     * connection, and connection before binding completeness or the device match.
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

    public final void cancelPendingCallbacks() {
        uiHandler.removeCallbacks(hideMenuRunnable);
        uiHandler.removeCallbacks(refreshRunnable);
    }

    public final void markStartupReady() {
        // Runs once per activity: the volatile flag blocks repeat calls. It also needs the
        // binding, and it cancels the pending hide-menu and refresh callbacks before
        // onStartupReady.
        if (binding != null && !startupReady) {
            startupReady = true;
            Log.d("EmulationActivity",
                    "stage=STARTUP_READY, vmStarted=" + vmStarted + ", surfaceAttached=" + surfaceAttached
                    + ", gameChanged=" + gameChanged);
            notifySessionEvent(Ps2SessionCoordinator.Event.STARTUP_READY);
            cancelPendingCallbacks();
            onStartupReady();
        }
    }

    public final void onStartupTimeout() {
        onStartupFailed(Ps2SessionCoordinator.FailureReason.EMULATION_STARTUP_TIMEOUT);
    }

    public final void onConnectedPadsChanged(List<ConnectedPad> pads) {
        SimulatorGamePadSettingsFragment fragment = gamePadSettingsFragment;
        if (fragment == null) {
            return;
        }
        fragment.updateConnectedPadText(describeConnectedPads(pads));
        updateConnectedPads(pads);
    }

    public final void processAxisMotion(MotionEvent event, int axis, String mappingKey, int port,
            float previousValue, float outputValue) {
        InputDevice device = event.getDevice();
        if (device == null) {
            return;
        }
        // The range for the event's own source is tried first, then the range from any source.
        InputDevice.MotionRange motionRange = device.getMotionRange(axis, event.getSource());
        if (motionRange == null) {
            motionRange = device.getMotionRange(axis);
        }
        if (motionRange == null) {
            return;
        }
        float range = motionRange.getMax() - motionRange.getMin();
        // A zero or negative range is skipped so the normalising division never divides by zero.
        if (range <= 0.0F) {
            return;
        }
        // 归一化轴值与死区阈值只做计算，结果未被使用
        Math.max(0.0F, Math.min(1.0F, (event.getAxisValue(axis) - motionRange.getMin()) / range));
        Math.min(0.95F, Math.max(Math.max(0.0F, motionRange.getFlat() / range), getAxisDeadZone(port)));
    }

    @Nullable
    public final InputBindingInfo[] loadPadBinds(int port) {
        // The port passed in is zero-based; the controller lookup is given port + 1.
        String corePath = getControllerName(port + 1);
        // An empty controller type or "None" means no pad is set on this port. It returns null and
        // leaves the cache as it was.
        if (TextUtils.isEmpty(corePath) || "None".equalsIgnoreCase(corePath)) {
            return null;
        }
        // The cached bindings are reused only while both the port (kept in lastHatState) and the
        // controller type match the last call. Any change in either, or an empty cache, fetches
        // them again from the native side. Every caller gets the same shared array.
        if (bindings == null || lastHatState != port || !TextUtils.equals(cachedCorePath, corePath)) {
            lastHatState = port;
            cachedCorePath = corePath;
            bindings = NativeLibrary.getPadBinds(corePath, true);
        }
        return bindings;
    }

    /**
     * Does nothing when there is no game bean. onGameIdentified runs only while the game is not
     * ready and the serial is non-empty.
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

    public final int getTouchscreenPortIndex() {
        // Port 0 is used when no touchscreen port has been saved.
        return SettingsPrefs.getInstance().getInt("TouchscreenController/PortIndex", 0);
    }

    // ── 游戏状态 + cheats ────────────────────────────────────────────────

    public final void reloadCheatPatches(List<CheatGroup> groups) {
        // The file check and write run in the background. Patches are reloaded on the main thread
        // only when the file exists.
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
                                EmulationActivity.getGameBean(EmulationActivity.this).getSimulatorCore().getCheatPath()
                                        + File.separator;
                        if (TextUtils.isEmpty(cheatPath)) {
                            cheatPath = "/cheats/";
                        }
                        // The file name is the game CRC as eight upper-case hex digits, e.g. CRC
                        // 0x1A2B gives "00001A2B.pnach".
                        String pnachPath =
                                EmulationActivity.getAppDataPath(EmulationActivity.this)
                                        + cheatPath
                                        + FileHelper.format("%08X.pnach", NativeLibrary.getGameInfo().getCrc());
                        boolean pnachExists = FileUtils.createFileByDeleteOldFile(pnachPath);
                        // Groups are written only into an existing pnach file; a missing file is
                        // not created.
                        if (pnachExists) {
                            CheatFileHelper.savePatches(pnachPath, groups);
                        }
                        return pnachExists;
                    }
                });
    }

    public final void notifySessionEvent(Ps2SessionCoordinator.Event event) {
        Ps2EventBroadcaster.sendLaunchEventOnly(this, launchId, event);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // While the loading screen shows, a back press more than 1000 ms after the last one only
        // restarts the timer. A second press within that second asks whether to quit loading.
        if (isGameLoading && binding.mLoadingLayout.getVisibility() == View.VISIBLE) {
            if (System.currentTimeMillis() - startTime > 1000) {
                startTime = System.currentTimeMillis();
            } else {
                CommonDialogs.showSimulatorWarning(appContext,
                        "温馨提示",
                        "游戏正在加载中, 是否确定退出游戏？",
                        "取消",
                        "确定",
                        () -> {
                            stopAndFinish();
                        });
            }
            return;
        }

        // Outside loading, a slow press closes the topmost layer: the landscape menu, then key
        // settings, then the pause button. A press within 1000 ms of the last one falls through to
        // the exit dialog.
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

        // Emulation is paused first so the game does not keep running behind the dialog.
        pauseEmulation();
        CommonDialogs.showSimulatorWarning(appContext, "温馨提示", "是否确定退出游戏？",
                "取消",
                "确定", new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (EmulationActivity.getLandMenuBinding(EmulationActivity.this) != null) {
                            EmulationActivity.getLandMenuBinding(EmulationActivity.this)
                                    .getRoot()
                                    .setVisibility(View.GONE);
                        }
                        EmulationActivity.endSession(EmulationActivity.this);
                        // The menu is hidden and the session ended before the activity finishes.
                        EmulationActivity.getOwnerActivity(EmulationActivity.this).finish();
                    }

                    @Override
                    public void cancel() {
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (EmulationActivity.getLandMenuBinding(EmulationActivity.this) != null
                                && EmulationActivity.getLandMenuBinding(EmulationActivity.this)
                                .getRoot()
                                .getVisibility() == View.VISIBLE) {
                            EmulationActivity.hideKeyboardOverlay(EmulationActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Ps2RuntimeCoordinator.RuntimeState runtimeState = Ps2RuntimeCoordinator.getRuntimeState();
        // While the runtime is preloading, preparing or starting, the new orientation is only
        // stored on the pending launch request. It is not applied to the display.
        if (runtimeState == Ps2RuntimeCoordinator.RuntimeState.PRELOADING
                || runtimeState == Ps2RuntimeCoordinator.RuntimeState.PREPARING
                || runtimeState == Ps2RuntimeCoordinator.RuntimeState.STARTING) {
            if (runtimeSession != null) {
                runtimeSession.setOrientation(newConfig.orientation);
            }
            Log.d("EmulationActivity", "defer display alignment while runtime is " + runtimeState);
            return;
        }
        applyOrientation(newConfig.orientation);
    }

    @Override
    public void onDestroy() {
        // Exit handling is skipped when the activity is only being recreated for a configuration
        // change, and after an unexpected exit.
        if (!isChangingConfigurations() && !unexpectedExit) {
            handleExit();
        }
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
        // keyboard layout is reloaded whether that stop succeeds or fails.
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
                            EmulationActivity.reloadKeyboardLayout(EmulationActivity.this);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            EmulationActivity.reloadKeyboardLayout(EmulationActivity.this);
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
        if (inputDeviceListener != null) {
            InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
            if (inputManager != null) {
                inputManager.unregisterInputDeviceListener(inputDeviceListener);
            }
            inputDeviceListener = null;
        }
        // This flag is static and outlives the activity. Clearing it keeps the key-settings branch
        // of back handling from firing later.
        InputConstants.sEnabled = false;
        // The log detail is fetched only when a serial was seen but the game never became ready.
        if (!isGameReady() && !TextUtils.isEmpty(lastGameSerial)) {
            viewModel.fetchLogDetail(lastGameSerial);
        }
        releaseResources();
        super.onDestroy();
        // The event processor is disposed after the base class teardown.
        if (eventProcessor != null) {
            eventProcessor.dispose();
        }
        coreKeyboardInfos = null;
        hasPendingKeyInfos = false;
        inputMapper = null;
    }

    @Override
    public void onExtractCancelled(@NonNull String taskId) {
        // Callbacks for any task other than the current extractTaskId are ignored.
        if (TextUtils.equals(extractTaskId, taskId)) {
            if (Ps2RecoveryManager.isResetting(this)) {
                onRecoveryRequired();
            } else {
                cancelStartup();
            }
        }
    }

    @Override
    public void onExtractComplete(@NonNull String taskId) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        // Extract callbacks may come on a worker thread. UI work is run directly on the main
        // thread, or posted there otherwise.
        if (ThreadUtils.isMainThread()) {
            onExtractSucceeded();
        } else {
            ThreadUtils.runOnUiThread(EmulationActivity.this::onExtractSucceeded);
        }
    }

    @Override
    public void onExtractError(@NonNull String taskId, @NonNull String errorMsg) {
        if (!TextUtils.equals(extractTaskId, taskId)) {
            return;
        }
        // A reset in progress, reported in the message or by the recovery manager, takes the
        // recovery path. If retry is not allowed, or the zip last seen in progress is excluded,
        // the file infos are cleared and startup goes on as after success. Otherwise extraction is
        // retried.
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
        // Keeps the zip from the latest progress report, which the error handler checks against
        // excludedZipPaths.
        biosPath = zipPath;
        if (ThreadUtils.isMainThread()) {
            updateExtractProgress(progress);
        } else {
            ThreadUtils.runOnUiThread(() -> applyProgress(progress));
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
}
