/*
 * Draws a download button as a rounded rectangle with an optional border and centered text, with
 * colors picked by state. setProgressAndText animates currentProgress toward a target over 200 ms,
 * and each frame stores the value and requests a redraw. onDraw reads currentProgress to fill the
 * progressed width and to split the text color at the progress edge. Apart from setCurrentText,
 * the plain setters only store values and do not redraw, so a later invalidate is needed to show
 * them. In the layout editor no attributes or paints are set up and onDraw returns early.
 */
package com.mitanor.market.download.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

/**
 * description：下载进度按钮，按状态绘制背景、进度与文字
 */
public class DownloadProgressButton extends AppCompatTextView {

    /**
     * Shared paint for the border and fills; onDraw resets its style, color and xfermode before
     * each use.
     */
    public Paint paint;
    //外圈的圆角半径
    public float buttonRadius;
    //按钮的矩形的RectF
    public RectF buttonRect;
    //按钮的背景颜色(初始化时候的背景颜色)
    public int backgroundInitColor;
    //下载时凹下去的背景色
    public int backgroundColor;

    //下载完成背景色
    public int backgroundSecondColor;

    //初始化时候的文字颜色
    public int textInitColor;
    //进度覆盖处的文字颜色
    public int textCoverColor;
    //文字的颜色
    public int textColor;
    //按钮外层边框的颜色
    public int borderColor;
    //按钮的状态
    public int state;
    //按钮外圈边框的宽带
    public float borderWidth;
    //是否显示边框
    public boolean showBorder;
    //当前的进度百分比
    public float currentProgress;
    //最近设置的目标进度百分比
    public float progressPercent;
    //当前正在运行的进度动画
    private ValueAnimator progressAnimator;
    //文字的大小
    public float downloadTextSize;
    //渐变色
    public LinearGradient textShader;

    /**
     * 显示的文字
     **/
    public CharSequence currentText;
    /**
     * 文字画笔
     **/
    public volatile Paint textPaint;

    /**
     * State values read by onDraw; any other value falls into the default branch and is drawn like
     * STATE_NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    public static final int ANIMATION_DURATION = 250;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In edit mode paint and textPaint stay null, which is why onDraw returns before touching
        // them there.
        if (!isInEditMode()) {
            initAttributes(context, attrs);
            initPaints();
        }
    }

    /**
     * Runs once per animation frame. It calls invalidate on the main thread and postInvalidate on
     * any other thread, because invalidate must be called from the UI thread.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        currentProgress = (float) valueAnimator.getAnimatedValue();
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    /**
     * 初始化属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // The plain indices 0 to 10 used below are positions in the generated
        // DownloadProgressButton styleable array, so they shift if that array's order changes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        try {
            backgroundInitColor = attributes.getColor(1, ContextCompat.getColor(getContext(), com.mitanor.market.R.color.green_31BC63));
            backgroundColor = attributes.getColor(0, ContextCompat.getColor(getContext(), com.mitanor.market.R.color.green_31BC63));
            backgroundSecondColor = attributes.getColor(2, ContextCompat.getColor(getContext(), com.mitanor.market.R.color.white));
            buttonRadius = attributes.getDimension(5, 0);
            // These defaults reuse backgroundColor, so it has to be read before them.
            textInitColor = attributes.getColor(9, backgroundColor);
            textColor = attributes.getColor(7, backgroundColor);
            borderColor = attributes.getColor(3, backgroundColor);
            textCoverColor = attributes.getColor(8, ContextCompat.getColor(getContext(), com.mitanor.market.R.color.white));
            borderWidth = attributes.getDimension(4, SizeUtils.dp2px(2.0f));
            downloadTextSize = attributes.getDimensionPixelSize(10, SizeUtils.sp2px(12.0f));
            showBorder = attributes.getBoolean(6, true);
            state = STATE_NORMAL;
            currentText = "下载";
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            attributes.recycle();
        }
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(downloadTextSize);
        // Draws the view into an offscreen software layer, so the SRC_ATOP fill in onDraw
        // composites only against the button's own pixels; textPaint is used when that layer is
        // drawn out.
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundInitColor() {
        return backgroundInitColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float getButtonRadius() {
        return buttonRadius;
    }

    public float getDownloadTextSize() {
        return downloadTextSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextCoverColor() {
        return textCoverColor;
    }

    public int getTextInitColor() {
        return textInitColor;
    }

    /**
     * 设置当前的进度百分比
     *
     * @param progressPercent
     */
    public void setProgressAndText(float progressPercent, String text) {
        this.currentText = text;
        this.progressPercent = progressPercent;
        // Cancels the previous animation so two animators do not both write currentProgress.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Starts from the current drawn value. If progress was midway at 45 while heading to 50
        // and 60 arrives, it eases 45→60 over 200 ms; onDraw expects values from 0 to 100.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentProgress, progressPercent).setDuration(200);
        valueAnimator.addUpdateListener(this::onAnimationUpdate);
        progressAnimator = valueAnimator;
        valueAnimator.start();
        // Redraws at once so the new text shows before the first animation frame.
        invalidate();
    }

    @SuppressLint({"DrawAllocation", "SwitchIntDef"})
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        buttonRect = new RectF();
        // Insets by borderWidth when a border is shown, so the stroke, which is centered on the
        // rect edge, stays inside the view.
        buttonRect.left = showBorder ? borderWidth : 0; //左上角x
        buttonRect.top = showBorder ? borderWidth : 0;//左上角y
        buttonRect.right = getMeasuredWidth() - (showBorder ? borderWidth : 0); // 右下角x
        buttonRect.bottom = getMeasuredHeight() - (showBorder ? borderWidth : 0);// 右下角y

        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(buttonRect, buttonRadius, buttonRadius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        //处理字体居中问题
        float baseY = canvas.getHeight() / 2 - (textPaint.descent() / 2 + textPaint.ascent() / 2);
        if (currentText == null) {
            // Null text becomes empty, so measureText gives 0 and nothing is drawn instead of
            // failing.
            currentText = "";
        }
        float textWidth = textPaint.measureText(currentText.toString());
        switch (state) {
            case STATE_NORMAL:
            default:
                //对按钮的背景色进行填充
                paint.setColor(backgroundInitColor);
                canvas.drawRoundRect(buttonRect, buttonRadius, buttonRadius, paint);
                textPaint.setShader(null);
                textPaint.setColor(textInitColor);
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseY, textPaint);
                break;
            case STATE_PROGRESS:
            case STATE_PAUSE:
                //对按钮的背景色进行填充
                paint.setColor(backgroundColor);
                canvas.save();
                canvas.drawRoundRect(buttonRect, buttonRadius, buttonRadius, paint);

                //对前景色画直角矩形,先画一个背景，用作填充空白部分
                PorterDuffXfermode porterDuffXfermode =
                        new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                paint.setColor(backgroundSecondColor);
                // SRC_ATOP paints only where the rounded background already has pixels, so the
                // square-cornered progress rect takes on the rounded shape.
                paint.setXfermode(porterDuffXfermode);
                //对当前的背景色进行填充
                canvas.drawRect(buttonRect.left, buttonRect.top, buttonRect.right * (currentProgress / 100), buttonRect.bottom, paint);
                canvas.restore();
                // Clears the xfermode so later border and fill draws composite normally.
                paint.setXfermode(null);

                float progressPx = getMeasuredWidth() * (currentProgress / 100);

                float progressPxLeft = (getMeasuredWidth() >> 1) - textWidth / 2;
                float progressPxRight = (getMeasuredWidth() >> 1) + textWidth / 2;
                // Fraction of the text width left of the progress edge. With width 200 and
                // textWidth 40: left 80, right 120; progress 50 gives progressPx 100, so percent =
                // 20/40 = 0.5.
                float percent = (progressPx - progressPxLeft) / textWidth;

                // Edge before the text: all text is in textColor. Edge inside the text: a split
                // gradient. Edge past the text: all text is in textCoverColor.
                if (progressPx <= progressPxLeft) {
                    textPaint.setShader(null);
                    textPaint.setColor(textColor);
                } else if (progressPxLeft < progressPx && progressPx <= progressPxRight) {
                    // Color stops at percent and percent + 0.001 give a near-hard edge, with
                    // textCoverColor left of the progress line and textColor right of it; CLAMP
                    // extends the end colors outward.
                    textShader =
                            new LinearGradient((getMeasuredWidth() - textWidth) / 2, 0,
                                    (getMeasuredWidth() + textWidth) / 2, 0,
                                    new int[]{textCoverColor, textColor},
                                    new float[]{percent, percent + 0.001f},
                                    Shader.TileMode.CLAMP);
                    textPaint.setColor(textColor);
                    textPaint.setShader(textShader);
                } else {
                    textPaint.setShader(null);
                    textPaint.setColor(textCoverColor);
                }
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseY, textPaint);
                break;
            // Ignores progress and draws a full fill with cover-colored text.
            case STATE_FINISH:
                //对按钮的背景色进行填充
                paint.setColor(backgroundSecondColor);
                canvas.drawRoundRect(buttonRect, buttonRadius, buttonRadius, paint);

                textPaint.setShader(null);
                textPaint.setColor(textCoverColor);
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseY, textPaint);
                break;
        }

    }


    @Override
    public void setBackgroundColor(int color) {
        // Does not call super, so the View's own background is untouched; the color is used only
        // for the progress and pause fill, and no redraw is requested.
        this.backgroundColor = color;
    }

    public void setBackgroundInitColor(int backgroundInitColor) {
        this.backgroundInitColor = backgroundInitColor;
    }

    public void setBackgroundSecondColor(int backgroundColor) {
        this.backgroundSecondColor = backgroundColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Takes dp and converts to px, while the XML attribute is already read as a dimension; for
     * example 2 becomes dp2px(2).
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = SizeUtils.dp2px(borderWidth);
    }

    public void setButtonRadius(float buttonRadius) {
        this.buttonRadius = buttonRadius;
    }

    public void setCurrentText(CharSequence currentText) {
        this.currentText = currentText;
        invalidate();
    }

    public void setDownloadTextSize(float downloadTextSize) {
        this.downloadTextSize = downloadTextSize;
    }

    /**
     * Sets the drawn value directly, without animation or redraw; a running animator overwrites it
     * on its next frame.
     */
    public void setProgress(int progress) {
        this.currentProgress = progress;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    /**
     * Does not redraw; values outside 0 to 3 are drawn as STATE_NORMAL.
     */
    public void setState(int mState) {
        this.state = mState;
    }

    @Override
    public void setTextColor(int textColor) {
        // Does not call super, so the TextView's own text color is unchanged; this color is used
        // for uncovered text while in progress or pause.
        this.textColor = textColor;
    }

    public void setTextCoverColor(int textCoverColor) {
        this.textCoverColor = textCoverColor;
    }

    public void setTextInitColor(int textInitColor) {
        this.textInitColor = textInitColor;
    }
}
