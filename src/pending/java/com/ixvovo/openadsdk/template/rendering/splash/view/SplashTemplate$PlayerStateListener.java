/*
 * Forwards each state change from the video view to SplashTemplate.onPlayerStateChanged, which
 * tracks prepare and cover readiness and reports playback errors; the player argument is unused.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import player.VideoPlayer;
import player.VideoStateListener;

import com.ixvovo.openadsdk.player.core.PlayerState;

public final class SplashTemplate$PlayerStateListener implements VideoStateListener {
   public final SplashTemplate this$0;

   public SplashTemplate$PlayerStateListener(SplashTemplate splashTemplate) {
      this.this$0 = splashTemplate;
   }

   @Override
   public void onStateChanged(VideoPlayer videoPlayer, PlayerState playerState) {
      this.this$0.onPlayerStateChanged(playerState);
   }
}
