/*
 * Wraps one lazily created Tencent SDK client, shared by every static method here, for QQ login,
 * sharing to QQ and Qzone, installing a session and fetching user info. Each method goes through
 * instance(), so whichever call comes first creates the client from the application context held
 * by Mitanor. Session data set by a login or by setValue stays on that shared client and is what
 * getUserInfo later reads.
 */
package com.mitanor.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class TencentUtils {
    private static Tencent tencent;

    /**
     * Creates the client on the first call and returns the same object afterwards.
     */
    public static Tencent instance() {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", Mitanor.context);
        }
        return tencent;
    }

    public static void handleLoginData(Intent data, IUiListener loginListener) {
        // Called only so the client exists before the SDK's static handler processes the returned
        // intent.
        instance();
        Tencent.handleResultData(data, loginListener);
    }

    public static void login(Activity activity, IUiListener loginListener) {
        // The scope string asks for basic user info and topic posting.
        instance().login(activity, "get_simple_userinfo, add_topic", loginListener);
    }

    public static void share(Activity activity, String title, String desTitle, String icoUrl, String webUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desTitle);
        params.putString("targetUrl", webUrl);
        params.putString("imageUrl", icoUrl);
        // The app name shown with the share comes from the app_name string resource.
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        instance().shareToQQ(activity, params, listener);
    }

    public static void shareToQzone(Activity activity, String title, String desTitle, String icoUrl, String webUrl, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desTitle);
        params.putString("targetUrl", webUrl);
        // Qzone takes its images as a list, so the single icon URL is wrapped in a one-element
        // list.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(icoUrl);
        params.putStringArrayList("imageUrl", imageUrls);

        instance().shareToQzone(activity, params, listener);
    }

    /**
     * Installs an openid and token on the shared client, so later calls such as getUserInfo use
     * them.
     */
    public static void setValue(String openid, String accessToken, String expiresIn) {
        instance().setOpenId(openid);
        instance().setAccessToken(accessToken, expiresIn);
    }

    public static void getUserInfo(Context ctx, IUiListener userListener) {
        UserInfo userInfo = new UserInfo(ctx, instance().getQQToken());
        userInfo.getUserInfo(userListener);
    }
}
