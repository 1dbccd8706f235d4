/*
 * Receives push messages from the Umeng SDK and turns them into something the user sees. onMessage
 * rebuilds a UMessage from the Intent's "body" JSON. Notification-type messages become system
 * notifications, and for groups 101 to 104 a stored per-group switch decides whether they appear.
 * Custom-type messages go, six seconds later, through the main-thread handler to a subscribe
 * dialog drawn over the top activity. After that it asks LoginRegRepo for the user's message
 * status and posts a sticky badge event; the repo is created in onCreate and cleared in onDestroy.
 */
package com.mitanor.market.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogGameSubscribeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import app.storage2.SpUtils;
import app.http.callback.ApiSubscriber;

import org.json.JSONObject;

/**
 * 自定义消息服务
 * <p>
 * 通知类消息按分组开关展示系统通知；自定义消息下发到客户端之后，延迟弹出预约弹窗。
 */
public class MyCustomMessageService extends UmengMessageService {
    public static final String TAG = "MyCustomMessageService";
    public LoginRegRepo loginRegRepo;

    //延迟弹窗
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        loginRegRepo = new LoginRegRepo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending callback cancels any dialog still waiting out its six-second
        // delay, so it cannot run after the service is destroyed.
        handler.removeCallbacksAndMessages(null);
        loginRegRepo = null;
    }


    /**
     * 处理自定义消息，捕获所有异常，避免弹窗失败导致崩溃
     */
    private void processCustomMessageSafely(UMessage msg) {
        // Runs inside the delayed main-looper callback; catching Throwable keeps any failure while
        // building the dialog from propagating out of that callback.
        try {
            showSubscribeDialogIfReady(msg);
        } catch (Throwable t) {
            Log.e(TAG, "处理自定义消息异常: " + t.getMessage());
        }
    }


    /**
     * Builds the tap action as an explicit Intent to MyCustomNotificationClickActivity that
     * carries the whole raw message JSON under "body", which that activity parses again. NEW_TASK
     * is needed because the start comes from outside any activity task.
     */
    public PendingIntent createClickPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(context, MyCustomNotificationClickActivity.class);
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("body", msg.getRaw().toString());
        // FLAG_IMMUTABLE exists only from API 23, so older versions get only FLAG_CANCEL_CURRENT,
        // which replaces any earlier PendingIntent that has the same request code.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
                : PendingIntent.FLAG_CANCEL_CURRENT;
        // The request code is the current time truncated to int, so notifications built in
        // different milliseconds get separate PendingIntents and each keeps its own message body.
        return PendingIntent.getActivity(
                context,
                (int) System.currentTimeMillis(),
                intent,
                pendingFlags
        );
    }

    /**
     * 在合适的 Activity 上下文中显示订阅弹窗
     * 取栈顶 Activity；不可用时直接放弃
     */
    public final void showSubscribeDialogIfReady(UMessage msg) {
        // The dialog needs an activity context, and only a top activity that is an
        // AppCompatActivity and not finishing qualifies. isDestroyed exists only from API 17, so
        // that check is skipped on older versions.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof AppCompatActivity && !topActivity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !topActivity.isDestroyed())) {
            showGameSubscribeDialog(topActivity, msg);
        } else {
            Log.w(TAG, "当前没有可用的前台 Activity, 跳过预约弹窗");
        }
    }

    /**
     * Reuses the SDK handler's dismiss PendingIntent as the notification's delete action.
     */
    public PendingIntent createDismissPendingIntent(Context context, UMessage msg) {
        return new UmengMessageHandler().getDismissPendingIntent(context, msg);
    }

    /**
     * Constructing the Notification
     *
     * @param msg The UMessage Instance
     */
    @SuppressLint("WrongConstant")
    public final void showNotification(UMessage msg) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification needs a channel; the "ordinaryMessage" channel is created
        // only when absent, with the push agent's channel name and high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = PushAgent.getInstance(this).getNotificationChannelName();
            String id = "ordinaryMessage";
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH));
            }
            builder = new Notification.Builder(this, id);
        } else {
            builder = new Notification.Builder(this);
        }

        //去掉"查看链接"字眼
        String text = msg.text;
        // Strips the link marker, e.g. "新版本上线 [LINKTYPE] 查看链接 " becomes "新版本上线". The pattern
        // requires exactly one space after the phrase, and null or empty text passes through
        // unchanged.
        String content = !TextUtils.isEmpty(text)
                ? text.replaceAll("\\s*\\[LINKTYPE]\\s*查看链接 ", "")
                : text;

        //通知小图标
        int smallIcon = R.mipmap.app_logo;
        builder.setContentTitle(msg.title)
                .setContentText(content)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(smallIcon)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        notification = builder.build();
        PendingIntent clickPendingIntent = createClickPendingIntent(this, msg);
        notification.deleteIntent = createDismissPendingIntent(this, msg);
        notification.contentIntent = clickPendingIntent;
        // The id is the time since boot truncated to int, so each posted notification normally
        // gets its own slot instead of replacing the last one. Arrival is then reported to the
        // SDK.
        manager.notify((int) SystemClock.elapsedRealtime(), notification);
        UTrack.getInstance(this).trackMsgArrival(msg);
    }


    /**
     * 处理收到的推送消息：通知类消息按分组开关展示通知，自定义消息延迟弹出预约弹窗，
     * 最后刷新消息角标。
     *
     * @param context 上下文
     * @param intent  携带消息内容（"body"）的 Intent
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));

            // display_type chooses the path; any other type shows nothing but still refreshes the
            // badge below.
            if ("notification".equals(msg.display_type)) {

                MsgList msgList = GsonUtils.fromJson(msg.custom, MsgList.class);
                // The group is compared as a string, e.g. group 102 becomes "102". A null MsgList
                // maps to "", which falls to default, so messages with no known group are always
                // shown.
                switch (msgList == null ? "" : String.valueOf(msgList.getGroup())) {
                    case "101":
                        // Each of groups 101 to 104 is shown only when the preference stored under
                        // the same key reads true.
                        if (SpUtils.getInstance().getBooleanOrDefault("101")) {
                            showNotification(msg);
                        }
                        break;
                    case "102":
                        if (SpUtils.getInstance().getBooleanOrDefault("102")) {
                            showNotification(msg);
                        }
                        break;
                    case "103":
                        if (SpUtils.getInstance().getBooleanOrDefault("103")) {
                            showNotification(msg);
                        }
                        break;
                    case "104":
                        if (SpUtils.getInstance().getBooleanOrDefault("104")) {
                            showNotification(msg);
                        }
                        break;
                    default:
                        showNotification(msg);
                        break;
                }
            } else if ("custom".equals(msg.display_type)) {
                // Arrival is reported at once, but the dialog is posted to the main-looper handler
                // with a 6000 ms delay and goes through processCustomMessageSafely.
                UTrack.getInstance(context).trackMsgArrival(msg);

                // 延迟 6 秒处理自定义消息
                handler.postDelayed(() -> processCustomMessageSafely(msg), 6000);
            }

            // Runs for every message that parsed. The badge flag is true only when the call
            // succeeds and the returned count is above zero, and nothing is posted on a failed
            // response. A sticky post lets subscribers that register later still get the latest
            // value.
            loginRegRepo.getUserStatus(new ApiSubscriber<MsgStatus>() {
                @Override
                public void onData(BaseResponse<MsgStatus> data) {
                    super.onData(data);
                    if (data.isSuccess()) {
                        MsgStatus msgStatus = data.getData();
                        BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, including malformed body JSON, is only printed, so onMessage returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * 显示订阅弹窗
     */
    @SuppressLint("NonConstantResourceId")
    public static void showGameSubscribeDialog(Context context, UMessage msg) {
        // 参数校验
        if (context == null || msg == null) {
            Log.w(TAG, "showGameSubscribe: context 或 message 为空, 忽略本次弹窗");
            return;
        }

        // 设置数据绑定
        String customJson = msg.custom;
        // msg.custom must hold the app data as JSON, because the parsed AppJson feeds both the
        // data binding and the label setup below.
        AppJson appBean = GsonUtils.fromJson(customJson, AppJson.class);

        // inflate 布局
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogGameSubscribeBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_game_subscribe, null, false);
        binding.setApp(appBean);

        // Back and outside touches cannot cancel the dialog, so it closes only through the two
        // buttons handled in handleDialogClick.
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);

        dialog.setContentView(binding.getRoot());

        //标签绘制
        ViewUtils.setupGameLabels(appBean.getCategories(), binding.idIncludeGameLabel);
        ViewUtils.setLabelWithSizes(binding.gameTitle, appBean.getTitle(), appBean.getTitleColor(), 12.0f, 12.0f);

        // 按钮点击事件
        ClickUtils.applyGlobalDebouncing(new View[]{binding.idIvClose, binding.idDownloadBtn}, v -> {
            // Both buttons share global debouncing, so a quick second tap on either one is
            // ignored.
            handleDialogClick(msg, dialog, appBean, v);
        });

        dialog.show();
        // 统计消息展示
        UTrack.getInstance(context).trackMsgArrival(msg);
    }

    /**
     * 处理弹窗按钮点击事件
     */
    public static void handleDialogClick(UMessage msg, MaterialDialog dialog, AppJson appBean, View v) {
        // Dispatches on the view id. Close reports a dismissal, and download reports a click
        // before opening NewAppDetailActivity with the app's id and type. Any other id does
        // nothing.
        int viewId = v.getId();
        if (viewId == R.id.idIvClose) {
            // 关闭按钮：统计消息忽略并关闭弹窗
            UTrack.getInstance(v.getContext()).trackMsgDismissed(msg);
            dialog.dismiss();
        } else if (viewId == R.id.idDownloadBtn) {
            // 预约按钮：关闭弹窗并跳转到应用详情页
            dialog.dismiss();
            UTrack.getInstance(v.getContext()).trackMsgClick(msg);
            // 跳转到对应的应用详细页面
            NewAppDetailActivity.launch(appBean.getId(), appBean.getType());
        }
    }
}
