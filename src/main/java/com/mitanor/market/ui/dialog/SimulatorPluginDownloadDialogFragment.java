/*
 * Downloads a plugin file that a simulator game needs, and closes itself when that file finishes.
 * onCreate2 registers the fragment with Aria and reads the app and file info from the arguments.
 * initView binds a helper to the download button and then clicks it automatically. The close
 * button pauses the download and asks whether to resume it or delete it, and onDestroy unbinds the
 * helper and unregisters from Aria.
 */
package com.mitanor.market.ui.dialog;

import com.arialyy.annotations.Download;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorFileDownloadBinding;
import com.mitanor.market.download.ItemSimulatorPluginDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import viewmodel.BaseVM;
public class SimulatorPluginDownloadDialogFragment extends BaseDialogFragment<DialogSimulatorFileDownloadBinding, BaseVM<?>> {
    public ItemSimulatorPluginDownloadHelper downloadHelper;
    public AppJsonSimulator appDetail;
    public AppJsonSimulator.SimulatorGameFileInfo gameFileInfo;

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registering lets Aria deliver the @Download callbacks to this fragment through the
        // generated proxy; it is paired with unRegister in onDestroy.
        Aria.download(this).register();

        Bundle bundle = getArguments();
        if (bundle != null) {
            appDetail = bundle.getParcelable("app_detail");
            gameFileInfo = bundle.getParcelable("same_app_list");
            // If either value is missing, the dialog closes; a null bundle skips this check and
            // leaves both fields null.
            if (appDetail == null || gameFileInfo == null) {
                dismissDialog();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        downloadHelper = new ItemSimulatorPluginDownloadHelper();
        downloadHelper.bind(binding.downloadButton, appDetail, gameFileInfo);

        // Starts the download without user input; posting it with a 50 ms delay makes the click
        // run on a later main-looper pass, after initView has returned.
        new Handler().postDelayed(() -> {
            clickDownloadButton();
        }, 50);

        ClickUtils.applyGlobalDebouncing(binding.closeImage, view -> {
            // 点击取消
            onCancelDownloadClick(view);
        });
    }

    private void clickDownloadButton() {
        binding.downloadButton.performClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_file_download;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (downloadHelper != null) {
            // The helper is unbound before the reference is cleared, so it is detached from the
            // button before the dialog is gone.
            downloadHelper.unBind();
        }
        if (downloadHelper != null) {
            downloadHelper = null;
        }

        Aria.download(this).unRegister();
    }

    private void onCancelDownloadClick(View view) {
        // The download is paused before the warning shows; onConfirm resumes it, and cancel
        // deletes the task and closes the dialog.
        downloadHelper.stopDownload();
        CommonDialogs.showWarning(context, "正在下载该游戏需要的游戏插件, 取消则会无法正常启动游戏, 是否确定取消游戏插件下载？", "取消", "继续下载", new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                downloadHelper.resumeDownload();
            }

            @Override
            public void cancel() {
                downloadHelper.deleteTaskById();
                dismissDialog();
            }
        });
    }

    /**
     * 任务被取消后回调
     */
    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        if (task != null) {
            task.getEntity();
        }
    }

    /**
     * 任务完成后回调
     */
    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        if (task != null && task.getEntity() != null) {
            AppJson simulatorAppJson = DownloadUtils.getSimulatorFromEntity(this, task.getDownloadEntity());
            // Matches the finished task to this dialog: its entity must resolve to an app with the
            // same id, and the task key must equal this file's URL. Any other download that
            // finishes while the fragment is registered is ignored.
            if (simulatorAppJson != null && appDetail.getId() == simulatorAppJson.getId() && TextUtils.equals(gameFileInfo.getFileUrl(), task.getKey())) {
                ToastHelper.showIfNotEmpty("游戏需要的核心下载完成, 准备安装插件...");
                dismissDialog();
            }
        }
    }

    /**
     * Static accessor for the helper; it returns null after onDestroy has run.
     */
    public static ItemSimulatorPluginDownloadHelper getDownloadHelper(SimulatorPluginDownloadDialogFragment self) {
        return self.downloadHelper;
    }
}
