package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.hardware.SensorEventListener;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.PressureConfig;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.PadVibrationBinder;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.GameListEntry;
import xyz.calvevia.android.NativeLibrary;

public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SimulatorExtractService.ExtractCallback, SensorEventListener {
    /**
     * Analog values above this count as pressed when converting an axis into a button.
     */
    public static final float ANALOG_PRESS_THRESHOLD = 0.2F;
    public static final long TOUCH_DEBOUNCE_MS = 500L;
    public boolean bootStarted;
    public String launchGamePath;
    public AppJsonSimulator simulatorConfig;
    public String gameDirectory;
    public String cachedControllerName;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    /**
     * The volatile fields are written and read on different threads; volatile makes each write
     * visible to the others.
     */
    public volatile boolean isExiting;
    public List<SimulatorCoreKeyboardInfo> keyList;
    public SimulatorExtractService.LocalBinder localBinder;
    public ArrayList<CheatGroup> allList;
    public SimulatorEventProcessor simulatorHandle;
    public String launchGameId;
    public InputManager.InputDeviceListener deviceListener;
    public volatile boolean bootCancelled;
    public boolean surfaceAttached;
    public volatile boolean unexpectedExit;
    public List<GamePadEventInfo> gamePadEvents;
    public String archivePath2;
    public boolean vmStarting;
    public HashMap<Integer, View> mapView;
    public boolean exitHandled;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public boolean vmStarted;
    public volatile boolean startupReady;
    public final PadVibrationBinder commandQueue;
    public final PadEventReceiver eventReceiver;
    public int cachedPort;
    public final Handler uiHandler2;
    public long lastSaveTime;
    public boolean autoHide;
    public final Runnable hideMenuRunnable2;
    public final Map<Integer, PortState> padStates;
    public final Map<Integer, Float> portDeadZones;

    public final void registerControllerListener() {
        // Any controller being added, removed or changed pauses the session and starts the game
        // again.
        InputManager inputManager = (InputManager) getSystemService(INPUT_SERVICE);
        deviceListener = new InputManager.InputDeviceListener() {
            @Override
            public void onInputDeviceAdded(int id) {
                pauseSession(EmulationActivity.this);
                startGame(EmulationActivity.this);
            }

            @Override
            public void onInputDeviceRemoved(int id) {
                ToastHelper.showIfNotEmpty("游戏手柄已断开");
                pauseSession(EmulationActivity.this);
                startGame(EmulationActivity.this);
            }

            @Override
            public void onInputDeviceChanged(int id) {
                pauseSession(EmulationActivity.this);
                startGame(EmulationActivity.this);
            }
        };
        if (inputManager != null) {
            // With a null handler, callbacks arrive on the calling thread's looper.
            inputManager.registerInputDeviceListener(deviceListener, null);
        }
        // The listener only reports changes made after registration, so the current state is
        // checked once here.
        checkGamepadConnection();
    }

    public final PortState getPortState(int port) {
        // The state is created on first access, so callers never receive null.
        PortState state = padStates.get(port);
        if (state == null) {
            state = new PortState();
            padStates.put(port, state);
        }
        return state;
    }

    public final void setMenuExpanded(boolean expanded) {
        // Expanded mode hides the quick-action items and shows the content container; collapsed
        // mode does the reverse.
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

    public final void onAnalogAxisChanged(String axis, float current, float previous, int port) {
        List<GamePadEventInfo> events = getPadEvents(port);
        if (events == null) return;
        // Only the first event bound to this axis is handled; later matches are skipped by the
        // break.
        for (GamePadEventInfo padEvent : events) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), axis)) continue;
            // Type 4 forwards the raw analog value on every change instead of converting it to
            // press/release.
            if (padEvent.getType() == 4) {
                simulatorHandle.enqueue(new SimulatorKeyEvent.AnalogButton(padEvent.getCode(), current, 0, port));
                break;
            }

            // Edge-triggered: an event fires only when the value crosses 0.2. For example, 0.1→0.5
            // presses, 0.5→0.15 releases, and 0.3→0.6 sends nothing.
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

    public final void updateExtractProgress(int progress) {
        // Only the upper bound is clamped. For example, 130 shows "100%", while negative values
        // pass through unchanged.
        int clamped = Math.min(progress, 100);
        binding.mPbUnzip.setProgress(clamped);
        binding.mTvProgress.setText(String.format(Locale.getDefault(), "%d%%", clamped));
    }

    public void onVmStarting() {
        vmStarting = true;
        boolean surfaceReady = surfaceAttached;
        Log.d("EmulationActivity", "stage=ON_VM_STARTING_UI, surfaceAttached=" + surfaceReady);
    }

    public void onVmStarted() {
        vmStarted = true;
        boolean surfaceAttachedNow = surfaceAttached;
        boolean nativeSurfaceValid = false;
        // A native failure here is only logged. checkVmReady still runs either way.
        try {
            nativeSurfaceValid = NativeLibrary.hasValidRenderSurface();
        } catch (Throwable t) {
            Log.w("EmulationActivity", "hasValidRenderSurface failed after onVMStarted", t);
        }
        Log.d("EmulationActivity", "stage=ON_VM_STARTED_UI, surfaceAttached=" + surfaceAttachedNow +
                ", nativeSurfaceValid=" + nativeSurfaceValid);
        checkVmReady();
    }

    public static final class PortState {
        public final Map<String, Float> axisValues = new HashMap<>();
        public boolean axisActive;
        public boolean buttonDown;
        public boolean pressed;
        public boolean downPressed;
        public boolean bound;
        public boolean dirty;

        public PortState() {}
    }

    public final void dispatchGamePadButton(GamePadEventInfo padEvent, int port) {
        // Types 3 and 4 are buttons. Code 4 is deliberately swallowed and code 110 is routed to
        // the menu.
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
            // There is no break here, so every keyboard entry with a matching id starts its own
            // skill thread.
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyList) {
                if (keyboardInfo.getId() != padEvent.getCode()) continue;
                startSkillThread(0, keyboardInfo.getSkillkey(), 0, 2, keyboardInfo.getTime(), port);
            }
        }
    }

    public final boolean isLoadingVisible() {
        // This is false once startup is ready, even if the loading view is still visible.
        return binding != null && !startupReady && binding.mFlLoading.getVisibility() == View.VISIBLE;
    }

    public final void addGameFile(AppJsonSimulator.SimulatorGameFileInfo gameFileInfo) {
        // Null input is ignored, and the list is created lazily on the first real entry.
        if (null == gameFileInfo) {
            return;
        }
        if (null == gameFiles) {
            gameFiles = new ArrayList<>();
        }
        for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
            if (null == gameFile) continue;
            // An entry counts as a duplicate if it is the same object, or if its type, name and
            // versionCode all match.
            if (gameFile == gameFileInfo
                    || (TextUtils.equals(gameFile.getFileType(), gameFileInfo.getFileType())
                    && TextUtils.equals(gameFile.getFileName(), gameFileInfo.getFileName())
                    && gameFile.getVersionCode() == gameFileInfo.getVersionCode())) {
                return;
            }
        }
        gameFiles.add(gameFileInfo);
    }

    @SuppressLint("DefaultLocale")
    public final void saveState() {
        showLoading();
        GameInfo gameInfo = NativeLibrary.getGameInfo();
        // The slot is fixed at 0. For example, CRC 0x1A2B gives "0000… (00001A2B).00.p2s": the CRC
        // is 8-digit uppercase hex and the slot is two digits.
        String savePath = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s", archivePath2, gameInfo.getSerial(),
                gameInfo.getCrc(), 0);
        FileUtils.deleteFilesInDirWithFilter(gameDirectory, file -> isOtherStateFile(savePath, file));

        // The native save and the polling run off the UI thread. The result is reported back
        // through onSuccess or onFail.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                showMessage("存档保存失败");
            }

            @Override
            public void onSuccess(Boolean isSaveSuccess) {
                if (isSaveSuccess) {
                    if (getStateFragment(EmulationActivity.this) != null) {
                        getStateFragment(EmulationActivity.this).refreshStates();
                    }
                    showMessage("存档保存成功");
                } else {
                    showMessage("存档保存失败");
                }
            }

            @Override
            public Boolean doInBackground() {
                NativeLibrary.saveStateSlot(0);
                NativeLibrary.waitForSaveStateFlush();
                SystemClock.sleep(3000);
                // After the flush and a 3 s wait, this polls 16 times (i = 5..20) at 1 s
                // intervals, so a missing or empty file gives up after roughly 19 s. Success
                // requires the file to exist and to be non-empty.
                for (int i = 5; i <= 20; i++) {
                    if (FileUtils.isFileExists(savePath) && FileUtils.getLength(savePath) > 0) {
                        FileUtils.createFileByDeleteOldFile(FileHelper.format("%s/%s.state0", getGameFilePath(EmulationActivity.this),
                                getGameBean(EmulationActivity.this).getGameName()));
                        SimulatorStateManager.saveThumbnail(NativeLibrary.readSaveStateScreenshot(savePath),
                                FileHelper.format("%s/%s_state0.jpeg", getGameFilePath(EmulationActivity.this),
                                        getGameBean(EmulationActivity.this).getGameName()));
                        return true;
                    }
                    SystemClock.sleep(1000);
                }
                return false;
            }
        });
    }

    public final void onExtractRetry() {
        binding.mSblvUnzipBrand.stopLoading();
        binding.mTvUnzipStatus.stopAnimation();
        binding.mTvUnzipStatus.setText("游戏解压失败, 点击重新解压");
    }

    public final void pressMenuButton(int port) {
        // Only the first port can open the pause menu; other ports' menu presses do nothing.
        if (isFirstPort(port)) {
            binding.mIvGamePause.performClick();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so only the first finger's down and the final up or cancel
        // match. Secondary pointer actions fall through.
        int action = ev.getAction();
        // With an overlay shown or touchpad input, the pad container and hide timer are left
        // untouched.
        if (isOverlayVisible()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
            return super.dispatchTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending hide, so the pad cannot disappear mid-press.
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

    public final void addKeyboardSpot(int order, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView view = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        view.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        // A label size of 0 means unset, and it falls back to 8 sp.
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
        view.setOnTouchClickListener(event -> handleSpotTouch(keyboardInfo, view, event));
        view.setOnDragEndListener((deltaX, deltaY) -> repositionKey(keyboardInfo, order, deltaX, deltaY));
        // Views are keyed by keyboard id for later lookup.
        mapView.put(keyboardInfo.getId(), view);
        binding.mFlPadContainer.addView(view);
    }

    public void onUnexpectedExit() {
        // A normal exit after startup sets isExiting, so a later native exit is not reported as
        // unexpected.
        if (isExiting) return;
        unexpectedExit = true;
        notifySessionEvent(Ps2SessionCoordinator.Event.UNEXPECTED_EXIT);
    }

    public final void applyPadSettings(@Nullable List<DeviceInfo2> devices) {
        if (gamePadSettingsFragment == null) return;
        // Only ports 0 and 1 are reported. Nothing is done while the settings fragment is absent.
        for (int port = 0; port < 2; port++) {
            PadVibrationBinder.BindingState state =
                    commandQueue.getBindingState(port, findPadByPort(devices, port));
            gamePadSettingsFragment.updatePortState(new SimulatorGamePadSettingsFragment.GamePadState(
                    port,
                    state.getDescriptor(),
                    buildBindingStatus(state),
                    state.getDeviceName(),
                    state.hasAnyBinding(),
                    state.hasAnyBinding()
            ));
        }
    }

    public final void handleExit() {
        // Set before notifying, so repeated calls send at most one session event.
        if (exitHandled) return;
        exitHandled = true;
        // The event depends on how far startup got: ready → NORMAL_EXIT, boot begun →
        // BOOT_CANCELLED, otherwise LAUNCH_CANCELLED.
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

    public final void onGamePadAxis(String axis, float xAxis, float yAxis) {
        // Only the first event bound to the axis is dispatched.
        for (GamePadEventInfo padEvent : gamePadEvents) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), axis)) continue;
            dispatchAxisEvent(padEvent.getCode(), padEvent, xAxis, yAxis);
            break;
        }
    }

    public void onOrientationChanged() {
        applyOrientation(getResources().getConfiguration().orientation);
    }

    public final float getPortDeadZone(int port) {
        // Each port's dead zone is read from PressureConfig once and then served from the map.
        Float deadzone = portDeadZones.get(port);
        if (deadzone == null) {
            deadzone = PressureConfig.getDeadzone(port);
            portDeadZones.put(port, deadzone);
        }
        return deadzone;
    }

    public final void onGameIdentified(String gameSerial, String gameTitle, int gameCrc, String previousGameSerial) {
        String regionName = GameListEntry.inferRegion(gameSerial).displayName;
        String displayName = TextUtils.isEmpty(gameTitle) ? gameSerial : gameTitle;
        // The log is uploaded only when the serial differs from the previous one, so
        // re-identifying the same game sends nothing.
        if (!TextUtils.equals(gameSerial, previousGameSerial)) {
            HashMap<String, Object> paramsTemp = new HashMap<>();
            Map<String, Object> summaryData = new HashMap<>();
            summaryData.put("game_serial", gameSerial);
            summaryData.put("game_name", displayName);
            summaryData.put("game_region", regionName);
            summaryData.put("game_crc", String.valueOf(gameCrc));
            // gameCrc is a signed int, so the two fields differ for high-bit values. For example,
            // -1 is sent as "-1" and as "FFFFFFFF"; 0x1234ABCD is sent as "305441741" and
            // "1234ABCD".
            summaryData.put("game_crc_str", FileHelper.format("%08X", gameCrc));
            paramsTemp.put("app_id", simulatorConfig.getId());
            paramsTemp.put("summary_data", summaryData);
            viewModel.uploadLog(paramsTemp);
        }

        // -100 stands in when no user is signed in, and the lookup below uses that value as-is.
        long userId = getUserIdOrDefault();
        SimulatorInstallDao installDao = SQLite.select()
                .from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId))
                .and(SimulatorInstallAdapter.APP_ID.eq(simulatorConfig.getId()))
                .querySingle();
        if (installDao == null) return;
        if (TextUtils.equals(installDao.getGameSerial(), gameSerial)) return;
        String existingSerial = installDao.getGameSerial();
        // The stored serial is overwritten only if it is empty or still holds the previous game's
        // serial. A serial the record got elsewhere is kept.
        boolean shouldUpdateSerial = TextUtils.isEmpty(existingSerial)
                || TextUtils.equals(existingSerial, previousGameSerial);
        if (!shouldUpdateSerial) return;
        installDao.setGameSerial(gameSerial);
        installDao.update();
    }

    public final void showMenuTemporarily() {
        if (isOverlayVisible()) return;
        long currentTime = System.currentTimeMillis();
        // Touch-ups within 500 ms of the last accepted one are ignored. For example, accepted at
        // 1000 ms and again at 1300 ms → the second is dropped.
        if (currentTime - lastSaveTime < TOUCH_DEBOUNCE_MS) return;
        lastSaveTime = currentTime;
        uiHandler2.removeCallbacks(hideMenuRunnable2);
        binding.mFlPadContainer.setVisibility(View.VISIBLE);
        if (!autoHide) return;
        // The pad hides after 5 s only when autoHide is on; otherwise it stays visible.
        uiHandler2.postDelayed(hideMenuRunnable2, 5000L);
    }

    public final void pressKey(int keyCode) {
        sendKeyEvent(keyCode, 0);
    }

    public final long getUserIdOrDefault() {
        long userId = -100L;
        if (viewModel != null
                && viewModel.getUser() != null
                && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId() > 0) {
            userId = viewModel.getUser().get().getUserId();
        }
        return userId;
    }

    public final String getControllerName(int port) {
        // Only the most recently requested port is cached. Asking for another port rereads the
        // setting and replaces the cache.
        if (port == cachedPort && cachedControllerName != null) {
            return cachedControllerName;
        }
        // With nothing stored, port 1 defaults to "DualShock2" and every other port to "None".
        String name = SettingsPrefs.getInstance().getString(getPadTypeKey(port), port == 1 ? "DualShock2" : "None");
        cachedPort = port;
        cachedControllerName = name;
        return name;
    }

    public final void handleAxisEvent(int keyCode, GamePadEventInfo event, float xAxis, float yAxis, int playerIndex) {
        // 获取轴信息
        int axis = axisSign(event.getKey());
        int direction = event.getAxisDir();
        // When axisSign is nonzero and differs from the event's axis direction, both values are
        // negated together.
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
}
