/*
 * Connects the mini-program share menu to an OpenSdkShareHelper. createMoreItems fills the menu.
 * share maps numeric share targets to QQ, QZone or WeChat calls on the helper. Extended menu ids
 * are passed to shareToOther afterwards. The default target depends on the OpenSDK login type.
 * Activity results go back to the same helper instance, so a share and its result stay on one
 * object.
 */
package com.tencent.qqmini.sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqmini.minigame.opensdk.share.OpenSdkShareHelper;
import com.tencent.qqmini.sdk.R;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.manager.LoginManager;
import com.tencent.qqmini.sdk.widget.MiniToast;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class ShareProxyImpl extends ShareProxy {
    private static final String TAG = "ShareProxyImpl";

    /**
     * Item ids compared against ShareData.shareItemId in shareToOther; only OTHER_MORE_ITEM_1 has
     * a branch of its own.
     */
    public final static int OTHER_MORE_ITEM_1 = 101;
    public final static int OTHER_MORE_ITEM_2 = 102;

    /**
     * Created once in the constructor and used by every method, so share calls and their activity
     * results reach the same helper.
     */
    private OpenSdkShareHelper mShareHelper;

    public ShareProxyImpl() {
        mShareHelper = new OpenSdkShareHelper();
    }

    @Override
    public boolean isShareTargetAvailable(Context context, int shareTarget) {
        return mShareHelper.isShareTargetAvailable(context, shareTarget);
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder("requestCode=").append(requestCode).append(",resultCode=").append(resultCode);
        mShareHelper.onShareActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getDefaultShareTarget() {
        // Login type 1 selects target 3, which share sends to shareToWxSession; any other type
        // selects 0, which share sends to shareToQQ.
        if (LoginManager.getInstance().getOpenSdkLoginInfo().getLoginType() == 1) {
            return 3;
        }
        return 0;
    }

    @Override
    public ArrayList<MoreItem> createMoreItems(MoreItemList.Builder builder) {
        // Entries are added in call order, and build returns the list in that order.
        builder
                .addShareQQ("QQ", R.drawable.mini_sdk_channel_qq)
                .addShareQzone("QQ空间", R.drawable.mini_sdk_channel_qzone)
                .addShareWxFriends("微信好友", R.drawable.mini_sdk_channel_wx_friend)
                .addShareWxMoments("微信朋友圈", R.drawable.mini_sdk_channel_wx_moment)
                .addRestart("重启小程序", R.drawable.mini_sdk_restart_miniapp)
                .addSettings("设置",R.drawable.mini_sdk_about);


        return builder.build();
    }

    @Override
    public void share(final Activity activity, ShareData data) {
        // Targets 0, 2, 5 and 6 all go to QQ, 1 to QZone, 3 to a WeChat session and 4 to WeChat
        // moments; any other value matches no case.
        switch (data.shareTarget) {
            case 0:
            case 2:
            case 5:
            case 6:
                mShareHelper.shareToQQ(activity, data);
                break;
            case 1:
                mShareHelper.shareToQZone(activity, data);
                break;
            case 3:
                mShareHelper.shareToWxSession(activity, data);
                break;
            case 4:
                mShareHelper.shareToWxTimeline(activity, data);
                break;
        }

        // This check runs after the switch and independently of it, so a target is tested here
        // whether or not a case above matched.
        if (MoreItem.isValidExtendedItemId(data.shareTarget)) {
            shareToOther(activity, data);
        }
    }


    public void shareToOther(final Activity activity, final ShareData data) {
        // Any item other than 101 only shows a toast. Item 101 also needs shareInMiniProcess; with
        // that flag false, nothing happens.
        if (data.shareItemId != OTHER_MORE_ITEM_1) {
            MiniToast.makeText(activity, "待第三方实现", 1).show();
        } else if (data.shareInMiniProcess){
            // The toast is posted to the UI thread, so this branch does not depend on which thread
            // called share.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MiniToast.makeText(activity, "模拟第三方实现", 1).show();
                }
            });


            shareToOtherItem1(activity, data);
        }

    }

    private void shareToOtherItem1(Activity activity, ShareData data) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", data.title);
        bundle.putString("summary", data.summary);
        bundle.putString("targetUrl", data.targetUrl);
        ArrayList<String> imageUrlList = new ArrayList<String>();
        imageUrlList.add(data.sharePicPath);
        bundle.putStringArrayList("imageUrl", imageUrlList);
    }

}
