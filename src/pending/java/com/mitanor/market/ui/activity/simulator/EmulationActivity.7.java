package com.mitanor.market.ui.activity.simulator;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import app.storage2.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.InputBindingInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * Emulation screen: keeps the on-screen pad overlay, its per-key layout in keyboardInfos and the
 * views in keyViews in step, and routes pad input per port.
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM> implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    public static final float ANALOG_PRESS_THRESHOLD = 0.2F;
    public static final float MIN_SCALE = 0.5F;
    /**
     * Besides its name, requestStop uses this as the "stop already reported" mark, so it must
     * start false for that report to fire.
     */
    public volatile boolean running;
    public String gameDirectory;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    public boolean gameChanged;
    public InputBindingInfo[] bindings;
    public SimulatorExtractService.LocalBinder extractBinder;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public GamePadKeyUtils inputMapper;
    public SimulatorEventProcessor eventProcessor;
    public volatile boolean bootCancelled;
    public List<GamePadEventInfo> gamePadEvents;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public String archivePath2;
    public HashMap<Integer, View> keyViews;
    public int simulatorSourceType;
    /**
     * Per-port cache of converted pad events; an empty entry counts as missing and is rebuilt.
     */
    public final Map<Integer, List<GamePadEventInfo>> padEventsByPort;
    /**
     * A negative value means no key is selected (see updateSelectionUi).
     */
    public int selectedId;
    public int highlightedSpotId;
    public boolean menuVisible;
    public int activeSlot;

    /**
     * Steps the size of the key with this id by 0.2, clamped to 0.5..1.5. For example 1.4 grows to
     * 1.5 rather than 1.6, and 0.6 shrinks to 0.5 rather than 0.4. Only the first matching id is
     * changed. Unknown ids do nothing.
     */
    public final void resizeSpot(int key, View view, boolean increase) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            if (info.getId() != key) {
                continue;
            }
            // The cast follows the key type: 0 is a CrossJoystickView, 1 and 2 a PSPJoystickView,
            // anything else a TouchSpotView. A view of another class throws ClassCastException.
            switch (info.getType()) {
                case 0:
                    CrossJoystickView joystickView = (CrossJoystickView) view;
                    float nextScale = increase
                            ? Math.min(joystickView.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(joystickView.getSizeScale() - 0.2F, 0.5F);
                    joystickView.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
                case 1:
                case 2:
                    PSPJoystickView joystick = (PSPJoystickView) view;
                    nextScale = increase
                            ? Math.min(joystick.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(joystick.getSizeScale() - 0.2F, 0.5F);
                    joystick.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
                default:
                    TouchSpotView touchSpotView = (TouchSpotView) view;
                    nextScale = increase
                            ? Math.min(touchSpotView.getSizeScale() + 0.2F, 1.5F)
                            : Math.max(touchSpotView.getSizeScale() - 0.2F, 0.5F);
                    touchSpotView.setSizeScale(nextScale);
                    info.setScale(nextScale);
                    break;
            }

            keyboardInfos.set(i, info);
            return;
        }
    }

    /**
     * Calls made after the activity is finishing or destroyed, or before binding exists, are
     * dropped so no UI is touched.
     */
    public void onGameChanged(String path, String serial, String name, int crc) {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        gameChanged = true;
        // The CRC is logged as eight uppercase hex digits, so 255 prints as 000000FF.
        Log.d("EmulationActivity", "stage=ON_GAME_CHANGED_UI, crc=" + FileHelper.format("%08X", crc)
                + ", serial=" + serial + ", path=" + path);
        // Without a serial, the loading overlay stays up. With a serial, it closes even when the
        // identity is then rejected for a zero CRC.
        if (!TextUtils.isEmpty(serial)) {
            finalizeStartup();
            if (crc != 0) {
                syncGameIdentity(serial, name, crc);
            } else {
                Log.w("EmulationActivity", "ignore invalid game identity with zero CRC, serial=" + serial);
            }
        }
    }

    /**
     * Only the first pad event whose key matches is sent. A press carries the axis values, and a
     * release goes through the plain pad handler.
     */
    public final void dispatchPadKey(String key, boolean down, float axisX, float axisY, int port) {
        List<GamePadEventInfo> padEvents = getPadEvents(port);
        if (padEvents == null) {
            return;
        }
        for (GamePadEventInfo padEvent : padEvents) {
            if (!GamePadKeyUtils.containsKey(padEvent.getKey(), key)) {
                continue;
            }
            if (down) {
                handleAxisEvent(padEvent.getCode(), padEvent, axisX, axisY, port);
            } else {
                handlePadEvent(padEvent, port);
            }
            return;
        }
    }

    public final void setPlayerOneAnalog(float x, float y) {
        handleStickAxes(x, y, 0);
    }

    public final void addTouchSpot(final int index, final SimulatorCoreKeyboardInfo info) {
        TouchSpotView touchSpotView = new TouchSpotView(hostActivity, info.getWidth(), info.getHeight());
        touchSpotView.setRatio(info.getX(), info.getY());
        // A label size of 0 counts as unset and gets the 15sp default.
        if (info.getLabelSzie() == 0.0f) {
            touchSpotView.setTextSizeSp(15.0F);
        } else {
            touchSpotView.setTextSizeSp(info.getLabelSzie());
        }
        touchSpotView.setAlpha(info.getAlpha());
        touchSpotView.setSizeScale(info.getScale());
        touchSpotView.setTextStrokeWidth(1.0F);
        touchSpotView.setTextLetterSpacing(0.2F);
        touchSpotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);

        // two characters per line, no line break after the last one
        String labelText = info.getLabel();
        StringBuilder textBuilder = new StringBuilder();
        int i = 0;
        while (i < labelText.length()) {
            textBuilder.append(labelText.charAt(i));
            i++;
            // For example "ABCDE" becomes "AB\nCD\nE" and "ABCD" becomes "AB\nCD".
            if (i % 2 == 0 && i != labelText.length()) {
                textBuilder.append("\n");
            }
        }
        touchSpotView.setSpotText(textBuilder.toString());
        touchSpotView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        touchSpotView.setOnTouchClickListener(motionEvent -> {
            handleSkillKeyEvent(info, motionEvent);
        });
        touchSpotView.setOnDragEndListener((x, y) -> {
            moveKeyPosition2(info, index, x, y);
        });
        touchSpotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.setSelectedViewId(EmulationActivity.this, info.getId());
                EmulationActivity.refreshOverlay(EmulationActivity.this);
            }
        });

        keyViews.put(info.getId(), touchSpotView);
        binding.mFlPadContainer.addView(touchSpotView);
    }

    public final void dispatchPlayerOneKey(int retroKey, int nativeKey, long downTime) {
        pulseJoystickButton(retroKey, nativeKey, downTime, 0);
    }

    /**
     * Returns "" when the port has no config key. Otherwise the new store is tried first.
     */
    public final String getPortMapping(int port) {
        String key = getPortConfigPath(port);
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = SharedPrefsManager.getInstance().getStringSafe(key, "");
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // fall back to the older store and copy the value over
        value = SpUtils.getInstance().getString(key);
        // Only a non-empty value is copied, so the next read is served by the new store and an
        // empty value is never written.
        if (!TextUtils.isEmpty(value)) {
            SharedPrefsManager.getInstance().putStringCommit(key, value, true);
        }
        return value;
    }

    /**
     * Runs once: later calls return early, so the gamepad monitor is not started twice.
     */
    public final void initEventProcessor() {
        if (eventProcessor != null) {
            return;
        }
        eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> dispatchKeyEvent(event));
        initGamepadMonitor();
    }

    public void finalizeStartup() {
        // The visibility check makes repeat calls no-ops, so pending key infos are applied only
        // once, when the overlay first closes.
        if (binding != null && binding.mFlLoading.getVisibility() == View.VISIBLE) {
            binding.mSblvLoadingBrand.stopShimmer();
            binding.mTvLoading.stopAnimation();
            binding.mFlLoading.setVisibility(View.GONE);
            binding.mIvGamePause.setVisibility(View.VISIBLE);
            // The pad overlay follows the menu state instead of always being shown.
            binding.mFlPadContainer.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            applyPendingKeyInfos();
        }
    }

    public final void requestStop() {
        boolean shouldStop;
        // report the stop only once, and only after it was requested
        synchronized (this) {
            // Fires only after a cancel, and only if the mark is still clear.
            shouldStop = bootCancelled && !running;
            if (shouldStop) {
                // Claiming the mark inside the lock means concurrent callers cannot both report.
                running = true;
            }
        }
        // The event is sent outside the lock, so listener code never runs while holding this
        // monitor.
        if (shouldStop) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STOP_COMPLETED);
        }
    }

    /**
     * The fragment is built once and reused. Its arguments carry the aspect ratio type read at
     * first creation only.
     */
    public final void showAspectRatioDialog() {
        boolean add = aspectRatioFragment == null;
        if (add) {
            aspectRatioFragment = new SimulatorAspectRatioFragment();
            Bundle args = new Bundle();
            args.putSerializable("share_type", getAspectRatioType());
            aspectRatioFragment.setArguments(args);
            aspectRatioFragment.setAspectRatioCallback(type -> applyAspectRatio(type));
        }
        showFragment(add, aspectRatioFragment);
    }

    /**
     * Created on first use and reused afterwards. The add flag tells showFragment whether to add
     * it or only show it again.
     */
    public final void showKeyboardSettings() {
        boolean add = keyboardSettingFragment == null;
        if (add) {
            keyboardSettingFragment = new EmulationGameKeyboardSettingFragment();
        }
        showFragment(add, keyboardSettingFragment);
    }

    public final void dispatchPlayerOnePadButton(GamePadEventInfo padEvent) {
        dispatchGamePadButton(padEvent, 0);
    }

    /**
     * Arguments are fixed when the fragment is first created. Later changes to the user or paths
     * do not reach it.
     */
    public final void showStateManager() {
        boolean add = stateManagerFragment == null;
        if (add) {
            stateManagerFragment = new SimulatorGameStateManagerFragment();
            Bundle args = new Bundle();
            args.putInt("appId", gameBean.getAppId());
            // 0 stands in for the user id when nobody is signed in.
            args.putInt("user_id", viewModel.getUser().get() != null ? ((User) viewModel.getUser().get()).getUserId() : 0);
            args.putInt("simulator_game_state_strategy_type", 1);
            args.putString("app_archive_path", archivePath2);
            args.putString("app_map_archive_path", gameDirectory);
            args.putString("simulator_screen_shot_file_path", GameConfigFactory.buildSaveImagePath(
                    archivePath2,
                    gameBean.getGameName()
            ));
            args.putString("app_name", gameBean.getGameName());
            args.putString("core_name", gameBean.getSimulatorCore().getCoreName());
            args.putInt("simulator_source_type", simulatorSourceType);
            stateManagerFragment.setArguments(args);
            stateManagerFragment.setCallback(new GameStateHelper.Callback() {
                @Override
                public GLRetroView getRetroView() {
                    return new GLRetroView(EmulationActivity.getRootContext(EmulationActivity.this),
                            new GLRetroViewData(EmulationActivity.getDialogContext(EmulationActivity.this)));
                }

                @Override
                public void onGameStarted(SimulatorGameState state) {
                    EmulationActivity.getStateFragment(EmulationActivity.this).notifyStateAdded(state);
                }

                @Override
                public void onLoadState(SimulatorGameState state) {
                    // The menu is hidden before loading, and play resumes only after the load call
                    // returns.
                    EmulationActivity.this.hideMenu();
                    // slots from 200 on are native save slots
                    if (state.getId() > 0 && state.isPublic() >= 200) {
                        // Only states with a positive id can take the native slot path. The others
                        // load from their map file.
                        NativeLibrary.loadStateSlot(state.isPublic());
                    } else {
                        EmulationActivity.loadStateFor(EmulationActivity.this, state.getMapFilePath());
                    }
                    EmulationActivity.resumeAfterStateLoad(EmulationActivity.this);
                    EmulationActivity.this.closeFragment(null);
                }

                @Override
                public void onRenameState(SimulatorGameState state, String newSaveName) {
                }

                @Override
                public void onDeleteState(SimulatorGameState state) {
                }

                @Override
                public void onSaveState(String saveName) {
                }
            });
        }
        showFragment(add, stateManagerFragment);
    }

    public final void addJoystickView(final int index, final SimulatorCoreKeyboardInfo info) {
        // The view is given half the configured width, and it fills the whole pad container.
        JoystickFullScreenView joystickFullScreenView = new JoystickFullScreenView(appContext, info.getWidth() / 2);
        joystickFullScreenView.setTag("PrimalDialView");
        joystickFullScreenView.setSizeScale(info.getScale());
        joystickFullScreenView.setAlpha(info.getAlpha());
        joystickFullScreenView.setPositionRatio(info.getX(), info.getY());
        joystickFullScreenView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        joystickFullScreenView.setOnPositionChangeListener(new JoystickFullScreenView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(float xRatio, float yRatio) {
                // A drag writes the new ratios back into keyboardInfos at this index and marks the
                // layout dirty so it can be saved.
                info.setX(xRatio);
                info.setY(yRatio);
                EmulationActivity.getKeyboardInfos(EmulationActivity.this).set(index, info);
                EmulationActivity.setLayoutDirty(EmulationActivity.this, true);
            }
        });
        joystickFullScreenView.setOnJoystickMoveListener(new JoystickFullScreenView.OnJoystickMoveListener() {
            @Override
            public void onMove(float x, float y) {
                EmulationActivity.setAxisValues(EmulationActivity.this, info.getId(), x, y);
            }

            @Override
            public void onRelease() {
                EmulationActivity.selectKeyById(EmulationActivity.this, info.getId());
            }
        });
        joystickFullScreenView.setOnSelectedListener(new JoystickFullScreenView.OnSelectedListener() {
            @Override
            public void onSelected() {
                EmulationActivity.setSelectedViewId(EmulationActivity.this, info.getId());
                EmulationActivity.refreshOverlay(EmulationActivity.this);
            }
        });

        keyViews.put(info.getId(), joystickFullScreenView);
        binding.mFlPadContainer.addView(joystickFullScreenView);
        // In this mode the view is made visible first. Hiding is decided in a post, so it runs
        // after the view has been laid out.
        if (InputConstants.sEnabled) {
            joystickFullScreenView.setVisibility(View.VISIBLE);

            joystickFullScreenView.post(() -> {
                setJoystickHidden(joystickFullScreenView, info);
            });
        } else {
            joystickFullScreenView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Syncs the hide and multi-click switches with the selected key and draws its selected
     * background. The selected id must have a view in keyViews.
     */
    public final void updateSelectionUi() {
        if (selectedId >= 0) {
            for (int i = 0; i < keyboardInfos.size(); i++) {
                SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
                if (info.getId() != selectedId) {
                    continue;
                }

                keySettingsBinding.sKeyHide.setEnabled(true);

                switch (info.getType()) {
                    case 0:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);

                        CrossJoystickView crossJoystickView = (CrossJoystickView) keyViews.get(selectedId);
                        crossJoystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        break;
                    case 1:
                    case 2:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);

                        PSPJoystickView padView = (PSPJoystickView) keyViews.get(selectedId);
                        padView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        padView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        break;
                    // Type 3 is drawn with the menu background, and both switches are forced off
                    // and disabled.
                    case 3:
                        TouchSpotView menuView = (TouchSpotView) keyViews.get(selectedId);
                        menuView.setBackgroundResource(R.drawable.ic_simulator_selected_menu_bg);
                        keySettingsBinding.sKeyHide.setChecked(false);
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);
                        keySettingsBinding.sKeyHide.setEnabled(false);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        break;
                    // Type 4 is the only type with multi-click enabled. When a key is both hidden
                    // and multi-click, the hide marker wins.
                    case 4:
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyMultipleClick.setChecked(info.isMultipleClick());
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(true);

                        TouchSpotView commonKey = (TouchSpotView) keyViews.get(selectedId);
                        commonKey.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        if (info.isHide()) {
                            commonKey.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                        } else if (info.isMultipleClick()) {
                            commonKey.setForeground(info.isMultipleClick() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click) : null);
                        }

                        break;
                    case 5:
                        TouchSpotView spotKey = (TouchSpotView) keyViews.get(selectedId);
                        spotKey.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                        if (info.isHide()) {
                            spotKey.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                        }
                        keySettingsBinding.sKeyHide.setChecked(info.isHide());
                        keySettingsBinding.sKeyMultipleClick.setChecked(false);
                        keySettingsBinding.sKeyHide.setEnabled(true);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        break;
                }
            }
        } else {
            keySettingsBinding.sKeyHide.setChecked(false);
            keySettingsBinding.sKeyMultipleClick.setChecked(false);
            keySettingsBinding.sKeyHide.setEnabled(false);
            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        }
        // Records which key got the highlight, even when selectedId matched nothing.
        highlightedSpotId = selectedId;
    }

    /**
     * When the cache is empty and a mapper and key list exist, a fresh list is built and cached.
     * Without them the shared gamePadEvents is returned uncached, so a later call can still build.
     */
    public final List<GamePadEventInfo> getPadEvents(int port) {
        List<GamePadEventInfo> events = padEventsByPort.get(port);
        if (events == null || events.isEmpty()) {
            if (inputMapper != null && keyboardInfos != null) {
                events = convertToPadEvents(keyboardInfos);
                padEventsByPort.put(port, events);
                return events;
            }
            return gamePadEvents;
        }
        return events;
    }
}
