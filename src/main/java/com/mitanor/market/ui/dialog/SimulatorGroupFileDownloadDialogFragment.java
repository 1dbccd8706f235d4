/*
 * Shows a dialog that downloads the group of files one simulator app needs (IPS files or a game
 * core), shows progress, and reports completion to a caller. onCreate2 registers the fragment with
 * Aria, reads the arguments and hashes the file URLs into groupMd5. initView binds a download
 * helper to the button and clicks it 50 ms later to start the download. Aria running events reach
 * onTaskUpdate for progress, and the helper's task callback notifies the caller and closes the
 * dialog. onDestroy unbinds the helper and unregisters from Aria.
 */
package com.mitanor.market.ui.dialog;

import com.arialyy.annotations.Download;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorFileDownloadBinding;
import com.mitanor.market.download.ItemSimulatorGroupDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.CommonDialogs;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

/**
 * @Description 游戏多文件下载弹窗
 */
public class SimulatorGroupFileDownloadDialogFragment extends BaseDialogFragment<DialogSimulatorFileDownloadBinding, BaseVM<?>> {
    public AppJsonSimulator appDetail;
    // 同app 的下载列表
    public ArrayList<AppJsonSimulator.SimulatorGameFileInfo> sameAppList;
    public ResultCallback<DownloadGroupTask> downloadCallback;
    public ItemSimulatorGroupDownloadHelper downloadHelper;
    public String groupMd5;
    /**
     * 1 selects the IPS texts; any other value, including the default 0 when the argument is
     * absent, selects the game-core warning and keeps the layout's own content text.
     */
    public int archiveType;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_file_download;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registering before the argument checks keeps it paired with the unconditional unRegister
        // in onDestroy, even when the dialog dismisses itself at once.
        Aria.download(this).register();
        Bundle bundle = getArguments();
        if (bundle != null) {
            appDetail = bundle.getParcelable("app_detail");
            sameAppList = bundle.getParcelableArrayList("same_app_list");
            if (bundle.containsKey("archive_type")) {
                archiveType = bundle.getInt("archive_type");
            }
            if (appDetail == null || sameAppList == null || sameAppList.isEmpty()) {
                dismissDialog();
                return;
            }
            List<String> list = new ArrayList<>();
            for (AppJsonSimulator.SimulatorGameFileInfo info : sameAppList) {
                list.add(info.getFileUrl());
            }
            // Hashes the file URLs in list order; onTaskUpdate requires the task key to equal this
            // value.
            groupMd5 = CommonUtil.getMd5Code(list);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        String closeHintStr;
        if (archiveType == 1) {
            binding.contentText.setText("正在为您下载游戏需要的IPS文件,请稍等片刻~");
            closeHintStr = "正在下载该IPS文件, 取消则会无法正常启动IPS文件, 是否确定取消游戏IPS文件下载？";
        } else {
            closeHintStr = "正在下载该游戏需要的游戏核心, 取消则会无法正常启动游戏, 是否确定取消游戏核心下载？";
        }

        downloadHelper = new ItemSimulatorGroupDownloadHelper();
        // A finished group task is accepted only if its app id equals appDetail's and its key
        // equals the MD5 of that app's download URLs.
        downloadHelper.setDownloadTaskCallback(new ResultCallback<DownloadGroupTask>() {
            @Override
            public void onResult(DownloadGroupTask downloadGroupTask) {
                if (downloadGroupTask == null || downloadGroupTask.getEntity() == null) {
                    return;
                }
                AppJsonSimulator appJson = DownloadUtils.getSimulatorFromGroup(this, downloadGroupTask.getEntity());
                if (appJson == null) {
                    return;
                }
                if (appDetail.getId() == appJson.getId()) {
                    if (TextUtils.equals(CommonUtil.getMd5Code(appJson.getDownloadUrls()), downloadGroupTask.getKey())) {
                        // The caller is notified synchronously, before the dialog is dismissed.
                        if (downloadCallback != null) {
                            downloadCallback.onResult(downloadGroupTask);
                        }
                        dismissDialog();
                    }
                }
            }
        });
        downloadHelper.bind(binding.downloadButton, appDetail, sameAppList);

        // The click is posted to run after initView returns, when the helper is already bound to
        // the button, so the download starts without a tap.
        new Handler().postDelayed(this::performDownloadClick, 50);

        String finalCloseHintStr = closeHintStr;
        // Debouncing keeps quick repeated taps from stopping the download and stacking several
        // warnings.
        ClickUtils.applyGlobalDebouncing(binding.closeImage, view -> {
            showStopDialog(finalCloseHintStr, view);
        });
    }

    /**
     * 执行点击事件
     */
    private void performDownloadClick() {
        binding.downloadButton.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released before unregistering from Aria.
        if (downloadHelper != null) {
            downloadHelper.unBind();
            downloadHelper = null;
        }
        Aria.download(this).unRegister();
    }

    public void setDownloadCallback(ResultCallback<DownloadGroupTask> downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @SuppressLint("SetTextI18n")
    @Download.onTaskRunning
    public void onTaskUpdate(final DownloadGroupTask groupTask) {
        if (groupTask == null || groupTask.getEntity() == null) {
            return;
        }
        DownloadGroupEntity entity = groupTask.getEntity();
        AppJson appJson = DownloadUtils.getSimulatorFromGroup(this, entity);
        if (appJson == null) {
            return;
        }
        if (appDetail.getId() == appJson.getId() &&
                TextUtils.equals(groupMd5, groupTask.getKey())) {
            if (TextUtils.equals(CommonUtil.getMd5Code(appDetail.getDownloadUrls()), groupTask.getKey())) {
                int status = entity.getState();
                int percent = entity.getPercent();
                // Only state values 4 and 2 update the view. A percent of 65 shows "65%", while
                // 100 resets the text and the button progress to 0.
                switch (status) {
                    case 4:
                    case 2: {
                        if (percent == 100) {
                            binding.progressText.setText("0%");
                            binding.downloadButton.setProgress(0);
                        } else {
                            binding.progressText.setText(percent + "%");
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 显示取消下载的弹窗
     */
    private void showStopDialog(String closeHintStr, View view) {
        // 就是下载中，点击停止下载
        downloadHelper.stopDownload();
        // The download is already stopped while this warning shows. Cancel deletes the group task
        // and closes the dialog, and confirm resumes the download.
        CommonDialogs.showWarning(context, closeHintStr, "取消", "继续下载", new CommonDialogs.ConfirmListener() {
            @Override
            public void cancel() {
                downloadHelper.deleteGroupTaskById();
                dismissDialog();
            }

            @Override
            public void onConfirm() {
                downloadHelper.resumeDownload();
            }
        });
    }
}
