/*
 * Reports an analytics event with app and device details to the operation-log endpoint through
 * FeedbackRePo. It does so only for a stored user whose per-user in_black flag is true. The user
 * comes from the userInfo JSON in PreferenceHelper, and the flag from the SPUtils store named by
 * CacheNames.systemCacheName. Each field is sent as its own text/plain part.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.repository.source.appDetail.FeedbackRePo;

import app.http.callback.ApiSubscriber;
import app.config3.CacheNames;
import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventTracker {

    @SuppressLint("DefaultLocale")
    public static void track(String event, Map<String, Object> data) {
        String userInfoStr = PreferenceHelper.getInstance().getString("userInfo");
        // With no stored user nothing is sent.
        if (TextUtils.isEmpty(userInfoStr)) {
            return;
        }
        User usersBean = GsonUtils.fromJson(userInfoStr, User.class);
        //判断全局控制黑名单开关
        int userId = usersBean.getUserId();
        SPUtils userConfigCacheName = SPUtils.getInstance(CacheNames.systemCacheName);
        // The key is the user id, an underscore, then in_black: user 42 reads 42_in_black.
        String key = String.format("%d_%s",
                userId,
                "in_black"
        );
        boolean in_black = userConfigCacheName.getBoolean(key, false);
        if (in_black){
            Map<String, RequestBody> map = new HashMap<>();
            map.put("event",
                    createBody(event));
            map.put("version",
                    createBody(TextUtils.isEmpty(AppHelper.getAppVersionName()) ? "未知" : AppHelper.getAppVersionName())
            );
            map.put("vercode",
                    createBody(String.valueOf(AppHelper.getAppVersionCode()))
            );
            map.put("brand", createBody(TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer()));
            map.put("device", createBody(TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel()));
            map.put("channel",
                    createBody(TextUtils.isEmpty(ChannelUtils.getChannel()) ? "examplemarket" : ChannelUtils.getChannel())
            );
            map.put("osver", createBody(String.valueOf(DeviceUtils.getSDKVersionCode())));

            // The event data travels as one JSON string part and is left out when data is null.
            if (data != null) {
                map.put("map", createBody(GsonUtils.toJson(data)));
            }
            new FeedbackRePo()
                    .submitOperationLog(map, new ArrayList<>(), new ApiSubscriber<String>() {
                        // The empty onError drops failures, so a report that fails is neither
                        // retried nor passed back to the caller.
                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }

    /**
     * With okhttp3 this overload adds a UTF-8 charset when the media type names none.
     */
    public static RequestBody createBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
