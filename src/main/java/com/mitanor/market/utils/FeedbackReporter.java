/*
 * Sends a behaviour log for the signed-in user, but only when a per-user flag stored in the system
 * preferences is true. reportEvent reads the cached user JSON and uses the user id to look up that
 * flag. It wraps the event name, app and device details and an optional JSON map as plain-text
 * multipart fields, then hands them to FeedbackRePo with no file parts. toTextBody is the shared
 * field encoder.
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
import app.prefs.PrefFileNames;
import app.push.UmengManager;
import app.storage2.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackReporter {
    @SuppressLint("DefaultLocale")
    public static void reportEvent(String eventStr, Map<String, Object> contentMap) {
        // 用户
        String json = SpUtils.getInstance().getString("userInfo");
        // Without a cached user there is no user id to build the flag key from, so nothing is
        // sent.
        if (TextUtils.isEmpty(json))
            return;
        User user = GsonUtils.fromJson(json, User.class);
        // 用户在黑名单
        boolean isUserInBlack = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "in_black"), false);
        // The flag was read under a key joining the user id and a fixed suffix, so user id 42
        // gives "42_in_black". A missing key reads as false and sends nothing.
        if (isUserInBlack) {
            // 提交行为记录
            FeedbackRePo feedbackRePo = new FeedbackRePo();
            Map<String, RequestBody> dataMap = new HashMap<>();
            dataMap.put("event", toTextBody(eventStr));
            // An empty version name, manufacturer or model each falls back to a fixed placeholder
            // text, so every field is present in the request.
            dataMap.put("version", toTextBody(TextUtils.isEmpty(AppHelper.getAppVersionName()) ? "未知" : AppHelper.getAppVersionName()));
            dataMap.put("vercode", toTextBody(String.valueOf(AppHelper.getAppVersionCode())));
            dataMap.put("brand", toTextBody(TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer()));
            dataMap.put("device", toTextBody(TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel()));
            // An empty channel falls back to "mitanor".
            dataMap.put("channel", toTextBody(TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel()));
            dataMap.put("osver", toTextBody(String.valueOf(DeviceUtils.getSDKVersionCode())));
            dataMap.put("oaid", toTextBody(UmengManager.getInstance().getOaid()));
            // The map field is added only when a content map is given, and it carries the whole
            // map serialised as one JSON string.
            if (contentMap != null) {
                dataMap.put("map", toTextBody(GsonUtils.toJson(contentMap)));
            }

            ArrayList<MultipartBody.Part> partArrayList = new ArrayList<>();
            // The empty part list means the log goes out as text fields only, and the subscriber's
            // error callback does nothing.
            feedbackRePo.submitOperationLog(dataMap, partArrayList, new ApiSubscriber<String>() {
                @Override
                public void onError(ApiException e) {
                }
            });
        }

    }

    /**
     * Wraps a value as a text/plain request body; null becomes an empty body, so values that may
     * be missing, such as the oaid, can be passed straight in.
     */
    public static RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
