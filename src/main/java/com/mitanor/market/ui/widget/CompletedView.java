/*
 * Draws a filled disc, a full background ring around it and, once progress is above zero, a
 * progress arc with a fixed centered label. Sizes and colors are read from styled attributes at
 * construction, and the paints are built from them once. After that only mProgress changes,
 * through setProgress. The center comes from the current width and height on every draw, so the
 * rings stay centered at any layout size.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.market.R;

public class CompletedView extends View {

    // 画笔对象
    private Paint mCirclePaint;
    private Paint mBackPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;

    // 控件中心点
    private int mCenterX;
    private int mCenterY;
    // 控件半径
    private float mRadius;
    // 圆环宽度
    private float mStrokeWidth;
    // 控件圆的颜色
    private int mCircleColor;
    // 弧线颜色
    private int mProgressColor;
    // 背后弧线颜色
    private int mBackColor;

    private long mProgress;
    /**
     * The divisor for the sweep; no method changes it, so progress is always measured against
     * 5000.
     */
    private int mMaxProgress = 5000;
    private float mTextWidth;
    private float mTextHeight;
    /**
     * Radius of the centerline of both rings. With the defaults of 80 and 10 it is 85, so the
     * stroke covers radii 80 to 90 and its inner edge touches the disc.
     */
    private float mArcRadius;

    /**
     * This is the only constructor, so the view can be created only with an AttributeSet, as
     * during layout inflation.
     */
    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    /**
     * 描述：初始化参数.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // The values at indices 0 to 4 become the disc color, radius, background ring color,
        // progress color and stroke width; colors default to white, the radius to 80 and the
        // stroke to 10.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TasksCompletedView, 0, 0);
        mRadius = typedArray.getDimension(1,
                80);
        mStrokeWidth = typedArray
                .getDimension(4, 10);
        mCircleColor = typedArray.getColor(0,
                Color.WHITE);
        mProgressColor = typedArray.getColor(3,
                Color.WHITE);
        mBackColor = typedArray.getColor(2,
                Color.WHITE);
        typedArray.recycle();
        //背后弧线的圆为的半径取控件圆圆半径加背后弧线宽度的一半最为贴近
        mArcRadius = mRadius + mStrokeWidth / 2;
    }

    private void initPaints() {
        // 控件实心圆的画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // 绘制背后弧线的画笔
        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setColor(mBackColor);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(mStrokeWidth);
        // 画进度弧线的画笔
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND); //设置线段是圆行的
        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mProgressColor);
        // This text size scales with the radius, but onDraw sets it to 30 before every label draw.
        mTextPaint.setTextSize(mRadius / 2);
        //计算文字高度
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCenterX = this.getWidth() / 2;
        mCenterY = this.getHeight() / 2;
        //绘制控件背景
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mCirclePaint);
        //绘制背后弧线
        RectF oval = new RectF();
        oval.left = (mCenterX - (mArcRadius)); // 左上角x
        oval.top = (mCenterY - (mArcRadius)); // 左上角y
        oval.right = ((mArcRadius) * 2 + (mCenterX - (mArcRadius))); // 右下角x
        oval.bottom = ((mArcRadius) * 2 + (mCenterY - (mArcRadius))); // 右下角y
        canvas.drawArc(oval, 0, 360, false, mBackPaint);
        // 绘制进度弧线，从顶部开始按进度比例扫过
        if (mProgress > 0) {
            oval = new RectF();
            oval.left = (mCenterX - (mArcRadius)); // 左上角x
            oval.top = (mCenterY - (mArcRadius)); // 左上角y
            oval.right = ((mArcRadius) * 2 + (mCenterX - (mArcRadius))); // 右下角x
            oval.bottom = ((mArcRadius) * 2 + (mCenterY - (mArcRadius))); // 右下角y
            // The arc starts at -90 degrees, the top, and sweeps clockwise by progress over max
            // times 360; a progress of 1250 gives 90 degrees.
            canvas.drawArc(oval, -90, ((float) mProgress / mMaxProgress) * 360, false, mProgressPaint);
            //绘制文字
            mTextPaint.setTextSize(30);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            mTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
            mTextWidth = mTextPaint.measureText("跳过", 0, "跳过".length());
            // The label is centered horizontally by subtracting half its measured width; adding a
            // third of the text height to the center y lowers the baseline so the glyphs sit
            // roughly on the center.
            canvas.drawText("跳过", mCenterX - mTextWidth / 2, mCenterY + mTextHeight / 3, mTextPaint);
        }
    }

    /**
     * 描述：设置进度，可在非UI线程调用.
     *
     * @param progress the progress
     */
    public void setProgress(long progress) {
        mProgress = progress;
        postInvalidate();
    }
}
