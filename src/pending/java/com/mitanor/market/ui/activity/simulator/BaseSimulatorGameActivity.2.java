package com.mitanor.market.ui.activity.simulator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import app.autoload.AutoLoadResolver;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.SimulatorIpsExporter;
import com.mitanor.market.simulator.SimulatorKeyboardCache;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHdModeFragment;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import com.mitanor.retrodroid.Variable;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * @描述:模拟器Activity
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    public static final int GAME_REQUEST_CODE = 1001;
    public static final long LONG_PRESS_MS = 500L;
    public static final String LAN_CHEAT_CHANNEL_KEY = "simulator_lan_cheat_channel";
    public static final int MENU_INDEX_DEFAULT = 0;
    public static final int POINTER_ACTIVE = 1;
    public static final String EXTRA_NETPLAY_ADDRESS = "simulator_netplay_address";
    public static final int REQUEST_CODE_CHEAT = 1004;
    public static final int REQUEST_CODE_LOAD = 1007;
    public static final String LAN_READY_RECEIVER_ACTION = "simulator_lan_ready_receiver";
    public NetplayInvitePresenter netplayInvitePresenter;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public SimulatorIpsInfo ipsInfo;
    public SimulatorEventProcessor eventProcessor;
    public AppJsonSimulator appJson;
    public SimulatorHdModeFragment hdModeFragment;
    public SimulatorViewportMaskView viewportMask;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> joystickViews;
    public boolean keyboardLayoutChanged;
    public ServiceConnection extractServiceConnection;
    public int startMode;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public GLRetroViewData retroViewData;
    public boolean roomLeft;
    public ArrayList<CheatGroup> cheatGroups;
    public int selectedMenuIndex;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    public RoomNetplaySession roomNetplaySession;
    public SimulatorExtractService.LocalBinder extractBinder;
    public String archivePath;
    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> roleSkillMap;
    public String extractTaskId;
    public String coreName;
    public ResultReceiver cheatSyncReceiver;
    public GLRetroView retroView;
    public int controllerPlayer;
    public boolean extractServiceBound;
    public boolean dualPlayerCoOpMode;

    /**
     * Runs the start-up steps in a fixed order: cheat reload (start mode 1), then auto-load
     * resolution, then state load (modes 2 and 3), then the view reset, and netplay last. The
     * auto-load step must stay before the state-load check, because it can switch startMode to 2.
     */
    private Unit startSession() {
        BusUtils.post("cancelSimulatorDownloadNotifyTag", appJson.getId());
        // For nds with a non-default aspect ratio, the refresh is posted 10 ms later instead of
        // being run inline.
        if (TextUtils.equals("nds", gameBean.getCoreType()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT) {
            new Handler().postDelayed(this::refreshAspectRatio, 10);
        }
        if (startMode == 1) {
            if (ipsInfo != null) {
                if (!cheatGroups.isEmpty()) {
                    // Cheats are reloaded only in start mode 1, with an IPS patch set and a
                    // non-empty cheat list. The file is read in doInBackground and the result is
                    // handed to onSuccess.
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bF) {
                            if (bF) {
                                // Cheats are reset on the view only when the cheat-file check
                                // returned true; otherwise the view is left as it was.
                                retroView.resetCheat();
                                retroView.setCheat(0, false, "");
                            }
                        }

                        @Override
                        public Boolean doInBackground() throws Throwable {
                            String sCheatPath = gameBean.getSimulatorCore().getCheatPath();
                            // An empty cheat path falls back to the built-in fbneo folder. The
                            // path is appended straight onto the files dir, so it must begin with
                            // a separator. For game "kof97" with no cheat path this gives
                            // <filesDir>/system/fbneo/fbneo/cheats/kof97.ini.
                            String sS = TextUtils.isEmpty(sCheatPath) ? "/system/fbneo/fbneo/cheats/" : sCheatPath + File.separator;
                            String sS1 = MyApp.getInstance2().getFilesDir() + sS + gameBean.getGameName() + ".ini";
                            boolean bL = FileUtils.createFileByDeleteOldFile(sS1);
                            if (bL) {
                                // Parses into the existing cheatGroups list, so this writes to
                                // shared state from the background task.
                                CheatFileHelper.parseCheatFile(sS1, cheatGroups);
                            }

                            return bL;
                        }
                    });
                }
            }
        }
        // Auto-load is tried only outside LAN play, when no explicit archive was given and app
        // data exists. The JAVA core is excluded, and so is a missing or empty core name.
        if (!isLanEnabled() && TextUtils.isEmpty(archivePath) && appJson != null) {
            int iD = appJson.getId();
            int userId = getCurrentUserId();
            String sCoreName = (gameBean != null && gameBean.getSimulatorCore() != null)
                    ? gameBean.getSimulatorCore().getCoreName()
                    : null;
            if (!TextUtils.isEmpty(sCoreName) && !SystemId.JAVA.getCoreName().equals(sCoreName)) {
                String sIdentifier = AutoLoadResolver.resolveStatePath(sCoreName, iD, userId, this::getAutoLoadStates);

                if (!TextUtils.isEmpty(sIdentifier)) {
                    archivePath = sIdentifier;
                    // Mode 2 makes the next block load the resolved state.
                    startMode = 2;
                }
            }
        }

        // A state loads only outside LAN play, in mode 2 or 3, with a non-empty path that passes
        // the file check.
        if (!isLanEnabled() && (startMode == 2 || startMode == 3) && !TextUtils.isEmpty(archivePath) && FileUtils.isFileExists(archivePath)) {
            loadState(archivePath);
            if (startMode == 3) {
                // In mode 3 the cache dir is cleared one second after the load, on the main
                // looper.
                new Handler(Looper.getMainLooper()).postDelayed(this::clearCacheDir, 1000);
            }
        }
        resetViews();
        // Netplay starts after resetViews, so the room sees the reset layout.
        if (isLanEnabled()) {
            refreshNetplayRoom();
            startNetplaySession();
        }
        return null;
    }

    public static Context getHostContext(BaseSimulatorGameActivity activity) {
        return activity.hostContext;
    }

    public static void callUpdateGameLayout(BaseSimulatorGameActivity activity) {
        activity.updateGameLayout();
    }

    public static HashMap<Integer, List<SimulatorGameRoleSkillInfo>> setRoleSkillMap(BaseSimulatorGameActivity activity,
            HashMap<Integer, List<SimulatorGameRoleSkillInfo>> map) {
        activity.roleSkillMap = map;
        return map;
    }

    public static Context hostContextOf(BaseSimulatorGameActivity activity) {
        return activity.hostContext;
    }

    public static void callShowKeyKeyboardSettings(BaseSimulatorGameActivity activity) {
        activity.showKeyKeyboardSettings();
    }

    public static void applyJoystickVisibility(JoystickFullScreenView jIKeyboard, SimulatorCoreKeyboardInfo bUTemp) {
        jIKeyboard.getJoystickView().setHide(bUTemp.isHide());
    }

    public static ResultReceiver getCheatSyncReceiver(BaseSimulatorGameActivity activity) {
        return activity.cheatSyncReceiver;
    }

    public static int setSelectedMenuIndex(BaseSimulatorGameActivity activity, int index) {
        activity.selectedMenuIndex = index;
        return index;
    }

    private Unit onLoadFailed(String sErrMsg) {
        if (!isFinishing() && !isDestroyed()) {
            ToastHelper.show(sErrMsg);
            hideMenuOverlay();
        }
        return Unit.INSTANCE;
    }

    public static void callSetPortKeyEvents(BaseSimulatorGameActivity activity, int port, List list) {
        activity.setPortKeyEvents(port, list);
    }

    public static void callRefreshKeyboard(BaseSimulatorGameActivity activity) {
        activity.refreshKeyboard();
    }

    private void setCoreName(String sCoreName) {
        coreName = sCoreName;
    }

    /**
     * If the cache is unusable, a toast is shown and the current layout is kept as is. Type 5
     * entries must be collected before keyboardInfos is cleared, or they are lost. They are
     * appended after the cached entries, then saved and rebuilt together.
     */
    private void applyWlanKeyboards(List<SimulatorCoreKeyboardInfo> cache) {
        if (!SimulatorKeyboardCache.isUsable(cache)) {
            ToastHelper.show(getString(R.string.str_wlan_keyboard_prepare_failed));
            return;
        }
        List<SimulatorCoreKeyboardInfo> cuK = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo bITmp : keyboardInfos) {
            if (bITmp.getType() == 5) {
                cuK.add(bITmp);
            }
        }
        joystickViews.clear();
        keyboardInfos.clear();
        ((ActivitySimulatorGameBinding) binding).padContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> jMerge = new ArrayList<>();
        jMerge.addAll(cache);
        jMerge.addAll(cuK);
        saveKeyboardCache(jMerge);
        initInputs(jMerge);
    }

    public static boolean isDualPlayerCoOpMode(BaseSimulatorGameActivity activity) {
        return activity.dualPlayerCoOpMode;
    }

    public static void callUpdateKeyboardInfo(BaseSimulatorGameActivity activity, int index, SimulatorCoreKeyboardInfo info) {
        activity.updateKeyboardInfo(index, info);
    }

    /**
     * Saves before building inputs, so the cache holds the same list that is drawn.
     */
    private void applyKeyboardInfos(List<SimulatorCoreKeyboardInfo> jListInfo) {
        saveKeyboardCache(jListInfo);
        initInputs(jListInfo);
    }

    public static void callAddKeyboardInfoToPorts(BaseSimulatorGameActivity activity, SimulatorCoreKeyboardInfo info) {
        activity.addKeyboardInfoToPorts(info);
    }

    public static RoomNetplaySession getRoomNetplaySession(BaseSimulatorGameActivity activity) {
        return activity.roomNetplaySession;
    }

    public static BaseActivity hostActivityOf(BaseSimulatorGameActivity activity) {
        return activity.hostActivity;
    }

    public static void callResumeGame(BaseSimulatorGameActivity activity) {
        activity.resumeGame();
    }

    /**
     * Only a true background result sets ipsInfo and finishes the host activity. A failed write
     * leaves ipsInfo unchanged.
     */
    private void applyIpsInfo(SimulatorIpsInfo simulatorIpsInfo) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean bF) {
                if (bF) {
                    ipsInfo = simulatorIpsInfo;
                    appJson.setSimulatorGameBean(gameBean);
                    Bundle b = GameConfigFactory.buildGameConfig(appJson, new Variable[]{
                            new Variable("fbneo-allow-patched-romsets", "enabled", "Allow patched romsets/Enable IPS patch support"),
                            new Variable(String.format("fbneo-ips-%s-0", gameBean.getGameName()), "enabled", TextUtils.isEmpty(simulatorIpsInfo.getDesc()) ? "IPS的描述" : simulatorIpsInfo.getDesc())}).toBundle();
                    b.putParcelable("app_detail", appJson);
                    if (!cheatGroups.isEmpty()) {
                        b.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
                    }
                    b.putParcelable("simulator_ips_info", simulatorIpsInfo);
                    b.putInt("Type", 1);
                    hostActivity.finish();
                }
            }

            @Override
            public Boolean doInBackground() {
                // With system dir "/s" and game "kof97", this is "/s/fbneo/ips/kof97/".
                String sIpsPath = retroViewData.getSystemDirectory() + "/fbneo/ips/" + gameBean.getGameName() + File.separator;
                // The filter ignores case, so "PATCH.DAT" matches as well as "patch.dat".
                FileUtils.deleteFilesInDirWithFilter(sIpsPath, file -> file.isFile() && file.getName().toLowerCase().endsWith(".dat"));
                String sIpsFull = sIpsPath + simulatorIpsInfo.getDatFileName();
                boolean bL = FileUtils.createFileByDeleteOldFile(sIpsFull);
                if (bL) {
                    SimulatorIpsExporter.saveIps(sIpsFull, simulatorIpsInfo);
                }
                // cheatGroups is cleared only when the cheat manager exists, is unmodified and has
                // no selected cheats.
                if (getCheatManagerFragment(BaseSimulatorGameActivity.this) != null) {
                    if (!getCheatManagerFragment(BaseSimulatorGameActivity.this).isCheatModified()) {
                        if (getCheatManagerFragment(BaseSimulatorGameActivity.this).getSelectedCheats().isEmpty()) {
                            if (!cheatGroups.isEmpty()) {
                                cheatGroups.clear();
                            }
                        }
                    }
                }
                String sCheatPath = gameBean.getSimulatorCore().getCheatPath();
                if (TextUtils.isEmpty(sCheatPath)) {
                    sCheatPath = "/system/fbneo/fbneo/cheats/";
                }
                // The cheat directory is deleted whether or not the IPS write succeeded.
                FileUtils.delete(MyApp.getInstance2().getFilesDir() + sCheatPath);
                return bL;
            }
        });
    }

    public static NetplayInvitePresenter getNetplayInvitePresenter(BaseSimulatorGameActivity activity) {
        return activity.netplayInvitePresenter;
    }

    public static AppJsonSimulator.SimulatorMenuBean setMenuBean(BaseSimulatorGameActivity activity,
            AppJsonSimulator.SimulatorMenuBean bean) {
        activity.menuBean = bean;
        return bean;
    }

    public static int getSelectedMenuIndex(BaseSimulatorGameActivity activity) {
        return activity.selectedMenuIndex;
    }

    public static AppJsonSimulator.SimulatorGameBean getGameBean(BaseSimulatorGameActivity activity) {
        return activity.gameBean;
    }

    private void collectMenuItem(AtomicBoolean hasScreenLayout, ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menuList,
            AppJsonSimulator.SimulatorMenuBean bean) {
        // Disabled items return before the screen-layout flag is set, so the flag reflects only
        // enabled items.
        if (!isMenuItemEnabled(bean.getMenuItemId())) {
            return;
        }
        if (TextUtils.equals(bean.getMenuItemId(), "menu_screen_layout")) {
            hasScreenLayout.set(true);
        }
        // Every collected item starts unselected.
        bean.setSelected(false);
        menuList.add(bean);
    }

    public static SimulatorExtractService.LocalBinder getExtractBinder(BaseSimulatorGameActivity activity) {
        return activity.extractBinder;
    }

    /**
     * Sends -1, the value of Activity.RESULT_OK. With no receiver in the intent this does nothing.
     */
    public static Unit notifyLanReady(Intent intent) {
        ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra(LAN_READY_RECEIVER_ACTION);
        if (receiver != null) {
            receiver.send(-1, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Extraction is cancelled first, and only when the service is bound and the binder is
     * non-null. The save image and cheat files are removed before the host activity finishes.
     */
    private void exitGame() {
        if (extractServiceBound) {
            SimulatorExtractService.LocalBinder lSe = extractBinder;
            if (lSe != null) {
                lSe.cancelCurrentTask();
            }
        }
        FileUtils.delete(GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
        deleteCheatFiles();
        hostActivity.finish();
    }

    public static Context contextOf(BaseSimulatorGameActivity activity) {
        return activity.hostContext;
    }

    public static LayoutSimulatorGameMenuLandBinding getMenuLandBinding(BaseSimulatorGameActivity activity) {
        return activity.menuLandBinding;
    }

    private void onSkillKeyTouch(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        // Only ACTION_DOWN acts, and only for player 0's skills. Every skill bound to this key
        // fires with a 30 ms argument. The pad is zeroed afterwards, but only when the skill list
        // is non-empty.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            List<SimulatorGameRoleSkillInfo> skills = getRoleSkills(0);
            if (skills != null && skills.size() != 0) {
                for (SimulatorGameRoleSkillInfo skill : skills) {
                    if (skill.getKeyBoardKeyId() == info.getId()) {
                        triggerRoleSkill(skill.getSkillKey(), 30L);
                    }
                }
                sendPadInput(0, 0.0F, 0.0F);
            }
        }
    }

    public static ViewDataBinding getBinding(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    public static boolean setKeyboardLayoutChanged(BaseSimulatorGameActivity activity, boolean changed) {
        activity.keyboardLayoutChanged = changed;
        return changed;
    }

    public static SimulatorExtractService.LocalBinder setExtractBinder(BaseSimulatorGameActivity activity,
            SimulatorExtractService.LocalBinder binder) {
        activity.extractBinder = binder;
        return binder;
    }

    public static void callLoadState(BaseSimulatorGameActivity activity, String stateFilePath) {
        activity.loadState(stateFilePath);
    }

    private void enqueueKeyEvent(SimulatorKeyEvent iBody) {
        eventProcessor.enqueue(iBody);
    }

    private Unit onRoomError(String sMsg) {
        // Errors are also suppressed once the room has been left, so no toast appears during
        // teardown.
        if (!roomLeft && !isFinishing() && !isDestroyed()) {
            ToastHelper.show(sMsg);
            hideMenuOverlay();
        }
        return Unit.INSTANCE;
    }

    /**
     * iIndex must be a valid index into keyboardInfos. The changed flag tells later code that the
     * layout differs from the one saved.
     */
    private void moveKeyboardInfo(SimulatorCoreKeyboardInfo bITemp, int iIndex, float fLeft, float fTop) {
        bITemp.setX(fLeft);
        bITemp.setY(fTop);
        keyboardInfos.set(iIndex, bITemp);
        keyboardLayoutChanged = true;
    }

    private void refreshAspectRatioView() {
        retroView.refreshSelfAspectRatio();
    }

    public static ViewDataBinding bindingOf(BaseSimulatorGameActivity activity) {
        return activity.binding;
    }

    private void onStartExtractClick(View view) {
        ((ActivitySimulatorGameBinding) binding).loadingView.resetState();
        ((ActivitySimulatorGameBinding) binding).loadingView.setText("\u6e38\u620f\u6b63\u5728\u89e3\u538b\u4e2d");
        ((ActivitySimulatorGameBinding) binding).loadingView.show();
        // The game file path is set in both branches before the game starts or extraction begins.
        ExtractTask task = createExtractTask(retroViewData.getGameFilePath());
        String sGameFilePath = ExtractTask.getGameFilePath(task);
        applyExtractTask(task);
        // With no zip paths there is nothing to extract, so the game starts at once.
        if (ExtractTask.getZipFilePaths(task).isEmpty()) {
            retroViewData.setGameFilePath(sGameFilePath);
            startGame();
            return;
        }
        retroViewData.setGameFilePath(sGameFilePath);
        // The connection is created once and reused on later clicks.
        if (extractServiceConnection == null) {
            extractServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service == null) {
                        return;
                    }
                    extractBinder = (SimulatorExtractService.LocalBinder) service;
                    extractBinder.setExtractCallback(BaseSimulatorGameActivity.this);
                    // extractServiceBound turns true only after connection, so exitGame skips
                    // cancelling until the binder exists.
                    extractServiceBound = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // After a disconnect the binder is cleared, so extraction callbacks can no
                    // longer be cancelled from this activity.
                    extractBinder = null;
                    extractServiceBound = false;
                }
            };
        }
        // The returned task id is kept in extractTaskId. The Java-level optional zip paths are
        // passed separately from the required ones.
        extractTaskId = SimulatorExtractService.Companion.startExtract(getApplicationContext(), extractServiceConnection, appJson,
                ExtractTask.getZipFilePaths(task), ExtractTask.getOptionalZipFilePaths(task), sGameFilePath);
    }
}
