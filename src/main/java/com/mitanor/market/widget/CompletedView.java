/*
 * Draws a round progress badge: a filled inner circle, a full background ring and, once progress
 * is above zero, a clockwise arc from twelve o'clock plus a centred label. Sizes and colours come
 * from styled attributes read once in the constructor, which then builds the paints from them.
 * setProgress stores the value and requests a redraw. onDraw recomputes the centre from the
 * current size each time, so the badge stays centred after any resize.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.market.R;

public class CompletedView extends View {

    /**
     * 画笔对象引用
     */
    public Paint fillPaint;
    /**
     * Both stroke paints use the same strokeWidth, so the progress arc covers the background ring
     * exactly.
     */
    public Paint ringPaint;
    public Paint progressPaint;

    /**
     * 圆环颜色
     */
    public int ringColor;

    /**
     * 圆环进度颜色
     */
    public int progressColor;

    /**
     * 填充颜色
     */
    public int fillColor;

    /**
     * 半径
     */
    public float circleRadius;

    /**
     * 圆环半径
     */
    public float arcRadius;

    /**
     * 圆环宽度
     */
    public float strokeWidth;

    /**
     * 总进度
     */
    public int MAX_PROGRESS = 5000;

    /**
     * 当前进度
     */
    public long progress;

    /**
     * 中间文字的画笔
     */
    public Paint textPaint;
    /**
     * 绘制时控制文本绘制的范围
     */
    public float textWidth;
    /**
     * Recomputed in onDraw at the label's actual text size.
     */
    public float textHeight;
    /**
     * The centre is set on each draw from the current width and height.
     */
    public int centerX;
    public int centerY;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read first because initPaints uses the colours, radius and stroke
        // width they set.
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * 初始化属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        // Defaults are in pixels: an 80 px radius, a 10 px stroke and white for all colours.
        circleRadius = typedArray.getDimension(10, 80);  //圆半径 半径大小
        strokeWidth = typedArray.getDimension(9, 10);  //画笔宽度 即圆环大小
        fillColor = typedArray.getColor(0, 0xFFFFFFFF);  //内圆颜色 即底圈颜色
        progressColor = typedArray.getColor(11, 0xFFFFFFFF);  //圆形颜色 即进度条颜色
        ringColor = typedArray.getColor(8, 0xFFFFFFFF); //圆环颜色
        typedArray.recycle();

        // A stroke is centred on its path, so adding half the stroke puts the ring's inner edge on
        // the fill circle's edge. With radius 80 and stroke 10, arcRadius is 85 and the ring spans
        // 80 to 90.
        arcRadius = circleRadius + strokeWidth / 2;
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        fillPaint.setColor(fillColor);// 设置画笔颜色
        fillPaint.setStyle(Paint.Style.FILL);// 内部为实心

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        ringPaint.setColor(ringColor);// 设置画笔颜色
        ringPaint.setStyle(Paint.Style.STROKE);// 空心圆环
        ringPaint.setStrokeWidth(strokeWidth);  //画笔宽度 即圆环大小

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);// 空心
        progressPaint.setStrokeWidth(strokeWidth);  //画笔宽度 即圆环大小
        // Round caps extend each end of the progress arc by half the stroke width beyond its
        // sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //画中间字的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 设置画笔的锯齿效果
        textPaint.setStyle(Paint.Style.FILL); // 内部为实心
        textPaint.setColor(progressColor);
        textPaint.setTextSize(circleRadius / 2.0f);


        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textHeight is measured here at text size circleRadius/2; onDraw measures it again at
        // the size it draws with.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 圆心为当前View的中心
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // 绘制内圆
        canvas.drawCircle(centerX, centerY, circleRadius, fillPaint);

        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF();
        oval.left = centerX - arcRadius;        // 左上角x
        oval.top = centerY - arcRadius;         // 左上角y
        // This equals centerX + arcRadius, so the bounds are a square of side 2 * arcRadius around
        // the centre.
        oval.right = centerX - arcRadius + arcRadius * 2; // 右下角x
        oval.bottom = centerY - arcRadius + arcRadius * 2; // 右下角y

        // 绘制圆弧，其中oval是圆弧的边界，
        canvas.drawArc(oval, 0, 360, false, ringPaint);  //绘制圆圈，进度条背景

        // Below or at zero progress only the fill and background ring show, with no arc and no
        // label.
        if (progress > 0) {
            // 用于定义的圆弧的形状和大小的界限
            RectF pOval = new RectF();
            pOval.left = centerX - arcRadius;             // 左上角x
            pOval.top = centerY - arcRadius;             // 左上角y
            pOval.right = centerX - arcRadius + arcRadius * 2; // 右下角x
            pOval.bottom = centerY - arcRadius + arcRadius * 2; // 右下角y

            // 绘制圆弧，其中oval是圆弧的边界，
            // startAngle=-90f，所以圆弧是从12点钟方向开始的
            // sweepAngle=360*progress/total
            // useCenter=false参数：如果传入的是true，则会绘制一个直达圆心的扇形区域，效果如饼图。
            // paint：绘制时所使用的画笔。
            // 这里应该注意的一点是：圆弧的角度方向和canvas坐标的旋转角度方向是一致的，
            // 在这里就是顺时针是正方向。
            canvas.drawArc(pOval, -90, (float) progress / MAX_PROGRESS * 360, false, progressPaint);  //根据进度画圆弧

            //画中间的字体
            textPaint.setTextSize(30);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            textHeight = (int) Math.ceil(fm.descent - fm.ascent);
            textWidth = textPaint.measureText("跳过", 0, 2);
            // The text is centred horizontally by half its width, and the baseline sits a third of
            // the text height below centre; for a height of 36 that is 12 px down.
            canvas.drawText("跳过", centerX - textWidth / 2, centerY + textHeight / 3, textPaint);
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
        // postInvalidate may be called from any thread, so progress can be pushed from a
        // background timer.
        postInvalidate();
    }
}
