package com.mitanor.market.ui.activity.simulator;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.PadVibrationBinder;
import com.mitanor.market.utils.Ps2EventBroadcaster;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.InputConstants;
import app.storage2.ToastHelper;

import app.autoload.AutoLoadStateEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM> implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    /**
     * Indexed by stage in applySpeedStage, so a stage must be 0 to 3. Index 0 is normal speed and
     * the rest are turbo steps.
     */
    public static final float[] SPEED_MULTIPLIERS = new float[]{1.0f, 1.7f, 2.4f, 3.0f};
    public final PadVibrationBinder commandQueue;
    public long lastTapTime;

    public InputManager.InputDeviceListener inputDeviceListener;
    public int lastHatState;

    public AppJsonSimulator.SimulatorGameBean gameBean;

    public InputBindingInfo[] bindings;
    public GamePadKeyUtils inputMapper;
    public List<GamePadEventInfo> gamePadEvents;
    public boolean vmStarted;
    public boolean emulationThreadAccepted;
    public boolean surfaceAttached;
    public boolean bootStarted;
    public String launchId;
    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;
    public boolean exitHandled;

    public boolean gameChanged;
    public String bannerText;
    public String cachedControllerName;
    public int cachedPort;
    public String cachedCorePath;

    public LayoutSimulatorGameMenuLandBinding menuLandBinding;

    public String archivePath2;
    public String biosPath2;
    public boolean isBiosTaskFinished;
    public boolean canRetryExtract;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public Thread emulationThread;
    public boolean menuVisible;
    public final Handler uiHandler;
    public final Set<Integer> activePorts;
    public InputDevicePorts padSource;
    public final Runnable refreshRunnable;
    public final Runnable hideMenuRunnable;

    /**
     * Drives directional keys from one analog stick on the given port. The dead zone applies to
     * both axes together.
     */
    public final void handleStickAxes(float x, float y, int port) {
        PortState portState = getPortState(port);
        final float threshold = 0.2f;
        // Counts as centered only when both |x| and |y| are at most 0.2. For example, x=0.5 and
        // y=-0.1 dispatches only AXIS_X+.
        boolean isInDeadZone = !(Math.abs(x) > threshold || Math.abs(y) > threshold);
        if (isInDeadZone) {
            // The release is sent once, on the first centered sample after a push, and not on
            // every idle sample.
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
                // Y is inverted, so positive y maps to AXIS_Y- and negative y to AXIS_Y+.
                String dir = y > 0 ? "AXIS_Y-" : "AXIS_Y+";
                dispatchGamePadKey(dir, x, y, port);
            }
        }
    }

    /**
     * Only ports 0 and 1 are updated, and ports without an event list are skipped. gamePadEvents
     * is then re-read so it tracks port 0's list.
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

    public final void refreshKeyboardBindings2(SimulatorCoreKeyboardInfo info) {
        for (int port = 0; port < 2; port++) {
            List<GamePadEventInfo> events = getPadEvents(port);
            if (events != null) {
                inputMapper.removeEventInfo(events, info);
            }
        }
        gamePadEvents = getPadEvents(0);
    }

    public final boolean isOverlayVisible() {
        return InputConstants.sEnabled || !menuVisible
            || (menuLandBinding != null && menuLandBinding.getRoot().getVisibility() == View.VISIBLE);
    }

    public final void setPadMenuVisible(boolean visible) {
        // The flag is stored even before the menu binding exists, so the state holds once the menu
        // is inflated.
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

    public static final class PortState {
        public final Map<String, Float> axisValues = new HashMap<>();
        public boolean buttonDown;
        public boolean downPressed;
        public boolean axisActive;
        public boolean hatPressed;
        public boolean bound;
        public boolean dirty;
    }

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

    public void stopEmulationThread() {
        // Interrupting only asks the thread to stop and does not wait for it. The reference is
        // dropped either way.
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
        // The session and the pending refresh are cleared before the finishing check, so a stale
        // launch is never kept after the activity goes away.
        runtimeSession = null;
        uiHandler.removeCallbacks(refreshRunnable);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (result == null || !result.isStarted()) {
            cancelPendingCallbacks();
            // A null result counts as an internal error.
            Ps2RuntimeCoordinator.StartFailure failure = result == null
                ? Ps2RuntimeCoordinator.StartFailure.INTERNAL_ERROR
                : result.getFailure();
            // A cancelled start ends quietly, with no failure broadcast and no finish().
            if (failure == Ps2RuntimeCoordinator.StartFailure.CANCELLED) {
                return;
            }
            reportLaunchFailure(toFailureReason(failure));
            finish();
            return;
        }

        emulationThreadAccepted = true;
        lastTapTime = SystemClock.elapsedRealtime();
        // BOOT_STARTED is sent only once per activity, even if more start results arrive.
        if (!bootStarted) {
            bootStarted = true;
            notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_STARTED);
        }
        Log.d("EmulationActivity", "stage=EMULATION_THREAD_ACCEPTED, preparationCost="
            + result.getPreparationCostMs() + "ms");
        // Hides the menu 30 s (30_000 ms) after the thread is accepted.
        uiHandler.postDelayed(hideMenuRunnable, 30_000);
        onEmulationThreadAccepted();
        // The surface may already be attached, so readiness is checked here as well as from the
        // surface side.
        checkVmReady();
    }

    // Continues the launch once the emulation thread is accepted and the render surface is ready.
    public final void checkVmReady() {
        if (!isFinishing() && !isDestroyed() && surfaceHolder != null && emulationThreadAccepted
            && surfaceAttached && vmStarted && NativeLibrary.hasEmulationThread()) {
            // A failing native check only changes the logged value. onVmSurfaceReady runs either
            // way.
            boolean nativeSurfaceValid = false;
            try {
                nativeSurfaceValid = NativeLibrary.hasValidRenderSurface();
            } catch (Throwable e) {
                Log.w("EmulationActivity", "hasValidRenderSurface failed while waiting for VM", e);
            }
            Log.d("EmulationActivity", "stage=VM_SURFACE_READY, gameChanged=" + gameChanged
                + ", nativeSurfaceValid=" + nativeSurfaceValid);
            onVmSurfaceReady();
        }
    }

    public final void reportLaunchFailure(Ps2SessionCoordinator.FailureReason reason) {
        // Set before broadcasting so later exit handling sees the failure as already reported.
        exitHandled = true;
        Ps2EventBroadcaster.sendLaunchEvent(
            this,
            launchId,
            Ps2SessionCoordinator.Event.LAUNCH_FAILED,
            reason
        );
    }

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
                // An invalid request is reported as a core load failure. Every other unlisted
                // failure, including internal errors, becomes a native initialization failure.
                return Ps2SessionCoordinator.FailureReason.CORE_LOAD_FAILED;
            default:
                return Ps2SessionCoordinator.FailureReason.NATIVE_INITIALIZATION_FAILED;
        }
    }

    public final void syncConnectedPads(List<DeviceInfo2> pads) {
        // Duplicate ports collapse into one, and disconnected pads are ignored.
        Set<Integer> connectedPorts = new HashSet<>();
        for (DeviceInfo2 pad : pads) {
            if (pad.connected) {
                connectedPorts.add(pad.port);
            }
        }
        // Iterates over a copy so activePorts can change while ports that vanished are being
        // cleared. Clearing happens before the set is replaced.
        for (Integer previousPort : new HashSet<>(activePorts)) {
            if (!connectedPorts.contains(previousPort)) {
                clearPortState(previousPort);
            }
        }
        activePorts.clear();
        activePorts.addAll(connectedPorts);
        updatePadSettings(pads);
    }

    public final List<AutoLoadStateEntry> listSaveStates() {
        List<AutoLoadStateEntry> entries = new ArrayList<>();
        String serial = gameBean != null ? gameBean.getGameSerial() : null;
        // Returns an empty list when the serial or archive path is empty, the directory is
        // missing, or it cannot be listed.
        if (!TextUtils.isEmpty(serial) && !TextUtils.isEmpty(archivePath2)) {
            File dir = new File(archivePath2 + File.separator + "sstates");
            if (!dir.isDirectory()) {
                return entries;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                return entries;
            }
            // Matches "<serial> (<8 hex digits>).<slot>.p2s". For example, "ABC (1A2B3C4D).3.p2s"
            // gives slot 3. The serial is quoted so its characters match literally.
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
                    // Slot digits too long for an int throw and the file is skipped. Only slots 1
                    // to 10 are kept.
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

    public final String getPortConfigPath(int port) {
        // Gives "" when there is no game or no core type.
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

    public final void applySpeedStage(int stage) {
        float multiplier = SPEED_MULTIPLIERS[stage];
        // Stage 0 sets the nominal scalar and other stages set the turbo one. Stage 2, for
        // example, writes TurboScalar = 2.4. The frame limiter is always turned on.
        String key = stage == 0 ? "Framerate/NominalScalar" : "Framerate/TurboScalar";
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setBoolean("EmuCore/GS/FrameLimitEnable", true);
        prefs.setFloat(key, multiplier);
    }

    public final void refreshPortInput(int port) {
        PadVibrationBinder.Result2 result = commandQueue.clearBinding(port);
        if (result.isSuccess()) {
            applyEmulatorSettings();
        }
        // The message is shown whether or not clearing the binding worked. Pad settings are
        // reapplied in both cases, with null when there is no pad source.
        ToastHelper.showCenter(result.getMessage());
        applyPadSettings(padSource == null ? null : padSource.getPortStates());
    }

    public final String formatPortLabel(int port, @Nullable DeviceInfo2 pad,
                                        String status) {
        String name = pad == null ? "--"
            : TextUtils.isEmpty(pad.displayName) ? "未知设备" : pad.displayName;
        if (pad != null && !pad.connected) {
            name += " (已断开)";
        }
        // Ports are shown 1-based. Port 0 with no pad and status "" gives "P1: --".
        return "P" + (port + 1) + ": " + name + status;
    }

    public final void syncGameIdentity(String serial, String legacyGameSerial, int crc) {
        // The legacy serial is not part of the identity, so a change in it alone does not resync.
        String identity = serial + ":" + crc;
        if (TextUtils.equals(identity, bannerText)) {
            return;
        }
        // Recorded before the background task runs, so a repeated identity is skipped even if the
        // task fails.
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

    public final boolean isPortUnbound(int port) {
        // Controller names are looked up 1-based. An empty name or "None" in any case counts as
        // unbound.
        String controllerName = getControllerName(port + 1);
        if (TextUtils.isEmpty(controllerName) || "None".equalsIgnoreCase(controllerName)) {
            return true;
        }
        InputBindingInfo[] binds = loadPadBinds(port);
        return binds == null || binds.length == 0;
    }

    public final void clearGameState() {
        // MIN_VALUE marks "nothing cached" because it is never a valid port or hat state.
        cachedPort = Integer.MIN_VALUE;
        cachedControllerName = null;
        cachedCorePath = null;
        bindings = null;
        lastHatState = Integer.MIN_VALUE;
    }

    // Negative ports address USB devices; binding indices from 1000 up are macros.
    public final void applyPadBinding(int port, int binding, float value) {
        if (port < 0) {
            // Port -1 addresses USB device 0, and port -2 addresses device 1. Binding 1003 on a
            // normal port sets macro 3, and any value above 0 counts as pressed.
            NativeLibrary.setUSBDeviceBind(-port - 1, binding, value);
        } else if (binding < 1000) {
            NativeLibrary.setPadValue(port, binding, value);
        } else {
            NativeLibrary.setPadMacroState(port, binding - 1000, value > 0f);
        }
    }

    public final void releaseKeys(String... keys) {
        // Keys match by substring, so "AXIS_X" also matches "AXIS_X+". The break releases each
        // event at most once even when several keys match. gamePadEvents must be non-null.
        for (GamePadEventInfo eventInfo : gamePadEvents) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(eventInfo.getKey()) && eventInfo.getKey().contains(key)) {
                    releaseEvent(eventInfo);
                    break;
                }
            }
        }
    }

    public final void resetCheats() {
        // gameBean and its simulator core must be set. Without a cheat path, "/cheats/" is
        // appended to biosPath2.
        String cheatPath = gameBean.getSimulatorCore().getCheatPath();
        String cheatDir = TextUtils.isEmpty(cheatPath) ? "/cheats/" : cheatPath + File.separator;
        // The file name is the game CRC as 8 uppercase hex digits. CRC 0x1A2B gives
        // "00001A2B.pnach".
        String fileName = FileHelper.format("%08X.pnach", Integer.valueOf(NativeLibrary.getGameInfo().getCrc()));
        FileUtils.delete(biosPath2 + cheatDir + fileName);
        // Patches are reloaded after the delete so the running game drops the removed cheats.
        NativeLibrary.reloadPatches();
    }

    public final void migrateGameFiles(String gameSerial, String hexCode, boolean clearAfterCommit) {
        if (this.gameFiles == null || this.gameFiles.isEmpty()) {
            return;
        }
        for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : this.gameFiles) {
            verifyGameFile(gameSerial, hexCode, gameFileInfo);
        }
        // The list is cleared only after every file has been passed to verifyGameFile.
        if (clearAfterCommit) {
            this.gameFiles.clear();
        }
    }
}
