/*
 * A splash template that adds nothing to SplashTemplate, so rendering, clicks, skip and countdown
 * all follow the base behaviour.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvovo.openadsdk.api.INativeAd;

public final class BasicSplashTemplate extends SplashTemplate {
   public BasicSplashTemplate(Context context, ViewGroup splashRootView, INativeAd adData) {
      super(context, splashRootView, adData);
   }
}
