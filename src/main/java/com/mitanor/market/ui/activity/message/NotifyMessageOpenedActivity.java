package com.mitanor.market.ui.activity.message;

import message.InAppMessage;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.MessageNavigator;

import java.util.List;

/**
 * 通知消息点击打开页面
 */
public class NotifyMessageOpenedActivity extends BaseActivity {

    /**
     * Extras key whose value is parsed directly as MsgList JSON.
     */
    public static final String NOTIFICATION_EXTRAS_KEY = "notificationExtras";

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_message_opened;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Uri uri = getIntent().getData();
        String targetValue = uri != null ? getIntent().getData().toString() : null;
        String notifyExtra = null;
        // The data URI wins, and extras are read only when it is absent or empty. Both values then
        // come from the extras.
        if (TextUtils.isEmpty(targetValue) && null != getIntent().getExtras()) {
            targetValue = getIntent().getExtras().getString("JMessageExtra");
            notifyExtra = getIntent().getExtras().getString(NOTIFICATION_EXTRAS_KEY);
        }
        MsgList msgList = null;
        // JMessageExtra JSON is unwrapped from InAppMessage and takes priority over the
        // notification extras.
        if (!TextUtils.isEmpty(targetValue)) { // 消息
            InAppMessage inAppMessage = GsonUtils.fromJson(targetValue, InAppMessage.class);
            msgList = inAppMessage.getExtras();
        } else if (!TextUtils.isEmpty(notifyExtra)) {
            msgList = GsonUtils.fromJson(notifyExtra, MsgList.class);
        }

        // Opens directly only when a MainActivity is alive and the message has a non-empty url id.
        // Otherwise it goes through SplashActivity under messageUrl, where msgList may be null.
        // Both paths finish this activity.
        if (isMainActivityRunning() && msgList != null && msgList.getUrl() != null
                && !TextUtils.isEmpty(msgList.getUrl().getId())) {
            // 如果主页在运行,直接根据模式打开
            MessageNavigator.openMessage(msgList);
            MessageNavigator.markMessageRead(msgList);
            finish();
        } else {
            // 否则经启动页携带消息跳转
            Bundle bundle= new Bundle();
            bundle.putParcelable("messageUrl", msgList);
            ActivityNavigator.startActivity(bundle, SplashActivity.class);
            finish();
        }
    }

    // 检查主页是否在运行
    public final boolean isMainActivityRunning() {
        // True if any activity in the returned list is a MainActivity.
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity act : activityList) {
            if (act instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }
}
