// Stand-in for Umeng share (com.umeng.umsdk:share-core is not served): no platform is installed, sign-in and share fail.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Sign-in fails on the main thread: the SDK is not there. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, 2,
                new UnsupportedOperationException("share SDK not available")));
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
