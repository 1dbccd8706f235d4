/*
 * Shows an app update prompt with a download button and a cancel action. onCreate2 reads the app
 * entry from the arguments and passes it to the view model; initView binds an UpdateDownloadHelper
 * to the download button, hides cancel for forced updates and makes the release notes scroll
 * inside the dialog. Pressing cancel may start or resume the update download in the background,
 * depending on network type and a stored preference, and then dismisses. onDestroy unbinds the
 * helper.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppUpdateBinding;
import com.mitanor.market.download.UpdateDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM;

import app.storage2.NetworkUtils2;

import java.io.File;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

public class AppUpdateDialogFragment extends BaseDialogFragment<DialogAppUpdateBinding, AppUpdateDialogVM> {
    public AppJson appJson;
    public UpdateDownloadHelper downloadHelper;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // initView reads appJson without a null check, so the "app_detail" argument must be
            // present.
            appJson = bundle.getParcelable("app_detail");
            viewModel.setUpdateApp(appJson);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        if (appJson.isForcibleUpdate()) {
            binding.tvCancelUpdate.setPadding(0, 10, 0, 10);
            // INVISIBLE rather than GONE keeps the view's space in the layout; handleDownloadClick
            // checks this visibility to ignore cancel on forced updates.
            binding.tvCancelUpdate.setVisibility(View.INVISIBLE);
        } else {
            binding.tvCancelUpdate.setVisibility(View.VISIBLE);
        }

        this.downloadHelper = new UpdateDownloadHelper();
        downloadHelper.bind(binding.dlDownloadButton, appJson, 100);
        // The wifi note replaces the spacer when the helper reports app state 1 or a completed
        // download.
        if (downloadHelper.getAppState() == 1 || downloadHelper.isCompleted()) {
            binding.tvWifiDesc.setVisibility(View.VISIBLE);
            binding.spacer.setVisibility(View.GONE);
        } else {
            binding.spacer.setVisibility(View.VISIBLE);
            binding.tvWifiDesc.setVisibility(View.GONE);
        }

        binding.tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvUpdateContent.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // While a finger is down or moving, the parent is told not to intercept, so
                    // drags scroll the notes instead of the dialog.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false lets the event reach the scrolling movement method.
            return false;
        });
        ClickUtils.applyGlobalDebouncing(binding.tvCancelUpdate, this::handleDownloadClick);
    }

    private void handleDownloadClick(View view) {
        if (binding.tvCancelUpdate.getVisibility() == View.INVISIBLE) {
            return;
        }
        // 在WiFi下按设置静默下载更新
        int nt = NetworkUtils2.getNetworkType(context);
        // Only network type 4 with wifi_silent_download enabled (default true) triggers a
        // background download; otherwise cancel just dismisses.
        if (nt == 4 &&
                SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("wifi_silent_download", true)) {
            DownloadEntity entity = ResourceCache.getInstance().getAppDownload(appJson.getId());

            // No cached entry starts a fresh download; an incomplete entry resumes; each branch
            // that starts or resumes also sets client_silent_download to true.
            if (entity != null) {
                if (!entity.isComplete()) {
                    downloadHelper.resumeDownload();
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("client_silent_download", true);
                } else {
                    File file = new File(entity.getFilePath());
                    if (file.exists() && file.length() > 0) {
                        // A finished, non-empty file is deleted and downloaded again only if no
                        // task exists for the download URL or the entry's state is 10; otherwise
                        // nothing is started.
                        if (!Aria.download(this).taskExists(appJson.getDownloadUrl()) ||
                                entity.getState() == 10) {
                            DownloadUtils.deleteDownloadFile(this, entity);
                            downloadHelper.startDownload();
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("client_silent_download", true);
                        }
                    } else {
                        // A completed entry whose file is missing or empty is resumed.
                        downloadHelper.resumeDownload();
                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("client_silent_download", true);
                    }
                }
            } else {
                downloadHelper.startDownload();
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("client_silent_download", true);
            }
        }

        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding before clearing the reference detaches the helper from the button before the
        // dialog goes away.
        if (downloadHelper != null) downloadHelper.unBind();
        if (downloadHelper != null) downloadHelper = null;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_update;
    }
}
