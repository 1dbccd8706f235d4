/*
 * Tick callback handed to the countdown component; it keeps a template reference and defines no
 * methods of its own.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import countdown.CountDownComponent;

public final class SplashTemplate$CountDownTickListener implements CountDownComponent.TickListener {
   public final SplashTemplate template;

   public SplashTemplate$CountDownTickListener(SplashTemplate splashTemplate) {
      this.template = splashTemplate;
   }
}
