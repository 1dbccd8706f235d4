/*
 * Posts the status-bar notification for one app download, finding the App by numeric id through
 * AppManage. showStart must run first: it builds notifyBuilder once, and only while the
 * "download_notify" preference is on (default true). showProgress and showFinish reuse that
 * builder and skip the notification when it is null. showFinish also starts installation when
 * "download_auto_install" is on, whether or not a notification exists. The download id is used as
 * both the channel id and the notification id, so each notify call replaces the earlier
 * notification for that download.
 */
package com.mitanor.market.data.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.mitanor.market.Mitanor;

import java.io.File;

import unnamed.PrefsHelper;
import unnamed.ApkInstaller;
import unnamed.SizeFormatter;

public class AppNotif {

    private NotificationCompat.Builder notifyBuilder;

    public AppNotif() {

    }

    public void showStart(int id, PendingIntent pendingIntent) {
        App app = AppManage.getInstance().getAppById(String.valueOf(id));
        if (app == null) {
            return;
        }

        // Once notifyBuilder is set, later showStart calls on this instance neither rebuild the
        // notification nor repost it.
        if (notifyBuilder == null && PrefsHelper.get("download_notify", true)) {
            NotificationManager notificationManager = (NotificationManager)
                    Mitanor.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // On API 26 and above, a low-importance channel named "应用下载" is created for each
            // download id before anything is posted to it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = String.valueOf(id);
                String channelName = "应用下载";
                int importance = NotificationManager.IMPORTANCE_LOW;
                createNotificationChannel(notificationManager, channelId, channelName, importance);
            }

            // The "chat" channel given here is replaced by the per-download channel in the
            // setChannelId call below.
            notifyBuilder = new NotificationCompat.Builder(Mitanor.getContext(), "chat");
            notifyBuilder.setContentTitle(app.json.name)
                    .setContentText("准备下载")
                    .setTicker(String.format("开始下载：%s", app.json.name))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setOngoing(true)
                    .setChannelId(String.valueOf(id))
                    .setContentIntent(pendingIntent)
                    .setProgress(100, 0, false)
                    .setSmallIcon(android.R.drawable.stat_sys_download);
            notificationManager.notify(id, notifyBuilder.build());
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notificationManager,
                                           String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId , channelName, importance);
        // Keeps this channel's notifications hidden on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationManager.createNotificationChannel(channel);
    }

    public void showProgress(int id) {
        App app = AppManage.getInstance().getAppById(String.valueOf(id));
        if (app == null) {
            return;
        }

        try {
            if (notifyBuilder == null || !PrefsHelper.get("download_notify", true)) {
                return;
            }
            notifyBuilder.setProgress(100, app.dlInfo.getPercentage(), false);
            // The text reads received size over total size, for example "3 MB/10 MB" if the
            // formatter renders that way.
            notifyBuilder.setContentText(String.format("%s/%s",
                    SizeFormatter.formatSize(app.dlInfo.getReceivedBytes()), SizeFormatter.formatSize(app.dlInfo.getTotalBytes())));
            NotificationManager notificationManager = (NotificationManager) Mitanor.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, notifyBuilder.build());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void showStop(int id) {
        NotificationManager mNotificationManager = (NotificationManager)
                Mitanor.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the posted notification is cancelled. notifyBuilder stays set, so a later showStart
        // on this instance does not create a new one.
        mNotificationManager.cancel(id);
    }

    public void showFinish(int id) {
        App app = AppManage.getInstance().getAppById(String.valueOf(id));
        if (app == null) {
            return;
        }

        try {
            // Installation runs before the notification checks, so it still happens when
            // notifications are off or showStart never built one.
            if (PrefsHelper.get("download_auto_install", true)) {
                ApkInstaller.getInstance().install(app.dlInfo.getApk());
            }

            if (notifyBuilder == null || !PrefsHelper.get("download_notify", true)) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(Mitanor.getContext(), Mitanor.getContext().getPackageName() + ".fileprovider", new File(app.dlInfo.getApk()));
            } else {
                uri = Uri.fromFile(new File(app.dlInfo.getApk()));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            PendingIntent resultPendingIntent = PendingIntent.getActivity(Mitanor.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // A maximum of 0 removes the progress bar from the notification.
            notifyBuilder.setProgress(0, 0, false);
            notifyBuilder.setContentText("下载完成，点击安装");
            notifyBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            notifyBuilder.setContentIntent(resultPendingIntent);

            Notification notification = notifyBuilder.build();
            // Plain assignment replaces the flags the builder set, including the ongoing flag from
            // showStart. The finished notification can therefore be swiped away and closes when
            // tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotificationManager = (NotificationManager)
                    Mitanor.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
