/*
 * Shares a web link card (title, description, thumbnail) to one social platform through the
 * UMShare SDK and reports the outcome to an optional callback as a string. The flow stops early if
 * the user-agreement dialog is shown, if the target app is not installed, or if the install check
 * throws. Otherwise empty URLs get defaults, a UMWeb is built and a ShareAction sends it. The
 * listener maps result, error and cancel to "Success", "Failed" and "Cancel".
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.simulator.ResultCallback;
import app.storage2.ToastHelper;

import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    public static final String TAG = "ShareUtil";

    public static void share2(final Activity activity, SHARE_MEDIA shareMedia, String imgUrl, String targetUrl, String description, String title, final ResultCallback<String> callback) {
        // Returns without sharing whenever showUserAgreementIfNeeded reports true, and the
        // callback is not called on this path.
        if (CommonDialogs.showUserAgreementIfNeeded(activity)) return;
        try {
            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            // A missing app gets a toast only for WeChat, WeChat Moments, QQ and Sina; any other
            // platform returns silently, and no early return here calls the callback.
            if (!umShareAPI.isInstall(activity, shareMedia)) {
                if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastHelper.showCenterLong("该手机暂未安装微信");
                } else if (shareMedia == SHARE_MEDIA.QQ) {
                    ToastHelper.showCenterLong("该手机暂未安装QQ");
                } else if (shareMedia == SHARE_MEDIA.SINA) {
                    ToastHelper.showCenterLong("该手机暂未安装新浪微博");
                }
                return;
            }
        } catch (Exception e) {
            // The catch shows a toast and returns without building or sending the share.
            ToastHelper.showCenterLong("抱歉，示例平台暂不支持该渠道APP的分享！");
            return;
        }

        // TextUtils.isEmpty covers both null and "", so either input is replaced by a fixed
        // default address and the UMWeb always gets a link and a thumbnail source.
        if (TextUtils.isEmpty(targetUrl))
            targetUrl = "https://www.market.example/";
        if (TextUtils.isEmpty(imgUrl))
            imgUrl = "https://h5.market.example/images/app/common/logo.png";
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        web.setDescription(description);
        UMImage image = new UMImage(activity, imgUrl);
        web.setThumb(image);
        // onStart does nothing, while each of the other three callbacks shows a toast and then
        // passes its status string on.
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastHelper.showCenterLong("分享成功!");
                // The callback is optional: when it is null the toast still shows but no status is
                // delivered.
                if (callback != null)
                    callback.onResult("Success");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastHelper.showCenterLong("分享失败!");
                if (callback != null)
                    callback.onResult("Failed");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastHelper.showCenterLong("取消分享!");
                if (callback != null)
                    callback.onResult("Cancel");
            }
        }).share();
    }
}
