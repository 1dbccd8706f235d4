package com.mitanor.market.ui.activity.simulator;

import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.dialog.SimulatorSelectedJoystickDialogFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.GamepadDetector;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.calvevia.android.NativeLibrary;

public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    /**
     * Indexed by speedIndex, so the order must match 1x, 2x, 4x, 6x.
     */
    public static final String[] speedLabels = new String[]{"正常", "2倍", "4倍", "6倍"};
    public volatile boolean running;
    public volatile boolean isExiting;
    public String gameDirectory;
    public GamePadKeyUtils inputMapper;
    public boolean gamepadConnected = false;
    public final Map<Integer, Float> axisValues;
    public int joystickMode;
    public int speedIndex;// 0=1x,1=2x,2=4x,3=6x
    public HashMap<Integer, View> keyViews;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public SimulatorEventProcessor eventProcessor;
    public SimulatorCombinationKeyManagerFragment combinationKeyManager;
    public List<GamePadEventInfo> gamePadEvents;
    public String biosPath2;
    public boolean bootStarted;
    public boolean exitHandled;
    public String launchId;
    public volatile boolean startupReady;
    public volatile boolean unexpectedExit;
    public AppJsonSimulator simulatorConfig;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public InputDevicePorts padSource;
    public final InputDevicePorts.Listener gamepadListener;

    /**
     * Exactly one event is reported per call, picked by the first flag that matches. running is
     * checked before every exit flag, so a running session always reports STOP_COMPLETED even if
     * unexpectedExit or exitHandled is also set. Reordering these branches changes which event the
     * coordinator sees.
     */
    public final void reportSessionState() {
        if (running) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STOP_COMPLETED);
        } else if (unexpectedExit) {
            notifySessionEvent(Ps2SessionCoordinator.Event.UNEXPECTED_EXIT);
        } else if (exitHandled) {
            if (isExiting) {
                notifySessionEvent(Ps2SessionCoordinator.Event.NORMAL_EXIT);
            } else if (bootStarted) {
                notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_CANCELLED);
            } else {
                notifySessionEvent(Ps2SessionCoordinator.Event.LAUNCH_CANCELLED);
            }
        } else if (startupReady) {
            notifySessionEvent(Ps2SessionCoordinator.Event.STARTUP_READY);
        } else if (bootStarted) {
            notifySessionEvent(Ps2SessionCoordinator.Event.BOOT_STARTED);
        } else {
            notifySessionEvent(Ps2SessionCoordinator.Event.ACTIVITY_CREATED);
        }
    }

    public final void showJoystickSelectDialog(int joystickType) {
        if (!hasKeyboardInfos()) {
            ToastHelper.showCenter("Keyboard config is empty");
            return;
        }

        SimulatorSelectedJoystickDialogFragment fragment =
                (SimulatorSelectedJoystickDialogFragment) getSupportFragmentManager().findFragmentByTag("selectedJoystick");
        if (fragment == null) {
            fragment = new SimulatorSelectedJoystickDialogFragment();
        }
        // A fragment already on screen under this tag is not shown a second time.
        if (fragment.isVisible()) {
            return;
        }

        // Only the entry with id 0 is retyped. Its touch view is removed in every case, but
        // updateKeyAt runs only for type 0.
        fragment.setOnSelectedListener(new SimulatorSelectedJoystickDialogFragment.OnJoystickSelectedListener() {
            @Override
            public void onJoystickSelected(int type) {
                for (int i = 0; i < getKeyboardInfos(EmulationActivity.this).size(); i++) {
                    SimulatorCoreKeyboardInfo info = (SimulatorCoreKeyboardInfo) getKeyboardInfos(EmulationActivity.this).get(i);
                    if (info.getId() == 0) {
                        info.setType(type);
                        setLayoutDirty(EmulationActivity.this, true);
                        getKeyboardInfos(EmulationActivity.this).set(i, info);
                        ((ActivityEmulationBinding) getBindingRoot(EmulationActivity.this)).mFlPadContainer
                                .removeView((View) getTouchSpotViews(EmulationActivity.this).get(0));
                        if (type == 0) {
                            updateKeyAt(EmulationActivity.this, i, info);
                        }
                        break;
                    }
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putInt("JOYSTICK_TYPE", joystickType);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "selectedJoystick");
        // 确保事务同步执行
        getSupportFragmentManager().executePendingTransactions();
    }

    public boolean cheatsLoaded;

    /**
     * This returns null for an empty key, no stored JSON or JSON that fails to parse, and parse
     * errors are swallowed. Callers treat null as "no cached layout".
     */
    public final List<SimulatorCoreKeyboardInfo> loadKeyboardConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String json = SharedPrefsManager.getInstance().getString(key, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return GsonUtils.fromJson(json,
                    new com.google.gson.reflect.TypeToken<List<SimulatorCoreKeyboardInfo>>() {
                    }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public final void applyKeyboardInfo(SimulatorCoreKeyboardInfo layout) {
        // Both ports are updated with the same layout. gamePadEvents is then reassigned to port
        // 0's list, so it follows whatever object getPadEvents returns after the update.
        for (int i = 0; i < 2; i++) {// 更新两个端口的键盘映射事件表
            List<GamePadEventInfo> localEvents = getPadEvents(i);
            if (localEvents != null) {
                inputMapper.replaceEventInfo(localEvents, layout);
            }
        }
        gamePadEvents = getPadEvents(0);// 更新端口 0 的映射事件表
    }

    /**
     * speedIndex must stay within 0..3 to index speedLabels. Index 0 returns the caller's fallback
     * instead of the first label.
     */
    public final String getSpeedLabel(String fallback) {
        return speedIndex != 0 ? speedLabels[speedIndex] : fallback;
    }

    public final void initGamepadMonitor() {
        // Monitoring starts once. Later calls return early and never add gamepadListener again.
        if (padSource != null) return;

        padSource = new InputDevicePorts(getApplicationContext(), 2);
        padSource.addListener(gamepadListener);
        padSource.startMonitoring();
    }

    public final void applyEmulatorSettings() {
        if (binding != null) {
            binding.mEsvContent.refreshSettings();
        }
        // Native settings are applied even when the view binding is already gone.
        NativeLibrary.applySettings();
    }

    public final String getKeyboardConfigKey() {
        AppJsonSimulator.SimulatorGameBean bean = gameBean;
        // Without a game bean or core type there is no key, and loading and saving the layout both
        // become no-ops.
        if (bean == null || TextUtils.isEmpty(bean.getCoreType())) {
            return null;
        }

        // The key is unique per core type and user, e.g. core "ps2" with user id 42 gives
        // "simulator_local_keyboard_v1_ps2_42". A user must be present, because get() is
        // dereferenced directly.
        return "simulator_local_keyboard_v1_" + bean.getCoreType() + "_" + viewModel.getUser().get().getUserId();
    }

    public final void switchToGameView() {
        if (binding == null) return;
        binding.mIvGamePause.setVisibility(View.GONE);

        binding.mFlPadContainer.setVisibility(View.GONE);
        prepareGameView();

        binding.mSblvLoadingBrand.stop();
        binding.mTvLoading.cancel();
        binding.mTvLoading.reset();
        binding.mFlLoading.setVisibility(View.VISIBLE);
    }

    public final GameFileScanResult collectGameFiles(String primaryRomPath) {
        List<String> gameFilePaths = new ArrayList<>();
        List<String> gameFileDirs = new ArrayList<>();
        Set<String> textureFileSet = new HashSet<>();
        boolean hasUnzippedFiles = false;
        String romPath = primaryRomPath;

        if (gameBean != null) {
            List<AppJsonSimulator.SimulatorGameFileInfo> fileInfos = gameBean.getGameFiles();
            if (fileInfos != null && !fileInfos.isEmpty()) {
                for (AppJsonSimulator.SimulatorGameFileInfo fileInfo : fileInfos) {
                    String fileType = fileInfo.getFileType();
                    // Only ROM and TEXTURES entries marked for unzipping are considered. Every
                    // other entry is skipped before any path is built.
                    if (!(TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())
                            || TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue()))
                            || !fileInfo.isUnzip()) {
                        continue;
                    }

                    String sdCardRoot = MyApp.getInstance().getRootPath();
                    String fileDir = sdCardRoot + fileInfo.getFileDir();
                    // An explicit file path wins. Otherwise the path is the file directory plus
                    // the file name.
                    String filePath = !TextUtils.isEmpty(fileInfo.getFilePath())
                            ? sdCardRoot + fileInfo.getFilePath()
                            : fileDir + File.separator + fileInfo.getFileName();

                    if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.getValue())) {
                        String extractedRomPath = !TextUtils.isEmpty(fileInfo.getMainGameFileName())
                                ? sdCardRoot + fileInfo.getFileDir() + File.separator + fileInfo.getMainGameFileName()
                                : "";
                        if (!TextUtils.isEmpty(extractedRomPath)) {
                            // Only an extracted main game file replaces romPath. Without
                            // getMainGameFileName the caller's primaryRomPath is returned
                            // unchanged.
                            TextUtils.equals(primaryRomPath, filePath);
                            romPath = extractedRomPath;
                        }

                        // The archive is queued only when it exists with nonzero size and the
                        // extracted ROM is absent or empty. A zero-byte file counts as missing on
                        // both sides.
                        boolean extractedRomExists = !TextUtils.isEmpty(extractedRomPath)
                                && FileUtils.isFileExists(extractedRomPath)
                                && FileUtils.getLength(extractedRomPath) > 0;
                        boolean archiveExists = FileUtils.isFileExists(filePath) && FileUtils.getLength(filePath) > 0;
                        if (archiveExists && !extractedRomExists) {
                            gameFilePaths.add(filePath);
                            gameFileDirs.add(fileDir);
                            // Only ROM archives set this flag. Texture archives are queued but
                            // leave hasUnzippedFiles false.
                            hasUnzippedFiles = true;
                        }
                    } else if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
                        String texturePath = biosPath2 + File.separator + GameConfigFactory.GameProperty.TEXTURES.getValue();
                        // The target directory is the texture root plus the archive name without
                        // its last extension, e.g. "pack.v2.zip" becomes ".../pack.v2". The name
                        // must contain a dot, because lastIndexOf returns -1 otherwise and
                        // substring(0, -1) throws.
                        String textureDirPath = texturePath + File.separator
                                + fileInfo.getFileName().substring(0, fileInfo.getFileName().lastIndexOf("."));
                        boolean texturesExtracted = hasNonEmptyFile(textureDirPath);
                        boolean archiveExists = FileUtils.isFileExists(filePath) && FileUtils.getLength(filePath) > 0;
                        if (archiveExists && !texturesExtracted) {
                            gameFilePaths.add(filePath);
                            gameFileDirs.add(texturePath);
                            textureFileSet.add(filePath);
                        }
                        // Textures are registered when either the extracted folder or the archive
                        // is usable, so already extracted textures are still registered after the
                        // archive is gone.
                        if (texturesExtracted || archiveExists) {
                            registerGameFile(fileInfo);
                        }
                    }
                }
                return new GameFileScanResult(gameFilePaths, gameFileDirs, textureFileSet, hasUnzippedFiles, romPath);
            }
        }
        return new GameFileScanResult(gameFilePaths, gameFileDirs, textureFileSet, hasUnzippedFiles, romPath);
    }

    public final void resumeIfPaused() {
        if (NativeLibrary.isVMPaused()) {
            NativeLibrary.pauseVM(false);
        }
    }

    public final void dispatchGamePadKey(String key, float x, float y, int padIndex) {
        List<GamePadEventInfo> events = getPadEvents(padIndex);
        if (events == null) return;

        // Only the first event whose key matches is handled for this port. A port without events
        // ignores the input.
        for (GamePadEventInfo eventInfo : events) {
            if (GamePadKeyUtils.containsKey(eventInfo.getKey(), key)) {
                handleAxisEvent(eventInfo.getCode(), eventInfo, x, y, padIndex);
                break;
            }
        }
    }


    /**
     * 显示按键配置管理
     */
    public final void showCombinationKeyManager() {
        // The fragment and its listener are created only on the first call. Later calls reuse them
        // and only refresh the keyboard list below, so core type and appId are fixed from that
        // first call.
        boolean addFragment = combinationKeyManager == null;
        if (addFragment) {
            combinationKeyManager = new SimulatorCombinationKeyManagerFragment();
            // 创建Fragment并传递数据
            Bundle args = new Bundle();
            // 是否是ps游戏核心
            args.putBoolean("GAME_CORE_TYPE", gameBean.getCoreType().equals("psp") || gameBean.getCoreType().equals("ps1"));
            args.putInt("appId", gameBean.getAppId());
            combinationKeyManager.setArguments(args);
            combinationKeyManager.setOnCombinationKeyListener(new SimulatorCombinationKeyManagerFragment.CombinationKeyListener() {

                @Override
                public void onKeyAdded(SimulatorCoreKeyboardInfo layoutInfo) {
                    // This replaces the entry with the same id and its touch view rather than
                    // appending. Only the first match is replaced.
                    for (int i = 0; i < getKeyboardInfos(EmulationActivity.this).size(); i++) {
                        SimulatorCoreKeyboardInfo info = (SimulatorCoreKeyboardInfo) getKeyboardInfos(EmulationActivity.this).get(i);
                        if (info.getId() == layoutInfo.getId()) {
                            getKeyboardInfos(EmulationActivity.this).set(i, layoutInfo);
                            ((ActivityEmulationBinding) getRootBinding(EmulationActivity.this)).mFlPadContainer
                                    .removeView((View) getTouchSpotViews(EmulationActivity.this).get(layoutInfo.getId()));
                            getTouchSpotViews(EmulationActivity.this).remove(layoutInfo.getId());
                            setKeyInfoAt(EmulationActivity.this, i, layoutInfo);
                            addKeyboardInfo(EmulationActivity.this, layoutInfo);
                            break;
                        }
                    }
                    // With custom keys the list is applied locally, and an empty list applies
                    // nothing. Otherwise the full list is sent through updateSettings under app_id
                    // and key_mapping.
                    if (isUsingCustomKeys(EmulationActivity.this)) {
                        if (getKeyboardInfos(EmulationActivity.this) != null && !getKeyboardInfos(EmulationActivity.this).isEmpty()) {
                            applyKeyboardList(EmulationActivity.this, getKeyboardInfos(EmulationActivity.this));
                        }
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("app_id", getGameBean(EmulationActivity.this).getAppId());
                        params.put("key_mapping", getKeyboardInfos(EmulationActivity.this));
                        ((SimulatorGameVM) getMenuHelper(EmulationActivity.this)).updateSettings(params);
                    }
                }

                @Override
                public void onKeyUpdated(SimulatorCoreKeyboardInfo layoutInfo) {
                    // This appends the layout. Its index for setKeyInfoAt is taken after the add,
                    // so it is always the last position.
                    getKeyboardInfos(EmulationActivity.this).add(layoutInfo);
                    setKeyInfoAt(EmulationActivity.this, getKeyboardInfos(EmulationActivity.this).size() - 1, layoutInfo);
                    applyKeyInfo(EmulationActivity.this, layoutInfo);
                    setLayoutDirty(EmulationActivity.this, true);
                    showKeyKeyboardSettings();
                }

                @Override
                public void onKeyRemoved(SimulatorCoreKeyboardInfo layoutInfo) {
                    // 从父容器中移除该视图
                    ((ActivityEmulationBinding) getBinding(EmulationActivity.this)).mFlPadContainer
                            .removeView((View) getTouchSpotViews(EmulationActivity.this).get(layoutInfo.getId()));
                    // 从touchSpotViews中移除
                    getTouchSpotViews(EmulationActivity.this).remove(layoutInfo.getId());
                    // The layout is removed from the list by List.remove(Object), which matches
                    // with equals. The touch view is removed by id.
                    getKeyboardInfos(EmulationActivity.this).remove(layoutInfo);
                    removeKeyboardInfo(EmulationActivity.this, layoutInfo);
                    if (isUsingCustomKeys(EmulationActivity.this)) {
                        if (getKeyboardInfos(EmulationActivity.this) != null && !getKeyboardInfos(EmulationActivity.this).isEmpty()) {
                            applyKeyboardList(EmulationActivity.this, getKeyboardInfos(EmulationActivity.this));
                        }

                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("app_id", getGameBean(EmulationActivity.this).getAppId());
                        params.put("key_mapping", getKeyboardInfos(EmulationActivity.this));
                        ((SimulatorGameVM) getCoreHost(EmulationActivity.this)).updateSettings(params);
                    }
                }
            });
        }
        combinationKeyManager.setKeyboardInfos(this.keyboardInfos);
        showFragment(addFragment, combinationKeyManager);
    }

    public final void initSurfaceView() {
        // 启用 Surface 渲染
        if (binding.mEsvContent.getVisibility() != View.VISIBLE)
            binding.mEsvContent.setVisibility(View.VISIBLE);
        // Registers this activity for surface lifecycle callbacks. Focus is requested so key
        // events reach the surface view.
        binding.mEsvContent.getHolder().addCallback(this);
        binding.mEsvContent.setFocusableInTouchMode(true);
        binding.mEsvContent.setFocusable(true);

        // 确保获得焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setFocusedByDefault exists only from API 26, so older devices rely on requestFocus
            // alone.
            binding.mEsvContent.setFocusedByDefault(true);
        }
        binding.mEsvContent.requestFocus();

    }

    /**
     * The cached layout wins. Otherwise the layout is loaded and, if not null, cached for the next
     * call. Null is returned when neither source has one.
     */
    public final List<SimulatorCoreKeyboardInfo> resolveKeyboardInfos() {
        String keyboardConfigKey = getKeyboardConfigKey();
        List<SimulatorCoreKeyboardInfo> cachedLayoutInfos = loadKeyboardConfig(keyboardConfigKey);
        if (cachedLayoutInfos != null) {
            return cachedLayoutInfos;
        }

        List<SimulatorCoreKeyboardInfo> layoutInfos = loadKeyboardInfos(keyboardConfigKey);
        if (layoutInfos != null) {
            saveKeyboardConfig(layoutInfos);
        }

        return layoutInfos;
    }

    public final void sendDirectionEvent(int deviceId, int index) {
        eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, 0f, 0f, 1, index));
    }

    /**
     * Nothing is written for an empty list or when no key can be built, so an empty layout never
     * overwrites a stored one.
     */
    public final void saveKeyboardConfig(List<SimulatorCoreKeyboardInfo> layoutInfos) {
        if (layoutInfos == null || layoutInfos.isEmpty()) {
            return;
        }

        String key = getKeyboardConfigKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        String json = GsonUtils.toJson(layoutInfos);
        SharedPrefsManager.getInstance().putString(key, json);
        SPUtils.getInstance().put(key, json);
    }

    public final void checkGamepadConnection() {
        gamepadConnected = GamepadDetector.hasGamepad(this);

        // A connected gamepad hides the on-screen pad and its menu. Without one, the menu is shown
        // and then hidden again by showMenuTemporarily.
        if (gamepadConnected) {
            ToastHelper.show("已连接游戏手柄");
            setPadMenuVisible(false);
            binding.mFlPadContainer.setVisibility(View.GONE);
        } else {
            setPadMenuVisible(true);
            showMenuTemporarily();
        }
    }

    public final List<GamePadEventInfo> getGamePadEvents(List<SimulatorCoreKeyboardInfo> layoutInfoList, int padIndex) {
        String mappingJson = getPortMapping(padIndex);
        // A missing, empty or empty-list port mapping falls back to the on-screen layout, so each
        // port always gets a mapping derived from somewhere.
        if (TextUtils.isEmpty(mappingJson)) {
            return convertToPadEvents(layoutInfoList);
        }

        List<GamePadEventInfo> eventInfos = new Gson().fromJson(mappingJson,
                new TypeToken<List<GamePadEventInfo>>() {
                }.getType());
        if (eventInfos == null || eventInfos.isEmpty()) {
            return convertToPadEvents(layoutInfoList);
        }

        // The light-press modifier is added only to a mapping read from a stored port mapping.
        // Lists built by convertToPadEvents are returned without it.
        GamePadKeyUtils.addLightPressModifier(eventInfos);
        return eventInfos;
    }

    @Override
    public void initView() {
        super.initView();

        // The token is fetched only when the game is not ready. setPendingSource receives the
        // result.
        if (!isGameReady()) {
            viewModel.fetchAppToken(gameBean.getAppId(), simulatorConfig.getName(), this::setPendingSource);
        }

        if (!cheatsLoaded) {
            setupViews();
        } else {
            ClickUtils.applySingleDebouncing(binding.mIvCover, this::startGameExtraction);
        }
    }

    @BusUtils.Bus(tag = "simulator_bus_keysettings_btn_visible", threadMode = BusUtils.ThreadMode.MAIN)
    public void isL2andL3Visible(boolean isVisible) {
        // Missing key views are skipped, so layouts without these buttons are unaffected.
        View l2Btn = keyViews.get(106);
        View l3Btn = keyViews.get(107);
        if (l2Btn != null) {
            l2Btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (l3Btn != null) {
            l3Btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This searches subdirectories depth-first and returns true at the first file longer than zero
     * bytes. A missing path, a non-directory, an unreadable directory or a tree holding only empty
     * files gives false.
     */
    public final boolean hasNonEmptyFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }

        File[] children = directory.listFiles();
        if (children == null || children.length == 0) {
            return false;
        }

        for (File child : children) {
            if (child.isDirectory()) {
                if (hasNonEmptyFile(child.getAbsolutePath())) {
                    return true;
                }
            } else if (child.length() > 0) {
                return true;
            }
        }
        return false;
    }

}
