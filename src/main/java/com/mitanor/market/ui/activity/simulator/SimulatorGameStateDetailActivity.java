package com.mitanor.market.ui.activity.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameStateDetailBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameStateDetailVM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.DownloadUtils;
import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

/**
 * Detail of one shared save state (PageRouter "simulator_gamestate_detail"): cover, title, game,
 * owner with follow, likes, and a download of the state file into the game's state folder (under
 * "online"), where the game's state manager lists it.
 */
public class SimulatorGameStateDetailActivity extends BaseActivity<ActivitySimulatorGameStateDetailBinding, SimulatorGameStateDetailVM> {
    public int stateId;
    /**
     * The Aria key of the one-URL group of the download in flight; empty when none runs.
     */
    public String pendingTaskKey = "";

    public static void launch(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ActivityNavigator.startActivity(bundle, SimulatorGameStateDetailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game_state_detail;
    }

    @Override
    public int getTitleId() {
        return 179;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "存档详情", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        stateId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        super.initView();
        binding.title.setText("存档详情");
        ClickUtils.applySingleDebouncing(new View[]{binding.download, binding.likeNum, binding.detail,
                binding.userMore.tvUserFollow}, this::onViewClick);
        viewModel.loadGameState(stateId, state -> {
            if (state == null) return;
            state.setFilePath(onlineSavePath(state));
            viewModel.getGameState().set(state);
        });
    }

    private void onViewClick(View view) {
        SimulatorGameState state = viewModel.getGameState().get();
        if (state == null) return;
        if (view == binding.download) {
            downloadState(state);
        } else if (view == binding.likeNum) {
            if (viewModel.requireLogin()) return;
            viewModel.loadStateParams(state.getId(), new ApiSubscriber<HashMap<String, String>>() {
                @Override
                public void onData(BaseResponse<HashMap<String, String>> response) {
                    super.onData(response);
                    if (!response.isSuccess()) {
                        ToastHelper.showIfNotEmpty(response.getMsg());
                        return;
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", String.valueOf(state.getId()));
                    hashMap.put("is_liked", String.valueOf(!state.isLiked()));
                    hashMap.put("like_count", String.valueOf(Math.max(0, state.getLikeNum() + (state.isLiked() ? -1 : 1))));
                    BusUtils.post("refresh_simulator_game_state_like_tag", hashMap);
                }
            });
        } else if (view == binding.detail) {
            SimulatorGameDetailActivity.start(state.getAppId());
        } else if (view == binding.userMore.tvUserFollow) {
            if (viewModel.requireLogin()) return;
            boolean followed = viewModel.getFollowed().get();
            app.simulator.ResultCallback<Boolean> callback = success -> {
                if (success) viewModel.getFollowed().set(!followed);
            };
            if (followed) {
                viewModel.unfollowUser(state.getUserId(), callback);
            } else {
                viewModel.followUser(state.getUserId(), callback);
            }
        }
    }

    /**
     * A like changed somewhere: the shown state takes the map's liked flag and count when the ids match.
     */
    @BusUtils.Bus(tag = "refresh_simulator_game_state_like_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshGameStateLike(HashMap<String, String> hashMap) {
        SimulatorGameState state = viewModel.getGameState().get();
        if (state == null || hashMap == null || !TextUtils.equals(String.valueOf(state.getId()), hashMap.get("id"))) return;
        state.setLiked(Boolean.parseBoolean(hashMap.get("is_liked")));
        try {
            state.setLikeNum(Integer.parseInt(hashMap.get("like_count")));
        } catch (NumberFormatException ignored) {
        }
        viewModel.getGameState().notifyChange();
    }

    /**
     * saveDir/online/fileName of the state's game; null when the name leaves that folder.
     */
    public final String onlineSavePath(SimulatorGameState state) {
        AppJsonSimulator app = state.getAppJson();
        if (app == null || app.getSimulatorGameBean() == null || app.getSimulatorGameBean().getSimulatorCore() == null) return null;
        String saveDir = GameConfigFactory.getStatesDirectory(app.getSimulatorGameBean().getSimulatorCore().getCoreDirName(), state.getAppId());
        try {
            File base = new File(saveDir, "online").getCanonicalFile();
            File target = new File(base, state.getFileName()).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator) ? target.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A state already on disk needs nothing; otherwise its file is fetched into the folder of its
     * local path.
     */
    public final void downloadState(SimulatorGameState state) {
        if (TextUtils.isEmpty(state.getStateUrl()) || TextUtils.isEmpty(state.getFilePath())) {
            ToastHelper.showCenter("下载存档丢失，请联系管理员！");
            return;
        }
        File file = new File(state.getFilePath());
        if (file.isFile() && file.length() > 0) {
            ToastHelper.showCenter("存档已下载, 可在游戏中读取");
            return;
        }
        if (!TextUtils.isEmpty(pendingTaskKey)) {
            ToastHelper.showCenter("存档正在下载中, 请稍候...");
            return;
        }
        List<String> urls = new ArrayList<>();
        urls.add(state.getStateUrl());
        pendingTaskKey = CommonUtil.getMd5Code(urls);
        List<String> fileNames = new ArrayList<>();
        fileNames.add(state.getFileName());
        String saveDir = file.getParent();
        FileStorageUtils.createParentDirs(new File(saveDir), MyApp.getInstance2().getCachePath());
        ToastHelper.showCenter("存档正在下载中, 请稍候...");
        Aria.download(this).register();
        Aria.download(this)
                .loadGroup(urls)
                .setDirPath(saveDir)
                .setSubFileName(fileNames).setExtendField(GsonUtils.toJson(state)).unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(state.getId()), state.getFileSize()))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    @DownloadGroup.onTaskComplete
    public void handleTaskComplete(DownloadGroupTask task) {
        if (!isPendingTask(task)) return;
        SimulatorGameState state = viewModel.getGameState().get();
        File file = state == null || state.getFilePath() == null ? null : new File(state.getFilePath());
        boolean ok = file != null && file.isFile() && file.length() > 0;
        ToastHelper.showCenter(ok ? "存档下载完成, 可在游戏中读取" : "下载文件不存在,请联系示例应用客服人员!!");
        if (ok) viewModel.loadGameStateRemote(state.getId());
        finishTask(task);
    }

    @DownloadGroup.onTaskFail
    public void handleTaskFail(DownloadGroupTask task, Exception e) {
        ToastHelper.showCenter("下载任务失败：" + (e != null ? e.getMessage() : ""));
        if (isPendingTask(task)) finishTask(task);
    }

    @DownloadGroup.onTaskCancel
    public void handleTaskCancel(DownloadGroupTask task) {
        ToastHelper.showCenter("下载任务取消");
        if (isPendingTask(task)) finishTask(task);
    }

    public final boolean isPendingTask(DownloadGroupTask task) {
        return task != null && task.getEntity() != null && !TextUtils.isEmpty(pendingTaskKey) && TextUtils.equals(pendingTaskKey, task.getKey());
    }

    /**
     * Drops the finished group's record, stops listening and clears the pending key.
     */
    public final void finishTask(DownloadGroupTask task) {
        if (!TextUtils.isEmpty(task.getEntity().getGroupHash())) {
            DownloadUtils.removeGroupRecord(this, task.getEntity().getId());
        } else {
            Aria.download(this).loadGroup(task.getEntity().getId()).ignoreCheckPermissions().cancel();
        }
        Aria.download(this).unRegister();
        pendingTaskKey = "";
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(pendingTaskKey)) Aria.download(this).unRegister();
        super.onDestroy();
    }
}
