package com.mitanor.market.ui.activity.simulator;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.SensorEventListener;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.utils.GamePadDeviceManager;
import com.mitanor.market.utils.Ps2LaunchEventReporter;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.SimulatorSettingUtils;
import app.storage2.SpUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import binding.CommonBindingAdapter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import toast.ToastUtils;

public class EmulationActivity
        extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {

    private static final String TAG = "EmulationActivity";
    private static final String ACTION_PS2_QUERY = "com.mitanor.market.action.PS2_LAUNCH_EVENT_QUERY";
    private static final String EXTRA_LAUNCH_ID = "ps2_launch_id";
    private static final String EXTRA_QUERY_ID = "ps2_query_id";

    public static final int MAX_PORTS = 2;
    public static final int FIRST_PORT = 0;
    public static final int DEFAULT_PORT = 0;
    public static final int EXTRA_PORT = 3;

    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;

    public GamePadDeviceManager padSource;

    public int selectedId;
    public String launchId;
    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;
    @Nullable
    public BroadcastReceiver batteryReceiver;
    public InputManager.InputDeviceListener inputDeviceListener;

    public String extractTaskId;
    public ServiceConnection serviceConnection;
    public volatile boolean emulationStopped;
    public volatile boolean bootCancelled;
    public volatile boolean startupReady;
    public boolean emulationThreadAccepted;
    public boolean vmStarting;
    public boolean vmStarted;
    public boolean surfaceAttached;
    public boolean bootStarted;
    public boolean gameChanged;
    public boolean cheatsLoaded;
    public long lastTapTime;
    public boolean exitHandled;
    public int highlightedSpotId;
    public String bannerText;
    public AppJsonSimulator simulatorConfig;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> keyViews;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;

    /**
     * exitHandled makes this one-shot. BOOT_CANCELLED is sent only once boot has started; before
     * that the event is LAUNCH_CANCELLED.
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

    public final String stripExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dotIndex = fileName.lastIndexOf(".");
        // dotIndex must be above 0, so a name that starts with its only dot, such as ".cfg", is
        // kept whole. For example, "game.iso" gives "game" and "a.b.iso" gives "a.b". Null or
        // empty input gives "".
        return dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;
    }

    public final void handleStartupTimeout(Ps2SessionCoordinator.FailureReason reason) {
        // Each check must hold for the timeout to act. emulationStopped makes this run at most
        // once, even if several timeouts fire.
        if (!startupReady && !isFinishing() && !isDestroyed() && mBinding != null) {
            if (emulationStopped) {
                return;
            }
            emulationStopped = true;
            // The pending launch request and the queued callbacks are cancelled before logging, so
            // neither can advance startup while the failure is reported.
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
            // The failure must be reported before the process is killed, because nothing after
            // killProcess runs.
            reportLaunchFailure(reason);
            // The startup is stuck: report it and end the process
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public final GLRetroView.GameAspectRatioType getAspectRatioType() {
        // "1" selects full screen. Any value not listed falls back to the game's own aspect ratio.
        switch (SimulatorSettingUtils.getAspectRatio()) {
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

    public final void registerLaunchQueryReceiver() {
        // The receiver is registered only when a launch id exists and only once, while
        // batteryReceiver is null. It is not exported, so it gets ACTION_PS2_QUERY only from this
        // app.
        if (!TextUtils.isEmpty(launchId) && batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The activity answers only when the broadcast's launch-id extra equals the
                    // value from getCoreType.
                    if (intent != null && ACTION_PS2_QUERY.equals(intent.getAction())
                            && TextUtils.equals(EmulationActivity.getCoreType(EmulationActivity.this),
                            intent.getStringExtra(EXTRA_LAUNCH_ID))) {
                        EmulationActivity activity = EmulationActivity.this;
                        Ps2LaunchEventReporter.replyToQuery(activity, EmulationActivity.getCoreType(activity),
                                intent.getStringExtra(EXTRA_QUERY_ID));
                        EmulationActivity.updateOverlay(EmulationActivity.this);
                    }
                }
            };
            ContextCompat.registerReceiver(this, batteryReceiver, new IntentFilter(ACTION_PS2_QUERY),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public final String buildPadSummary(List<com.mitanor.market.utils.DeviceInfo2> pads) {
        StringBuilder summary = new StringBuilder();
        // The summary has one line per port (ports 0 and 1), separated by newlines with none at
        // the end. pads may be null when there is no padSource.
        for (int port = 0; port < MAX_PORTS; port++) {
            if (port > 0) {
                summary.append('\n');
            }
            summary.append(formatPortLabel(port, findPadByPort(pads, port), getPortSuffix(port)));
        }
        return summary.toString();
    }

    public final float normalizeAxisValue(float rawValue, boolean analogMode) {
        float clamped = Math.max(0.0f, Math.min(1.0f, rawValue));
        // The input is clamped to [0, 1] first, so -0.2 becomes 0 and 1.5 becomes 1. In digital
        // mode the result snaps at 0.33: a raw 0.4 gives 1.0 and a raw 0.3 gives 0.0.
        return analogMode ? clamped : (clamped >= 0.33f ? 1.0f : 0.0f);
    }

    public final void clearSpotHighlight() {
        View prev;
        selectedId = -1;
        // The background is cleared only for the view stored under highlightedSpotId. A
        // full-screen joystick has the background on its inner joystick view, so that view is the
        // one cleared.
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

    public final void showGamePadSettings() {
        // The fragment and its listeners are created only on the first call. Ports, events,
        // keyboard layout and pad status are pushed again on every call, so a reused fragment
        // shows current state.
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
                    // A bulk update from the settings screen always applies to port 0.
                    EmulationActivity.updateGamepadInputs(EmulationActivity.this, FIRST_PORT, events);
                }

                @Override
                public void onEventsChanged(int port, List<GamePadEventInfo> events) {
                    EmulationActivity.updateGamepadInputs(EmulationActivity.this, port, events);
                }
            });
            gamePadSettingsFragment.setOnVibrationBindingListener(new SimulatorGamePadSettingsFragment.VibrationBindingListener() {
                @Override
                public void onVibrationEnabled(int port) {
                    EmulationActivity.setActivePort(EmulationActivity.this, port);
                }

                @Override
                public void onVibrationDisabled(int port) {
                    EmulationActivity.clearPort(EmulationActivity.this, port);
                }
            });
            gamePadSettingsFragment.setOnPressureSettingsListener((keyCode, percent) -> putKeyScale(keyCode, percent));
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

    public final String launchGame(String gameFilePath) {
        List<String> zipFilePaths;
        List<String> unzipDirs;
        final GameFileScanResult fileResult = collectGameFiles(gameFilePath);
        final String corePath = GameFileScanResult.resolveCorePath(fileResult);
        applyExtractParams(fileResult);
        zipFilePaths = GameFileScanResult.getZipFilePaths(fileResult);
        // A non-empty list of zip paths means the files must be extracted first. The game, pad and
        // pause views are hidden until extraction finishes.
        cheatsLoaded = !zipFilePaths.isEmpty();
        if (cheatsLoaded) {
            CommonBindingAdapter.loadImage(
                    mBinding.mIvCover,
                    simulatorConfig.getCover(),
                    ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
            mBinding.mEsvContent.setVisibility(View.GONE);
            mBinding.mFlPadContainer.setVisibility(View.GONE);
            mBinding.mIvGamePause.setVisibility(View.GONE);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // A null binder is ignored, so the service stays unbound.
                    if (service == null) return;
                    EmulationActivity.setExtractService(EmulationActivity.this, (SimulatorExtractService.LocalBinder) service);
                    EmulationActivity.getExtractService(EmulationActivity.this).registerCallback(EmulationActivity.this);
                    EmulationActivity.setServiceBound(EmulationActivity.this, true);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    EmulationActivity.setExtractService(EmulationActivity.this, null);
                    EmulationActivity.setServiceBound(EmulationActivity.this, false);
                }
            };
            unzipDirs = GameFileScanResult.getUnzipDirs(fileResult);
            extractTaskId = SimulatorExtractService.STARTER.requestExtract(
                    getApplicationContext(),
                    serviceConnection,
                    simulatorConfig,
                    zipFilePaths,
                    unzipDirs,
                    corePath);
            // An empty task id means the extract request was refused. Startup is cancelled and the
            // activity finishes, but corePath is still returned.
            if (TextUtils.isEmpty(extractTaskId)) {
                ToastUtils.showToast("PS2 正在修复中，请稍后重试");
                cancelStartup();
                finish();
                return corePath;
            }
            onExtractStartedUi();
            mBinding.mClUnzip.setVisibility(View.VISIBLE);
        }
        return corePath;
    }

    public final void handleMappedAxis(MotionEvent event, int axis, String mappingKey, int port) {
        final float value = getNormalizedAxis(event, axis, port);
        if (Float.isNaN(value)) {
            return;
        }

        final PortState portState = getPortState(port);
        final Float cached = portState.axisValues.get(mappingKey);
        final float lastValue = cached == null ? 0.0f : cached;
        // A reading of exactly 0 or 1 that differs from the cached value always passes, even when
        // the change is under the jitter threshold. For example, going from 0.995 to 1.0 is a
        // delta of only 0.005 but still registers as a full press. The first reading for a key
        // (nothing cached) also always passes.
        final boolean isDigitalTrigger = cached != null && ((value == 0.0f && lastValue != 0.0f) || (value == 1.0f && lastValue != 1.0f));
        // Changes smaller than 0.01 since the last forwarded value are dropped as noise. The cache
        // keeps the last value sent, not the last value read, so slow drift still goes through
        // once it adds up to 0.01.
        if (!isDigitalTrigger && cached != null && Math.abs(value - lastValue) < 0.01f) {
            return;
        }

        portState.axisValues.put(mappingKey, value);
        processAxisMotion(event, axis, mappingKey, port, lastValue, value);
        onAnalogAxisChanged(mappingKey, value, lastValue, port);
    }

    public final void dispatchPadEvent(GamePadEventInfo eventInfo) {
        // Events dispatched without a port go to port 0.
        dispatchGamePadEvent(eventInfo, FIRST_PORT);
    }

    /**
     * Only the per-run startup flags are reset here. exitHandled, bootStarted, bootCancelled and
     * cheatsLoaded keep their values.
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
     * Only the trailing character decides the sign: "AXIS_Z-" gives -1, "AXIS_Z+" gives 1, and
     * anything else, including null, gives 0.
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

    /**
     * Per-port input state. axisValues maps a mapping key to the last axis value forwarded for it.
     */
    public static final class PortState {
        public final Map<String, Float> axisValues = new HashMap<>();
        public boolean bound;
        public boolean buttonDown;
        public boolean downPressed;
        public boolean axisActive;
        public boolean stickActive;
        public boolean dirty;

        public PortState() {}
    }

    /**
     * A value is written only when it differs from the stored one. Missing keys are compared
     * against "", 0, 0f or false, so a value equal to that default is not written. Floats count as
     * equal within 1e-5. Other setting types are ignored.
     */
    public final void saveSetting(SettingInfo setting, SpUtils sp) {
        if (setting instanceof SettingInfo.StringSetting) {
            final String settingInfo = ((SettingInfo.StringSetting) setting).getValue();
            if (!TextUtils.equals(sp.getString(setting.getKey(), ""), settingInfo)) {
                sp.putString(setting.getKey(), settingInfo);
            }
        } else if (setting instanceof SettingInfo.IntSetting) {
            final int value = ((SettingInfo.IntSetting) setting).getValue();
            if (sp.getInt(setting.getKey(), 0) != value) {
                sp.putInt(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.FloatSetting) {
            final float value = ((SettingInfo.FloatSetting) setting).getValue();
            if (Math.abs(sp.getFloat(setting.getKey(), 0.0f) - value) > 1e-5f) {
                sp.putFloat(setting.getKey(), value);
            }
        } else if (setting instanceof SettingInfo.BooleanSetting) {
            final boolean b = ((SettingInfo.BooleanSetting) setting).isInitiallySelected();
            if (sp.getBoolean(setting.getKey(), false) != b) {
                sp.putBoolean(setting.getKey(), b);
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Clearing the field lets registerLaunchQueryReceiver register again later.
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

    public final void handleStickMove(float x, float y, int port) {
        final PortState portState = getPortState(port);
        // The dead zone is 0.2 on each axis. When the stick falls back inside it, AXIS_Z and
        // AXIS_RZ are released once. For example, x=0.5, y=0.1 sends only "AXIS_Z+".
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
            // The Y direction is inverted: positive y maps to "AXIS_RZ-".
            dispatchGamePadKey(y > 0.0f ? "AXIS_RZ-" : "AXIS_RZ+", x, y, port);
        }
    }


    public final void addTouchSpot2(int i, SimulatorCoreKeyboardInfo info) {
        final TouchSpotView rightTouchSpotView = new TouchSpotView(
                hostActivity,
                info.getWidth(),
                info.getHeight());
        rightTouchSpotView.setRatio(info.getX(), info.getY());
        // Symbol and letter labels for the same face button share one image and hide the text.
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
                // A label size of 0 means unset, and 20sp is used instead.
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
        rightTouchSpotView.setOnTouchClickListener(ev -> handleTouchKeyEvent(info, ev));
        rightTouchSpotView.setOnDragEndListener((x, y) -> setKeyPosition(info, i, x, y));
        rightTouchSpotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.setSelectedViewId(EmulationActivity.this, info.getId());
                EmulationActivity.refreshOverlay(EmulationActivity.this);
            }
        });
        // clearSpotHighlight looks views up in keyViews by id.
        keyViews.put(info.getId(), rightTouchSpotView);
        mBinding.mFlPadContainer.addView(rightTouchSpotView);
    }
}
