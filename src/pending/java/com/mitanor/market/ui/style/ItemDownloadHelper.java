/*
 * Binds one ItemDownloadView to an App's download lifecycle. bind registers this object as the
 * App's state listener and syncs the view to the current state. Each listener callback then
 * redraws the status label or progress, and setBtnCallBack swaps the view's click listener to
 * match, so one button can start, pause, install or open the app. The view and app fields are
 * shared by every callback and cleared by unBind, which is why the click handlers check app for
 * null again. bind must run before any callback, because the view is used without null checks
 * outside the click handlers.
 */
package com.mitanor.market.ui.style;

import android.os.Build;
import android.os.RemoteException;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.listener.AppStateListener;
import com.mitanor.market.ui.widget.ItemDownloadView;
import com.mitanor.market.ui.widget.WheelProgress;

import unnamed.ClickGuard2;
import unnamed.DialogUtils;
import unnamed.ApkInstaller;

@SuppressWarnings("all")
public class ItemDownloadHelper implements AppStateListener {
    protected ItemDownloadView view;
    protected App app;
    protected WheelProgress progress;
    protected TextView dlStatus;
    /**
     * These are the modes passed to setBtnCallBack. Mode 0 is not a case of its own and falls to
     * the default branch, which starts the download.
     */
    protected static final int BUTTON_CALL_DONWLOAD = 0;
    protected static final int BUTTON_CALL_PAUSE = 1;
    protected static final int BUTTON_CALL_INSTALL = 2;
    protected static final int BUTTON_CALL_RUN = 3;
    protected static final int BUTTON_CALL_CANCEL = 4;
    protected static final int BUTTON_CALL_WARN = 5;//下载时，如果用户改主意下载其它系列，给弹框警告

    /**
     * When fileId is 0, the view only shows its expect text, and no listener or click handler is
     * attached. Otherwise register hooks up state updates.
     */
    public void bind(ItemDownloadView view, App app) {
        this.view = view;
        this.app = app;
        if (app.json.fileId == 0) {
            view.showExpectText();
        } else {
            register();
        }
    }

    /**
     * The listener is removed before the fields are nulled, because unregister needs app. After
     * that, any click handler still attached sees app as null and does nothing.
     */
    public void unBind() {
        unregister();
        view = null;
        app = null;
    }

    private void register() {

        if (app == null) {
            return;
        }

        app.addDlListener(this);
        // The current state is read right away so the view is correct before the next callback
        // arrives.
        checkState();
    }

    private void unregister() {
        if (app == null) {
            return;
        }
        app.removeDlListener(this);
    }


    @Override
    public void onPrepare() {
        inPrepare();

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
     * A stop does not imply one fixed state, so onStop and hasUninstalled recompute the state
     * through checkState().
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
     * Maps the App's numeric state to a view update. A value not listed here leaves both the view
     * and its click handler as they were.
     */
    public void checkState() {
        switch (app.checkState()) {
            case 2://已下载，待安装
                canInstall();
                break;
            case 6://下载中
                inProgress();
                break;
            case 3://已安装
                canOpen();
                break;
            case 4://有新版本
                hasNewVersion();
                break;
            case 1://未安装
                inNormal();
                break;
            // States 5 and 7 both show the resume label and reuse the download handler, which also
            // accepts these states when clicked.
            case 5:
            case 7:
                inPause();
                break;
            case 8:
                inStart();
                break;
        }
    }

    private void inNormal() {
        view.showStatus("下载", R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inPause() {
        view.showStatus("继续",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inStart() {
        view.showStatus("等待",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    /**
     * Only the label changes here; the click handler set for the previous state stays in place.
     */
    private void inPrepare() {
        view.showStatus("等待",R.color.colorPrimary);
    }

    /**
     * Calls on dlInfo may throw RemoteException. In that case the progress is left as it was, but
     * the pause handler is still set.
     */
    private void inProgress() {
        try {
            view.showProgress(app.dlInfo.getReceivedBytes(), app.dlInfo.getTotalBytes());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void inFinish() {
        canInstall();
    }

    private void canInstall() {
        view.showStatus("安装",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_INSTALL);
    }

    private void inCanOpen() {
        view.showStatus("启动",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_RUN);
    }

    private void inExtractorZip() {
        view.showStatus("解压",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void inExtractorProgressZip() {
        try {
            // Extraction progress is passed as a percentage out of 100. For example, 40 gives the
            // same fill as 40 received out of 100 total.
            view.showProgress(app.dlInfo.getZipPercentage(), 100L);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }


    private void hasNewVersion() {
        view.showStatus("更新",R.color.colorPrimary);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    /**
     * Shows a toast but leaves the status label unchanged. Codes above 14, except 999, switch the
     * button to install (15 gives install). Codes of 14 or below, and 999, set it back to
     * download.
     */
    private void inError(int code) {
        ClickGuard2.showToast(view.getContext(), app.json.name + " 下载错误,错误码:" + code);

        if (code > 14 && code != 999) {
            setBtnCallBack(BUTTON_CALL_INSTALL);
        } else {
            setBtnCallBack(BUTTON_CALL_DONWLOAD);
        }
    }


    /**
     * Replaces the view's click listener, so only the latest mode is active. Each handler drops
     * clicks that ClickGuard2 reports as too fast. Every handler except the warning one also
     * ignores clicks once unBind has cleared app.
     */
    protected void setBtnCallBack(int state) {
        switch (state) {
            case BUTTON_CALL_PAUSE:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }
                    if (app == null) return;
                    app.pause();

                });
                break;

            case BUTTON_CALL_INSTALL:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }
                    if (app == null) return;
                    // Install is blocked when the app's minSupportVer is above the device SDK
                    // level. For example, 26 on an SDK 24 device shows the dialog and returns.
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.showDialog(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    try {
                        // checkAndInstall receives a callback that offers to uninstall the
                        // installed copy. Confirming calls app.uninstall, and the later
                        // hasUninstalled callback runs checkState again.
                        app.checkAndInstall(() -> {
                            DialogUtils.showDialog(view.getContext(), "提醒!\n下载包与已安装的应用签名冲突，请卸载后再安装！\n\n是否要卸载之前已安装的版本？", () -> {
                                if (ClickGuard2.isFastClick()) {
                                    return;
                                }
                                if (app == null) return;
                                app.uninstall();

                            }, () -> {

                            });
                        });
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ClickGuard2.showToast(view.getContext(), app.json.name + " 安装失败,请重试");
                    }

                });
                break;

            case BUTTON_CALL_RUN:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }
                    if (app == null) return;
                    ApkInstaller.getInstance().openApp(view.getContext(), app.json.packge);
                });
                break;

            case BUTTON_CALL_CANCEL:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }
                    if (app == null) return;
                    app.stop();
                });
                break;

            case BUTTON_CALL_WARN:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }
                    DialogUtils.showDialog(view.getContext(), "你已下载或者安装改应用的其他版本!\n继续下载会取消之前的下载或者卸载之前的游戏！", () -> {

                    }, () -> {
                    });
                });
                break;

            // Handles BUTTON_CALL_DONWLOAD and any unknown mode. The state is read again at click
            // time, so a stale handler starts the download only when the App is currently in state
            // 4, 1, 5 or 7.
            default:

                view.setOnClickListener(v -> {
                    if (app == null) return;
                    if (ClickGuard2.isFastClick()) {
                        return;
                    }

                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.showDialog(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }

                    int state3 = app.checkState();
                    if (state3 == 4//有新版本或者没下载都可以下载
                            || state3 == 1
                            || state3 == 5
                            || state3 == 7)
                        app.start();
                });
                break;

        }
    }
}
