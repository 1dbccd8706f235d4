/*
 * Image view that shows the bf_loading frame animation but never starts it on its own. Callers
 * drive it with startAnimation and stopAnimation, and both do nothing while no drawable is set.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitanor.common.R;

public class HeaderLoadingImageView extends AppCompatImageView {
  public AnimationDrawable drawable;

  public HeaderLoadingImageView(Context context) {
    super(context);
    initDrawable(null);
  }

  public HeaderLoadingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDrawable(attrs);
  }

  public HeaderLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDrawable(attrs);
  }

  /** 停止loading动画 */
  public void stopAnimation() {
    if (drawable != null) {
      drawable.stop();
    }
  }

  /**
   * bf_loading must be an animation-list drawable, or the cast throws ClassCastException. The
   * drawable is set as the image but left stopped.
   */
  public final void initDrawable(AttributeSet attrs) {
    // 需要开启的动画frameDrawable
    drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bf_loading);
    setImageDrawable(drawable);
  }

  public void startAnimation() {
    if (drawable != null) {
      drawable.start();
    }
  }
}
