/*
 * Moves a value between a point above the centre and a point just past it, using two chained
 * animators. The downward leg accelerates, the upward leg decelerates, and the end of each leg
 * starts the other, so the cycle never stops on its own. onSizeChanged stores the view size. Each
 * onLayout then clamps the amplitude and offset, rebuilds both animators and starts the downward
 * leg. onDraw paints the logo at bitmapY.
 */
package com.mitanor.market.ui.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.mitanor.market.R;

/**
 * 上下弹跳的logo加载动画，图片取自R.mipmap.app_logo
 */
public class PointLoadingView extends View {
    private Paint paint;
    private ValueAnimator downAnimator, upAnimator;

    private int spacing = 10;
    private int TIME = 1500;   //动画时间
    /**
     * The distance in px above the centre where the upper turning point sits. It is clamped to the
     * view height in onLayout.
     */
    private int amplitude = 400; //振幅
    private int offset = 100; //下降时越过中线的高度
    private int margin = 40; //离顶部及底部的最小值

    private int viewWidth;
    private int viewHeight;

    private float bitmapY;

    public PointLoadingView(Context context) {
        this(context, null);
    }

    public PointLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        //设置图片抖动处理
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable is looked up on every frame. The cast requires the logo to be a
        // BitmapDrawable and throws ClassCastException otherwise.
        Drawable drawable = getResources().getDrawable(R.mipmap.app_logo);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The bitmap's left edge, not its centre, is placed at the horizontal middle.
        canvas.drawBitmap(bitmap, viewWidth / 2, bitmapY, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bitmapY = viewHeight / 2 - amplitude;
        // For a height of 600, half is 300. An amplitude of 400 exceeds 300 - 20, so it becomes
        // 300 - 40 = 260. Because 260 <= 300, the offset becomes 260 / 3 - 10 = 76. Both values
        // can only shrink, so repeated layout passes never grow them back.
        if (amplitude > viewHeight / 2 - margin / 2) {
            amplitude = viewHeight / 2 - margin;
        }
        if (amplitude <= offset * 3) {
            offset = amplitude / 3 - 10;
        }
        //init Animator
        initAnimators();
        // Each layout pass replaces both animators with new ones and starts the downward leg
        // again.
        startLoading();
    }

    /**
     * In a layout pass, onSizeChanged runs before onLayout, so the stored width and height are
     * already current when the clamps above use them.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    private void initAnimators() {
        // The downward leg runs from centre - amplitude to centre + offset over TIME ms. The
        // upward leg below covers the same range in reverse.
        downAnimator = ValueAnimator.ofFloat(viewHeight / 2 - amplitude, viewHeight / 2 + offset);
        downAnimator.setDuration(TIME);
        downAnimator.setInterpolator(new AccelerateInterpolator());
        // The end of the down leg starts the up leg, and the end of the up leg starts the down leg
        // again. This gives an endless loop without a repeat count.
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startReverse();
            }
        });

        upAnimator = ValueAnimator.ofFloat(viewHeight / 2 + offset, viewHeight / 2 - amplitude);
        upAnimator.setInterpolator(new DecelerateInterpolator());
        upAnimator.setDuration(TIME);
        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startLoading();
            }
        });
    }

    /**
     * Needs the animators built in onLayout; calling it before the first layout dereferences a
     * null animator.
     */
    public void startLoading() {
        downAnimator.start();
    }

    private void startReverse() {
        upAnimator.start();
    }
}
