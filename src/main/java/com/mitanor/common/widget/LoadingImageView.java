/*
 * Image view that plays the bf_loading frame animation without help from callers. It starts at
 * construction, restarts whenever the view is attached to a window and stops when the view is
 * detached. startAnimation and stopAnimation let callers pause or resume it in between.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitanor.common.R;

public class LoadingImageView extends AppCompatImageView {

    public AnimationDrawable drawable;

    public LoadingImageView(Context context) {
        super(context);
        initDrawable(null);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(attrs);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(attrs);
    }

    /**
     * 停止loading动画
     */
    public void stopAnimation() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    /**
     * bf_loading must be an animation-list drawable, or the cast throws ClassCastException.
     */
    public final void initDrawable(AttributeSet attrs) {
        // 需要开启的动画frameDrawable
        drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bf_loading);
        setImageDrawable(drawable);
        drawable.start();
    }

    public void startAnimation() {
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawable != null) {
            drawable.stop();
        }
    }
}
