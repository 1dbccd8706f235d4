/*
 * Works as an invisible trampoline started by the notification's tap PendingIntent. It rebuilds
 * the UMessage from the "body" extra, reports the click, and reads the raw message's own "body"
 * field into a MsgList through NotificationPayload. It opens the target only when a target id
 * exists, and marks the message read either way. Parsing failures are printed, and the activity
 * always finishes without showing a layout.
 */
package com.mitanor.market.push;

import message.NotificationPayload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.utils.MessageNavigator;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyCustomNotificationClickActivity  extends Activity {
    public static final String EXTRA_BODY = "body";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String rawBody = intent.getStringExtra(EXTRA_BODY);

            // A missing extra skips all work and goes straight to finish.
            if (rawBody != null) {
                try {
                    UMessage msg = new UMessage(new JSONObject(rawBody));

                    // 统计用户点击推送消息
                    UTrack.getInstance(this).trackMsgClick(msg);

                    String message = msg.getRaw().getString("body");
                    MsgList msgList = GsonUtils.fromJson(message, NotificationPayload.class).getCustom();

                    boolean hasJumpUrl = msgList.getUrl() != null && !TextUtils.isEmpty(msgList.getUrl().getId());
                    if (hasJumpUrl) {
                        MessageNavigator.openMessage(msgList);
                    }

                    MessageNavigator.markMessageRead(msgList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 无界面 Activity，直接 finish
        finish();
    }
}
