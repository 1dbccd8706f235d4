/*
 * Shares a web link to one chosen platform through the Umeng social SDK and reports the outcome as
 * a string. share2 first exits if the agreement check returns true, then checks that the target
 * app is installed. It fills in default link and thumbnail URLs for empty input and builds a UMWeb
 * card. A ShareAction then sends the card, and its listener toasts and passes "Success", "Failed"
 * or "Cancel" to the optional callback.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ToastHelper;

import app.simulator.ResultCallback;

import com.mitanor.market.widget.AppDialogs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享辅助类
 */
public class ShareHelper {


    public static final String TAG = "ShareUtil";

    /**
     * 友盟分享
     *
     * @param act         活动
     * @param platform    平台
     * @param img         图片
     * @param target_url  目标URL
     * @param desc        描述
     * @param title       标题
     * @param finalResult 回调
     */
    public static void share2(Activity act, SHARE_MEDIA platform, String img, String target_url, String desc, final String title, final ResultCallback<String> finalResult) {
        // A true result ends the call before any check or share, and finalResult is not invoked on
        // this path.
        if (AppDialogs.showAgreementDialogIfNotAccepted(act)) {
            return;
        }
        //检测是否安装对应应用
        try {
            // An exception from the install check is treated as an unsupported channel, which
            // shows a toast and returns.
            boolean isInstall = UMShareAPI.get(act).isInstall(act, platform);
            // Only the WEIXIN pair, QQ and SINA get a specific message; any other missing platform
            // returns silently, and finalResult is never called.
            if (!isInstall) {
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE){
                    ToastHelper.showToast("该手机暂未安装微信");
                } else if (platform == SHARE_MEDIA.QQ){
                    ToastHelper.showToast("该手机暂未安装QQ");
                } else if (platform == SHARE_MEDIA.SINA){
                    ToastHelper.showToast("该手机暂未安装新浪微博");
                }
                return;
            }
        } catch (Exception e) {
            ToastHelper.showToast("抱歉，蓝鲸市场暂不支持该渠道APP的分享！");
            return;
        }

        // Null or empty values for the URL and the image both fall back to fixed defaults, so the
        // card always has a link and a thumbnail.
        if (TextUtils.isEmpty(target_url)) {
            target_url = "https://www.appstore.example/";
        }

        if (TextUtils.isEmpty(img)) {
            img = "https://h5.appstore.example/images/app/common/logo.png";
        }
        UMWeb web = new UMWeb(target_url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        web.setThumb(new UMImage(act, img));

        ShareAction shareAction = new ShareAction(act);

        // Each terminal listener callback shows a toast before it passes on its status, and
        // onStart does nothing. finalResult may be null, so it is checked each time.
        shareAction.setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastHelper.showToast("分享成功!");
                if (finalResult != null) {
                    finalResult.onResult("Success");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastHelper.showToast("分享失败!");
                if (finalResult != null) {
                    finalResult.onResult("Failed");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastHelper.showToast("取消分享!");
                if (finalResult != null) {
                    finalResult.onResult("Cancel");
                }
            }
        }).share();
    }
}
