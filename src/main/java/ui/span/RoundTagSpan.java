/*
 * Draws text as a tag: a rounded outline 16dp tall with the text centered inside. The constructor
 * strips the first and last character of the text, stores sizes via initialize, measures the width
 * and then builds paints; draw and getSize use that width and height. color and textColor are
 * resource ids, turned into color values with ContextCompat.
 */
package ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.R;

public class   RoundTagSpan extends ReplacementSpan {


    public int color;
    public float textSize;
    public Context context;
    public String text;

    public float height;

    public float radius;

    public int textColor ;

    public float padding;
    public float width;

    public Paint textPaint;
    public Paint bgPaint;

    public RoundTagSpan(Context context, int color, String text) {

        // Null or empty text returns before initialize and leaves every field at its default, so
        // width and padding are 0 and getSize returns 0.
        if(TextUtils.isEmpty(text))
        {
            return;
        }

        //去掉首尾各一个字符
        String texts=  text.substring(1, text.length() - 1);
        initialize(context, color, texts);


        width = measureWidth(texts);


        initPaints();
    }

    /**
     * Text longer than one character gets its pixel bounds plus 3dp on each side; at density 2,
     * 40px of text gives 40 + 6 * 2 = 52px. A single character returns height instead, which makes
     * a square tag, so initialize must have run first.
     */
    public final float measureWidth(String texts) {
        if (texts.length() > 1) {

            Rect bounds = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.getTextBounds(texts, 0, texts.length(), bounds);
            float tplus = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                3,
                                context.getResources().getDisplayMetrics()
                            );
            return bounds.width() + tplus * 2f;

        } else {

            return height;

        }

    }

    public final void initialize(Context context, int color, String text) {
        this.context = context.getApplicationContext();
        this.color = color;
        this.text = text;
        this.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                this.context.getResources().getDisplayMetrics()
        );

        this.padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                this.context.getResources().getDisplayMetrics()
        );

        this.radius= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                this.context.getResources().getDisplayMetrics()
        );

        this.textSize= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12,
                this.context.getResources().getDisplayMetrics()
        );

        textColor = R.color.colorPrimary;
    }

    public final void initPaints() {


        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context, color));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(context, textColor));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Takes dp and converts it to pixels. Only getSize reads padding, so this changes the gap
     * after the tag, not the tag itself.
     */
    public void setPadding(int padding) {
        this.padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                padding,
                this.context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Paint mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, color));
        mPaint.setStyle(Paint.Style.STROKE);
        // The outline is stroked 1dp wide, not filled.
        mPaint.setStrokeWidth(SizeUtils.dp2px(1.0F));
        mPaint.setAntiAlias(true);

        //获取字体的度量标准
        Paint.FontMetrics fm = paint.getFontMetrics();

        //圆角矩形在文字行内垂直居中
        float transY = y+(fm.descent - fm.ascent -height)/2  + fm.ascent;

        RectF roundRect = new RectF(1+x, transY, x +width, transY+height);
        canvas.drawRoundRect(roundRect, radius, radius, mPaint);




        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(ContextCompat.getColor(context, textColor));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //文字在圆角矩形内垂直居中，ffm.top 是负数
        Paint.FontMetrics ffm = mTextPaint.getFontMetrics();
        // Baseline offset inside the box: half the free space (height minus the text's
        // top-to-bottom extent), plus -top, which is the distance from the text top down to its
        // baseline.
        float tmy = (this.height-(ffm.bottom-ffm.top))/2+(-ffm.top);


        // With center alignment, x + width / 2 puts the middle of the text at the middle of the
        // box.
        canvas.drawText(this.text,x + width / 2

                        ,
                        transY+tmy

                        ,mTextPaint );

    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {

        // Reserves the tag width plus padding, leaving padding as blank space after the box; fm is
        // left unchanged.
        return (int) (width+padding);
    }
}
