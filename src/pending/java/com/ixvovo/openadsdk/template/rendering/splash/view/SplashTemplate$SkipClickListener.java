/*
 * Skip-button handler that render installs. It first pauses the countdown so the finish callback
 * cannot fire. It then stops and releases video and drops the window-focus listener, so regaining
 * focus cannot resume playback. Finally it reports the skip monitors and calls onSkipped, without
 * going through notifyAdClosed.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.view.View;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.UnifyAdInfo;

import countdown.CountDownComponent;
import ad.expose.ExposeManager;
import listener.SplashAdListener;
import log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class SplashTemplate$SkipClickListener implements View.OnClickListener {
   public final SplashTemplate this$0;

   public SplashTemplate$SkipClickListener(SplashTemplate splashTemplate) {
      this.this$0 = splashTemplate;
   }

   @Override
   public void onClick(View view) {
      CountDownComponent countDown = this.this$0.countDown;
      if (countDown != null) {
         countDown.pause();
      }

      this.this$0.stopVideo();
      this.this$0.releaseVideo();
      this.this$0.removeWindowFocusListener();
      ExposeManager.getInstance();
      INativeAd adData = this.this$0.adData;
      if (adData != null && adData instanceof UnifyAdInfo) {
         LogUtils.d("ExposeManager", "reportSkipEvent ... ");
         List<String> csmMonitorList = ((UnifyAdInfo) adData).getCsmMonitorList();
         List<String> urls = new ArrayList<>();
         if (csmMonitorList != null && csmMonitorList.size() > 0) {
            for (String url : csmMonitorList) {
               // Each monitor URL has its __MTYPE__ placeholder set to skip, so type=__MTYPE__
               // becomes type=skip. A null or empty list reports an empty list.
               urls.add(url.replaceAll("__MTYPE__", "skip"));
            }
         }
         ExposeManager.reportMonitorUrls(urls);
      }
      SplashAdListener splashAdLoadListener = this.this$0.adListener;
      if (splashAdLoadListener != null) {
         splashAdLoadListener.onSkipped();
      }
   }
}
