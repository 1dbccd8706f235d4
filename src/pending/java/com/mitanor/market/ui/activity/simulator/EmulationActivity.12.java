package com.mitanor.market.ui.activity.simulator;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import app.storage2.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calvevia.android.NativeLibrary;

/**
 * Hosts the running emulator: sends gamepad, keyboard and accelerometer input to the native core,
 * hands it the render surface, and runs the on-screen key layout editor. A port of -1 from
 * padSource means the device got no player slot, and such input is consumed without being
 * forwarded.
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener,
        SimulatorExtractService.ExtractCallback {

    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;

    public AppJsonSimulator.SimulatorGameBean gameBean;
    public AppJsonSimulator simulatorConfig;
    public SensorManager sensorManager;
    public Display display;
    public final NativeInputSender eventReceiver;
    public final Handler uiHandler2;
    public final Runnable hideMenuRunnable2;
    public InputManager.InputDeviceListener inputDeviceListener;
    @Nullable
    public Surface surface;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public int surfaceHeight;
    @Nullable
    public List<SimulatorCoreKeyboardInfo> coreKeyboardInfos;
    public int surfaceWidth;
    public boolean cheatsLoaded;
    public boolean surfaceAttached;
    public boolean hasPendingKeyInfos;
    public float refreshRate;
    public Thread emulationThread;
    public InputDevicePorts padSource;
    public boolean stateFlag = false;

    /**
     * Latched input state for one player port, used to turn continuous axis readings into single
     * press and release events. The field names do not match their use: in updateHatState,
     * buttonDown holds hat-up, bound holds hat-down, hatXNegative holds hat-left and dirty holds
     * hat-right.
     */
    public static final class PortState {
        public final Map<String, Float> axisValues = new HashMap<>();
        public boolean buttonDown;
        public boolean bound;
        public boolean dirty;
        public boolean hatXNegative;
        public boolean axisActive;
        public boolean axisHeld;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Events from this source skip all pad mapping and go straight to default handling.
        if (event.isFromSource(0x00100008)) {
            return super.onGenericMotionEvent(event);
        }

        // Input that is not from a physical gamepad is still mapped, on port 0, but it is then
        // also passed to the default handler.
        boolean isPhysicalGamepad = isGamepadDevice(event.getDevice());
        int port = 0;
        if (isPhysicalGamepad) {
            initGamepadMonitor();
            port = padSource.assignPort(event.getDevice());
            if (port == -1) {
                return true;
            }
        }

        updateHatState(event.getAxisValue(MotionEvent.AXIS_HAT_X), event.getAxisValue(MotionEvent.AXIS_HAT_Y), port);
        handleStickAxes(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y), port);
        handleStickMove(event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ), port);
        handleMappedAxis(event, MotionEvent.AXIS_LTRIGGER, "AXIS_LTRIGGER+", port);
        handleMappedAxis(event, MotionEvent.AXIS_RTRIGGER, "AXIS_RTRIGGER+", port);
        handleMappedAxis(event, MotionEvent.AXIS_BRAKE, "AXIS_BRAKE+", port);
        handleMappedAxis(event, MotionEvent.AXIS_GAS, "AXIS_GAS+", port);

        // Physical gamepad motion is always consumed so the framework does not act on it a second
        // time.
        return isPhysicalGamepad || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While cheats are loaded and the cheat drawer is open, keys go only to the default
        // handler so they can drive the drawer.
        if (!cheatsLoaded || binding.mDlCheat.getVisibility() != View.VISIBLE) {
            if (isGamepadKeyEvent(event)) {
                // Auto-repeat is swallowed so that holding a button does not resend the press or
                // restart a skill sequence.
                if (event.getRepeatCount() > 0) {
                    return true;
                }
                initGamepadMonitor();
                int port = padSource.assignPort(event.getDevice());
                if (port == -1) {
                    return true;
                }
                // With no mapping for this port, the key is consumed and nothing reaches the core.
                List<GamePadEventInfo> padEvents = getPadEvents(port);
                if (padEvents == null) {
                    return true;
                }
                // Only the first mapping that matches the key is applied; the break below stops
                // the search after it.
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
                            // Back is not forwarded to the core.
                            case KeyEvent.KEYCODE_BACK -> {
                                // The back key is not forwarded to the core.
                            }
                            case KeyEvent.KEYCODE_BUTTON_MODE -> pressMenuButton(port);
                            default -> eventReceiver.sendButtonEvent(gamePadEventInfo.getCode(), event.getAction(), 2, port);
                        }
                    } else if (gamePadEventInfo.getType() == 5) {
                        // Skill keys start a key sequence with buttonstate 0 on press; onKeyUp
                        // starts it again with buttonstate 1.
                        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                            if (info.getId() == gamePadEventInfo.getCode()) {
                                startSkillThread(1, info.getSkillkey(), 0, 2, info.getTime(), port);
                            }
                        }
                    }
                    break;
                }
                return true;
            } else {
                // Keys that are not from a gamepad are sent on port 0 and still reach the default
                // handler.
                eventReceiver.sendButton(keyCode, event.getAction(), 0);
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!cheatsLoaded || binding.mDlCheat.getVisibility() != View.VISIBLE) {
            if (isGamepadKeyEvent(event)) {
                initGamepadMonitor();
                int port = padSource.assignPort(event.getDevice());
                if (port == -1) {
                    return true;
                }

                List<GamePadEventInfo> padEvents = getPadEvents(port);
                if (padEvents == null) {
                    return true;
                }

                // Mirrors onKeyDown, except that repeats are not filtered and directional mappings
                // recentre instead of deflecting.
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

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending auto-hide of the menu while paused; onResume shows the menu again and
        // schedules a new hide.
        uiHandler2.removeCallbacks(hideMenuRunnable2);
    }

    @Override
    public void onResume() {
        super.onResume();
        showMenuTemporarily();
        clearGameState();
    }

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

    @BusUtils.Bus(tag = "simulator_bus_keysettings_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showKeyKeyboardSettings() {
        // While the editor is open, the on-screen pad stays visible and the menu does not
        // auto-hide.
        InputConstants.sEnabled = true;
        uiHandler2.removeCallbacks(hideMenuRunnable2);
        binding.mFlPadContainer.setVisibility(View.VISIBLE);

        menuLandBinding.getRoot().setVisibility(View.GONE);
        // The editor view is inflated and wired only once, then shown and hidden on later opens.
        if (keySettingsBinding == null) {
            keySettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.layout_simulator_game_key_settings, null, false);
            keySettingsBinding.clRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching empty editor space clears the selection and disables the per-key
                    // switches. Returning false lets the touch carry on to other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        EmulationActivity.cleanupTouchOverlay(EmulationActivity.this);
                        EmulationActivity.getKeySettingsBinding(EmulationActivity.this).sKeyMultipleClick.setEnabled(false);
                        EmulationActivity.getKeySettingsBinding(EmulationActivity.this).sKeyHide.setEnabled(false);
                    }
                    return false;
                }
            });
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
                    // Marks the layout as changed, then applies the switch only to the entry whose
                    // id matches the selected key.
                    EmulationActivity.setLayoutDirty(EmulationActivity.this, true);
                    for (int i = 0; i < EmulationActivity.getKeyboardInfos(EmulationActivity.this).size(); i++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) EmulationActivity.getKeyboardInfos(EmulationActivity.this).get(i);
                        if (keyboardInfo.getId() == EmulationActivity.getSelectedKeyId(EmulationActivity.this)) {
                            keyboardInfo.setHide(isChecked);
                            // The key type decides which view class the overlay is cast to. Other
                            // types, including 3, get no overlay.
                            switch (keyboardInfo.getType()) {
                                case 0:
                                    ((CrossJoystickView) EmulationActivity.getTouchSpotViews(EmulationActivity.this).get(EmulationActivity.getSelectedKeyId(EmulationActivity.this))).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.getHostContext2(EmulationActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                                case 1:
                                case 2:
                                    ((PSPJoystickView) EmulationActivity.getTouchSpotViews(EmulationActivity.this).get(EmulationActivity.getSelectedKeyId(EmulationActivity.this))).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.getActivityContext(EmulationActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                                case 4:
                                case 5:
                                    ((TouchSpotView) EmulationActivity.getTouchSpotViews(EmulationActivity.this).get(EmulationActivity.getSelectedKeyId(EmulationActivity.this))).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.getAppContext2(EmulationActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                            }
                            EmulationActivity.getKeyboardInfos(EmulationActivity.this).set(i, keyboardInfo);
                        }
                    }
                }
            });
            keySettingsBinding.sKeyMultipleClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    EmulationActivity.setLayoutDirty(EmulationActivity.this, true);
                    for (int i = 0; i < EmulationActivity.getKeyboardInfos(EmulationActivity.this).size(); i++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) EmulationActivity.getKeyboardInfos(EmulationActivity.this).get(i);
                        if (keyboardInfo.getId() == EmulationActivity.getSelectedKeyId(EmulationActivity.this)) {
                            keyboardInfo.setMultipleClick(isChecked);
                            // The multiple-click overlay is drawn only for type 4 keys.
                            if (keyboardInfo.getType() == 4) {
                                ((TouchSpotView) EmulationActivity.getTouchSpotViews(EmulationActivity.this).get(EmulationActivity.getSelectedKeyId(EmulationActivity.this))).setForeground(isChecked ? ContextCompat.getDrawable(EmulationActivity.getAppContext(EmulationActivity.this), R.drawable.ic_key_multiple_click) : null);
                            }
                            EmulationActivity.getKeyboardInfos(EmulationActivity.this).set(i, keyboardInfo);
                        }
                    }
                }
            });
            binding.mFlRoot.addView(keySettingsBinding.getRoot(), new FrameLayout.LayoutParams(-1, -1));
        } else {
            keySettingsBinding.getRoot().setVisibility(View.VISIBLE);
        }
        refreshKeySettingViews();
        // The per-key switches stay disabled until a key is selected.
        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        keySettingsBinding.sKeyHide.setEnabled(false);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        updateEmulationSurface(holder);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        updateEmulationSurface(holder);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The Java-side surface state is cleared before the thread check, so it is reset even when
        // no emulation thread is running.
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
                // Detaching the surface from the core runs off the main thread.
                NativeLibrary.changeSurface(null, 0, 0, 0);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public final void queueKeyboardInfos(List<SimulatorCoreKeyboardInfo> keyboardInfos, String reason) {
        // While deferred, only the most recent list is kept; an earlier pending list is replaced.
        if (shouldDeferKeyInfos()) {
            coreKeyboardInfos = keyboardInfos;
            hasPendingKeyInfos = true;
            return;
        }
        setupKeyLayout(keyboardInfos);
    }

    /**
     * Zero size and zero rate together mean that no surface is attached.
     */
    public final void resetSurfaceState() {
        surface = null;
        surfaceWidth = 0;
        surfaceHeight = 0;
        refreshRate = 0;
    }

    public final void triggerSkill(int actionId, String skillkey, int buttonstate, int type, long time) {
        // Skills triggered this way always go to port 0.
        startSkillThread(actionId, skillkey, buttonstate, type, time, 0);
    }

    public final void checkZombieThread() {
        try {
            // If the native thread survives the stop, or the check itself throws, the whole
            // process is killed instead of leaving the core running.
            if (NativeLibrary.hasEmulationThread(this)) {
                killAppProcess("onDestroy: emulation thread still active after stop attempt");
            } else {
                stopThread();
            }
        } catch (Exception e) {
            killAppProcess("checkAndKillZombieThread failed");
        }

    }

    public final boolean isGamepadDevice(InputDevice device) {
        if (device == null) return false;
        // Virtual devices never count as gamepads. A physical device qualifies only if it has
        // every bit of SOURCE_GAMEPAD or of SOURCE_JOYSTICK.
        if (device.isVirtual()) return false;
        int sources = device.getSources();
        return ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                || ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK);
    }

    public final void loadSaveState(String stateFilePath) {
        // An empty path or a negative slot index does nothing and shows no toast.
        if (TextUtils.isEmpty(stateFilePath)) return;
        int stateSlot = SimulatorGameStateManagerFragment.parseStateFileIndex(stateFilePath);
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
                    // Always reports true, so the failure toast appears only when loadStateSlot
                    // throws.
                    return true;
                }
            });
        }
    }

    public final void startSkillThread(int actionId, String skillkey, int buttonstate, int type, long time, int port) {
        // Only one skill sequence runs at a time; any new trigger stops the one in progress first.
        stopEmulationThread();
        emulationThread = new Thread(() -> playKeySequence(skillkey, actionId, port, time, buttonstate, type), "SkillExecuteThread");
        emulationThread.start();
    }

    /**
     * Treats a hat axis as pressed beyond ±0.5 and dispatches only on a change. For example, yHat
     * = -1.0 with up previously false sends "AXIS_HAT_Y-" pressed once, and later -1.0 readings
     * send nothing until yHat is back within ±0.5. A diagonal such as x = 1, y = -1 fires both the
     * X and Y keys.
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

    public final void finishIfLoadingVisible() {
        // Finishes only while the loading overlay is still showing, and never on an activity that
        // is already finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            if (binding != null && binding.mClLoading.getVisibility() == View.VISIBLE) {
                finish();
            }
        }
    }
}
