/*
 * Countdown completion callback: when the timer runs out it closes the splash through
 * onCloseClicked, which also reports the close monitors.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import countdown.CountDownComponent;

public final class SplashTemplate$CountDownFinishListener implements CountDownComponent.FinishListener {
   public final SplashTemplate template;

   public SplashTemplate$CountDownFinishListener(SplashTemplate splashTemplate) {
      this.template = splashTemplate;
   }

   @Override
   public void onFinish() {
      this.template.onCloseClicked();
   }
}
