package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.Ps2ProcessHelper;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import app.storage2.ToastHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * EmulationActivity: 模拟器游戏页面
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {

    public String currentGameTitle;
    //  游戏rom
    public String gameFilePath; // 游戏rom路径
    public String gameDirectory;

    // BIOS路径
    public String biosPath2;

    // 游戏分类、作弊码
    public AppJsonSimulator simulatorConfig;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public String launchId;
    public ArrayList<CheatGroup> cheatGroups; // 作弊码分组列表

    public SparseArray<String> axisNames;

    public boolean cheatsLoaded; //  作弊码加载状态
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    public final Map<Integer, Float> axisValues;
    public String archivePath;
    // 记录模拟器源类型
    public int simulatorSourceType;
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;

    public String archivePath2;
    public boolean bootStarted;

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // This is set before the null-intent return, so gameFiles is non-null even when onCreate2
        // exits early.
        gameFiles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        launchId = intent.getStringExtra("ps2_launch_id");
        // The resetting check comes before the receiver is registered and before ACTIVITY_CREATED
        // is sent, so a page finished here registers nothing and reports no session event.
        if (Ps2RecoveryManager.isResetting(this)) {
            ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
            finish();
            return;
        }
        registerSessionQueryReceiver();
        notifySessionEvent(Ps2SessionCoordinator.Event.ACTIVITY_CREATED);

        // 解析游戏来源
        if (intent.hasExtra("simulator_source_type")) {
            // If the extra is absent, simulatorSourceType keeps its default of 0.
            simulatorSourceType = intent.getIntExtra("simulator_source_type", 0);
        }

        if (intent.hasExtra("app_detail")) {
            simulatorConfig = intent.getParcelableExtra("app_detail");
        }


        // 判空保护
        if (simulatorConfig == null) {
            // 没有传入 simulatorConfig：上报失败并结束页面
            reportLaunchFailure(Ps2SessionCoordinator.FailureReason.MISSING_APP_DETAIL);
            // This runs after ACTIVITY_CREATED has been sent, so the session sees the creation
            // event followed by the MISSING_APP_DETAIL failure.
            finish();
            return;
        }
        gameBean = simulatorConfig.getSimulatorGameBean();

        // 从Intent中读取配置Bundle
        if (intent.getExtras() != null) {
            // Without extras, every path field below stays null.
            GameConfigFactory.GameConfig config = GameConfigFactory.GameConfig.fromBundle(intent.getExtras());
            currentGameTitle = config.getCorePath();
            biosPath2 = config.getSystemPath();
            gameDirectory = config.getStatesDirectory();
            archivePath2 = config.getSystemPath();
            // gameFilePath holds the value returned by launchGame, not the raw path from the
            // config.
            gameFilePath = launchGame(config.getGameFilePath());
        }

        // The old cheat file is deleted inside doInBackground, and onSuccess does nothing. The
        // deletion is skipped when the app data path is empty.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // 清除旧的作弊码文件
                if (!TextUtils.isEmpty(EmulationActivity.getAppDataPath(EmulationActivity.this))) {
                    FileUtils.delete(EmulationActivity.getAppDataPath(EmulationActivity.this)
                            + EmulationActivity.getGameBean(EmulationActivity.this).getSimulatorCore().getCheatPath());
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {

            }
        });
        if (this.cheatGroups == null) {
            this.cheatGroups = new ArrayList<>();
        }

        // 接收压缩包地址
        if (intent.hasExtra("app_archive_path")) {
            this.archivePath = intent.getStringExtra("app_archive_path");
        }
        axisNames = EmulationSetting.Companion.loadConfig();

        // switchToGameView runs only while cheatsLoaded is false.
        if (!cheatsLoaded) {
            switchToGameView();
        }
    }
    /**
     * 结束当前应用进程。
     * <p>
     * 逻辑：
     * 1. 读取当前进程名，确认当前确实是 PS2 模拟器进程；
     * 2. 杀掉当前进程。
     *
     * @param reason 触发原因，未使用。
     */
    public final void killAppProcess(String reason) {
        String processName = Ps2ProcessHelper.getCurrentProcessName(this);
        // 如果当前进程不是 PS2 模拟器进程，则不执行任何操作
        if (!Ps2ProcessHelper.isPs2Process(this, processName)) {
            return;
        }
        // 真正的进程结束动作
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 同步作弊码组状态
     * 作用：同步网络与本地作弊管理器的勾选状态，并应用到补丁引擎
     */
    public final void syncCheatGroups() {
        // 处理在线作弊码管理器
        if (cheatManagerFragment != null && !cheatManagerFragment.hasSelectionChanged()) {
            // This is reached only when the fragment reports no selection change.
            List<CheatGroup> currentCheats = cheatManagerFragment.getCurrentCheats();
            if (!currentCheats.isEmpty()) {
                reloadCheatPatches(currentCheats);
                // 更新到当前的作弊码组列表
                if (!cheatGroups.isEmpty()) cheatGroups.clear();
                // Clearing and then adding keeps the same list instance, so holders of cheatGroups
                // see the new contents.
                cheatGroups.addAll(currentCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
        // 处理本地作弊码管理器
        if (localCheatFragment != null && !localCheatFragment.hasSelectionChanged()) {
            List<CheatGroup> localCheats = localCheatFragment.getSelectedCheats();
            if (!localCheats.isEmpty()) {
                reloadCheatPatches(localCheats);
                // 更新到当前的作弊码组列表
                if (!cheatGroups.isEmpty()) cheatGroups.clear();
                cheatGroups.addAll(localCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
    }

    /**
     * 回收方向事件，失败时忽略
     *
     * @param dir 方向事件
     */
    public final void recycleDirectionEvent(@NonNull SimulatorKeyEvent.Direction dir) {
        // Only Exception is caught. Errors still reach the caller.
        try {
            SimulatorKeyEvent.recycleDirection(dir);
        } catch (Exception e) {
            Log.w("EmulationActivity", "回收方向事件失败，已忽略", e);
        }
    }
}
