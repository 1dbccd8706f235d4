/*
 * Handles push callbacks from the JPush SDK. When a notification or custom message arrives, it
 * asks the server for the user's status and posts a sticky bus event that tells listeners whether
 * a message badge should show. Opening a notification launches a dedicated activity and passes it
 * the notification's extras. When an alias operation reports error code 6027, the alias is deleted
 * on the server and, if that succeeds, set again locally. Both network helpers create a new
 * repository for each call and handle their results asynchronously.
 */
package com.mitanor.market.push;

import android.content.Context;
import android.content.Intent;

import app.http.callback.ApiSubscriber;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.message.NotifyMessageOpenedActivity;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            // NEW_TASK is needed because the receiver's context is not an activity, and CLEAR_TOP
            // reuses an existing instance of the target activity in the task if there is one; the
            // catch silently swallows any failure to launch.
            Intent mainIntent = new Intent(context, NotifyMessageOpenedActivity.class);
            mainIntent.putExtra("notificationExtras", message.notificationExtras);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } catch (Throwable throwable) { }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) { }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        refreshMsgBadge();
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) { }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only error code 6027 triggers the delete-then-rebind sequence; the superclass handles
        // every other result.
        if(jPushMessage.getErrorCode() == 6027) bindAlias(jPushMessage.getAlias());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        refreshMsgBadge();
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onGeofenceReceived(Context context, String geofenceList) {
        super.onGeofenceReceived(context, geofenceList);
    }

    public final void bindAlias(final String alias){
        new LoginRegRepo().deleteJpushAlias(alias,new ApiSubscriber<Object>(){
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                super.onNext(objectBaseResponse);
                if(objectBaseResponse.isSuccess()) { // 绑定极光推送别名
                    // The alias also serves as the sequence number, so it must parse as an int or
                    // parseInt throws.
                    JPushInterface.setAlias(MyApp.b(),Integer.parseInt(alias),alias);
                }
            }
        });
    }

    public final void refreshMsgBadge(){
        new LoginRegRepo().getUserStatus(new ApiSubscriber<MsgStatus>() {
            @Override
            public void onData(BaseResponse<MsgStatus> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    MsgStatus msgStatus = response.getData();
                    // Posts true only for a non-null status with a positive count; a failed
                    // response or network error posts nothing, which leaves the previous sticky
                    // value in place.
                    BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
                }
            }

            @Override
            public void onError(ApiException error) { }
        });
    }
}
