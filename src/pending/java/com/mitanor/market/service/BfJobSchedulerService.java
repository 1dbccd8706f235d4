/*
 * Runs as a JobService that also handles onStartCommand. Each start refreshes the cached config,
 * the user info, the mall config and an asset bundle. Each job run polls the message status and
 * schedules the next run a minute later. The service also takes Aria download events through
 * BfJobSchedulerService$$DownloadListenerProxy and keeps one notification builder per app id in
 * notificationBuilders, so the preparing, running, stopped and finished states all update one
 * notification. The fields stay null until onCreate has run, and every other method depends on
 * them.
 */
package com.mitanor.market.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import c.e.a.a.g_2;
import c.e.a.a.h0;
import c.e.a.a.m;
import c.e.a.a.q;
import c.e.a.a.t;
import c.e.a.a.z;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.AppDownloadEntity;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.MallConfig;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.google.gson.reflect.TypeToken;
import com.market.app.util.ChannelUtils;
import com.market.app.util.DownloadStore;
import com.market.app.util.FileSizeUtils;
import com.market.app.util.update.AppUpdateManager;
import com.market.common.http.observer.BaseObserver;
import com.market.common.storage.KvStore;

import java.util.HashMap;
import java.util.Objects;

/**
 * 调度服务 JobScheduler
 */
public class BfJobSchedulerService extends JobService {

    public LoginRegRepo loginRegRepo;
    public NotificationManager notificationManager;
    /**
     * Builders keyed by app id: getNotificationBuilder adds them and onDownloadFinished removes
     * them, so progress updates reuse the same builder and its timestamp.
     */
    public SparseArray<NotificationCompat.Builder> notificationBuilders;
    /**
     * Looked up by task key to find the app behind each download event.
     */
    public DownloadStore downloadRepo;

    @Override
    public void onCreate() {
        super.onCreate();
        loginRegRepo = new LoginRegRepo();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilders = new SparseArray<>();
        downloadRepo = DownloadStore.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in onStartCommand.
        Aria.download(this).unRegister();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers this service with Aria, so task callbacks reach the handlers below through the
        // listener proxy class.
        Aria.download(this).register();
        // Notification channels exist only from API 26, and every download notification built in
        // getNotificationBuilder uses this channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("BfJobSchedulerService", "应用下载", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            //启动前台服务后立即移除前台通知
            Notification notification = new Notification.Builder(getApplicationContext(), "BfJobSchedulerService").build();
            startForeground(1, notification);
            // A Handler built with no arguments uses the current thread's looper, which is the
            // main thread in onStartCommand, so stopForegroundService runs there 10 ms later.
            new Handler().postDelayed(this::stopForegroundService, 10L);
        }

        // The returned data is stored under "cache_bf_config", and a string made from it by q.i
        // goes under "bfConfig" in KvStore.
        loginRegRepo.getBfConfig(new BaseObserver<BfConfig>() {
            @Override
            public void onResponse(BaseResponse<BfConfig> response) {
                super.onResponse(response);
                g_2.a().h("cache_bf_config", response.getData());
                KvStore.getInstance().put("bfConfig", q.i(response.getData()));
            }
        });

        // Both requests below need a non-empty stored "userInfo", so a start without a saved user
        // skips the user refresh and the mall config fetch.
        if (!TextUtils.isEmpty(KvStore.getInstance().getString("userInfo"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("version", c.e.a.a.d_2.g());
            map.put("vercode", String.valueOf(c.e.a.a.d_2.e()));
            map.put("brand", m.b());
            map.put("device", m.c());
            map.put("serial", m.g());
            map.put("channel", ChannelUtils.getChannel());
            loginRegRepo.refreshUserInfo(map, new BaseObserver<User>() {
                @Override
                public void onResponse(BaseResponse<User> response) {
                    super.onResponse(response);
                    // On success the new user replaces the stored "userInfo" and is posted on
                    // "userIsLoginTag". An update check then runs, and its callback posts the size
                    // of updateApps on "appUpdateNumMineItemTag".
                    if (response.isSuccess()) {
                        User user = response.getData();
                        KvStore.getInstance().put("userInfo", q.i(user));
                        BusUtils.post("userIsLoginTag", user);
                        AppUpdateManager.getInstance()
                                .checkUpdates(MyApp.getInstance(), result -> BusUtils.post("appUpdateNumMineItemTag", AppUpdateManager.getInstance().updateApps.size()));
                    }
                }
            });
            loginRegRepo.getMallConfig(new BaseObserver<MallConfig>() {
                @Override
                public void onResponse(BaseResponse<MallConfig> response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        // Only the coupon description of the mall config is kept, under
                        // "cache_mall_config".
                        g_2.a().l("cache_mall_config", response.getData().getCouponDesc());
                    }
                }
            });
        }

        h0.f(new h0.e_2<String>() {
            @Override
            public String d() throws Throwable {
                String str = z.a("app/bundle.json");
                // replaceAll puts a fixed host in front of every value that matches exactly
                // `"webViewLoadUrl": "`, with one space after the colon. For example,
                // `"webViewLoadUrl": "page/a"` becomes the host followed by page/a. A value
                // written with no space, or with two spaces, is left unchanged.
                return str.replaceAll("\"webViewLoadUrl\": \"", "\"webViewLoadUrl\": \"https://h5.mitanor.com/");
            }

            @Override
            public void i(String resp) {
                // Despite its name, this variable is the storage key. The same bundle text is
                // stored twice under it: once as a HashMap<String, Object> parsed from the text,
                // and once as the raw string in KvStore.
                String response = "cache_bf_app_bundle";
                g_2.a().j(response,
                        (HashMap) q.e(resp, TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType()));
                KvStore.getInstance().put(response, resp);
            }
        });

        // START_NOT_STICKY: if the process is killed, the system does not restart the service for
        // this command.
        return START_NOT_STICKY;
    }

    private void stopForegroundService() {
        stopForeground(true);
    }

    /**
     * Returning false tells JobScheduler that the job is done once the poll has been started.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        // Below API 24 this method does nothing, so no poll runs and no next job is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleMsgRefresh();
        }
        return false;
    }

    public final void scheduleMsgRefresh() {
        // Whether a poll succeeds or fails, the next job is still scheduled below, because the
        // request and the scheduling don't depend on each other.
        loginRegRepo.getMsgStatus(new BaseObserver<MsgStatus>() {
            @Override
            public void onNext(BaseResponse<MsgStatus> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    MsgStatus msgStatus = response.getData();
                    t.i(loginRegRepo, "消息数量==" + (msgStatus != null && msgStatus.getMsgCount() > 0));
                    // Posts a sticky boolean that is true only when the status is non-null with a
                    // message count above 0. A count of 0, or missing data, posts false.
                    BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
                }
            }
        });
        //一分钟后再次调度消息任务
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
        // Job id 1 points back at this service. Scheduling again under the same id replaces the
        // pending job, so repeated polls keep at most one job waiting.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName()
                , this.getClass().getName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 60 * 1000 = 60000 ms minimum delay. With NETWORK_TYPE_ANY the job also waits until
            // some network is connected.
            builder.setMinimumLatency(60 * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            Objects.requireNonNull(jobScheduler).schedule(builder.build());
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job, so the next poll relies
        // only on the schedule call in scheduleMsgRefresh.
        return false;
    }

    public void showPreparingNotification(DownloadTask task) {
        // The same three guards appear in updateDownloadNotification and onDownloadFinished.
        // Notifications stay on unless "download_notify" is stored as false, and the store must
        // hold an entry for the task key whose download URL equals that key.
        if (!KvStore.getInstance().getBoolean("download_notify", true)) {
            return;
        }
        AppDownloadEntity appInfo = downloadRepo.get(task.getKey());
        if (appInfo == null) {
            return;
        }
        if (!TextUtils.equals(appInfo.getDownloadUrl(), task.getKey())) {
            return;
        }
        int id = appInfo.getAppId();
        NotificationCompat.Builder builder = getNotificationBuilder(appInfo, id);
        // Posts the builder in its initial state, progress 0 and the preparing text, 10 ms later
        // on the calling thread's looper.
        new Handler().postDelayed(() -> postNotification(id, builder), 10);
    }

    /*
    下载中
     */
    public void onTaskRunning(DownloadTask task) {
        updateDownloadNotification(4, task);
    }

    /*
    下载完成
     */
    public void onTaskComplete(DownloadTask task) {
        onDownloadFinished(task);
    }

    /*
    下载停止
     */
    public void onTaskStop(DownloadTask task) {
        updateDownloadNotification(2, task);
    }

    /**
     * Maps a state code to the content text. 4 shows the current and total size, each formatted by
     * FileSizeUtils and joined by a slash. 2 shows the paused text. Any other code only updates
     * the progress bar and keeps the previous text.
     */
    public final void updateDownloadNotification(int state, DownloadTask task) {
        try {
            if (!KvStore.getInstance().getBoolean("download_notify", true)) {
                return;
            }
            AppDownloadEntity appInfo = downloadRepo.get(task.getKey());
            if (appInfo == null) {
                return;
            }
            if (!TextUtils.equals(appInfo.getDownloadUrl(), task.getKey())) {
                return;
            }
            int id = appInfo.getAppId();
            NotificationCompat.Builder builder = getNotificationBuilder(appInfo, id);
            // The bar uses a 0 to 100 scale, so a task percent of 45 fills 45 of 100.
            builder.setProgress(100, task.getPercent(), false);
            switch (state) {
                case 4: /*下载执行*/
                    builder.setContentText(String.format("%s/%s", FileSizeUtils.formatSize(task.getCurrentProgress())
                            , FileSizeUtils.formatSize(task.getFileSize())));
                    break;
                case 2: /*下载停止*/
                    builder.setContentText("已暂停");
                    break;
                default:
                    break;
            }
            postNotification(id, builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void onDownloadFinished(DownloadTask task) {
        if (!KvStore.getInstance().getBoolean("download_notify", true)) {
            return;
        }
        AppDownloadEntity appInfo = downloadRepo.get(task.getKey());
        if (appInfo == null) {
            return;
        }
        if (!TextUtils.equals(appInfo.getDownloadUrl(), task.getKey())) {
            return;
        }
        int appId = appInfo.getAppId();
        // The cached builder is reused, so the finished state replaces the progress notification
        // under the same app id.
        NotificationCompat.Builder builder = getNotificationBuilder(appInfo, appId);
        builder.setProgress(100, 100, false).setContentText("下载完成, 点击查看!");
        postNotification(appId, builder);

        //移除已完成任务的记录
        if (downloadRepo.contains(task.getKey())) {
            downloadRepo.remove(task.getKey());
        }
        // The builder is dropped after posting, so a later download of the same app gets a fresh
        // builder with a new timestamp and the preparing text.
        if (notificationBuilders.indexOfKey(appId) >= 0) {
            notificationBuilders.remove(appId);
        }
    }

    /**
     * Returns the cached builder for appId, or creates and caches one. A new builder starts at
     * progress 0, auto-cancels when tapped, and opens DownloadManagerActivity.
     */
    public final NotificationCompat.Builder getNotificationBuilder(AppDownloadEntity appInfo, int appId) {
        NotificationCompat.Builder builder = notificationBuilders.get(appId);
        if (builder == null) {
            Intent intentEvent = new Intent(getApplicationContext(), DownloadManagerActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intentEvent, PendingIntent.FLAG_UPDATE_CURRENT);
            // appInfo is read only when a builder is created; later calls for the same app id
            // ignore it.
            String title = appInfo.getAppJson().getName();
            builder = new NotificationCompat.Builder(getApplicationContext(), "BfJobSchedulerService")
                    .setContentTitle(title)
                    .setContentText("准备下载")
                    .setTicker(String.format("开始下载：%s", title))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.logo)
                    .setProgress(100, 0, false);
            notificationBuilders.put(appId, builder);
        }
        return builder;
    }

    private void postNotification(int id, NotificationCompat.Builder builder) {
        // The notification id is the app id, so each app has one notification that every update
        // replaces.
        notificationManager.notify(id, builder.build());
    }

}
