/*
 * A splash template that adds a shake-detection view near the bottom of the root view and treats a
 * detected shake as an ad click. initView first runs the base setup. It then builds the ShakeView
 * from the ad's interaction settings and overwrites the title with the shake prompt. Finally it
 * wires the shake callback into the same path the base click listener uses: listener notification,
 * then notifyViewClick, then handleAdClick.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.entity.insight.AdInteractInfo;
import com.ixvovo.openadsdk.shake.view.ShakeView;
import com.talnobex.appsdkdex.R;

import listener.SplashAdListener;
import shake.ShakeInfo;
import shake.ShakeListener;
import util.AdUtils;

public final class ShakeSplashTemplate extends SplashTemplate {
   public ShakeView shakeView;

   public ShakeSplashTemplate(Context context, ViewGroup splashRootView, INativeAd adData) {
      super(context, splashRootView, adData);
   }

   @Override
   public final void initView() {
      // The base setup must run first, because it binds titleText and the other views that the
      // code below reads.
      super.initView();
      if (this.findClickMessageContainer() != null) {
         this.findClickMessageContainer().setVisibility(View.VISIBLE);
      }

      this.shakeView = new ShakeView(this.context);
      // Stays null when adData is null or has no interaction info, so the ShakeView then receives
      // null rather than a ShakeInfo.
      ShakeInfo shakeInfo = null;
      UnifyAdInfo unifyAdInfo = (UnifyAdInfo)this.adData;
      ShakeInfo shakeInfo2 = new ShakeInfo();
      if (unifyAdInfo != null && unifyAdInfo.getAdInteractInfo() != null) {
         AdInteractInfo adInteractInfo = unifyAdInfo.getAdInteractInfo();
         // Sensitivity must be a decimal integer string; otherwise, including on null, the
         // ShakeInfo default sensitivity is kept.
         try {
            shakeInfo2.sensitivity = Integer.parseInt(adInteractInfo.getSensitivity());
         } catch (NumberFormatException e) {
            // Keeps the default sensitivity.
         }
         // Two-way shake is on only for the exact string "1"; any other value, null included,
         // turns it off.
         shakeInfo2.twoWayShake = "1".equals(adInteractInfo.getTwoWayShake());
         shakeInfo = shakeInfo2;
      }

      this.shakeView.setShakeInfo(shakeInfo);
      // -2 is wrap-content, and constraints of 0 refer to the parent, so the view is centred
      // horizontally against the parent's bottom edge.
      final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -2);
      params.bottomToBottom = 0;
      params.leftToLeft = 0;
      params.rightToRight = 0;
      Context context = this.context;
      // Converts 120dp to pixels, rounding to the nearest pixel. At density 2.0 this gives
      // (int)(240 + 0.5) = 240; with no context the margin is 0.
      int margin = context == null ? 0 : (int)(context.getResources().getDisplayMetrics().density * 120.0F + 0.5F);
      params.bottomMargin = margin;
      this.shakeView.setVisibility(View.VISIBLE);
      // The view itself takes no clicks; the shake callback below is its only click path.
      this.shakeView.setClickable(false);
      this.rootView.addView(this.shakeView, params);
      String pre = this.context.getResources().getString(R.string.fanti_ad_splash_shake_tips_pre);
      String next = AdUtils.getAdName((UnifyAdInfo)this.adData, this.context);
      String str = pre + next;
      // Replaces the click prompt that the base initView set with the shake prompt followed by the
      // ad name.
      this.titleText.setText(str);
      this.shakeView.setShakeListener(new ShakeListener() {
         @Override
         public void onShake() {
            SplashAdListener splashAdLoadListener = ShakeSplashTemplate.this.adListener;
            if (splashAdLoadListener != null) {
               splashAdLoadListener.onShakeClicked();
            }

            ShakeSplashTemplate.this.notifyViewClick();
            ShakeSplashTemplate.this.handleAdClick();
         }
      });
   }
}
