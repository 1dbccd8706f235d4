package com.mitanor.market.ui.activity.simulator;

import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import app.storage2.ToastHelper;
import app.autoload.AutoLoadResolver;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM> implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    public String gameFilePath, biosPath;

    public String biosPath2;
    public String archivePath;
    public boolean autoHideEnabled = false;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;
    public HashMap<Integer, View> keyViews;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public List<GamePadEventInfo> gamePadEvents;
    public boolean confirmed = false;

    public final void refreshEmulationView() {
        // Skipped before the view is bound or while no emulation thread exists.
        if (binding != null && NativeLibrary.hasEmulationThread(this)) {
            binding.mEsvContent.refresh();
        }
    }

    public GamePadKeyUtils inputMapper;
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;

    public final Map<Integer, Boolean> portEnabled;

    public String currentGameTitle;
    public final Handler uiHandler;
    public final Runnable refreshRunnable;


    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;

    public final NativeInputSender eventReceiver;
    public SimulatorExtractService.ExtractBinder extractBinder;
    public AppJsonSimulator simulatorConfig;
    public final Map<Integer, PortState> padStates;
    @Nullable
    public Ps2RuntimeCoordinator.LaunchRequest runtimeSession;

    public final void postUiUpdate() {
        Runnable runnable = this::applyUiUpdate;
        // 已在主线程时直接执行，否则切换到主线程
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            ThreadUtils.runOnUiThread(runnable);
        }
    }

    public final int findBindingIndex(@NonNull String bindingName, int portIndex) {
        InputBindingInfo[] bindings = loadPadBinds(portIndex);
        // Returns -1 both when the bindings cannot be loaded and when no name matches. Null
        // entries are skipped and the first match wins.
        if (bindings == null) {
            return -1;
        }
        for (InputBindingInfo binding : bindings) {
            if (binding == null) {
                continue;
            }
            if (bindingName.equals(binding.getName())) {
                return binding.getBindIndex();
            }
        }
        return -1;
    }

    /**
     * Blocks the calling thread for about twice delayMs through SystemClock.sleep. The order is
     * press, wait, centre the stick, wait, release.
     */
    public final void pulseJoystickButton(int eventCode, int axis, long delayMs, int portIndex) {
        eventReceiver.sendButtonEvent(axis, 0, 2, portIndex);
        SystemClock.sleep(delayMs);
        sendDirectionEvent(eventCode, 0f, 0f, portIndex);
        SystemClock.sleep(delayMs);
        eventReceiver.sendButtonEvent(axis, 1, 1, portIndex);
    }

    public final void dispatchAxisEvent(int eventCode, GamePadEventInfo displayConfig, float finalX, float finalY) {

        // Both axes are inverted together whenever the key's sign is non-zero and differs from the
        // configured direction. A sign of 0 never inverts.
        int key = axisSign(displayConfig.getKey());
        int val2 = displayConfig.getAxisDir();
        if (key != 0 && key != val2) {
            finalX = -finalX;
        }

        if (key != 0 && key != val2) {
            finalY = -finalY;
        }

        // The code-to-stick mapping (0/1 to 1, 11/14 to 2, 15/16 to 0) must match handlePadRelease
        // so press and release reach the same stick.
        switch (eventCode) {
            case 0:
            case 1:
                onJoystickMotion(1, finalX, finalY);
                break;
            case 11:
            case 14:
                onJoystickMotion(2, finalX, finalY);
                break;
            case 15:
            case 16:
                onJoystickMotion(0, finalX, finalY);
                break;
            default:
                releasePadEvent(displayConfig);
                break;
        }
    }

    public final void clearGameFileInfos() {
        if (gameFiles != null) {
            gameFiles.clear();
        }
    }

    /**
     * Check if emulation threads has exited properly after onDestroy.
     */
    public final void checkEmulationShutdown() {
        try {
            // No waiting happens here; the 3000 ms in the message is only text. A still-running
            // emulation thread or any exception ends the process, and only a clean exit reaches
            // requestStop.
            if (NativeLibrary.hasEmulationThread(this)) {
                final String timeoutMessage =
                        "onDestroy timeout: emulation thread still active after "
                                + 3000
                                + "ms";
                killAppProcess(timeoutMessage);
            } else {
                requestStop();
            }
        } catch (Exception e) {
            final String failureMessage = "onDestroy timeout check failed";
            killAppProcess(failureMessage);
        }
    }

    public final void dispatchGamePadInput(String key, boolean isDown, float finalX, float finalY) {
        // Only the first event whose key matches is handled, so list order decides which binding
        // wins. gamePadEvents must already be set by setupKeyLayout.
        for (GamePadEventInfo gamePadEventInfo : gamePadEvents) {
            if (GamePadKeyUtils.containsKey(gamePadEventInfo.getKey(), key)) {

                if (isDown) {
                    dispatchAxisEvent(gamePadEventInfo.getCode(), gamePadEventInfo, finalX, finalY);
                } else {
                    handlePadRelease(gamePadEventInfo);
                }
                break;
            }
        }
    }

    public final String buildResourceFileName(String property, String coreType, int appId) {
        // For example, the textures property, core type "x" and app id 42 give "textures_x_42".
        // Any other property yields "".
        if (TextUtils.equals(property, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            return "textures_" + coreType + '_' + appId;
        } else if (TextUtils.equals(property, GameConfigFactory.GameProperty.DLC.getValue())) {
            return "dlc_" + coreType + '_' + appId;
        }
        return "";
    }

    public final String getBindingLeafName(String fullName) {
        // Null or empty names show "--".
        if (TextUtils.isEmpty(fullName)) {
            return "--";
        }
        int slashIndex = fullName.lastIndexOf('/');
        // "a/b" yields "b". A name ending in '/' is returned whole, because the leaf after it
        // would be empty.
        if (slashIndex >= 0 && slashIndex + 1 < fullName.length()) {
            return fullName.substring(slashIndex + 1);
        }
        return fullName;
    }

    /**
     * Loads the control bindings for the current input port.
     *
     * @return array of input bindings or null if bindings could not be read
     */
    @Nullable
    public final InputBindingInfo[] getCurrentPortBindings() {
        return loadPadBinds(getTouchscreenPortIndex());
    }

    public final void refreshRenderSurface() {
        if (binding == null) {
            return;
        }
        if (NativeLibrary.hasEmulationThread()) {
            SurfaceHolder surfaceHolder = binding.mEsvContent.getHolder();
            if (surfaceHolder == null) {
                return;
            }
            updateEmulationSurface(surfaceHolder);
        }
    }

    public final void startEmulation() {
        // 存档路径为空时才解析要自动加载的存档
        if (TextUtils.isEmpty(this.archivePath) && simulatorConfig!=null) {
            int targetAppId = this.simulatorConfig.getId();
            int userId = getUserId2();
            String resolvedPath = AutoLoadResolver.resolvePath(
                    SystemId.PCSX2.getCoreName(),
                    targetAppId,
                    userId,
                    this::listSaveStates
            );
            if (!TextUtils.isEmpty(resolvedPath)) {
                this.archivePath = resolvedPath;
            }
        }

        resetSessionState();
        cancelPendingCallbacks();
        ensureEventProcessor();
        binding.mEsvContent.refresh();
        // The refresh runnable fires 20 s after launch unless removed first. It is posted after
        // the pending-callback cleanup above.
        uiHandler.postDelayed(refreshRunnable, 20000L);

        Ps2RuntimeCoordinator.LaunchRequest request = new Ps2RuntimeCoordinator.LaunchRequest(
                this,
                currentGameTitle,
                biosPath2,
                getCacheDir().getAbsolutePath(),
                gameFilePath,
                archivePath,
                getResources().getConfiguration().orientation,
                applyNow -> applyEmulationSettings(applyNow)
        );
        // Stored before the start call so the session is already set whenever onStartResult runs.
        runtimeSession = request;
        Ps2RuntimeCoordinator.startEmulation(request, this::onStartResult);
    }

    public final void onMenuItemSelected(String id) {
        // Unknown ids fall through and do nothing.
        switch (id) {
            case "menu_game_summary":
                showGameSummary();
                break;
            case "menu_save_manager":
                showSaveStateManager();
                break;
            case "menu_key_setting":
                showKeyboardSettings();
                break;
            case "menu_gamepad":
                showGamePadSettings();
                break;
            case "menu_game_resource":
                showResourceManager();
                break;
            case "menu_combination":
                showCombinationKeyManager();
                break;
            case "menu_cheat":
                if (isGameReady()) {
                    showLocalCheatManager();
                    // Only one cheat fragment reference is kept. Showing the local manager drops
                    // the online one, and the other branch does the reverse.
                    cheatManagerFragment = null;
                } else {
                    showCheatManager();
                    localCheatFragment = null;
                }
                break;
            case "menu_game_aspect_ratio":
                showAspectRatioDialog();
                break;
            case "menu_general":
                showGeneralSettings();
                break;
        }
    }

    public final void applyPendingSettings() {
        // If the surface is not valid yet, confirmed stays true, so a later call can still apply
        // the settings.
        if (!confirmed || !NativeLibrary.hasValidRenderSurface()) {
            return;
        }
        // Cleared before applying so a repeated call cannot apply the same settings twice.
        confirmed = false;
        NativeLibrary.applySettings();
        onOrientationChanged();
    }


    public final void updateAutoHideState(boolean enabled) {
        // Stored even when the menu is not bound, so a later binding can read it. The label is the
        // same in both states; only the icon changes.
        autoHideEnabled = enabled;
        if (menuLandBinding != null) {
            if (enabled) {
                menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
                menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_on),
                        null, null, null);
            } else {
                menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
                menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_off),
                        null, null, null);
            }
        }
    }

    public final void dispatchMotionAxis(MotionEvent event, int eventCode,
                                    int axisX, int axisY) {
        // Raw axis values are passed on without the range scaling or dead zone of
        // getNormalizedAxis.
        float x = event.getAxisValue(axisX);
        float y = event.getAxisValue(axisY);
        onJoystickMotion(eventCode, x, y);
    }

    public final void showFragment(boolean shouldAdd, Fragment fragment) {
        // A new fragment is added and an existing one is shown. Both paths hide the other
        // fragments in the same transaction.
        if (shouldAdd) {
            FragmentExtensionKt.addFragmentAllowingStateLoss(
                    hostActivity.getSupportFragmentManager(),
                    R.id.idFcvContent,
                    fragment,
                    buildTransactionAction(fragment));
        } else {
            FragmentExtensionKt.showFragmentWithBlock(
                    hostActivity.getSupportFragmentManager(),
                    fragment,
                    true,
                    buildTransactionAction(fragment));
        }
    }

    public final void setupKeyLayout(List<SimulatorCoreKeyboardInfo> keyBeanList) {
        inputMapper = new GamePadKeyUtils();
        padEventsByPort.clear();
        // Event lists are built for ports 0 and 1 only. The touch overlay always drives port 0's
        // list.
        for (int port = 0; port < 2; port++) {
            List<GamePadEventInfo> events = getGamePadEvents(keyBeanList, port);
            padEventsByPort.put(port, events);
        }
        gamePadEvents = getPadEvents(0);
        keyViews = new HashMap<>();
        // A null list keeps the previous keyboardInfos, which must then already be non-null.
        // keyViews is replaced, not cleared.
        if (keyBeanList != null) {
            keyboardInfos = keyBeanList;
        }
        for (int i = 0; i < keyboardInfos.size(); i++) {
            final SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            // Type picks the widget: 0 cross joystick, 1/2 key view, 3 keyboard spot, 4 and 5
            // touch spots. Other types get no view. The list index is passed on as the position.
            switch (info.getType()) {
                case 0:
                    addCrossJoystick(i, info);
                    break;
                case 1:
                case 2:
                    addKeyView(i, info);
                    break;
                case 3:
                    addKeyboardSpot(i, info);
                    break;
                case 4:
                    addTouchSpot2(i, info);
                    break;
                case 5:
                    addTouchSpot(i, info);
                    break;
            }
        }

        // 从设置中读取 L3/R3 显示状态
        boolean showL3R3 = SettingsPrefs.getInstance().getBoolean("EmuCore/EnableShowL3R3", false);
        isL2andL3Visible(showL3R3);
    }

    public final void adjustKeyAlpha(int viewId, View touchSpot, boolean increase) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            final SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            if (info.getId() == viewId) {
                // The cast follows the type, so touchSpot must be the widget built for it. A
                // mismatch throws ClassCastException.
                switch (info.getType()) {
                    case 0:
                        CrossJoystickView simulatorCrossJoystick = (CrossJoystickView) touchSpot;
                        // Alpha moves in steps of 0.2 within 0.2..1.0. For example, 0.5 becomes
                        // 0.7 up or 0.3 down, and 0.3 down clamps to 0.2 instead of 0.1.
                        float newAlpha = increase
                                ? Math.min(simulatorCrossJoystick.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorCrossJoystick.getAlpha() - 0.2f, 0.2f);
                        simulatorCrossJoystick.setAlpha(newAlpha);
                        info.setAlpha(newAlpha);
                        break;
                    case 1:
                    case 2:
                        PSPJoystickView simulatorButtonView = (PSPJoystickView) touchSpot;
                        float buttonAlpha = increase
                                ? Math.min(simulatorButtonView.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorButtonView.getAlpha() - 0.2f, 0.2f);
                        simulatorButtonView.setAlpha(buttonAlpha);
                        info.setAlpha(buttonAlpha);
                        break;
                    default:
                        TouchSpotView simulatorTouchView = (TouchSpotView) touchSpot;
                        float touchAlpha = increase
                                ? Math.min(simulatorTouchView.getAlpha() + 0.2f, 1.0f)
                                : Math.max(simulatorTouchView.getAlpha() - 0.2f, 0.2f);
                        simulatorTouchView.setAlpha(touchAlpha);
                        info.setAlpha(touchAlpha);
                        break;
                }
                // The new alpha is also stored on the info so it persists with the layout. Only
                // the first entry with this id is changed.
                keyboardInfos.set(i, info);
                break;
            }
        }
    }

    public final void clearSpeedState() {
        resetSpeedLimiter(false);
    }

    public final void onExtractStartedUi() {
        binding.mSblvUnzipBrand.start();
        // The marquee is restarted only if it is not already playing, so a repeated start does not
        // reset it mid-scroll.
        if (!binding.mTvDesc.isPlaying()) {
            binding.mTvDesc.reset();
            binding.mTvDesc.play();
        }
        binding.mPbUnzip.setProgress(0);
        binding.mTvProgress.setText("0%");
    }

    public final void clearPortState(int port) {
        // The port's state is dropped and all three sticks are centred before any buttons are
        // released. With no events for the port, only the centring happens.
        padStates.remove(port);
        portEnabled.remove(port);
        sendDirectionEvent(0, 0f, 0f, port);
        sendDirectionEvent(1, 0f, 0f, port);
        sendDirectionEvent(2, 0f, 0f, port);
        List<GamePadEventInfo> events = getPadEvents(port);
        if (events == null) {
            return;
        }
        for (GamePadEventInfo event : events) {
            // Only type 3 and 4 events get an explicit release (1, 1) here.
            if (event.getType() == 3
                    || event.getType() == 4) {
                eventReceiver.sendButtonEvent(event.getCode(), 1, 1, port);
            }
        }
    }

    public final void refreshKeyVisibility() {
        Iterator<Map.Entry<Integer, View>> iterator = keyViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, View> entry = iterator.next();
            for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                if (info.getId() == entry.getKey()) {
                    // Every known key is made visible and hidden ones are marked with an overlay
                    // icon. Type 3 and unknown types are left untouched.
                    switch (info.getType()) {
                        case 0:
                            CrossJoystickView simulatorCrossJoystick = (CrossJoystickView) entry.getValue();
                            simulatorCrossJoystick.setVisibility(View.VISIBLE);
                            simulatorCrossJoystick.setForeground(
                                    info.isHide()
                                            ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                                            : null);
                            break;
                        case 1:
                        case 2:
                            PSPJoystickView simulatorButtonView = (PSPJoystickView) entry.getValue();
                            simulatorButtonView.setVisibility(View.VISIBLE);
                            simulatorButtonView.setForeground(
                                    info.isHide()
                                            ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                                            : null);
                            break;
                        case 5:
                            TouchSpotView simulatorTouchView = (TouchSpotView) entry.getValue();
                            simulatorTouchView.setVisibility(View.VISIBLE);
                            if (info.isHide()) {
                                simulatorTouchView.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else {
                                simulatorTouchView.setForeground(null);
                            }
                            break;
                        case 4:
                            TouchSpotView simulatorTouchView2 = (TouchSpotView) entry.getValue();
                            simulatorTouchView2.setVisibility(View.VISIBLE);
                            // For type 4 the hide icon takes precedence over the multiple-click
                            // icon.
                            if (info.isHide()) {
                                simulatorTouchView2.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                simulatorTouchView2.setForeground(
                                        ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click));
                            } else {
                                simulatorTouchView2.setForeground(null);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Returns NaN, not 0, when the device, a usable motion range or a positive span is missing, so
     * callers can tell "no reading" from "stick at rest". A usable reading is rescaled to 0..1
     * beyond the dead zone.
     */
    public final float getNormalizedAxis(MotionEvent event, int axisCode, int portIndex) {
        final InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            return Float.NaN;
        }
        InputDevice.MotionRange motionRange =
                inputDevice.getMotionRange(axisCode, event.getSource());
        // Falls back to the source-independent range when the device reports none for this event's
        // source.
        if (motionRange == null) {
            motionRange = inputDevice.getMotionRange(axisCode);
        }
        if (motionRange == null) {
            return Float.NaN;
        }
        final float range = motionRange.getMax() - motionRange.getMin();
        if (range <= 0f) {
            return Float.NaN;
        }
        final float rawValue = event.getAxisValue(axisCode);
        // Worked example: min -1, max 1, raw 0.5 gives range 2 and normalized 0.75. A flat of 0.1
        // gives an offset of 0.05. With a port dead zone of 0.2 the threshold is 0.2, and the
        // result is (0.75 - 0.2) / 0.8 = 0.6875.
        final float normalizedValue =
                Math.max(0f, Math.min(1f, (rawValue - motionRange.getMin()) / range));
        final float flatOffset = Math.max(0f, motionRange.getFlat() / range);
        final float deadZone = Math.max(flatOffset, getPortDeadZone(portIndex));
        // Capping the threshold at 0.95 keeps the divisor (1 - threshold) at least 0.05, so a dead
        // zone of 1 or more cannot divide by zero or blow up the result.
        final float deadZoneThreshold = Math.min(0.95f, deadZone);
        if (normalizedValue <= deadZoneThreshold) {
            return 0f;
        }
        return Math.min(1f, (normalizedValue - deadZoneThreshold) / (1f - deadZoneThreshold));
    }

    public final void showGameSummary() {
        // Without game info the summary cannot be built, so a toast is shown and nothing is added.
        if (NativeLibrary.getGameInfo() == null) {
            ToastHelper.showIfNotEmpty("游戏摘要已丢失, 请重新启动该游戏！！！");
            return;
        }

        // The fragment is created and given its arguments once, then reused on later calls.
        boolean shouldAdd = (summaryFragment == null);
        if (shouldAdd) {
            summaryFragment = new EmulationGameSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("GAME_CORE_TYPE", this.gameBean.getCoreType());
            summaryFragment.setArguments(bundle);
        }
        showFragment(shouldAdd, summaryFragment);
    }

    public final Function1<FragmentTransaction, Unit> buildTransactionAction(Fragment shouldHide) {
        return transaction -> hideOtherFragments(shouldHide, transaction);
    }

    public final void handlePadRelease(GamePadEventInfo gamePadEventInfo) {
        switch (gamePadEventInfo.getCode()) {
            case 0:
            case 1:
                onJoystickMotion(1, 0f, 0f);
                break;
            case 11:
            case 14:
                onJoystickMotion(2, 0f, 0f);
                break;
            case 15:
            case 16:
                onJoystickMotion(0, 0f, 0f);
                break;
            default:
                dispatchPadEvent(gamePadEventInfo);
                break;
        }
    }

    public final void addJoystickView2(final int position, final SimulatorCoreKeyboardInfo absSimulatorKeyEntity) {
        // The joystick radius is half the configured width.
        JoystickDefaultView joystickView = new JoystickDefaultView(appContext, absSimulatorKeyEntity.getWidth() / 2);
        joystickView.setTag("PrimalDialView");
        joystickView.setAlpha(absSimulatorKeyEntity.getAlpha());
        joystickView.setSizeScale(absSimulatorKeyEntity.getScale());
        joystickView.setPosition(
                absSimulatorKeyEntity.getX(),
                absSimulatorKeyEntity.getY());

        // When sEnabled is set, hidden keys stay visible with a hide overlay. Otherwise they
        // become INVISIBLE, which keeps their layout space.
        if (InputConstants.sEnabled) {
            joystickView.setVisibility(View.VISIBLE);
            Drawable icon = absSimulatorKeyEntity.isHide()
                    ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide)
                    : null;
            joystickView.setForeground(icon);
        } else {
            joystickView.setVisibility(absSimulatorKeyEntity.isHide() ? View.INVISIBLE : View.VISIBLE);
        }

        joystickView.setOnPositionChangeListener(
                (x, y) -> moveKeyPosition(absSimulatorKeyEntity, position, x, y));

        joystickView.setOnJoystickMoveListener(new JoystickDefaultView.OnJoystickMoveListener() {
            @Override
            public void onMove(float xAxis, float yAxis) {
                EmulationActivity.setAxisValues(EmulationActivity.this, absSimulatorKeyEntity.getId(), xAxis, yAxis);
            }

            @Override
            public void onRelease() {
                EmulationActivity.selectKeyById(EmulationActivity.this, absSimulatorKeyEntity.getId());
            }
        });

        joystickView.setOnSelectedListener(new JoystickDefaultView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.setSelectedViewId(EmulationActivity.this, absSimulatorKeyEntity.getId());
                EmulationActivity.refreshOverlay(EmulationActivity.this);
            }
        });

        // Keyed by id, so a later key with the same id replaces the earlier view in the map.
        keyViews.put(absSimulatorKeyEntity.getId(), joystickView);
        binding.mFlPadContainer.addView(joystickView);
    }

}
