package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailStateListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailStateChildBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.vm.GameDetailStateVM;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.FileStorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.DownloadUtils;
import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;

/**
 * The shared save states of one game on its detail page, sorted by popularity or by time. A state
 * can be liked, and downloaded into the game's state folder (under "online") so that it can be
 * loaded in the game later.
 */
public class SimulatorGameDetailStateListFragment extends BaseFragment<FragmentSimulatorGameDetailStateListBinding, GameDetailStateVM> {
    public AppJsonSimulator appJsonSimulator;
    /**
     * The one download in flight: the state and the Aria key of its one-URL group.
     */
    public SimulatorGameState pendingState;
    public String pendingTaskKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_detail_state_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        appJsonSimulator = args.getParcelable("app_detail");
        if (appJsonSimulator == null || appJsonSimulator.getSimulatorGameBean() == null) return;
        AppJsonSimulator.SimulatorGameBean gameBean = appJsonSimulator.getSimulatorGameBean();
        viewModel.setGameId(appJsonSimulator.getId());
        viewModel.setSearchKeyword(gameBean.getCoreType());
        if (gameBean.getSimulatorCore() != null) {
            viewModel.setSaveDir(GameConfigFactory.getStatesDirectory(gameBean.getSimulatorCore().getCoreDirName(), appJsonSimulator.getId()));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.tvNoData.setText("暂无存档");
        selectSort(TextUtils.equals("new", viewModel.getSortType()));
        ClickUtils.applySingleDebouncing(new View[]{binding.tvHot, binding.tvLatest}, this::onSortClick);

        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameDetailStateChildBinding, BaseVM<?>, SimulatorGameState>(
                        R.layout.item_rv_simulator_game_detail_state_child, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameDetailStateChildBinding> holder, SimulatorGameState item, @SuppressLint("RecyclerView") int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorGameDetailStateChildBinding itemBinding = holder.getBinding();
                        itemBinding.setItemData(item);
                        ClickUtils.applySingleDebouncing(new View[]{itemBinding.idTvDownload, itemBinding.idTvLikeNum},
                                view -> onItemClick(item, position, view));
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.resetPaging();
    }

    private void onSortClick(View view) {
        boolean latest = view.getId() == R.id.idTvLatest;
        // Tapping the sort already in use reloads nothing.
        if (TextUtils.equals(latest ? "new" : "hot", viewModel.getSortType())) {
            return;
        }
        selectSort(latest);
        showLoadingPage();
        viewModel.resetPaging();
    }

    public final void selectSort(boolean latest) {
        viewModel.setSortType(latest ? "new" : "hot");
        binding.tvHot.setChecked(!latest);
        binding.tvLatest.setChecked(latest);
        binding.tvSortDesc.setText(latest ? "按最新排序" : "按热度排序");
    }

    private void onItemClick(SimulatorGameState item, int position, View view) {
        if (view.getId() == R.id.idTvLikeNum) {
            likeState(item, position);
        } else {
            downloadState(item);
        }
    }

    /**
     * Sends the like; on success the row flips its liked flag and moves the count by one.
     */
    public final void likeState(SimulatorGameState item, int position) {
        viewModel.requestGameStates(item.getId(), new ApiSubscriber<HashMap<String, String>>() {
            @Override
            public void onData(BaseResponse<HashMap<String, String>> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    ToastHelper.showIfNotEmpty(response.getMsg());
                    return;
                }
                item.setLiked(!item.isLiked());
                item.setLikeNum(Math.max(0, item.getLikeNum() + (item.isLiked() ? 1 : -1)));
                viewModel.getItems().set(position, item);
            }
        });
    }

    /**
     * A state already on disk needs nothing; otherwise its file is fetched into the folder of its
     * local path.
     */
    public final void downloadState(SimulatorGameState item) {
        if (TextUtils.isEmpty(item.getStateUrl()) || TextUtils.isEmpty(item.getFilePath())) {
            ToastHelper.showCenter("下载存档丢失，请联系管理员！");
            return;
        }
        File file = new File(item.getFilePath());
        if (file.isFile() && file.length() > 0) {
            ToastHelper.showCenter("存档已下载, 可在游戏中读取");
            return;
        }
        pendingState = item;
        List<String> urls = new ArrayList<>();
        urls.add(item.getStateUrl());
        pendingTaskKey = CommonUtil.getMd5Code(urls);
        List<String> fileNames = new ArrayList<>();
        fileNames.add(item.getFileName());
        String saveDir = file.getParent();
        FileStorageUtils.createParentDirs(new File(saveDir), MyApp.getInstance2().getCachePath());
        ToastHelper.showCenter("存档正在下载中, 请稍候...");
        Aria.download(this).register();
        Aria.download(this)
                .loadGroup(urls)
                .setDirPath(saveDir)
                .setSubFileName(fileNames).setExtendField(GsonUtils.toJson(item)).unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(item.getId()), item.getFileSize()))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    @DownloadGroup.onTaskComplete
    public void handleComplete(DownloadGroupTask task) {
        if (!isPendingTask(task)) {
            return;
        }
        File file = new File(pendingState.getFilePath());
        ToastHelper.showCenter(file.isFile() && file.length() > 0 ? "存档下载完成, 可在游戏中读取" : "下载文件不存在,请联系示例应用客服人员!!");
        finishTask(task);
    }

    @DownloadGroup.onTaskFail
    public void handleFail(DownloadGroupTask task, Exception e) {
        ToastHelper.showCenter("下载任务失败：" + (e != null ? e.getMessage() : ""));
        if (isPendingTask(task)) {
            finishTask(task);
        }
    }

    @DownloadGroup.onTaskCancel
    public void handleCancel(DownloadGroupTask task) {
        ToastHelper.showCenter("下载任务取消");
        if (isPendingTask(task)) {
            finishTask(task);
        }
    }

    public final boolean isPendingTask(DownloadGroupTask task) {
        return task != null && task.getEntity() != null && pendingState != null && TextUtils.equals(pendingTaskKey, task.getKey());
    }

    /**
     * Drops the finished group's record, stops listening and clears the pending fields.
     */
    public final void finishTask(DownloadGroupTask task) {
        if (!TextUtils.isEmpty(task.getEntity().getGroupHash())) {
            DownloadUtils.removeGroupRecord(this, task.getEntity().getId());
        } else {
            Aria.download(this).loadGroup(task.getEntity().getId()).ignoreCheckPermissions().cancel();
        }
        Aria.download(this).unRegister();
        pendingState = null;
        pendingTaskKey = "";
    }
}
