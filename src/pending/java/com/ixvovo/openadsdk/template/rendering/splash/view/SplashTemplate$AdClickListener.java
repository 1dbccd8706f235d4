/*
 * Click handler that render installs on the click-message container. It reports the click with the
 * root view, stops countdown and video through notifyViewClick, then opens the ad target through
 * handleAdClick.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.view.View;

import listener.SplashAdListener;

public final class SplashTemplate$AdClickListener implements View.OnClickListener {
   public final SplashTemplate this$0;

   public SplashTemplate$AdClickListener(SplashTemplate splashTemplate) {
      this.this$0 = splashTemplate;
   }

   @Override
   public void onClick(View view) {
      SplashAdListener splashAdLoadListener = this.this$0.adListener;
      if (splashAdLoadListener != null) {
         splashAdLoadListener.onClicked(this.this$0.rootView);
      }

      this.this$0.notifyViewClick();
      this.this$0.handleAdClick();
   }
}
