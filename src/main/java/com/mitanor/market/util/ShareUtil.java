package com.mitanor.market.util;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mitanor.market.R;
import com.tencent.tauth.IUiListener;

/**
 * @Description: 分享到 微信朋友圈、好友，qq空间，qq好友，微博
 */
public class ShareUtil {

    /**
     * Opens the one-key share panel. QQ friend and Qzone choices go to TencentUtils with mListener
     * instead of ShareSDK.
     */
    public static void showShare(Activity activity, String title, String text, String imageUrl, String mobileUrl, String webUrl, IUiListener mListener) {

        // The SDK is initialised on every call, before the panel is built.
        ShareSDK.initSDK(activity);

        OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
        oks.disableSSOWhenAuthorize();

            // title标题
        oks.setTitle(title);
            // titleUrl是标题的网络链接
        oks.setTitleUrl(mobileUrl);
            // text是分享文本
        oks.setText(text);
            //分享网络图片
        oks.setImageUrl(imageUrl);
        // mobileUrl is used for the title link, the share URL and the site URL alike.
        oks.setUrl(mobileUrl);
            // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
            // site是分享此内容的网站名称
        oks.setSite(activity.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mobileUrl);

        // 各平台暂无自定义的分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                } else if ("WechatMoments".equals(platform.getName())) {
                } else if ("SinaWeibo".equals(platform.getName())) {
                } else if ("QQ".equals(platform.getName())) {
                }
            }
        });

        // 1: 分享给QQ好友，2: 分享到QQ空间
        oks.show(activity, new OnekeyShare.CallBack() {
            @Override
            public void onResult(int code) {
                // Codes other than 1 and 2 trigger nothing here.
                if (code == 1){
                    TencentUtils.share(activity, title, text, imageUrl, mobileUrl, mListener);
                } else if (code == 2){
                    TencentUtils.shareToQzone(activity, title, text, imageUrl, mobileUrl, mListener);
                }
            }
        });
    }
}
