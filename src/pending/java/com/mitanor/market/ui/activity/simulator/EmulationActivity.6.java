package com.mitanor.market.ui.activity.simulator;

import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.NativeLibrary;

/**
 * Activity that hosts the emulation surface and the on-screen key layout. It also receives
 * extraction callbacks and sensor events.
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    public static final String[] speedLabels = {"正常", "2倍", "4倍", "6倍"};

    public final Set<String> excludedZipPaths;
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public SimulatorExtractService.LocalBinder extractBinder;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public List<GamePadEventInfo> gamePadEvents;
    public boolean cheatsLoaded;
    public SparseArray<String> axisNames;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    @Nullable
    public List<SimulatorCoreKeyboardInfo> coreKeyboardInfos;
    public boolean hasPendingKeyInfos;
    public boolean canRetryExtract;
    public SimulatorEventProcessor eventProcessor;
    public GamePadKeyUtils inputMapper;
    public String biosPath;
    @Nullable
    public Surface surface;
    public Display display;
    public float refreshRate;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean fastForward;
    public int speedIndex;
    public int selectedId;
    public HashMap<Integer, View> keyViews;
    public boolean fastForwardEnabled;
    public int fastForwardStage;
    public final Handler uiHandler;

    /**
     * Builds the cross-shaped direction pad for one key entry. When InputConstants.sEnabled is
     * set, hidden keys stay visible with a hide marker drawn over them. Otherwise hidden keys are
     * INVISIBLE, so they still keep their place in the layout.
     */
    public final void addPrimalDial(int index, SimulatorCoreKeyboardInfo info) {
        CrossJoystickView crossJoystickView = new CrossJoystickView(appContext, info.getWidth());
        crossJoystickView.setTag("PrimalDialView");
        crossJoystickView.setAlpha(info.getAlpha());
        crossJoystickView.setSizeScale(info.getScale());
        crossJoystickView.setPositionRatio(info.getX(), info.getY());
        if (com.mitanor.market.widget.simulator.InputConstants.sEnabled) {
            crossJoystickView.setVisibility(View.VISIBLE);
            crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            crossJoystickView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        crossJoystickView.setOnPositionChangeListener((x, y) -> {
            moveKeyByDrag(info, index, x, y);
        });
        crossJoystickView.setOnDirectionChangeListener(new CrossJoystickView.OnDirectionChangeListener() {
            @Override
            public void onRelease() {
                EmulationActivity.selectKeyById(EmulationActivity.this, info.getId());
            }

            @Override
            public void onDirectionChange(CrossJoystickView.Direction direction) {
                // Negative y means up. Diagonals push both axes to full magnitude (for example
                // UP_LEFT gives -1, -1) rather than a scaled unit vector.
                switch (direction) {
                    case CENTER:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 0.0f, 0.0f);
                        break;
                    case LEFT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), -1.0f, 0.0f);
                        break;
                    case RIGHT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 1.0f, 0.0f);
                        break;
                    case UP:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 0.0f, -1.0f);
                        break;
                    case DOWN:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 0.0f, 1.0f);
                        break;
                    case UP_LEFT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), -1.0f, -1.0f);
                        break;
                    case UP_RIGHT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 1.0f, -1.0f);
                        break;
                    case DOWN_LEFT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), -1.0f, 1.0f);
                        break;
                    case DOWN_RIGHT:
                        EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), 1.0f, 1.0f);
                        break;
                    default:
                        break;
                }
            }
        });
        crossJoystickView.setOnSelectedListener(new CrossJoystickView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.setSelectedViewId(EmulationActivity.this, info.getId());
                EmulationActivity.refreshOverlay(EmulationActivity.this);
            }
        });
        // A repeated id replaces the map entry, but the older view stays in mFlKeyLayout.
        keyViews.put(info.getId(), crossJoystickView);
        binding.mFlKeyLayout.addView(crossJoystickView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the excluded set rather than merging it, and clears biosPath.
     */
    public final void applyExtractParams(ExtractTaskParams extractTaskParams) {
        canRetryExtract = ExtractTaskParams.canRetry(extractTaskParams);
        excludedZipPaths.clear();
        excludedZipPaths.addAll(ExtractTaskParams.getExcludedZipPaths(extractTaskParams));
        biosPath = "";
    }

    /**
     * Only the sign of xAxis changes fastForward. Negative sets it, positive clears it, and
     * exactly zero leaves it unchanged. The zero resets from handlePadEvent therefore never change
     * it.
     */
    public final void sendDirectionEvent(int id, float xAxis, float yAxis, int port) {
        if (xAxis < 0.0f) {
            fastForward = true;
        } else if (xAxis > 0.0f) {
            fastForward = false;
        }
        eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, xAxis, yAxis, 2, port));
    }

    /**
     * Id 1 reads bindings named "LLeft"/"LRight"/"LUp"/"LDown", and id 2 reads the "R" set. Any
     * other id reads the unprefixed "Left"/"Right"/"Up"/"Down". onDirectionDispatched runs on both
     * paths, including when nothing is bound.
     */
    public final void handleDirectionEvent(SimulatorKeyEvent.Direction direction) {
        boolean isAnalogStick;
        String prefix;
        int id = direction.getId();
        if (id == 1) {
            prefix = "L";
            isAnalogStick = true;
        } else if (id == 2) {
            prefix = "R";
            isAnalogStick = true;
        } else {
            isAnalogStick = false;
            prefix = "";
        }

        int port = direction.getPort();

        int leftIndex = findBindingIndex(prefix + "Left", port);
        int rightIndex = findBindingIndex(prefix + "Right", port);
        int topIndex = findBindingIndex(prefix + "Up", port);
        int bottomIndex = findBindingIndex(prefix + "Down", port);

        if (leftIndex < 0 && rightIndex < 0 && topIndex < 0 && bottomIndex < 0) {
            onDirectionDispatched(direction);
            return;
        }

        float x = direction.getXAxis();
        float y = direction.getYAxis();

        // Negative ports address USB devices, encoded as -(deviceIndex + 1)
        int devicePort = port >= 0 ? port : -port - 1;

        // Each axis is split into two opposing bindings. For x = -0.6, left gets
        // normalizeAxisValue(0.6) and right gets normalizeAxisValue(-0.6).
        float finalLeftValue = normalizeAxisValue(-x, isAnalogStick);
        float finalRightValue = normalizeAxisValue(x, isAnalogStick);
        float finalTopValue = normalizeAxisValue(-y, isAnalogStick);
        float finalBottomValue = normalizeAxisValue(y, isAnalogStick);

        // The negative-port range goes to USB device binds. Sending it through setPadValue would
        // address the wrong pad.
        if (port < 0) {
            if (leftIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, leftIndex, finalLeftValue);
            }
            if (rightIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, rightIndex, finalRightValue);
            }
            if (topIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, topIndex, finalTopValue);
            }
            if (bottomIndex >= 0) {
                NativeLibrary.setUSBDeviceBind(devicePort, bottomIndex, finalBottomValue);
            }
        } else {
            if (leftIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, leftIndex, finalLeftValue);
            }
            if (rightIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, rightIndex, finalRightValue);
            }
            if (topIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, topIndex, finalTopValue);
            }
            if (bottomIndex >= 0) {
                NativeLibrary.setPadValue(devicePort, bottomIndex, finalBottomValue);
            }
        }
        onDirectionDispatched(direction);
    }

    /**
     * The surface is compared by reference. Float.compare treats NaN as equal to NaN and 0.0 as
     * different from -0.0.
     */
    public final boolean isSurfaceUnchanged(@NonNull Surface newSurface, int width, int height, float newRefreshRate) {
        return surface == newSurface && surfaceWidth == width && surfaceHeight == height
                && Float.compare(refreshRate, newRefreshRate) == 0;
    }

    /**
     * Returns null for an empty key, for an empty stored string, or when parsing throws. An empty
     * list is returned only if the stored JSON itself is empty.
     */
    public final List<SimulatorCoreKeyboardInfo> loadKeyboardInfos(String spKey) {
        if (TextUtils.isEmpty(spKey)) {
            return null;
        }
        try {
            String prefsStr = SPUtils.getInstance().getString(spKey);
            if (TextUtils.isEmpty(prefsStr)) {
                return null;
            }
            return (List<SimulatorCoreKeyboardInfo>) GsonUtils.fromJson(prefsStr, new TypeToken<List<SimulatorCoreKeyboardInfo>>() {

            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The normalized list replaces any earlier one for that port. Port 0 is also mirrored into
     * gamePadEvents.
     */
    public final void storePadEvents(int port, List<GamePadEventInfo> infos) {
        List<GamePadEventInfo> normalized = GamePadKeyUtils.normalizeEventInfos(infos);
        this.padEventsByPort.put(port, normalized);
        if (port == 0) {
            this.gamePadEvents = normalized;
        }
    }

    /**
     * The port fills the %d in "Pad%d/Type".
     */
    public final String getPadTypeKey(int port) {
        return FileHelper.format("Pad%d/Type", port);
    }

    /**
     * Stage 0 maps to limiter mode 1, and every other in-range stage maps to mode 3. An
     * out-of-range stage only refreshes the label.
     */
    public final void applyLimiterStage(final TouchSpotView touchSpotView, final String defaultLabel, int nextStage) {
        if (nextStage < 0 || nextStage >= speedLabels.length) {
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        final int limiterMode = nextStage == 0 ? 1 : 3;
        // Returning to stage 0 while fast-forward is on goes through clearSpeedState. It does not
        // set a frame rate here.
        if (nextStage == 0 && fastForwardEnabled) {
            clearSpeedState();
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        // Frame rate and settings are applied before the limiter is toggled.
        speedIndex = nextStage;
        applyFrameRate(nextStage);
        NativeLibrary.applySettings();
        if (!fastForwardEnabled) {
            NativeLibrary.toggleLimiterMode(limiterMode);
            fastForwardEnabled = true;
            fastForwardStage = limiterMode;
            touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
            return;
        }
        // The same mode is toggled twice, so it ends in its current state after one full cycle. A
        // single call here would switch it off. A different mode is toggled once.
        if (fastForwardStage == limiterMode) {
            NativeLibrary.toggleLimiterMode(limiterMode);
            NativeLibrary.toggleLimiterMode(limiterMode);
        } else {
            NativeLibrary.toggleLimiterMode(limiterMode);
        }
        fastForwardStage = limiterMode;
        touchSpotView.setSpotText(getSpeedLabel(defaultLabel));
    }

    /**
     * Event types other than Button, AnalogButton and Direction are dropped silently.
     */
    public final void dispatchKeyEvent(SimulatorKeyEvent simulatorKeyEvent) {
        if (simulatorKeyEvent instanceof SimulatorKeyEvent.Button) {
            onButtonEvent((SimulatorKeyEvent.Button) simulatorKeyEvent);
        } else if (simulatorKeyEvent instanceof SimulatorKeyEvent.AnalogButton) {
            handleAnalogButton((SimulatorKeyEvent.AnalogButton) simulatorKeyEvent);
        } else if (simulatorKeyEvent instanceof SimulatorKeyEvent.Direction) {
            handleDirectionEvent((SimulatorKeyEvent.Direction) simulatorKeyEvent);
        }
    }

    /**
     * The fragment is created once and then reused. The core name argument is set only at
     * creation, and gameBean must be non-null on that first call.
     */
    public final void showGeneralSettings() {
        boolean isAddFragment = false;
        if (this.generalSettingFragment == null) {
            isAddFragment = true;
        }
        if (isAddFragment) {
            this.generalSettingFragment = new EmulationGameGeneralSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("simulator_game_core_name", this.gameBean.getSimulatorCore().getCoreName());
            this.generalSettingFragment.setArguments(bundle);
        }
        showFragment(isAddFragment, this.generalSettingFragment);
    }

    /**
     * The unzip overlay is hidden and the views are set up before emulation starts.
     */
    public final void onExtractSucceeded() {
        binding.mSblvUnzipBrand.stop();
        binding.mTvDesc.stopAnimation();
        binding.mClUnzip.setVisibility(View.GONE);
        setupViews();
        startEmulation();
    }

    /**
     * Does nothing unless fast-forward is on with a nonzero stage and an emulation thread exists.
     * Toggling fastForwardStage again switches that limiter mode off.
     */
    public final void resetSpeedLimiter(boolean isResetButtonText) {
        if (!fastForwardEnabled || fastForwardStage == 0 || !NativeLibrary.hasEmulationThread()) {
            return;
        }
        applyFrameRate(0);
        NativeLibrary.toggleLimiterMode(fastForwardStage);
        fastForwardEnabled = false;
        fastForwardStage = 0;
        speedIndex = 0;
        if (isResetButtonText && keyboardInfos != null && keyViews != null) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                // 1001 is the speed toggle key
                if (keyboardInfo.getId() == 1001) {
                    View view = keyViews.get(keyboardInfo.getId());
                    if (view instanceof TouchSpotView) {
                        ((TouchSpotView) view).setSpotText(getSpeedLabel(keyboardInfo.getLabel()));
                    }
                }
            }
        }
    }

    /**
     * The flag and field are cleared before setupKeyLayout runs, so a nested call cannot apply the
     * same list twice. The list passed on may be null.
     */
    public final void applyPendingKeyInfos() {
        if (!hasPendingKeyInfos) {
            return;
        }
        List<SimulatorCoreKeyboardInfo> list = coreKeyboardInfos;
        coreKeyboardInfos = null;
        hasPendingKeyInfos = false;
        setupKeyLayout(list);
    }

    /**
     * Ids without an axis name, and names with no binding, are ignored.
     */
    public final void handleAnalogButton(SimulatorKeyEvent.AnalogButton analogButton) {
        String bindingName = axisNames.get(analogButton.getId());

        int port = analogButton.getPort();
        int bindingIndex = TextUtils.isEmpty(bindingName) ? -1 : findBindingIndex(bindingName, port);

        if (bindingIndex < 0) return;

        // Clamped to [0, 1]. For example 1.3 becomes 1.0 and -0.2 becomes 0.0.
        float value = Math.max(0.0f, Math.min(1.0f, analogButton.getValue()));

        applyPadBinding(port, bindingIndex, value);
    }

    /**
     * display is captured before initSurfaceView.
     */
    public final void setupViews() {
        switchToGameView();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        display = defaultDisplay;

        initSurfaceView();
        setupKeyboard();
        registerControllerListener();
        ClickUtils.applySingleDebouncing(binding.mIvGamePause, view -> onPauseClick(view));
    }

    /**
     * Only port 1 can get a suffix, and only while it is unbound.
     */
    public final String getPortSuffix(int port) {
        if (port == 1 && isPortUnbound(port)) {
            return " [PAD2 未启用]";
        }
        return "";
    }

    /**
     * On the main thread this runs synchronously. Otherwise it is posted and runs later.
     */
    public final void refreshOnUiThread() {
        if (ThreadUtils.isMainThread()) {
            refreshControllerState();
        } else {
            ThreadUtils.runOnUiThread(() -> refreshControllerState());
        }
    }

    public final List<GamePadEventInfo> convertToPadEvents(List<SimulatorCoreKeyboardInfo> infos) {
        List<GamePadEventInfo> buildEventInfos = inputMapper.buildEventInfos(infos, false);
        GamePadKeyUtils.addLightPressModifier(buildEventInfos);
        return buildEventInfos;
    }

    @Override
    public void initData() {
        super.initData();
        // When cheatsLoaded is true, emulation is started elsewhere rather than here.
        if (!cheatsLoaded) {
            startEmulation();
        }
    }

    public final void applyDisplayAlignment(int orientation) {
        int defaultAlignment = orientation == 1 ? 0 : 1;
        String stringSettingValue = NativeLibrary.getStringSettingValue("UI", "DisplayAlignment", "-1");
        // "left_or_top" gives 0, "center" gives 1 and "right_or_bottom" gives 2. Any other value,
        // including the "-1" default, falls back to the orientation-based default: 0 for
        // orientation 1, otherwise 1.
        NativeLibrary.setDisplayAlignment(!"left_or_top".equals(stringSettingValue) ? "center".equals(stringSettingValue) ? 1 : "right_or_bottom".equals(stringSettingValue) ? 2 : defaultAlignment : 0);
    }

    /**
     * Clears the selection and the edit-mode background and foreground. Each view is cast by its
     * info type: 0 is a cross pad, 1 and 2 are a PSP stick, anything else is a touch spot. A
     * mismatched view type throws ClassCastException.
     */
    public final void refreshVisibility() {
        selectedId = -1;

        for (Map.Entry<Integer, View> entry : keyViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                if (keyboardInfo.getId() == entry.getKey()) {
                    switch (keyboardInfo.getType()) {
                        case 0:
                            CrossJoystickView crossJoystickView = (CrossJoystickView) entry.getValue();
                            crossJoystickView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            crossJoystickView.setBackground(null);
                            crossJoystickView.setForeground(null);
                            break;
                        case 1:
                        case 2:
                            PSPJoystickView pspJoystickView = (PSPJoystickView) entry.getValue();
                            pspJoystickView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            pspJoystickView.setBackground(null);
                            pspJoystickView.setForeground(null);
                            break;
                        default:
                            TouchSpotView touchSpotView = (TouchSpotView) entry.getValue();
                            touchSpotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
                            touchSpotView.setBackground(null);
                            touchSpotView.setForeground(null);
                            break;
                    }
                }
            }
        }
        isL2andL3Visible(SettingsPrefs.getInstance().getBoolean("EmuCore/EnableShowL3R3", false));
    }

    public final void pauseEmulation() {
        if (!NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(true);
        }
    }

    public final boolean hasKeyboardInfos() {
        List<SimulatorCoreKeyboardInfo> list = keyboardInfos;
        return (list == null || list.isEmpty()) ? false : true;
    }

    public final void handlePadEvent(GamePadEventInfo gamePadEventInfo, int port) {
        // These codes re-center a stick instead of being dispatched: 0 and 1 center id 1, 11 and
        // 14 center id 2, and 15 and 16 center id 0. All other codes go to dispatchGamePadEvent.
        switch (gamePadEventInfo.getCode()) {
            case 0:
            case 1:
                sendDirectionEvent(1, 0.0f, 0.0f, port);
                return;
            case 11:
            case 14:
                sendDirectionEvent(2, 0.0f, 0.0f, port);
                return;
            case 15:
            case 16:
                sendDirectionEvent(0, 0.0f, 0.0f, port);
                return;
            default:
                dispatchGamePadEvent(gamePadEventInfo, port);
                return;
        }
    }

    /**
     * Skipped during configuration changes so a rotation does not shut down the VM. Otherwise
     * shutdown runs 3000 ms later on uiHandler.
     */
    public final void clearGameHandlers() {
        if (isChangingConfigurations()) {
            return;
        }
        this.uiHandler.postDelayed(() -> shutdownEmulation(), 3000L);
    }

    /**
     * Returns the first pad whose port matches. Returns null for a null list or when no pad
     * matches.
     */
    @Nullable
    public final com.mitanor.market.utils.DeviceInfo2 findPadByPort(List<com.mitanor.market.utils.DeviceInfo2> pads, int port) {
        if (pads == null) {
            return null;
        }
        for (com.mitanor.market.utils.DeviceInfo2 deviceInfo : pads) {
            if (deviceInfo.port == port) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * exitGame runs before the VM reset.
     */
    public final void resetEmulation() {
        exitGame();
        NativeLibrary.resetVM();
    }

    /**
     * The stored marker is the resolved serial plus "_" plus the version code. For example "ABC"
     * at version 3 becomes "ABC_3". An exact match returns true without writing. Otherwise the
     * marker is rewritten only after isVersionUpToDate passes, and the result of the write is
     * returned.
     */
    public final boolean verifyGameFile(String gameSerial, String legacyGameSerial, AppJsonSimulator.SimulatorGameFileInfo simulatorGameFileInfo) {
        if (gameBean == null || simulatorGameFileInfo == null) {
            return false;
        }
        String buildResourceFileName = buildResourceFileName(simulatorGameFileInfo.getFileType(), gameBean.getCoreType(), gameBean.getAppId());
        if (TextUtils.isEmpty(buildResourceFileName)) {
            return false;
        }
        String resolveGameSerial = ResourceHelper.resolveGameSerial(gameSerial, simulatorGameFileInfo.getFileName());
        if (TextUtils.isEmpty(resolveGameSerial)) {
            return false;
        }
        String versionedSerial = resolveGameSerial + "_" + simulatorGameFileInfo.getVersionCode();
        String stringSafe = SharedPrefsManager.getInstance().getStringSafe(buildResourceFileName, "");
        if (TextUtils.equals(stringSafe, versionedSerial)) {
            return true;
        }
        if (!isVersionUpToDate(stringSafe, legacyGameSerial, simulatorGameFileInfo)) {
            return false;
        }
        return SharedPrefsManager.getInstance().putString(buildResourceFileName, versionedSerial);
    }

    public final void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(7942);
    }
}
