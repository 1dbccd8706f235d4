/*
 * Downloads a plugin file that a simulator game needs and closes once that file is done. onCreate2
 * registers the dialog with Aria and reads the game and file info, closing if either is missing.
 * initView binds a download helper to the button and clicks it shortly afterwards to start the
 * download. The close icon pauses the download and asks whether to continue or cancel. A matching
 * completion event closes the dialog, and onDestroy unbinds the helper and unregisters from Aria.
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
import com.mitanor.market.download.ItemSimulatorFileDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import viewmodel.BaseVM;
/**
 * <p>
 * 功能描述：模拟器下载相关提示对话框
 * </p>
 */
public class SimulatorFileDownloadDialogFragment extends BaseDialogFragment<DialogSimulatorFileDownloadBinding, BaseVM<?>> {

    public ItemSimulatorFileDownloadHelper downloadHelper;
    public AppJsonSimulator appDetail;
    public AppJsonSimulator.SimulatorGameFileInfo fileInfo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registering makes Aria route the @Download callbacks to this instance; it is paired with
        // the unRegister call in onDestroy.
        Aria.download(this).register();
        Bundle bundle = getArguments();
        if (bundle != null) {
            appDetail = bundle.getParcelable("app_detail");
            fileInfo = bundle.getParcelable("same_app_list");
            if (appDetail == null || fileInfo == null) {
                dismissDialog();
            }
        }
    }

    private void showCancelDownloadDialog(View view) {
        // The download pauses as soon as the close icon is tapped, before the user answers the
        // prompt.
        downloadHelper.stopDownload();
        CommonDialogs.showSimulatorWarning(context, "温馨提示", "正在下载该游戏需要的游戏插件, 取消则会无法正常启动游戏, 是否确定取消游戏插件下载？",
                "取消", "继续下载", new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming restarts the paused download, while cancel removes the task
                        // and closes the dialog.
                        downloadHelper.resumeDownload();
                    }

                    @Override
                    public void cancel() {
                        downloadHelper.deleteTaskById();
                        dismissDialog();
                    }
                });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        super.initView();
        downloadHelper = new ItemSimulatorFileDownloadHelper();
        // The helper is bound before the delayed click so that the button already has its download
        // handler.
        downloadHelper.bind(binding.downloadButton, appDetail, fileInfo);
        // The click is posted 50 ms later on the current thread's looper instead of running inside
        // initView.
        new Handler().postDelayed(this::triggerDownloadClick, 50);
        // Global debouncing keeps rapid taps from opening several warning prompts.
        ClickUtils.applyGlobalDebouncing(binding.closeImage, this::showCancelDownloadDialog);
    }

    private void triggerDownloadClick() {
        binding.downloadButton.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.unBind();
        }
        if (downloadHelper != null)
            downloadHelper = null;
        // Unregistering stops Aria from calling back into this dialog after it is destroyed.
        Aria.download(this).unRegister();
    }


    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_file_download;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Download.onTaskCancel
    public void onDownloadCancel(DownloadTask task) {
        if (task != null) {
            task.getEntity();
        }
    }

    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        if (task != null && task.getEntity() != null) {
            AppJson appJson = DownloadUtils.getSimulatorFromEntity(this, task.getDownloadEntity());
            // Closes only for this dialog's own file: the app id must match and the task key must
            // equal the file URL, so another game's completed download is ignored.
            if (appJson != null && appDetail.getId() == appJson.getId()
                    && TextUtils.equals(fileInfo.getFileUrl(), task.getKey())) {
                ToastHelper.showIfNotEmpty("游戏需要的核心下载完成, 准备安装插件...");
                dismissDialog();
            }
        }
    }
}
