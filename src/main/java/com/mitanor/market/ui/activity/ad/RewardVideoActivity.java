/*
 * Requests one reward video ad through the ad SDK when the activity initialises, and plays it as
 * soon as the SDK reports the video cached. initData builds the TTAdNative from the application
 * context and has to run before loadAd, which uses adNative without a null check. loadAd describes
 * the request in an AdSlot and passes a listener to loadRewardVideoAd. Its load callback stores
 * the ad in rewardVideoAd and attaches interaction and download listeners to it, and its cached
 * callback shows that stored ad. The videoCached and downloading fields track how far those
 * callbacks have progressed.
 */
package com.mitanor.market.ui.activity.ad;

import com.blankj.utilcode.util.LogUtils;

import com.mitanor.base.activity.BaseActivity;
import viewmodel.BaseVM;
import com.mitanor.market.R;
import adsdk.AdSdkHelper;
import com.mitanor.market.databinding.ActivityRewardVideoBinding;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoActivity extends BaseActivity<ActivityRewardVideoBinding,BaseVM> {
    public TTAdNative adNative;
    /**
     * Set only in onRewardVideoAdLoad, and each successful load replaces the ad held before.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * True from the first onDownloadActive report until onIdle; the paused, failed, finished and
     * installed callbacks leave it unchanged.
     */
    public boolean downloading = false;
    /**
     * Starts false by field default, is reset to false when an ad loads, and becomes true once
     * that ad's video is cached and its show call has returned.
     */
    public boolean videoCached;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_video;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        adNative = AdSdkHelper.getAdManager().createAdNative(getApplicationContext());
        String codeId = "YOUR_REWARD_VIDEO_CODE_ID";
        //屏幕方向
        int orientation = 1;
        // The orientation value is passed unchanged into AdSlot.setOrientation.
        loadAd(codeId,orientation);
    }

    public final void loadAd(String codeId, int orientation) {

        // Reward name, reward amount, user ID and media extra are fixed here, so every request
        // asks for the same reward of 3; only codeId and orientation vary between calls.
        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setExpressViewAcceptedSize(500.0F,500.0F) //期望模板渲染的view大小
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //设置横竖屏
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load only logs a message, so rewardVideoAd keeps its previous value (null
            // on a first load) and nothing is shown.
            @Override
            public void onError(int i, String s) {
                String message = "Callback --> onError: " + i + ", " + s;
                LogUtils.e(message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频
            @Override
            public void onRewardVideoCached() {

                // Relies on onRewardVideoAdLoad having already stored the ad in rewardVideoAd, and
                // passes this activity as the host for playback.
                rewardVideoAd.showRewardVideoAd(RewardVideoActivity.this);
                videoCached = true;

            }


            /**
             * 视频广告的素材加载完毕的回调
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.d("rewardVideoAd loaded 广告类型："+getAdTypeName(ad.getRewardVideoAdType()));
                // Cleared before the new ad is stored, so a true value left by an earlier ad does
                // not carry over to this one.
                videoCached = false;
                rewardVideoAd = ad;
                // Both listeners are set on each newly loaded ad object, so every ad that replaces
                // rewardVideoAd gets its own pair.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        String message = "Callback --> " + logString;

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        String logStr = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes
                                + ",fileName=" + fileName + ",appName=" + appName;

                        // Only the first active report of a download changes the flag; later
                        // progress reports find it already true.
                        if (!downloading) {
                            downloading = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        String logStr = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes
                                + ",fileName=" + fileName + ",appName=" + appName;

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        String logStr = "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes
                                + ",fileName=" + fileName + ",appName=" + appName;
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        String logStr = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        String logStr = "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName;

                    }
                });
            }



        });
    }

    /**
     * Labels the SDK's reward video type code for the load log: codes 0, 1 and 2 get named labels,
     * and any other value falls to the default. Every label ends with the raw code, so 2 gives
     * "纯Playable，type=2" and 7 gives "未知类型+type=7".
     */
    public final String getAdTypeName(int type){
        String name;
        switch (type){
            case 0:
                name="普通激励视频，type="+type;
                break;
            case 1:
                name="Playable激励视频，type="+type;
                break;
            case 2:
                name="纯Playable，type="+type;
                break;
            default:
                name="未知类型+type="+type;
                break;
        }
        return name;
    }
}
