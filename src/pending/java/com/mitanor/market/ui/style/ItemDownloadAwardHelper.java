/*
 * Installs click handlers on an ItemDownloadView according to the type code it receives, reusing
 * the binding and state handling of ItemDownloadHelper. Codes 1 to 5 pause, install, open, stop or
 * show a warning, and any other code starts the download. Opening the app also requests a download
 * award for the app's id and posts an EventUser.DLTaskOk event over EventBus when that request
 * completes.
 */
package com.mitanor.market.ui.style;

import android.os.Build;
import android.os.RemoteException;

import com.mitanor.market.data.core.App;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.ui.widget.ItemDownloadView;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.DialogUtils;
import com.mitanor.common.http.RxSchedulers;

public class ItemDownloadAwardHelper extends ItemDownloadHelper {

    /**
     * Only delegates to the parent, so binding and listener handling are unchanged.
     */
    @Override
    public void bind(ItemDownloadView view, App app) {
        super.bind(view, app);
    }

    @Override
    protected void setBtnCallBack(int type) {
        switch (type) {
            case 1:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    app.pause();
                });
                break;
            case 2:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;

                    // Blocks install when the device API level is below the app's stated minimum.
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
                        });
                        return;
                    }
                    try {
                        // The callback passed in shows the signature-conflict dialog; confirming
                        // it uninstalls the installed copy.
                        app.checkAndInstall(() -> DialogUtils.show(view.getContext(), "提醒!\n下载包与已安装的应用签名冲突，请卸载后再安装！\n\n是否要卸载之前已安装的版本？", () -> {
                            if (ClickGuard2.isFastClick()) return;
                            if (app == null) return;
                            app.uninstall();
                        }, () -> {
                        }));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ClickGuard2.showToast(view.getContext(), app.json.name + " 安装失败,请重试");
                    }
                });
                break;
            case 3:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    ApkInstaller.getInstance().openApp(view.getContext(), app.json.packge);
                    // The award request runs after each accepted click. Success and error results
                    // are ignored, and the event is posted only from onComplete, so a failed
                    // request posts nothing and shows no message.
                    Http.app.receiveDownloadGameAward(app.json.id)
                            .compose(RxSchedulers.ioMainObservableTransformer())
                            .subscribe(response -> {
                            }, e -> {
                            }, () -> EventBus.getDefault().post(new EventUser.DLTaskOk()));
                });

                break;
            case 4:
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) return;
                    if (app == null) return;
                    app.stop();
                });
                break;
            case 5:
                // The warning dialog has empty callbacks, so neither choice changes the download.
                view.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) return;
                    DialogUtils.show(view.getContext(), "你已下载或者安装改应用的其他版本!\n继续下载会取消之前的下载或者卸载之前的游戏！", () -> {
                    }, () -> {
                    });
                });

                break;
            default:
                // The state is queried again at click time, and only codes 1, 4, 5 and 7 start a
                // download.
                view.setOnClickListener(v -> {
                    if (app == null) return;
                    if (ClickGuard2.isFastClick()) return;
                    if (app.json.minSupportVer > Build.VERSION.SDK_INT) {
                        DialogUtils.show(view.getContext(), "无法安装!\n设备系统版本低于游戏的最低版本要求", () -> {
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
