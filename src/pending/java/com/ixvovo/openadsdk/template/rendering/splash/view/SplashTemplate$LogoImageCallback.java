/*
 * Image-loader callback for the DSP logo that render requests. A loaded bitmap is shown in
 * dspLogo; a failure leaves the logo view as it was.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.graphics.Bitmap;

import com.ixvovo.openadsdk.image.IImageCallBack;

final class SplashTemplate$LogoImageCallback implements IImageCallBack {
   public final SplashTemplate this$0;

   public SplashTemplate$LogoImageCallback(SplashTemplate splashTemplate) {
      this.this$0 = splashTemplate;
   }

   @Override
   public void onSuccess(Bitmap bitmap) {
      this.this$0.dspLogo.setImageBitmap(bitmap);
   }

   @Override
   public void onFailure(String msg) {
   }
}
