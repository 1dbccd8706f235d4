/*
 * Registers three notification channels with the system when constructed on Android 8.0 (API 26)
 * or later; on older versions the constructor only wraps the given context. The channel ID
 * constants are public so notification builders elsewhere can post to the same channels.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.util.Arrays;

/**
 * 描述：通知栏渠道的创建和管理
 */
public class NotificationChannels extends ContextWrapper {

    public static final String CHANNEL_ORDINARY = "ordinaryMessage";
    public static final String CHANNEL_DOWNLOAD = "DownloadService";
    public static final String CHANNEL_MITANOR = "mitanorMessage";

    public NotificationChannels(Context base) {
        super(base);
        // NotificationChannel exists only from API 26, so all setup is guarded; creating a channel
        // whose ID is already registered does not add a second one, so building this wrapper again
        // does not duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 普通消息渠道
            NotificationChannel chatChannel = new NotificationChannel(CHANNEL_ORDINARY, "消息通知", NotificationManager.IMPORTANCE_HIGH);

            //下载渠道
            NotificationChannel notificationDownloadChannel = new NotificationChannel(CHANNEL_DOWNLOAD, "应用下载", NotificationManager.IMPORTANCE_DEFAULT);
            notificationDownloadChannel.setSound(null, null);// 下载应用不发出通知栏声音
            notificationDownloadChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);// 锁屏界面不显示该渠道的通知

            // High importance, as on the ordinary channel, lets these notifications make sound and
            // appear as heads-up banners.
            NotificationChannel newHAPChannel = new NotificationChannel(CHANNEL_MITANOR, "示例商店", NotificationManager.IMPORTANCE_HIGH);

            NotificationManager preChatChannel = (NotificationManager) base.getSystemService(Context.NOTIFICATION_SERVICE);
            // 为该通知管理渠道
            preChatChannel.createNotificationChannels(Arrays.asList(chatChannel, notificationDownloadChannel, newHAPChannel));
        }

    }
}
