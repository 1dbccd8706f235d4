package com.mitanor.market.ui.activity.simulator;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.RoomNetplaySession;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.wlan.WlanNetplayCheat;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import binding.CommonBindingAdapter;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared base for the emulator game screen. It covers netplay sessions, cheat sync, ROM and
 * texture extraction through the extract service, pad ports and joystick input.
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {

    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public List<GamePadEventInfo> gamePadEvents;
    public SimulatorGameCoreSettingFragment coreSettingFragment1; // pcsx_rearmed_drc 动态重新编译器
    public SimulatorGameCoreSettingFragment coreSettingFragment2; // psp_internal_resolution 内部分辨率
    public SimulatorGameCoreSettingFragment coreSettingFragment3; // fceumm_no_sprite_limit 取消雪碧限制
    public View overlayView;
    public String currentZipPath;
    public boolean extractRetryAllowed;
    public boolean isGamePadEnabled;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment; // 作弊管理菜单
    public SimulatorGameCoreSettingFragment coreSettingFragment; // CPU速度调整菜单
    public SimulatorEventProcessor eventProcessor;
    public AppJsonSimulator appJson;
    public GamePadKeyUtils keyMapper;
    public SimulatorGameCoreSettingFragment coreSettingFragment5; // psp_cpu_core CPU模式
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> joystickViews;
    public boolean gameLoading;
    public ServiceConnection extractServiceConnection;
    public GLRetroViewData retroViewData;
    public boolean roomLeft;
    public ArrayList<CheatGroup> cheatGroups;
    public SimulatorGameCoreSettingFragment coreSettingFragment6; // genesis_plus_gx_no_sprite_limit 取消雪碧限制
    public SimulatorGameCoreSettingFragment coreSettingFragment7; // psp_texture_scaling_level 纹理升级级别
    public NetplayRoomPresenter netplayRoomCallback;
    public RoomNetplaySession gamePadSettingsHelper;
    public boolean axisNegative;
    public String extractTaskId;
    public SimulatorCreateRoomInfo createRoomInfo;
    public ResultReceiver cheatSyncReceiver;
    public SimulatorGameCoreSettingFragment coreSettingFragment8; // screen_layout 屏幕布局
    public GLRetroView retroView;
    public final String logTag;
    public int highlightedKeyIndex;
    public int highlightedViewId;
    public final Set<Integer> activePorts;
    public int activePort;
    public int connectionMode;
    public int sourceType;
    public final Set<String> extractedPaths;

    public final void startNetplaySession() {
        if (!isNetplayMode()) return;
        if (roomLeft) return;
        // At most one session per activity; a second call returns while one exists. If a
        // constructor throws, the field stays null and a later call can try again.
        if (gamePadSettingsHelper != null) return;
        if (isFinishing() || isDestroyed()) return;
        try {
            if (connectionMode == 1) {
                Intent intent = getIntent();
                int role = intent.getIntExtra("simulator_netplay_role", 0);
                // 角色 3 为观战身份
                boolean shouldSpectate = role == 3;
                // Role 3 from the intent must agree with the session type. A mismatch is reported
                // as a toast and the menu overlay is hidden.
                if (shouldSpectate != isSpectatorSession())
                    throw new IllegalArgumentException("局域网参战或观战身份与角色不匹配");
                gamePadSettingsHelper = new RoomNetplaySession(
                        role,
                        intent.getStringExtra("simulator_netplay_address"),
                        intent.getIntExtra("simulator_netplay_port", -1),
                        this::onNetplayFailed);
                // The running listener is attached before joinAsPlayer, so it is already in place
                // when the session starts running.
                gamePadSettingsHelper.setOnRunning(() -> onNetplayStart(intent));
            } else {
                // The room must belong to the same app as the loaded game. A null room or null app
                // json counts as a mismatch.
                if (createRoomInfo == null || appJson == null || createRoomInfo.getAppId() != appJson.getId())
                    throw new IllegalArgumentException("房间游戏信息不匹配，请重新进入房间");
                gamePadSettingsHelper = new RoomNetplaySession(createRoomInfo, getCurrentUserId(), isSpectatorSession(), this::onNetplayFailed);
            }
            gamePadSettingsHelper.joinAsPlayer();
        } catch (IllegalArgumentException ex) {
            ToastHelper.showIfNotEmpty(ex.getMessage());
            hideMenuOverlay();
        }
    }

    public final void showCheatManager() {
        // The fragment and its arguments are built once and reused afterwards. cheatGroups must
        // not be null here.
        boolean isFirst = localCheatManagerFragment == null;

        if (isFirst) {
            localCheatManagerFragment = new SimulatorGameLocalCheatManagerFragment();
            Bundle bundle = new Bundle();

            bundle.putParcelable("app_detail", gameBean);
            bundle.putInt("simulator_source_type", sourceType);

            if (!cheatGroups.isEmpty()) {
                bundle.putParcelableArrayList("simulator_selected_cheat_list", cheatGroups);
            }
            localCheatManagerFragment.setArguments(bundle);
        }

        showMenuFragment(isFirst, localCheatManagerFragment);
    }

    /**
     * 主触屏事件回调，将坐标转换为端口 0 的轴向输入。
     *
     * @param x 水平方向坐标
     * @param y 垂直方向坐标
     */
    public final void onTouchMain(float x, float y) {
        // 主触屏使用端口 0
        handleAxisInput(x, y, 0);
    }

    /**
     * D-pad 方向键输入事件回调，发送到端口 0。
     *
     * @param x 水平方向坐标
     * @param y 垂直方向坐标
     */
    public final void sendHatInput(float x, float y) {
        handleHatInput(x, y, 0);
    }

    /**
     * 收集游戏文件信息
     */
    public final ExtractTask collectGameFiles(String defaultGameFilePath) {
        List<String> extractPaths = new ArrayList<>();
        List<String> outputDirectories = new ArrayList<>();
        Set<String> cachePaths = new HashSet<>();
        String gameFilePath = defaultGameFilePath;
        boolean manualSaves = false;

        if (ObjectUtils.isNotEmpty(gameBean)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
            if (ObjectUtils.isNotEmpty(gameFiles)) {
                for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : gameFiles) {
                    // 处理需要解压的 ROM、纹理与 DLC 文件
                    if ((
                            TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue()) ||
                                    TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ||
                                    TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.DLC.getValue())) && gameFileInfo.isUnzip()) {
                        String outputDirectory = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir();
                        String extractPath;

                        // A file path set on the entry is taken relative to the cache path.
                        // Otherwise the archive is fileDir/fileName, e.g. "/c/roms/g.zip".
                        if (!TextUtils.isEmpty(gameFileInfo.getFilePath())) {
                            extractPath = MyApp.getInstance2().getCachePath() + gameFileInfo.getFilePath();
                        } else {
                            extractPath = outputDirectory + File.separator + gameFileInfo.getFileName();
                        }
                        // 根据fileType处理不同类型的文件
                        if (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                            boolean mainGameFileReady = false;
                            String mainGamePath = "";
                            if (ObjectUtils.isNotEmpty(gameFileInfo.getMainGameFileName())) {
                                mainGamePath = MyApp.getInstance2().getCachePath() +
                                        gameFileInfo.getFileDir() + File.separator +
                                        gameFileInfo.getMainGameFileName();
                                // The returned game path becomes the main file only when the
                                // caller's default path is this archive. Other ROM entries leave
                                // it unchanged.
                                if (TextUtils.equals(defaultGameFilePath, extractPath)) {
                                    gameFilePath = mainGamePath;
                                }
                            }
                            if (!TextUtils.isEmpty(mainGamePath) &&
                                    FileUtils.isFileExists(mainGamePath) &&
                                    FileUtils.getFileLength(mainGamePath) > 0) {
                                mainGameFileReady = true;
                            }

                            boolean archiveReady = FileUtils.isFileExists(extractPath) && FileUtils.getFileLength(extractPath) > 0;
                            // 主游戏文件已存在时跳过解压
                            if (archiveReady && !mainGameFileReady) {
                                extractPaths.add(extractPath);
                                outputDirectories.add(outputDirectory);
                                manualSaves = true;
                            }
                        } else if (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) || TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.DLC.getValue())) {
                            String customSaveRoot = retroViewData.getSavesDirectory() + File.separator + (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ? GameConfigFactory.GameProperty.TEXTURES.getValue() : "GAME");
                            if (TextUtils.equals(gameBean.getCoreType(), "psp")) {
                                // psp uses the literal "TEXTURES" folder name instead of the
                                // property value. Any other core falls back to the value set just
                                // above.
                                customSaveRoot = retroViewData.getSavesDirectory() + File.separator + (TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue()) ? "TEXTURES" : "GAME");
                                if (!TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.TEXTURES.getValue())) {
                                    // For a psp DLC the file path is treated as a directory and
                                    // the file name is appended. With cache "/c/", file path "dlc"
                                    // and name "a.zip", the archive checked is "/c/dlc/a.zip".
                                    extractPath = extractPath + "/" + gameFileInfo.getFileName();
                                }
                            }
                            // The folder name is the file name cut at its last dot, so "pack.zip"
                            // under root "/s/TEXTURES" is checked as "/s/TEXTURES/pack". A file
                            // name with no dot makes lastIndexOf return -1 and substring throw
                            // StringIndexOutOfBoundsException.
                            String textureSavePath = customSaveRoot + File.separator + gameFileInfo.getFileName().substring(0, gameFileInfo.getFileName().lastIndexOf("."));
                            boolean hasSavedFiles = hasFilesInDir(textureSavePath);
                            boolean zipReady = FileUtils.isFileExists(extractPath) && FileUtils.getFileLength(extractPath) > 0;
                            // 如果自定义存档目录不存在，且压缩包存在，则需要解压
                            if (zipReady && !hasSavedFiles) {
                                extractPaths.add(extractPath);
                                outputDirectories.add(customSaveRoot);
                                cachePaths.add(extractPath);
                            }
                            // 已有解压内容或压缩包就绪时登记该文件
                            if (hasSavedFiles || zipReady) {
                                addGameFile(gameFileInfo);
                            }
                        }
                    }
                }
            }
        }

        return new ExtractTask(extractPaths, outputDirectories, cachePaths, manualSaves, gameFilePath);
    }

    public final List<GamePadEventInfo> convertKeyboardInfos(List<SimulatorCoreKeyboardInfo> simulatorCoreKeyboardInfos) {
        return keyMapper.buildEventInfos(simulatorCoreKeyboardInfos, isGamePadEnabled);
    }

    public final void updatePadsState(List<DeviceInfo2> deviceInfos) {
        // 记录新的启用端口集合
        Set<Integer> newPorts = new HashSet<>();
        // Devices sharing a port collapse to one entry. Disabled devices leave their port out, so
        // its inputs are released below.
        for (DeviceInfo2 info : deviceInfos) {
            if (info.enabled) {
                newPorts.add(info.port);
            }
        }

        // 释放被取消的端口上的所有输入
        Set<Integer> toRelease = new HashSet<>(activePorts);
        // Iterating a copy keeps the loop valid even if releasePortInputs changes activePorts.
        // Ports are released before the set is replaced.
        for (Integer oldPort : toRelease) {
            if (!newPorts.contains(oldPort)) {
                releasePortInputs(oldPort);
            }
        }

        // 更新当前启用端口集合
        activePorts.clear();
        activePorts.addAll(newPorts);

        // 继续更新手柄选项
        updateGamePadSettings(deviceInfos);
    }

    /**
     * 将已启用的金手指同步给局域网联机的其他设备
     */
    public final void syncNetplayCheats(List<CheatGroup> groups) {
        if (canSyncCheats() && cheatSyncReceiver != null) {
            ArrayList<WlanNetplayCheat> cheats = new ArrayList<>();
            for (CheatGroup group : groups) {
                int selectedIndex = group.getDefault();
                // Index 0 is never synced. Only an index above 0 that lies inside the item list is
                // read, so an out-of-range default is skipped instead of throwing.
                if (selectedIndex > 0 && selectedIndex < group.getCheatItem().size()) {
                    CheatItem item = (CheatItem) group.getCheatItem().get(selectedIndex);
                    if (item != null && !TextUtils.isEmpty(item.getCheatData())) {
                        // A 65th qualifying cheat abandons the whole sync. Nothing is sent, not
                        // even the first 64.
                        if (cheats.size() >= 64) {
                            ToastHelper.showIfNotEmpty("金手指数量超出同步上限");
                            return;
                        }
                        String title;
                        if (TextUtils.isEmpty(item.getName())) {
                            title = group.getTitle();
                        } else {
                            title = item.getName();
                        }
                        String cheatData = item.getCheatData();
                        // One code longer than 2048 characters also aborts the whole sync before
                        // anything is sent.
                        if (cheatData.length() > 2048) {
                            ToastHelper.showIfNotEmpty("金手指代码长度超出同步上限");
                            return;
                        }
                        // 标题最多保留 128 个字符
                        cheats.add(new WlanNetplayCheat(title == null ? ""
                                : title.substring(0, Math.min(title.length(), 128)), cheatData, group.getId()));
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("simulator_lan_cheat_list", cheats);
            // Receivers must read the list under the key "simulator_lan_cheat_list" with result
            // code 1002.
            cheatSyncReceiver.send(1002, bundle);
            return;
        }
        ToastHelper.showIfNotEmpty("金手指同步通道不可用");
    }

    /**
     * 按菜单 ID 获取内核设置菜单，isCreated 为 true 时不存在则创建
     */
    public final SimulatorGameCoreSettingFragment getCoreSettingFragment(String menuId, boolean isCreated) {
        // Each menu ID caches one fragment. With isCreated false, the current fragment or null is
        // returned. Unknown IDs always give null.
        switch (menuId) {
            case "menu_psp_texture_scaling_level":
                if (coreSettingFragment7 == null && isCreated) {
                    coreSettingFragment7 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment7;
            case "menu_fbneo_cpu_speed_adjust":
                if (coreSettingFragment == null && isCreated) {
                    coreSettingFragment = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment;
            case "menu_screen_layout":
                if (coreSettingFragment8 == null && isCreated) {
                    coreSettingFragment8 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment8;
            case "menu_pcsx_rearmed_drc":
                if (coreSettingFragment1 == null && isCreated) {
                    coreSettingFragment1 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment1;
            case "menu_psp_cpu_core":
                if (coreSettingFragment5 == null && isCreated) {
                    coreSettingFragment5 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment5;
            case "menu_genesis_plus_gx_no_sprite_limit":
                if (coreSettingFragment6 == null && isCreated) {
                    coreSettingFragment6 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment6;
            case "menu_fceumm_no_sprite_limit":
                if (coreSettingFragment3 == null && isCreated) {
                    coreSettingFragment3 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment3;
            case "menu_psp_internal_resolution":
                if (coreSettingFragment2 == null && isCreated) {
                    coreSettingFragment2 = new SimulatorGameCoreSettingFragment();
                }
                return coreSettingFragment2;
            default:
                return null;
        }
    }

    /**
     * 清除当前高亮的摇杆控件背景
     */
    public final void clearJoystickHighlight() {
        // Only the key index is reset; the view id stays as it was. A negative id skips the
        // background reset.
        highlightedKeyIndex = -1;
        int viewId = this.highlightedViewId;
        if (viewId >= 0 && viewId != -1) {
            View view = joystickViews.get(viewId);
            if (view != null) {
                if (view instanceof JoystickDefaultView) {
                    ((JoystickDefaultView) view).setBackground(null);
                } else if (view instanceof PSPJoystickView) {
                    ((PSPJoystickView) view).setBackground(null);
                } else if (view instanceof CrossJoystickView) {
                    ((CrossJoystickView) view).setBackground(null);
                } else if (view instanceof JoystickFullScreenView) {
                    ((JoystickFullScreenView) view).getJoystickView().setBackground(null);
                } else if (view instanceof TouchSpotView) {
                    ((TouchSpotView) view).setBackground(null);
                }
            }
        }
    }

    public final void sendMotionAxis(MotionEvent event, int source, int xAxis, int yAxis) {
        // The axis codes are read from the event and sent with the given source.
        retroView.sendMotionEvent(source, event.getAxisValue(xAxis), event.getAxisValue(yAxis), 0);
    }

    /**
     * 按键名查找对应的手柄按键并发送按下或抬起事件
     */
    public final void dispatchKeyByName(String key, boolean isDown, float x, float y) {
        // Only the first matching key is pressed or released. With no match, nothing is sent.
        for (GamePadEventInfo info : gamePadEvents) {
            if (!GamePadKeyUtils.isSameKey(info.getKey(), key)) {
                continue;
            }
            if (isDown) {
                pressGamePadKey(info.getCode(), info, x, y);
            } else {
                releaseGamePadKey(info);
            }
            break;
        }
    }

    /**
     * Direction events are queued, not sent directly, and carry the given port.
     */
    public final void sendDirectionKey(int id, float xAxis, float yAxis, int port) {
        // 需要反转水平轴时对 X 值取反
        if (axisNegative) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, -xAxis, yAxis, 2, port));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(id, xAxis, yAxis, 2, port));
        }
    }

    public final void joinRoom(SimulatorCreateRoomInfo roomInfo) {
        if (roomLeft) return;
        if (isFinishing() || isDestroyed()) return;
        if (isSpectatorSession() && gamePadSettingsHelper != null) {
            try {
                // The new session is built before the old one is closed. If the constructor
                // throws, the old session stays in place.
                RoomNetplaySession newSession = new RoomNetplaySession(
                        roomInfo,
                        getCurrentUserId(),
                        false,
                        this::onRoomFailed);
                // The connect listener is attached before the join starts, so it is already in
                // place when the session connects.
                newSession.setOnConnected(() -> onRoomJoined(newSession));
                gamePadSettingsHelper.close();
                gamePadSettingsHelper = newSession;
                ToastHelper.showIfNotEmpty(getString(R.string.str_netplay_room_joining));
                newSession.joinAsSpectator();
            } catch (IllegalArgumentException ex) {
                ToastHelper.showIfNotEmpty(ex.getMessage());
                hideMenuOverlay();
            }
            return;
        }
        // Outside the spectator case, no session is created and the pending room request is ended.
        if (netplayRoomCallback != null) netplayRoomCallback.endRequest();
    }

    /**
     * 需要解压 ROM 时启动解压服务并切换到解压界面
     */
    public final String startExtractGame(String zipFilePath, String downloadDir, String gameFilePath) {
        if (ObjectUtils.isNotEmpty(gameBean)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
            if (ObjectUtils.isNotEmpty(gameFiles)) {
                for (AppJsonSimulator.SimulatorGameFileInfo gameFileInfo : gameFiles) {
                    if ((TextUtils.equals(gameFileInfo.getFileType(), GameConfigFactory.GameProperty.ROM.getValue()))) {
                        if (TextUtils.isEmpty(downloadDir)) {
                            // The download folder is taken from the first ROM entry, even one that
                            // needs no unzipping, and only when the caller passed none.
                            downloadDir = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir();
                        }
                        if (!gameFileInfo.isUnzip()) {
                            continue;
                        }
                        boolean mainGameFileReady = false;
                        if (ObjectUtils.isNotEmpty(gameFileInfo.getMainGameFileName())) {
                            // The returned path switches to the main game file whenever a main
                            // file name is set, even if no extraction follows.
                            gameFilePath = MyApp.getInstance2().getCachePath() + gameFileInfo.getFileDir() + File.separator + gameFileInfo.getMainGameFileName();
                            if (FileUtils.isFileExists(gameFilePath) && FileUtils.getFileLength(gameFilePath) > 0) {
                                mainGameFileReady = true;
                            }
                        }
                        boolean archiveExists = (FileUtils.isFileExists(zipFilePath) && FileUtils.getFileLength(zipFilePath) > 0);
                        boolean needExtract = archiveExists && !mainGameFileReady;
                        if (needExtract) {
                            gameLoading = true;
                            // The first ROM needing extraction is enough; the rest are not
                            // checked.
                            break;
                        }
                    }
                }
                if (gameLoading) {
                    CommonBindingAdapter.loadImage(
                            binding.coverImage,
                            appJson.getCover(),
                            ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default)
                    );
                    binding.gameContainer.setVisibility(View.GONE);
                    binding.padContainer.setVisibility(View.GONE);
                    binding.gamePauseImage.setVisibility(View.GONE);
                    extractServiceConnection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            // A null binder is ignored, so no callback is registered and touch
                            // mode is left unchanged.
                            if (service == null) return;
                            BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this,
                                    (SimulatorExtractService.LocalBinder) service);
                            BaseSimulatorGameActivity.getExtractBinder(BaseSimulatorGameActivity.this)
                                    .registerCallback(BaseSimulatorGameActivity.this);
                            BaseSimulatorGameActivity.setTouchMode(BaseSimulatorGameActivity.this, true);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            BaseSimulatorGameActivity.setExtractBinder(BaseSimulatorGameActivity.this, null);
                            BaseSimulatorGameActivity.setTouchMode(BaseSimulatorGameActivity.this, false);
                        }
                    };
                    // Retry permission, the extracted-path set and the current archive are reset
                    // before the service starts, so nothing from an earlier run carries over.
                    extractRetryAllowed = true;
                    extractedPaths.clear();
                    currentZipPath = "";

                    // The task id is kept so later service callbacks can be matched to this run.
                    extractTaskId = SimulatorExtractService.STARTER.start(
                            getApplicationContext(),
                            extractServiceConnection,
                            appJson,
                            zipFilePath,
                            downloadDir,
                            gameFilePath);

                    binding.unzipBrandView.start();
                    binding.unzipLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return gameFilePath;
    }

    public final boolean hasKeyboardInfos() {
        // Null and empty both count as no keyboard info.
        List<SimulatorCoreKeyboardInfo> list = keyboardInfos;
        return list != null && !list.isEmpty();
    }
}
