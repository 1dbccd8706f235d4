/*
 * Paints a copy of a target view, or else a left-to-right shadow gradient followed by an optional
 * solid fill. When a live target is set, onDraw draws that view onto this view's canvas. Otherwise
 * the gradient covers the first shadowWidth pixels and, if a color has been set, the rest of the
 * width is filled with it.
 */
package app.swipeback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

import java.lang.ref.WeakReference;

public class ShadowView extends View {

	/**
	 * The target is held weakly so this view does not keep it alive, and a cleared reference falls
	 * back to drawing the shadow.
	 */
	public WeakReference<View> targetView;

	public Paint shadowPaint;

	public Drawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0x00000000,0x17000000,0x43000000});

	public int shadowWidth;
	
	public ShadowView(Context context) {
		super(context);
	}

	public void setShadowWidth(int width){
		this.shadowWidth = width;
	}
	
	public void setTargetView(View targetView) {
		this.targetView = new WeakReference<>(targetView);
		invalidate();
	}

	public void setShadowColor(@ColorInt int color) {
		if (shadowPaint == null) {
			shadowPaint = new Paint();
			shadowPaint.setAntiAlias(true);
		}
		// A color of 0 is replaced with white.
		shadowPaint.setColor(color == 0 ? Color.WHITE : color);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if ((targetView != null) && (targetView.get() != null)) {
			targetView.get().draw(canvas);
		} else {
			shadowDrawable.setBounds(0, 0, shadowWidth, getMeasuredHeight());
			shadowDrawable.draw(canvas);
			if (shadowPaint != null) {
				canvas.drawRect(shadowWidth, 0, getMeasuredWidth(), getMeasuredHeight(), shadowPaint);
			}
		}
	}

}
