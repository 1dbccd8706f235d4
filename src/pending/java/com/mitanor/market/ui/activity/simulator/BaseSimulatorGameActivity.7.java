package com.mitanor.market.ui.activity.simulator;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.wlan.WlanNetplayCheat;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameIpsListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.storage2.ToastHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {

    /**
     * Held-button flags kept separately for each controller port. A release is sent only when a
     * flag changes from held to free, not on every idle sample.
     */
    public static final class PortState {
        public boolean aHeld;
        public boolean bHeld;
        public boolean buttonB;
        public boolean buttonX;
        public boolean buttonL;
        public boolean buttonStart;
        public boolean buttonSelect;
        public boolean buttonDown;
        public boolean rightStickHeld;
        public boolean axisBrakeHeld;

        public PortState() {
        }
    }

    public static final String LAN_CHEAT_LIST_KEY = "simulator_lan_cheat_list";
    public static final String LAN_CHEAT_REVISION_KEY = "simulator_lan_cheat_revision";
    public static final String LAN_CHEAT_GAME_CHANNEL_KEY = "simulator_lan_cheat_game_channel";
    public static final String LAN_CHEAT_CHANNEL_KEY = "simulator_lan_cheat_channel";
    public static final String LAN_READY_RECEIVER_KEY = "simulator_lan_ready_receiver";

    /**
     * Types 3 and 4 send the mapped button, type 5 runs a skill combo, and type 6 centres the
     * direction. Any other type is ignored.
     */
    public final void handleGamePadEvent(GamePadEventInfo event, int port) {
        if (event.getType() == 3 || event.getType() == 4) {
            inputSender.sendButtonEvent(event.getCode(), 1, 1, port);
        } else if (event.getType() == 5) {
            // There is no break, so every keyboard entry with a matching id starts its own skill
            // thread.
            for (SimulatorCoreKeyboardInfo keyboardInfo : keyboardInfos) {
                if (keyboardInfo.getId() == event.getCode()) {
                    startSkillThread(0, keyboardInfo.getSkillkey(), 1, 1, keyboardInfo.getTime(), port);
                }
            }
        } else if (event.getType() == 6) {
            sendDirection(0, 0f, 0f, port);
        }
    }

    public final boolean isGamePadKeyEvent(KeyEvent event) {
        return isGamePadDevice(event.getDevice());
    }

    /**
     * Null and virtual devices never count as pads, so the phone's own input never switches the UI
     * to pad mode.
     */
    public final boolean isGamePadDevice(InputDevice device) {
        if (device == null) return false;
        if (device.isVirtual()) return false;

        int sources = device.getSources();

        boolean isGamepad = (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        // The whole mask must match, so a device with only some of these source bits is not
        // treated as a joystick.
        boolean isJoystick = (sources & 0x1000010) == 0x1000010; // 摇杆

        return isGamepad || isJoystick;
    }

    /**
     * Only the psp core uses PSPJoystickView here. refreshKeyViewVisibility casts type 1 views
     * with the same core check, so both places must change together.
     */
    public final void addJoystickView(int id, SimulatorCoreKeyboardInfo keyInfo) {
        if (!gameBean.getCoreType().equals("psp")) {
            addDefaultJoystickView(id, keyInfo);
            return;
        }

        PSPJoystickView joystickView = new PSPJoystickView(appContext, keyInfo.getWidth() / 2);
        joystickView.setTag("PrimalDialView");
        joystickView.setAlpha(keyInfo.getAlpha());
        joystickView.setSizeScale(keyInfo.getScale());
        joystickView.setPositionRatio(keyInfo.getX(), keyInfo.getY());

        // In layout edit mode, hidden keys stay visible with an overlay icon so they can still be
        // moved. During play they become INVISIBLE.
        if (InputConstants.sEnabled) {
            joystickView.setVisibility(View.VISIBLE);
            joystickView.setForeground(keyInfo.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            joystickView.setVisibility(keyInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        }

        joystickView.setOnPositionChangeListener((newX, newY) -> setKeyPosition(keyInfo, id, newX, newY));

        joystickView.setOnJoystickMoveListener(new PSPJoystickView.JoystickMoveListener() {
            @Override
            public void onMove(float normalizedX, float normalizedY) {
                sendAnalogEvent(BaseSimulatorGameActivity.this, keyInfo.getId(), normalizedX, normalizedY);
            }

            @Override
            public void onRelease() {
                dispatchKeyId(BaseSimulatorGameActivity.this, keyInfo.getId());
            }
        });

        joystickView.setOnSelectedListener(new PSPJoystickView.SelectedListener() {
            @Override
            public void onSelected() {
                setPlayerIndex(BaseSimulatorGameActivity.this, keyInfo.getId());
                refreshGameState(BaseSimulatorGameActivity.this);
            }
        });

        // Keyed by the key info id, which refreshKeyViewVisibility uses to find the matching
        // layout entry.
        joystickViews.put(keyInfo.getId(), joystickView);
        binding.padContainer.addView(joystickView);
    }

    /**
     * A saved per-port mapping wins. A missing, empty or empty-list config falls back to the
     * defaults built from keyboardInfos.
     */
    public final List<GamePadEventInfo> resolveGamePadEvents(List<SimulatorCoreKeyboardInfo> keyboardInfos, int port) {
        String configJson = loadCoreConfig(port);
        if (TextUtils.isEmpty(configJson)) {
            return convertKeyboardInfos(keyboardInfos);
        }

        List<GamePadEventInfo> savedEvents = new Gson().fromJson(configJson, new TypeToken<List<GamePadEventInfo>>() {
        }.getType());
        if (savedEvents == null || savedEvents.isEmpty()) {
            return convertKeyboardInfos(keyboardInfos);
        }

        return savedEvents;
    }

    /**
     * The listener is kept in a field so the same instance can be reached later.
     */
    public final void registerDeviceListener() {
        InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);

        inputDeviceListener = new InputManager.InputDeviceListener() {
            @Override
            public void onInputDeviceAdded(int deviceId) {
                refreshViews(BaseSimulatorGameActivity.this);
            }

            @Override
            public void onInputDeviceRemoved(int deviceId) {
                ToastHelper.showIfNotEmpty("游戏手柄已断开");
                refreshViews(BaseSimulatorGameActivity.this);
            }

            @Override
            public void onInputDeviceChanged(int deviceId) {
            }
        };

        // With a null handler, callbacks arrive on the calling thread's looper.
        if (inputManager != null) {
            inputManager.registerInputDeviceListener(inputDeviceListener, null);
        }

        // The listener only reports later changes, so a pad that was already attached is checked
        // here.
        checkGamePadConnected();
    }

    /**
     * Only the first mapping whose key matches is sent. A port with no mappings sends nothing.
     */
    public final void sendAxisByKey(String key, float x, float y, int port) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            if (GamePadKeyUtils.containsKey(event.getKey(), key)) {
                dispatchGamePadEventForPort(event.getCode(), event, x, y, port);
                break;
            }
        }
    }

    public final void sendKeyByName(String key, boolean isDown, int port) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            if (GamePadKeyUtils.containsKey(event.getKey(), key)) {
                if (isDown) {
                    dispatchGamePadEventForPort(event.getCode(), event, 0, 0, port);
                } else {
                    releaseGamePadEvent(event, port);
                }
                break;
            }
        }
    }

    /**
     * Spectators never send input.
     */
    public final void sendDirection(int code, float x, float y, int port) {
        if (isSpectatorSession()) {
            return;
        }
        // Remembers the last horizontal side. An x of exactly 0 keeps the previous value.
        if (x < 0) {
            axisNegative = true;
        } else if (x > 0) {
            axisNegative = false;
        }

        // Only psp keeps the caller's code. Other cores always send code 0.
        if (gameBean.getCoreType().equals("psp")) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(code, x, y, 2, port));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(0, x, y, 2, port));
        }
    }

    public final boolean isSourceTypeOne() {
        return sourceType == 1;
    }

    /**
     * Every view is matched against every layout entry. A view type that does not match its
     * entry's type would fail at the cast.
     */
    public final void refreshKeyViewVisibility() {
        for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
                if (info.getId() == entry.getKey()) {
                    switch (info.getType()) {
                        case 0: {
                            CrossJoystickView crossJoystickView = (CrossJoystickView) entry.getValue();
                            crossJoystickView.setVisibility(View.VISIBLE);
                            crossJoystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        case 1: {
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                                joystickView.setVisibility(View.VISIBLE);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            } else {
                                JoystickDefaultView joystickDefaultView = (JoystickDefaultView) entry.getValue();
                                joystickDefaultView.setVisibility(View.VISIBLE);
                                joystickDefaultView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            }
                            break;
                        }
                        case 2: {
                            PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                            joystickView.setVisibility(View.VISIBLE);
                            joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        case 4: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            spotView.setVisibility(View.VISIBLE);
                            // A hidden key shows the hide icon even when multi-click is also set.
                            if (info.isHide()) {
                                spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click));
                            } else {
                                spotView.setForeground(null);
                            }
                            break;
                        }
                        case 5: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            spotView.setVisibility(View.VISIBLE);
                            spotView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            break;
                        }
                        // Type 6 is only made visible when the pad switch is on. Otherwise its
                        // visibility is left as it was.
                        case 6: {
                            TouchSpotView spotView = (TouchSpotView) entry.getValue();
                            if (isGamePadEnabled) {
                                spotView.setVisibility(View.VISIBLE);
                                if (info.isHide()) {
                                    spotView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                                } else {
                                    spotView.setForeground(null);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        viewModel = new SimulatorGameVM();
        return true;
    }

    public final void showExtractFailed() {
        binding.extractAnimView.stopLoading();
        binding.extractProgressText.resetProgress();
        binding.extractProgressText.setText("游戏解压失败, 点击重新解压");
    }

    /**
     * Accepts a cheat list only from a participating LAN player, and only with a revision newer
     * than the last one applied.
     */
    public final void applyNetplayCheats(long revision, List<WlanNetplayCheat> cheats) {
        // A list of more than 64 entries is rejected as a whole, not trimmed.
        if (!isNetplayReady()
                || revision <= lastCheatRevision
                || cheats == null
                || cheats.size() > 0x0040) {
            return;
        }

        ArrayList<CheatGroup> syncedGroups = new ArrayList<>();
        for (int index = 0; index < cheats.size(); index++) {
            WlanNetplayCheat cheat = cheats.get(index);
            if (cheat == null) {
                continue;
            }
            String code = cheat.getCode();
            // Entries with no code, or with more than 2048 characters of code, are dropped one by
            // one. The rest of the list is still applied.
            if (TextUtils.isEmpty(code) || code.length() > 2048) {
                continue;
            }
            // A null name becomes empty, and a 200-character name is cut to its first 128
            // characters.
            String note = cheat.getName() == null ? "" : cheat.getName();
            if (note.length() > 128) {
                note = note.substring(0, 128);
            }
            // Each cheat becomes a two-option group. Option 0 turns it off and option 1 applies
            // the code.
            CheatItem off = new CheatItem(0, "关闭", "", false);
            CheatItem on = new CheatItem(1, note, code, true);
            // The position is the index in the incoming list, so dropped entries leave gaps. For
            // example, kept entries 0 and 2 give positions 0 and 2.
            CheatGroup group = new CheatGroup(
                    cheat.getGroupId(),
                    index,
                    gameBean.getAppId(),
                    null,
                    Arrays.asList(off, on),
                    gameBean.getSimulatorCore().getCoreName(),
                    1,
                    note,
                    0,
                    0,
                    0,
                    0,
                    null);
            syncedGroups.add(group);
        }

        // The in-memory list is replaced before the fb file write, so it changes even if that
        // write fails.
        cheatGroups.clear();
        cheatGroups.addAll(syncedGroups);

        // Cores other than fb need no cheat file. The revision is recorded and acknowledged at
        // once.
        if (!TextUtils.equals(gameBean.getCoreType(), "fb")) {
            lastCheatRevision = revision;
            Bundle bundle = new Bundle();
            bundle.putLong(LAN_CHEAT_REVISION_KEY, revision);
            readyReceiver.send(1004, bundle);
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String cheatRoot = getGameBean(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
                // A missing cheat path falls back to the fixed fbneo folder. A path like "cheats"
                // becomes "cheats/" so the game name is not glued to it.
                if (TextUtils.isEmpty(cheatRoot)) {
                    cheatRoot = "/system/fbneo/fbneo/cheats/";
                } else if (!cheatRoot.endsWith(File.separator)) {
                    cheatRoot = cheatRoot + File.separator;
                }
                // For example, the files dir plus "/system/fbneo/fbneo/cheats/" plus the game name
                // plus ".ini".
                String cheatPath = MyApp.getInstance().getFilesDir() + cheatRoot + getGameBean(BaseSimulatorGameActivity.this).getGameName() + ".ini";
                boolean success = FileUtils.createFileByDeleteOldFile(cheatPath);
                if (success) {
                    CheatFileHelper.writeCheatFile(cheatPath, syncedGroups);
                }
                return success;
            }

            @Override
            public void onSuccess(Boolean result) {
                // The activity may have closed while the file was being written, so nothing is
                // reported then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A false or null result reports failure with no bundle.
                if (!Boolean.TRUE.equals(result)) {
                    getReadyReceiver(BaseSimulatorGameActivity.this).send(1005, null);
                    return;
                }
                setStartTime(BaseSimulatorGameActivity.this, revision);
                Bundle bundle = new Bundle();
                bundle.putLong(LAN_CHEAT_REVISION_KEY, revision);
                getReadyReceiver(BaseSimulatorGameActivity.this).send(1004, bundle);
            }
        });
    }

    /**
     * The fragment is built once and reused. Its arguments carry the selected ips id only if one
     * was chosen at that time.
     */
    public final void showIpsList() {
        boolean tmpDisplay = ipsListFragment == null;
        if (tmpDisplay) {
            ipsListFragment = new SimulatorGameIpsListFragment();
            Bundle data = new Bundle();
            data.putParcelable("app_detail", appJson);
            if (ipsInfo != null) {
                data.putInt("simulator_ips_info", ipsInfo.getId());
            }
            ipsListFragment.setArguments(data);
            ipsListFragment.setListener(this::onIpsSelected);
        }
        showMenuFragment(tmpDisplay, ipsListFragment);
    }

    /**
     * Uses a 0.2 dead zone on each axis. Both axes inside it count as release, and the release is
     * sent only once per hold.
     */
    public final void handleRightStick(float x, float y, int port) {
        PortState portState = getPortState(port);
        if (!(Math.abs(x) > 0.2f || Math.abs(y) > 0.2f)) {
            if (portState.rightStickHeld) {
                portState.rightStickHeld = false;
                releaseKeysByName(port, "AXIS_Z", "AXIS_RZ");
            }
            return;
        }
        portState.rightStickHeld = true;
        if (Math.abs(x) > 0.2f) {
            sendAxisByKey(x > 0 ? "AXIS_Z+" : "AXIS_Z-", x, y, port);
        }
        if (Math.abs(y) > 0.2f) {
            // The vertical direction is flipped: positive y sends "AXIS_RZ-". Both axes can fire
            // from the same sample.
            sendAxisByKey(y > 0 ? "AXIS_RZ-" : "AXIS_RZ+", x, y, port);
        }
    }

    /**
     * Called once extraction is no longer running. It loads the cached skill data and the pad
     * switch, then builds the game view.
     */
    public final void loadSkillConfig() {
        // A LAN player cannot start without a keyboard layout, so the menu is closed and loading
        // stops.
        if (connectionMode == 1 && !isSpectatorSession() && getKeyboardInfos() == null) {
            ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_keyboard_prepare_failed));
            hideMenuOverlay();
            return;
        }

        gameLoading = false;
        loadGameCover();

        // 游戏技能
        String json = SPUtils.getInstance().getString(SKILL_CACHE_KEY + gameBean.getAppId());
        Type type = new TypeToken<HashMap<Integer, List<SimulatorGameRoleSkillInfo>>>() {
        }.getType();
        // With nothing cached under this app id, Gson returns null, so roleSkillMap can be null.
        roleSkillMap = new Gson().fromJson(json, type);
        isGamePadEnabled = SPUtils.getInstance().getBoolean(KEYBOARD_CACHE_KEY + gameBean.getAppId());

        initRetroView();
        // Spectators get no on-screen pad and skip loading the key layout.
        if (isSpectatorSession()) {
            binding.padContainer.setVisibility(View.GONE);
        } else {
            loadKeyboardInfo();
        }

        ClickUtils.applySingleDebouncing(binding.gamePauseImage, this::onMenuHidden);
    }

    public final boolean isNetplayReady() {
        return isLanEnabled()
                && connectionMode == 1
                && !isSpectatorSession()
                && gameBean != null;
    }

    /**
     * Matches keys as substrings against the shared event list, not a port's list. Each event is
     * sent at most once, even if several keys match.
     */
    public final void releaseKeysContaining(String... keys) {
        for (GamePadEventInfo event : gamePadEvents) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(event.getKey()) &&
                        event.getKey().contains(key)) {
                    dispatchGamePadEvent(event);
                    break;
                }
            }
        }
    }

    /**
     * Only the first port may open the pause menu.
     */
    public final void clickIfReady(int port) {
        if (isFirstPort(port)) {
            binding.gamePauseImage.performClick();
        }
    }

    /**
     * The per-port variant of the substring release. Events with an empty key are skipped.
     */
    public final void releaseKeysByName(int port, String... keys) {
        List<GamePadEventInfo> eventInfos = getPortKeyEvents(port);
        if (eventInfos == null) return;
        for (GamePadEventInfo event : eventInfos) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(event.getKey()) &&
                        event.getKey().contains(key)) {
                    releaseGamePadEvent(event, port);
                    break;
                }
            }
        }
    }

    /**
     * A failed recycle is logged and ignored so the input flow keeps running.
     */
    public final void recycleDirectionEvent(SimulatorKeyEvent.Direction event) {
        try {
            SimulatorKeyEvent.recycleDirection(event);
        } catch (Exception e) {
            Log.w(TAG, "回收方向事件失败，已忽略", e);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The base setup may already have finished the activity.
        if (isFinishing()) {
            return;
        }
        initGameBean();
        // Game data is requested for every source type except type 1.
        if (!isSourceTypeOne()) {
            viewModel.requestGameData(gameBean.getAppId(), appJson.getName(), this::onGameDataLoaded);
        }
        // While extraction is still running, the progress text becomes the retry button named in
        // showExtractFailed.
        if (!gameLoading) {
            loadSkillConfig();
        } else {
            ClickUtils.applySingleDebouncing(binding.extractProgressText, this::onExtractRetryClick);
        }
    }

    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(7942);
    }

    private static final String KEYBOARD_CACHE_KEY = "simulator_keyboard_skill_switch_";

    private static final String SKILL_CACHE_KEY = "simulator_keyboard_skill_";

    public final SimulatorKeyController inputSender;

    public List<GamePadEventInfo> gamePadEvents;

    public List<SimulatorCoreKeyboardInfo> keyboardInfos;

    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> roleSkillMap;

    public HashMap<Integer, View> joystickViews;

    public View overlayView;

    public boolean gameLoading;

    public AppJsonSimulator appJson;

    public AppJsonSimulator.SimulatorGameBean gameBean;

    public SimulatorViewportMaskView viewportMaskView;

    public SimulatorEventProcessor eventProcessor;

    public InputManager.InputDeviceListener inputDeviceListener;

    public boolean axisNegative;

    public boolean isGamePadEnabled;

    public int sourceType;

    public int connectionMode;

    public int stateCode;

    public long lastCheatRevision;

    public ArrayList<CheatGroup> cheatGroups;

    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;

    public SimulatorGameIpsListFragment ipsListFragment;

    public SimulatorIpsInfo ipsInfo;

    public ResultReceiver readyReceiver;

}
