/*
 * Opens the page that a tapped vendor-channel push notification points to. The push SDK base class
 * hands the notification Intent to onMessage, which reads the raw "body" JSON, takes its inner
 * "body" string and maps it through NotificationPayload to a MsgList. If MainActivity is still
 * alive and the message has a target id, it navigates there directly and marks the message read.
 * Otherwise it starts SplashActivity with the message so the app comes up first, and it finishes
 * in both cases.
 */
package com.mitanor.market.push;

import message.NotificationPayload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.MessageNavigator;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 功能：推送消息透传 用于点击通知栏推送消息跳转到指定的页面
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    public static final String TAG = "MfrMessageActivity";

    /**
     * Scans the live activity list and returns true at the first MainActivity instance, so a
     * running app can navigate without passing through the splash screen.
     */
    public final boolean isMainActivityAlive() {
        //获取所有处于活动状态的Activity
        List<Activity> list = ActivityUtils.getActivityList();
        for (Activity activity : list) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_message_opened);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        MsgList msgList = null;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Only JSONException is caught here; when parsing fails, msgList stays null and
            // control goes to the splash branch below.
            msgList = GsonUtils.fromJson(jsonObject.getString("body"), NotificationPayload.class).getCustom();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isMainActivityAlive() && msgList != null && msgList.getUrl() != null && !TextUtils.isEmpty(msgList.getUrl().getId())) {
            MessageNavigator.openMessage(msgList);
            //标记
            MessageNavigator.markMessageRead(msgList);

            finish();
        } else { //把应用唤起至前台
            Bundle bundle = new Bundle();
            bundle.putParcelable("messageUrl", msgList);
            ActivityNavigator.startActivity(bundle, SplashActivity.class);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
