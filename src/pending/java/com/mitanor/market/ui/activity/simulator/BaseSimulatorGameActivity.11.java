package com.mitanor.market.ui.activity.simulator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.SimulatorKeyboardCache;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.dialog.simulator.SimulatorExitGameDialogFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared base for the simulator game screen. It owns the on-screen key views, the menu fragments
 * and the exit dialog, and it receives callbacks from SimulatorExtractService.
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {

    public static final String LAN_READY_RECEIVER_ACTION = "simulator_lan_ready_receiver";
    public static final String LAN_CHEAT_LIST_KEY = "simulator_lan_cheat_list";
    public static final String LAN_CHEAT_REVISION_KEY = "simulator_lan_cheat_revision";
    public static final int EVENT_CODE_1002 = 1002;
    public static final int EVENT_CODE_1007 = 1007;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public AppJsonSimulator appJson;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public SimulatorGameCoreSettingFragment coreSettingFragment;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public GLRetroViewData retroViewData;
    public SimulatorIpsInfo ipsInfo;
    public MaterialDialog dialog;

    /**
     * Holds the id of the selected key, not a list index. updateSelectedKeyState compares it with
     * getId(), and -1 means nothing is selected.
     */
    public int playerIndex;
    public boolean isGamePadEnabled;
    public int activePort;
    /**
     * Key views by key id. Views are added here and to padContainer together, and each removal
     * drops them from both, so the map and the container stay in step.
     */
    public HashMap<Integer, View> joystickViews;

    public int sourceType;
    public int sessionMode;
    public int connectionMode;
    public boolean gameLoading;
    public boolean roomLeft;
    public SimulatorCreateRoomInfo createRoomInfo;
    /**
     * 5000 ms is five seconds.
     */
    public static final long CONNECT_TIMEOUT_MS = 5000L;

    public InputDevicePorts controllerPortManager;
    public final InputDevicePorts.PortListener controllerListener;

    public final void onJoystickAxisChanged(int keyId, float x, float y) {
        sendDirectionKey(keyId, x, y, 0);
    }

    public final void showCombinationKeyFragment() {
        // The fragment and its listener are built only once. isAdd tells showMenuFragment whether
        // to add the fragment or show the existing one.
        boolean isAdd = combinationKeyFragment == null;
        if (isAdd) {
            combinationKeyFragment = new SimulatorCombinationKeyManagerFragment();
            Bundle bundle = new Bundle();
            // True for the psp and ps1 cores only.
            bundle.putBoolean("GAME_CORE_TYPE", gameBean.getCoreType().equals("psp") || gameBean.getCoreType().equals("ps1"));
            bundle.putInt("appId", gameBean.getAppId());
            combinationKeyFragment.setArguments(bundle);
            combinationKeyFragment.setOnCombinationKeyListener(new SimulatorCombinationKeyManagerFragment.CombinationKeyListener() {
                @Override
                public void onKeyAdded(SimulatorCoreKeyboardInfo keyboardInfo) {
                    // Despite the callback name, this replaces the entry with the same id in
                    // place. The old view leaves padContainer and the map, then handleKeyInfo
                    // builds it again. The break assumes ids are unique. With no match nothing is
                    // rebuilt, but the settings are still synced below.
                    for (int i = 0; i < getKeyboardInfoList(BaseSimulatorGameActivity.this).size(); i++) {
                        if (((SimulatorCoreKeyboardInfo) getKeyboardInfoList(BaseSimulatorGameActivity.this).get(i)).getId() == keyboardInfo.getId()) {
                            getKeyboardInfoList(BaseSimulatorGameActivity.this).set(i, keyboardInfo);
                            ((ActivitySimulatorGameBinding) bindingOnUpdate(BaseSimulatorGameActivity.this)).padContainer
                                    .removeView((View) getViewMap(BaseSimulatorGameActivity.this).get(keyboardInfo.getId()));
                            getViewMap(BaseSimulatorGameActivity.this).remove(keyboardInfo.getId());
                            setKeyboardInfoAt(BaseSimulatorGameActivity.this, i, keyboardInfo);
                            handleKeyInfo(BaseSimulatorGameActivity.this, keyboardInfo);
                            break;
                        }
                    }
                    // The netplay host pushes the list through applyKeyboardList and skips an
                    // empty list. Any other session saves it to settings as key_mapping under the
                    // game's app id.
                    if (isNetplayHost(BaseSimulatorGameActivity.this)) {
                        if (getKeyboardInfoList(BaseSimulatorGameActivity.this) != null && !getKeyboardInfoList(BaseSimulatorGameActivity.this).isEmpty()) {
                            applyKeyboardList(BaseSimulatorGameActivity.this, getKeyboardInfoList(BaseSimulatorGameActivity.this));
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("app_id", getGameBean(BaseSimulatorGameActivity.this).getAppId());
                        map.put("key_mapping", getKeyboardInfoList(BaseSimulatorGameActivity.this));
                        ((SimulatorGameVM) viewModelOnUpdate(BaseSimulatorGameActivity.this)).updateSettings(map);
                    }
                }

                @Override
                public void onKeyUpdated(SimulatorCoreKeyboardInfo keyboardInfo) {
                    // This path appends the key as a new last entry, so the index passed on is
                    // size - 1. It marks the layout as changed and reopens key settings. It does
                    // not sync settings.
                    getKeyboardInfoList(BaseSimulatorGameActivity.this).add(keyboardInfo);
                    setKeyboardInfoAt(BaseSimulatorGameActivity.this, getKeyboardInfoList(BaseSimulatorGameActivity.this).size() - 1, keyboardInfo);
                    applyKeyboardInfo(BaseSimulatorGameActivity.this, keyboardInfo);
                    setLayoutChanged(BaseSimulatorGameActivity.this, true);
                    openKeyKeyboardSettings(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onKeyRemoved(SimulatorCoreKeyboardInfo keyboardInfo) {
                    ((ActivitySimulatorGameBinding) bindingOnRemove(BaseSimulatorGameActivity.this)).padContainer
                            .removeView((View) getViewMap(BaseSimulatorGameActivity.this).get(keyboardInfo.getId()));
                    getViewMap(BaseSimulatorGameActivity.this).remove(keyboardInfo.getId());
                    // remove(Object) only drops an element equal to this instance. If the list
                    // becomes empty, the host sends nothing, because the emptiness check below
                    // skips applyKeyboardList.
                    getKeyboardInfoList(BaseSimulatorGameActivity.this).remove(keyboardInfo);
                    refreshKeyboardInfoOf(BaseSimulatorGameActivity.this, keyboardInfo);
                    if (isNetplayHost(BaseSimulatorGameActivity.this)) {
                        if (getKeyboardInfoList(BaseSimulatorGameActivity.this) != null && !getKeyboardInfoList(BaseSimulatorGameActivity.this).isEmpty()) {
                            applyKeyboardList(BaseSimulatorGameActivity.this, getKeyboardInfoList(BaseSimulatorGameActivity.this));
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("app_id", getGameBean(BaseSimulatorGameActivity.this).getAppId());
                        map.put("key_mapping", getKeyboardInfoList(BaseSimulatorGameActivity.this));
                        ((SimulatorGameVM) viewModelOnRemove(BaseSimulatorGameActivity.this)).updateSettings(map);
                    }
                }
            });
        }
        // Refreshed on every show, not just on creation, so a reused fragment sees the current key
        // list.
        combinationKeyFragment.setKeyboardInfos(keyboardInfos);
        showMenuFragment(isAdd, combinationKeyFragment);
    }

    public final void showGameStateFragment() {
        boolean isAdd = stateManagerFragment == null;
        if (isAdd) {
            stateManagerFragment = new SimulatorGameStateManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("appId", gameBean.getAppId());
            // With no logged-in user, the id sent is 0.
            bundle.putInt("user_id", viewModel.getUser().get() != null ? viewModel.getUser().get().getUserId() : 0);
            // Both the id and the title are left out when no ips info is loaded.
            if (ipsInfo != null) {
                bundle.putInt("ips_id", ipsInfo.getId());
                bundle.putString("label_title", ipsInfo.getTitle());
            }
            bundle.putString("app_archive_path", retroViewData.getStatesDirectory());
            bundle.putString("simulator_screen_shot_file_path",
                    GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName())
            );
            bundle.putString("app_name", gameBean.getGameName());
            bundle.putString("core_name", gameBean.getSimulatorCore().getCoreName());
            bundle.putInt("simulator_source_type", sourceType);
            stateManagerFragment.setArguments(bundle);
            stateManagerFragment.setCallback(new GameStateContract.SimulatorCallback() {
                @Override
                public GLRetroView getRetroView() {
                    return retroViewOf(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onGameStarted(SimulatorGameState simulatorGameState) {
                    stateManagerOf(BaseSimulatorGameActivity.this).notifyStateAdded(simulatorGameState);
                }

                @Override
                public void onGameSaved(SimulatorGameState simulatorGameState) {
                    // The state file is restored first, and pending variables are applied only
                    // after that.
                    restoreStateOf(BaseSimulatorGameActivity.this, simulatorGameState.getFilePath());
                    applyPendingVariables(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onGameStateLoaded(SimulatorGameState simulatorGameState, String toast) {
                }

                @Override
                public void onGameStateChanged(SimulatorGameState simulatorGameState) {
                }

                @Override
                public void onErrorOccurred(String error) {
                }
            });
        }
        showMenuFragment(isAdd, stateManagerFragment);
    }

    public final void addTouchSpot(int i, SimulatorCoreKeyboardInfo keyInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyInfo.getWidth(), keyInfo.getHeight());
        spotView.setRatio(keyInfo.getX(), keyInfo.getY());
        // A label size of 0 falls back to 20sp.
        if (keyInfo.getLabelSzie() == 0)
            spotView.setTextSizeSp(20);
        else
            spotView.setTextSizeSp(keyInfo.getLabelSzie());
        spotView.setAlpha(keyInfo.getAlpha());
        spotView.setSizeScale(keyInfo.getScale());
        spotView.setTextStrokeWidth(3f);
        spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        spotView.setSpotText(keyInfo.getLabel());
        // Hidden when the key is flagged hidden or when the gamepad is disabled.
        spotView.setVisibility(keyInfo.isHide() || !isGamePadEnabled ? View.GONE : View.VISIBLE);
        BaseSimulatorGameActivity activity = this;
        spotView.setOnTouchClickListener(event -> activity.onSpotTouchClick(keyInfo, event));
        // i must be this key's index in keyboardInfos, because the dragged position is written
        // back at that index.
        spotView.setOnDragEndListener((x, y) -> {
            activity.setKeyboardPosition(keyInfo, i, x, y);
        });
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                // Selecting a spot stores its key id as playerIndex, then calls refreshGameState.
                setPlayerIndex(BaseSimulatorGameActivity.this, keyInfo.getId());
                refreshGameState(BaseSimulatorGameActivity.this);
            }
        });
        // Registered under the key id, the same id that playerIndex holds after selection.
        joystickViews.put(keyInfo.getId(), spotView);
        bindingOf.padContainer.addView(spotView);
    }

    /**
     * Layouts are cached per core type, per user and per LAN flag, so each combination keeps its
     * own keys.
     */
    public final void saveKeyboardCache(List<SimulatorCoreKeyboardInfo> keyboardInfos) {
        // connectionMode 为 1 时是局域网联机
        SimulatorKeyboardCache.saveKeyboards(gameBean.getCoreType(), getCurrentUserId(), connectionMode == 1, keyboardInfos);
    }

    public final void updateSelectedKeyState() {
        // A negative playerIndex means no key is selected, so both switches are unchecked and
        // disabled. The loop does not stop at the first match, so every entry with this id is
        // styled.
        if (playerIndex >= 0) {
            for (int i = 0; i < keyboardInfos.size(); i++) {
                SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
                if (info.getId() == playerIndex) {
                    // Enabled before the switch, so types without a case still allow hiding.
                    keySettingsBinding.sKeyHide.setEnabled(true);
                    switch (info.getType()) {
                        case 0: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            // The cast must match the view class created for type 0. Any other
                            // class throws ClassCastException.
                            CrossJoystickView joystickView = (CrossJoystickView) joystickViews.get(playerIndex);
                            joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                        }
                        break;
                        case 1:
                        case 2: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            // Types 1 and 2 use PSPJoystickView on the psp core and
                            // JoystickDefaultView on every other core. This must match how the
                            // views were created.
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) joystickViews.get(playerIndex);
                                joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            } else {
                                JoystickDefaultView joystickView = (JoystickDefaultView) joystickViews.get(playerIndex);
                                joystickView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                                joystickView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
                            }
                        }
                        break;
                        // Type 3 can neither be hidden nor set to multiple click, so both switches
                        // are unchecked and disabled.
                        case 3: {
                            TouchSpotView touchSpot = (TouchSpotView) joystickViews.get(playerIndex);
                            touchSpot.setBackgroundResource(R.drawable.ic_simulator_selected_menu_bg);
                            keySettingsBinding.sKeyHide.setChecked(false);
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            keySettingsBinding.sKeyHide.setEnabled(false);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        }
                        break;
                        // Type 4 is the only type that enables multiple click. When both flags are
                        // set, the hide icon wins over the multiple-click icon.
                        case 4: {
                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyMultipleClick.setChecked(info.isMultipleClick());
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(true);
                            TouchSpotView rapidView = (TouchSpotView) joystickViews.get(playerIndex);
                            rapidView.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            if (info.isHide()) {
                                rapidView.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            } else if (info.isMultipleClick()) {
                                rapidView.setForeground(info.isMultipleClick() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_multiple_click) : null);
                            }
                        }
                        break;
                        case 5:
                        case 6: {
                            TouchSpotView touchSpot = (TouchSpotView) joystickViews.get(playerIndex);
                            touchSpot.setBackgroundResource(R.drawable.ic_simulator_selected_btn_bg);
                            if (info.isHide()) {
                                touchSpot.setForeground(ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide));
                            }

                            keySettingsBinding.sKeyHide.setChecked(info.isHide());
                            keySettingsBinding.sKeyMultipleClick.setChecked(false);
                            keySettingsBinding.sKeyHide.setEnabled(true);
                            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        }
                        break;
                    }
                }
            }
        } else {
            keySettingsBinding.sKeyHide.setChecked(false);
            keySettingsBinding.sKeyMultipleClick.setChecked(false);
            keySettingsBinding.sKeyHide.setEnabled(false);
            keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        }
        // Copied even when playerIndex is -1.
        activePort = playerIndex;
    }

    public final void initInputMonitor() {
        // Repeated calls do nothing, so only one manager exists and the listener is registered
        // once.
        if (controllerPortManager != null) {
            return;
        }
        controllerPortManager = new InputDevicePorts(getApplicationContext(), 4);
        controllerPortManager.addListener(controllerListener);
        controllerPortManager.startMonitoring();
    }

    public final void updateKeyVisibility() {
        // Clears the selection. The loops below remove the highlight backgrounds and icons that
        // updateSelectedKeyState set.
        playerIndex = -1;

        for (Map.Entry<Integer, View> entry : joystickViews.entrySet()) {
            for (SimulatorCoreKeyboardInfo keyInfo : keyboardInfos) {
                if (keyInfo.getId() == entry.getKey()) {
                    switch (keyInfo.getType()) {
                        case 0: {
                            CrossJoystickView joystickView = (CrossJoystickView) entry.getValue();
                            joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                            joystickView.setBackground(null);
                            joystickView.setForeground(null);
                        }
                        break;
                        case 1:
                        case 2: {
                            if (gameBean.getCoreType().equals("psp")) {
                                PSPJoystickView joystickView = (PSPJoystickView) entry.getValue();
                                joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                                joystickView.setBackground(null);
                                joystickView.setForeground(null);
                            } else {
                                JoystickDefaultView joystickView = (JoystickDefaultView) entry.getValue();
                                joystickView.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                                joystickView.setBackground(null);
                                joystickView.setForeground(null);
                            }
                        }
                        break;
                        // Only type 6 also follows isGamePadEnabled here. The other types show
                        // whenever they are not hidden. Views whose id has no entry in
                        // keyboardInfos are left unchanged.
                        case 6: {
                            TouchSpotView touchSpot = (TouchSpotView) entry.getValue();
                            touchSpot.setVisibility(keyInfo.isHide() || !isGamePadEnabled ? View.GONE : View.VISIBLE);
                            touchSpot.setBackground(null);
                            touchSpot.setForeground(null);
                        }
                        break;
                        default: {
                            TouchSpotView touchSpot = (TouchSpotView) entry.getValue();
                            touchSpot.setVisibility(keyInfo.isHide() ? View.GONE : View.VISIBLE);
                            touchSpot.setBackground(null);
                            touchSpot.setForeground(null);
                        }
                        break;
                    }
                }
            }
        }
    }

    public final void showExitDialog() {
        // The dialog field blocks the call here. The local dialog below shadows it and is never
        // stored in the field.
        if (roomLeft || isFinishing() || isDestroyed() || dialog != null) {
            return;
        }
        String exitWarn = "退出后将停止游戏并离开房间!!!";
        // LAN mode takes precedence. The spectating text is used only when there is no room info
        // or this user does not own the room.
        if (connectionMode == 1) {
            exitWarn = "退出后将断开本次局域网联机!!!";
        } else if ((createRoomInfo == null || createRoomInfo.getOwnerUserId() != getCurrentUserId()) && isSpectatorSession()) {
            exitWarn = "退出后将停止观战并离开房间!!!";
        }
        // The loading prefix is added only while the unzip layout is visible.
        if (gameLoading && bindingOf.unzipLayout.getVisibility() == View.VISIBLE) {
            exitWarn = "游戏正在加载中..." + exitWarn;
        }
        // Looks up an existing fragment by tag, so repeated calls reuse one instance.
        SimulatorExitGameDialogFragment exitFragment = (SimulatorExitGameDialogFragment) getSupportFragmentManager().findFragmentByTag("exit_game");
        if (exitFragment == null) {
            exitFragment = new SimulatorExitGameDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appJson.getId());
        bundle.putString("appoint_warn_info", exitWarn);
        exitFragment.setArguments(bundle);
        // Calling this while the dialog is visible dismisses it instead, so the action toggles.
        if (exitFragment.isVisible()) {
            exitFragment.dismiss();
            return;
        }
        exitFragment.setExitCallback(this::onRefreshCallback);
        exitFragment.show(getSupportFragmentManager(), "exit_game");
        // Runs the show transaction now, so getDialog below returns the created dialog rather than
        // null.
        getSupportFragmentManager().executePendingTransactions();

        Dialog dialog = exitFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

}
