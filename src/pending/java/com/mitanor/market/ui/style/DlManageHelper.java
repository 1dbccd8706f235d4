/*
 * Drives one download row's status text, size text, progress bar and action button from an App's
 * download state. bind stores the views and the App, wires the cancel button, then registers this
 * object as the App's listener and renders the current state at once through checkState. Each
 * listener callback, or each checkState result, leads to one in* method that sets labels and
 * visibility and then calls setBtnCallBack, so the action button's click behavior follows the last
 * state drawn. The in* methods use the view fields directly, so they expect bind to have run
 * first.
 */
package com.mitanor.market.ui.style;

import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.listener.AppStateListener;

import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.DialogUtils;
import app.net2.FileSizeUtils;

public class DlManageHelper implements AppStateListener {

    /**
     * Codes that pick the click behavior setBtnCallBack installs on btnDl; DONWLOAD (0) has no
     * case there and is served by the default branch, which starts the download.
     */
    private static final int BUTTON_CALL_DONWLOAD = 0;
    private static final int BUTTON_CALL_PAUSE = 1;
    private static final int BUTTON_CALL_INSTALL = 2;
    private static final int BUTTON_CALL_RUN = 3;
    private static final int BUTTON_CALL_CANCEL = 4;
    private static final int BUTTON_CALL_WARN = 5;

    private TextView txtStatus;
    private TextView txtSize;
    private TextView txtDl;
    private View btnDl;
    private ProgressBar progressBar;
    private App app;

    /**
     * Fields are assigned before register() because register needs app and its checkState call
     * draws into these views; btnCancel is not kept and its listener is set only here.
     */
    public void bind(TextView txtStatus, TextView txtSize, TextView txtDl, View btnDl, View btnCancel, ProgressBar progressBar, App app) {
        this.txtStatus = txtStatus;
        this.txtSize = txtSize;
        this.txtDl = txtDl;
        this.btnDl = btnDl;
        this.progressBar = progressBar;
        this.app = app;
        btnCancel.setOnClickListener(v -> {
            //防止快速点击
            if (ClickGuard2.isFastClick()) return;
            try {
                // A finished download gets a confirmation dialog (delete task and file) before
                // stop; an unfinished one is stopped straight away.
                if (app.dlInfo.isDownDone()) {
                    DialogUtils.show(v.getContext(), "删除任务和文件？", () -> {
                        if (app == null) return;
                        app.stop();
                    }, () -> {
                    });
                } else {
                    if (app == null) return;
                    app.stop();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });

        register();
    }

    public void unBind() {
        unregister();
        txtStatus = null;
        txtSize = null;
        btnDl = null;
        progressBar = null;
        app = null;
    }


    /**
     * checkState right after adding the listener draws the present state instead of waiting for
     * the next callback.
     */
    private void register() {
        if (app == null) return;
        app.addDlListener(this);
        checkState();
    }

    /**
     * Needs app to be set, so unBind calls this before clearing the field.
     */
    private void unregister() {
        if (app == null) return;
        app.removeDlListener(this);
    }


    @Override
    public void onPrepare() {
        inStart();
    }

    @Override
    public void onStart() {
        inStart();
    }

    @Override
    public void onProgress() {
        inProgress();
    }

    /**
     * Stop and uninstall can leave several different states, so these two callbacks query the
     * state again instead of drawing a fixed one.
     */
    @Override
    public void onStop() {
        checkState();
    }

    @Override
    public void onFinish() {
        inFinish();
    }

    @Override
    public void onExtractor() {
        inExtractorZip();
    }

    @Override
    public void onExtractorProgress() {
        inExtractorProgressZip();
    }

    @Override
    public void onError(int errorCode) {
        inError(errorCode);
    }

    @Override
    public void canOpen() {
        inCanOpen();
    }

    @Override
    public void hasUninstalled() {
        checkState();
    }

    /**
     * Maps state codes to views: 1 normal, 2 installable, 3 openable, 4 new version, 5 and 7
     * paused, 6 downloading, 8 starting; any other value leaves the display and the button
     * unchanged.
     */
    public void checkState() {
        switch (app.checkState()) {
            case 1:
                inNormal();
                break;
            case 2:
                canInstall();
                break;
            case 3:
                canOpen();
                break;
            case 4:
                hasNewVersion();
                break;
            case 5:
                inPause();
                break;
            case 6:
                inProgress();
                break;
            case 7:
                inPause();
                break;
            case 8:
                inStart();
                break;
        }
    }

    private void inNormal() {
        txtDl.setText("下载");
        txtStatus.setText("点击下载");
        progressBar.setVisibility(View.GONE);
        txtSize.setVisibility(View.GONE);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    /**
     * Calls inProgress first for the bar, sizes and pause handler, then overwrites both labels, so
     * the order of these calls matters.
     */
    private void inStart() {
        inProgress();
        txtDl.setText("等待中");
        txtStatus.setText("准备下载");
    }

    private void inProgress() {
        txtDl.setText("暂停");
        try {
            progressBar.setVisibility(View.VISIBLE);
            txtSize.setVisibility(View.VISIBLE);

            // Speed stays 0 when nothing has been received or no time has passed, which also
            // avoids dividing by zero.
            long speed = 0L;
            if (app.dlInfo.getCurTaskReceiveBytes() != 0L
                    &&
                    System.currentTimeMillis() - app.dlInfo.getStartTime() != 0L) {
                // Long bytes times 1000 per elapsed millisecond. For example, 5000 bytes in 2000 ms
                // gives 5000 * 1000 / 2000 = 2500 B/s.
                speed = app.dlInfo.getCurTaskReceiveBytes() * 1000L / (System.currentTimeMillis() - app.dlInfo.getStartTime());
            }

            txtStatus.setText("正在下载  " + FileSizeUtils.formatSize(speed) + "/s");

            // The double division truncates to a whole percent: 750 of 1000 bytes gives 75. With a
            // zero total the cast gives 0 for 0/0 and Integer.MAX_VALUE when bytes were received.
            int percentage = (int) ((double) app.dlInfo.getReceivedBytes() / app.dlInfo.getTotalBytes() * 100);
            progressBar.setProgress(percentage);
            String text = String.format("%s/%s", FileSizeUtils.formatSize(app.dlInfo.getReceivedBytes()), FileSizeUtils.formatSize(app.dlInfo.getTotalBytes()));
            txtSize.setText(text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    /**
     * Reuses inProgress for the bar and sizes, then replaces the labels and swaps in the default
     * handler, which resumes because states 5 and 7 are in its start list.
     */
    private void inPause() {
        inProgress();
        txtDl.setText("继续");
        txtStatus.setText("已暂停");
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inFinish() {
        canInstall();
    }

    private void canInstall() {
        txtDl.setText("安装");
        txtStatus.setText("下载完成,可安装");
        progressBar.setVisibility(View.GONE);
        txtSize.setVisibility(View.GONE);
        setBtnCallBack(BUTTON_CALL_INSTALL);
    }

    private void inCanOpen() {
        txtDl.setText("启动");
        txtStatus.setText("已安装,点击启动");
        progressBar.setVisibility(View.GONE);
        txtSize.setVisibility(View.GONE);
        setBtnCallBack(BUTTON_CALL_RUN);
    }

    /**
     * Extraction hides the bar and sizes; the button gets the pause handler.
     */
    private void inExtractorZip() {
        progressBar.setVisibility(View.GONE);
        txtSize.setVisibility(View.GONE);

        txtDl.setText("解压");
        txtStatus.setText("下载完成,需要解压");
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void inExtractorProgressZip() {
        try {
            txtSize.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            txtDl.setText("解压中");
            txtStatus.setText("正在解压");
            // Sizes come from the extraction counters, and the bar takes the zip percentage as is,
            // not the download ratio.
            String text = String.format("%s/%s", FileSizeUtils.formatSize(app.dlInfo.getExtractBytes()), FileSizeUtils.formatSize(app.dlInfo.getTotalExtractBytes()));
            txtSize.setText(text);
            progressBar.setProgress(app.dlInfo.getZipPercentage());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void hasNewVersion() {
        txtDl.setText("更新");
        txtStatus.setText("发现新版本");
        progressBar.setVisibility(View.GONE);
        txtSize.setVisibility(View.GONE);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inError(int errorCode) {
        txtDl.setText("出错重试");
        txtStatus.setText("下载错误,错误码:" + errorCode);
        // For example, 15 gets the install handler, while 14 and 999 get the default handler,
        // which restarts only when checkState returns 1, 4, 5 or 7.
        if (errorCode > 14 && errorCode != 999) {
            setBtnCallBack(BUTTON_CALL_INSTALL);
        } else {
            setBtnCallBack(BUTTON_CALL_DONWLOAD);
        }
    }

    /**
     * Each call replaces btnDl's previous listener. The handlers read the app field at click time,
     * so after unBind the null checks turn clicks into no-ops; every handler first drops fast
     * repeat clicks.
     */
    private void setBtnCallBack(int type) {
        switch (type) {
            case BUTTON_CALL_PAUSE:
                btnDl.setOnClickListener(v -> {
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    app.pause();
                });
                break;
            case BUTTON_CALL_INSTALL:
                btnDl.setOnClickListener(v -> {
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    // Install is refused when the device API level is below the app's minimum,
                    // e.g. minSupportVer 26 on SDK_INT 24 shows the dialog and returns.
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(btnDl.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    try {
                        // checkAndInstall is given a callback that shows the signature-conflict
                        // dialog; confirming it calls uninstall, and cancelling does nothing.
                        app.checkAndInstall(() -> DialogUtils.show(btnDl.getContext(), "提醒!\n下载包与已安装的应用签名冲突，请卸载后再安装！\n\n是否要卸载之前已安装的版本？", () -> {
                            //防止快速点击
                            if (ClickGuard2.isFastClick()) return;
                            if (app == null) return;
                            app.uninstall();
                        }, () -> {
                        }));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A failed install call is reported to the user as a toast naming the app.
                        ClickGuard2.showToast(btnDl.getContext(), app.json.name + " 安装失败,请重试");
                    }
                });
                break;
            case BUTTON_CALL_RUN:
                btnDl.setOnClickListener(v -> {
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    ApkInstaller.getInstance().openApp(btnDl.getContext(), app.json.packge);
                });
                break;
            case BUTTON_CALL_CANCEL:
                btnDl.setOnClickListener(v -> {
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    app.stop();
                });
                break;
            case BUTTON_CALL_WARN:
                btnDl.setOnClickListener(v -> {
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    DialogUtils.show(btnDl.getContext(), "你已下载或者安装改应用的其他版本!\n继续下载会取消之前的下载或者卸载之前的游戏！", () -> {
                    }, () -> {
                    });
                });

                break;
            default:
                // Here the null check runs before the fast-click check. After the SDK check the
                // state is queried again at click time, and only states 1, 4, 5 and 7 start a
                // download; other states ignore the click.
                btnDl.setOnClickListener(v -> {
                    if (app == null) return;
                    //防止快速点击
                    if (ClickGuard2.isFastClick()) return;
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(btnDl.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    int state = app.checkState();
                    if (state == 1 ||
                            state == 4 ||
                            state == 5 ||
                            state == 7
                    ) {
                        app.start();
                    }
                });
                break;
        }
    }
}
