// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Shows no panel; show() answers 0 (nothing chosen) on the main thread. */
public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String url) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String url) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String url) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    }

    public void show(Context context, CallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(0));
        }
    }

    public interface CallBack {
        void onResult(int code);
    }
}
