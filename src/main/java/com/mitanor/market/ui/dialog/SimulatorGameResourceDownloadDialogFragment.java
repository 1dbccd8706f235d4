/*
 * Shows a dialog that downloads one app's group of simulator resource files (BIOS, texture pack or
 * DLC, chosen by archiveType), shows progress, and reports completion to a caller. onCreate2
 * registers the fragment with Aria, reads the arguments and computes groupMd5 from the file URLs.
 * initView sets the texts, binds a download helper to the button and clicks it 50 ms later so the
 * download starts without a tap. Aria running events reach onTaskUpdate, which updates progress
 * only for the matching group. The helper's task callback dismisses the dialog and posts the
 * caller's callback, and onDestroy unbinds the helper and unregisters from Aria.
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
import com.mitanor.market.download.ItemSimulatorGameResourceDialogDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.CommonDialogs;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

/**
 * @Description 游戏资源下载弹窗
 */
public class SimulatorGameResourceDownloadDialogFragment extends BaseDialogFragment<DialogSimulatorFileDownloadBinding, BaseVM<?>> {
    /**
     * App whose files are downloaded; its id and the MD5 of its download URLs decide which group
     * tasks belong to this dialog.
     */
    public AppJsonSimulator appDetail;
    // 同app 的下载列表
    public ArrayList<AppJsonSimulator.SimulatorGameFileInfo> sameAppList;
    public ResultCallback<DownloadGroupTask> downloadCallback;
    public ItemSimulatorGameResourceDialogDownloadHelper downloadHelper;
    /**
     * MD5 of the sameAppList file URLs in list order; onTaskUpdate compares it with the group task
     * key, so the same URLs in a different order give a different value.
     */
    public String groupMd5;
    /**
     * 0 selects BIOS texts, 1 selects texture-pack texts and any other value selects DLC texts; it
     * stays 0 (BIOS) when the argument is absent.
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
        // Registration comes before the argument checks, so onDestroy's unconditional unRegister
        // stays paired with it even when the dialog dismisses itself at once.
        Aria.download(this).register();
        Bundle bundle = getArguments();
        if (bundle != null) {
            appDetail = bundle.getParcelable("app_detail");
            sameAppList = bundle.getParcelableArrayList("same_app_list");
            if (bundle.containsKey("archive_type")) {
                archiveType = bundle.getInt("archive_type");
            }
            // Without an app or at least one file there is nothing to download, so the dialog
            // closes and groupMd5 is left unset.
            if (appDetail == null || sameAppList == null || sameAppList.isEmpty()) {
                dismissDialog();
                return;
            }
            List<String> list = new ArrayList<>();
            for (AppJsonSimulator.SimulatorGameFileInfo info : sameAppList) {
                list.add(info.getFileUrl());
            }
            groupMd5 = CommonUtil.getMd5Code(list);
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void initView() {
        super.initView();
        String closeHintStr;
        if (archiveType == 0) {
            binding.titleText.setText("游戏BIOS文件下载");
            binding.contentText.setText("正在为您下载选中的BIOS文件, 请稍等片刻~");
            closeHintStr = "正在下载选中的BIOS文件, 取消则会使用默认BIOS文件启动游戏, 是否确定取消当前BIOS文件下载？";
        } else if (archiveType == 1) {
            binding.titleText.setText("游戏纹理包下载");
            binding.contentText.setText("正在为您下载选中的纹理包, 请稍等片刻~");
            closeHintStr = "正在下载选中的纹理包, 取消不影响游戏的正常启动, 是否确定取消纹理包下载？";
        } else {
            binding.titleText.setText("游戏DLC包下载");
            binding.contentText.setText("正在为您下载选中的DLC包, 请稍等片刻~");
            closeHintStr = "正在下载选中的DLC包, 取消不影响游戏的正常启动, 是否确定取消DLC包下载？";
        }

        downloadHelper = new ItemSimulatorGameResourceDialogDownloadHelper();
        // Called by the helper with a group task; only a task whose app id equals appDetail's and
        // whose key equals the MD5 of that app's download URLs closes the dialog and notifies the
        // caller.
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
                        dismissDialog();
                        if (downloadCallback != null) {
                            // The caller's callback is posted to the current thread's looper, so
                            // it runs on a later message, after dismissDialog has returned.
                            new Handler().post(() -> notifyDownloadCallback(downloadGroupTask));
                        }
                    }
                }
            }
        });
        // During extraction the helper reports percentages here, replacing the download text with
        // the extraction text.
        downloadHelper.setExtractProgressCallback(this::showExtractProgress);
        downloadHelper.bind(binding.downloadButton, appDetail, sameAppList);

        // Posted so that the click runs after initView returns, when the helper is already bound
        // to the button; this starts the download automatically.
        new Handler().postDelayed(this::performDownloadClick, 50);


        String finalCloseHintStr = closeHintStr;
        // Debouncing keeps quick repeated taps on the close icon from stopping the download and
        // opening several warnings.
        ClickUtils.applyGlobalDebouncing(binding.closeImage, view -> {
            showCancelDialog(finalCloseHintStr, view);
        });
    }

    /**
     * 执行点击事件
     */
    private void performDownloadClick() {
        binding.downloadButton.performClick();
    }

    /**
     * 通知下载结果回调
     */
    private void notifyDownloadCallback(DownloadGroupTask downloadGroupTask) {
        downloadCallback.onResult(downloadGroupTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released before unregistering. Nulling it makes onTaskUpdate skip the
        // extraction check for any update that arrives afterwards.
        if (downloadHelper != null) {
            downloadHelper.unBind();
            downloadHelper = null;
        }
        Aria.download(this).unRegister();
    }

    /**
     * Must be set before the group finishes; if it is null, the dialog still closes but no one is
     * notified.
     */
    public void setDownloadCallback(ResultCallback<DownloadGroupTask> downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @SuppressLint("SetTextI18n")
    private void showExtractProgress(Integer percent) {
        binding.descText.setText("正在为您解压文件,请稍等片刻~");
        binding.progressText.setText(percent + "%");
    }

    @SuppressLint("SetTextI18n")
    @Download.onTaskRunning
    public void onTaskUpdate(final DownloadGroupTask groupTask) {
        if (groupTask == null || groupTask.getEntity() == null) {
            return;
        }
        if (downloadHelper != null) {
            if (downloadHelper.isExtracting()) {
                return;
            }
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
                // Only state values 4 and 2 change the UI. A percent of 37 shows "37%", while 100
                // resets both the text and the button to 0, ready for the extraction progress that
                // follows. Other states leave the view as it is.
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
    private void showCancelDialog(String closeHintStr, View view) {
        // While extracting, "取消解压" runs cancel(), which deletes the group task and closes the
        // dialog; "继续解压" runs onConfirm, which leaves extraction running.
        if (downloadHelper.isExtracting()) {
            CommonDialogs.showWarning(context, "正在解压文件，取消会删除已解压内容，是否取消当前解压？", "取消解压", "继续解压", new CommonDialogs.ConfirmListener() {
                @Override
                public void cancel() {
                    downloadHelper.deleteGroupTaskById();
                    dismissDialog();
                }

                @Override
                public void onConfirm() {

                }
            });
        } else {
            // 就是下载中，点击停止下载
            downloadHelper.stopDownload();
            // The download is stopped before the warning appears. Cancel deletes the group task
            // and closes the dialog, and confirm resumes the stopped download.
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
}
