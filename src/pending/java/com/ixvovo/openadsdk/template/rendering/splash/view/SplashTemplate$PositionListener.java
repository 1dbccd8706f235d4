/*
 * Reports playback monitors as the splash video advances. Each position from the video view is
 * reduced to whole units by integer division by 1000. For each new value, the template's
 * lastPlayPosition is updated and the URLs of monitor entries whose time equals that value are
 * sent through ExposeManager.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import player.VideoPositionListener;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.IMonitorInfo;
import com.ixvovo.openadsdk.common.UnifyAdInfo;

import ad.expose.ExposeManager;
import log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class SplashTemplate$PositionListener implements VideoPositionListener {
   public final SplashTemplate template;

   public SplashTemplate$PositionListener(SplashTemplate splashTemplate) {
      this.template = splashTemplate;
   }

   @Override
   public void onPositionChanged(int i) {
      // Integer division, so 2999 gives 2 and 3000 gives 3; repeated callbacks within the same
      // unit are collapsed by the check below.
      int position = i / 1000;
      if (position != this.template.lastPlayPosition) {
         this.template.lastPlayPosition = position;
         ExposeManager.getInstance();
         int playPosition = this.template.lastPlayPosition;
         INativeAd adData = this.template.adData;
         if (adData != null && adData instanceof UnifyAdInfo) {
            LogUtils.d("ExposeManager", "reportPlayEvent ... pos = " + playPosition);
            List<IMonitorInfo> playingMonitorList = ((UnifyAdInfo) adData).getPlayingMonitorList();
            List<String> urls = new ArrayList<>();
            // A null monitor list still leads to a report with an empty URL list.
            if (playingMonitorList != null) {
               for (IMonitorInfo info : playingMonitorList) {
                  if (playPosition == info.getTime()) {
                     urls.add(info.getUrl());
                  }
               }
            }
            ExposeManager.reportMonitorUrls(urls);
         }
      }
   }
}
