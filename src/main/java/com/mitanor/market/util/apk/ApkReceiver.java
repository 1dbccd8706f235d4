/*
 * Reacts to package broadcasts by updating app state machines, the package list in ApkManager and
 * notifications. onReceive turns the action into a small code. A removal calls remove on the
 * package's apps in state 5, drops the package and posts a refresh event. An addition registers
 * the package and then runs finishInstall, and a replacement of this app runs finishInstall alone.
 * finishInstall calls installDone on apps in state 4 and cancels each app's notification.
 */
package com.mitanor.market.util.apk;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitanor.market.Mitanor;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.mitanor.market.utils.apk.ApkManager;
import com.blankj.utilcode.util.LogUtils;

public class ApkReceiver extends BroadcastReceiver{



    @Override
    public void onReceive(Context context, Intent intent) {
        // The data URI's scheme-specific part is the package name, so package:com.example.app
        // gives com.example.app. Broadcasts without data fall back to this app's own package.
        String packageName = intent.getData() != null
                ? intent.getData().getSchemeSpecificPart() : context.getPackageName();
        LogUtils.d("接收apk包通知.包名:%s",packageName);
        String action = intent.getAction();

        int actionType;
        // The codes are 1 for added, 2 for this app replaced, 0 for removed and -1 for anything
        // else, which the second switch ignores.
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                actionType = 1;
                break;
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                actionType = 2;
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                actionType = 0;
                break;
            default:
                actionType = -1;
                break;
        }

        switch (actionType) {
            case 0:
                List<App> apps = Fsm.getInstance().getApps(packageName);
                if (apps != null && apps.size()!=0) {
                    for (App app : apps) {
                        // Only apps whose state id is 5 are removed from their state machine;
                        // other apps stay as they are.
                        if (app!=null && app.fsm.getState().getId() == 5) {
                            app.fsm.remove();
                        }
                    }
                }
                ApkManager.getInstance().removePackage(packageName);
                EventBus.getDefault().post(new EventApp.RefLocalList());
                break;
            case 1:
                ApkManager.getInstance().addPackage(packageName);
                finishInstall(packageName);
                break ;
            case 2:
                finishInstall(packageName);
                break ;
            default:
        }

    }

    /**
     * 完成安装
     * 状态为 4 的应用标记为已安装并发送事件, 同时取消对应通知
     */
    private void finishInstall(String packageName) {
        List<App> apps = Fsm.getInstance().getApps(packageName);
        if (apps != null) {
            for (App app : apps) {
                if (app == null) continue;
                if (app != null && app.fsm.getState().getId() == 4) {
                    app.fsm.installDone();
                    EventBus.getDefault().post(new EventApp.Installed(app));
                }
                ((NotificationManager) Mitanor.context
                        .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(app.json.id);
            }
        }
    }
}
