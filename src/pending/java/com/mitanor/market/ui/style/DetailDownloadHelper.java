/*
 * Keeps a detail-page download button in step with one App's download lifecycle. bind stores the
 * views and App, registers as the App's state listener and reads the current state once. After
 * that, listener callbacks and checkState redraw the button label or progress. Each redraw also
 * calls setBtnCallBack, which replaces the button's click action to match, such as pause while
 * downloading or install when finished. unBind removes the listener and nulls the view and App;
 * click actions then check app for null and do nothing.
 */
package com.mitanor.market.ui.style;

import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.listener.AppStateListener;
import com.mitanor.market.ui.widget.DetailDownloadView;

import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.DialogUtils;

public class DetailDownloadHelper implements AppStateListener {

    /**
     * Selector values for setBtnCallBack; any value not matched there falls through to the
     * download action.
     */
    private static final int BUTTON_CALL_DONWLOAD = 0;
    private static final int BUTTON_CALL_PAUSE = 1;
    private static final int BUTTON_CALL_INSTALL = 2;
    private static final int BUTTON_CALL_RUN = 3;
    private static final int BUTTON_CALL_CANCEL = 4;
    private static final int BUTTON_CALL_WARN = 5;

    private DetailDownloadView view;
    /**
     * Optional "download again" view; it is shown only in the can-open state and hidden in the
     * others that touch it.
     */
    private TextView againDlView;
    private App app;


    public void bind(DetailDownloadView v, TextView againResetView, App app) {
        this.view = v;
        this.againDlView = againResetView;
        this.app = app;
        // A fileId of 0 shows the "expect" display and returns before registering, so no state
        // callbacks or again-button action are set up.
        if (app.json.fileId == 0) {
            view.showExpect();
            return;
        }

        register();

        if (againDlView != null) {  //重新下载按钮按钮功能
            againDlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The again button calls start whatever the current state is, unlike the main
                    // download action, which checks the state first.
                    app.start();
                }
            });
        }
    }

    /**
     * againDlView is not cleared, but every click action installed by setBtnCallBack returns early
     * once app is null.
     */
    public void unBind() {
        unregister();
        view = null;
        app = null;
    }


    private void register() {
        if (app == null) return;
        app.addDlListener(this);
        checkState(); //获取对应任务当前状态
    }

    private void unregister() {
        if (app == null) return;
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
     * Stop and uninstall callbacks carry no target state, so the display is rebuilt from the App's
     * current state.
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
     * Maps the App's state codes to a display: 3 to 启动, 2 to 安装, 8 and 6 to progress, 5 and 7 to
     * 继续, 4 to 更新 and 1 to 下载. Any other code leaves the view as it was. app must be non-null,
     * which holds only between bind and unBind.
     */
    public void checkState() {
        switch (app.checkState()) {
            case 3:
                if (againDlView != null) againDlView.setVisibility(View.VISIBLE);
                // This calls the listener method canOpen, which routes to inCanOpen.
                canOpen();
                break;
            case 2:
                canInstall();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 8:
                inStart();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 6:
                inProgress();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 5:
                inPause();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 4:
                hasNewVersion();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 1:
                inNormal();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
            case 7:
                inPause();
                if (againDlView != null) againDlView.setVisibility(View.GONE);
                break;
        }

    }

    public String getDlstatus() {
        return view.getDlstatus();
    }

    private void inNormal() {
        view.showStatus("下载", R.color.day_white);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    /**
     * Start has no display of its own; it shows progress right away.
     */
    private void inStart() {
        inProgress();
    }

    private void inPrepare() {
        if (againDlView != null) againDlView.setVisibility(View.GONE);
        view.showStatus("就绪", R.color.day_white);
    }

    private void inProgress() {
        if (againDlView != null) againDlView.setVisibility(View.GONE);
        try {
            // If reading the byte counts throws RemoteException, the progress bar keeps its old
            // value, but the click action still becomes pause.
            view.showProgress(app.dlInfo.getReceivedBytes(), app.dlInfo.getTotalBytes());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void inPause() {
        // A paused download gets the download action; that action restarts only in states 1, 4, 5
        // or 7.
        view.showStatus("继续", R.color.day_white);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inFinish() {
        canInstall();
    }

    private void canInstall() {
        view.showStatus("安装", R.color.day_white);
        setBtnCallBack(BUTTON_CALL_INSTALL);
    }

    private void inCanOpen() {
        view.showStatus("启动", R.color.day_white);
        if (againDlView != null) againDlView.setVisibility(View.VISIBLE);
        setBtnCallBack(BUTTON_CALL_RUN);
    }

    private void inExtractorZip() {
        view.showStatus("解压", R.color.day_white);
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void inExtractorProgressZip() {
        try {
            // Passing 100 as the total makes the view treat the zip percentage like a byte count
            // out of 100.
            view.showProgress(app.dlInfo.getZipPercentage(), 100L);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        setBtnCallBack(BUTTON_CALL_PAUSE);
    }

    private void hasNewVersion() {
        view.showStatus("更新", R.color.day_white);
        setBtnCallBack(BUTTON_CALL_DONWLOAD);
    }

    private void inError(int errorCode) {
        ClickGuard2.showToast(view.getContext(), app.json.name + " 下载错误,错误码:" + errorCode);
        // Error codes above 14, except 999, switch the button to install; all others switch it
        // back to download. For example, 15 gives install, while 3 or 999 gives download.
        if (errorCode > 14 && errorCode != 999) {
            setBtnCallBack(BUTTON_CALL_INSTALL);
        } else {
            setBtnCallBack(BUTTON_CALL_DONWLOAD);
        }
    }


    /**
     * Each case installs a new click listener in place of the old one. The listeners return early
     * when ClickGuard2.isTooFrequent() is true, and re-check app for null because they can outlive
     * unBind.
     */
    private void setBtnCallBack(int pos) {
        switch (pos) {
            case BUTTON_CALL_PAUSE:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isTooFrequent()) return;
                    if (app == null) return;
                    app.pause();
                });
                break;

            case BUTTON_CALL_INSTALL:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isTooFrequent()) return;
                    if (app == null) return;
                    // Compares the app's minimum SDK with the device's. For example, a
                    // minSupportVer of 26 on SDK 24 shows the dialog and skips install.
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    try {
                        // The callback runs only if checkAndInstall invokes it. It then offers to
                        // uninstall the installed copy, and its confirm button re-checks the click
                        // guard and app before calling uninstall.
                        app.checkAndInstall(() -> {
                            DialogUtils.show(view.getContext(),
                                    "提醒!\n下载包与已安装的应用签名冲突，请卸载后再安装！\n\n是否要卸载之前已安装的版本？",
                                    () -> {
                                        if (ClickGuard2.isTooFrequent()) return;
                                        if (app == null) return;
                                        app.uninstall();
                                    },
                                    () -> {
                                    });
                        });
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // An install RemoteException is reported to the user rather than retried.
                        ClickGuard2.showToast(view.getContext(), app.json.name + " 安装失败,请重试");
                    }
                });
                break;

            case BUTTON_CALL_RUN:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isTooFrequent()) return;
                    if (app == null) return;
                    // Passes the package name to ApkInstaller's install method for the run action.
                    ApkInstaller.getInstance().install(view.getContext(), app.json.packge);
                });
                break;
            case BUTTON_CALL_CANCEL:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isTooFrequent()) return;
                    if (app == null) return;
                    app.stop();
                });
                break;

            case BUTTON_CALL_WARN:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isTooFrequent()) return;
                    // This warning only informs the user: both dialog callbacks are empty and app
                    // is never touched.
                    DialogUtils.show(view.getContext(), "你已下载或者安装改应用的其他版本!\n继续下载会取消之前的下载或者卸载之前的游戏！", () -> {
                    }, () -> {
                    });
                });
                break;
            case BUTTON_CALL_DONWLOAD:
            default:
                view.setOnClickListener(v -> {
                    if (app == null) return;
                    if (ClickGuard2.isTooFrequent()) return;
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    // The state is read again at click time, so a stale label cannot start a
                    // download. start runs only for codes 1, 4, 5 and 7, which are the states
                    // checkState shows as 下载, 更新 or 继续.
                    int state = app.checkState();
                    if (state == 1 || state == 4 || state == 5 || state == 7) {

                        app.start();
                    }
                });
                break;
        }
    }

}
