/*
 * Replacement span that draws plain text in one color with no background. It takes the text after
 * the first comma of its input and removes the last character. The constructor resolves the color
 * from a resource id and converts the size from sp; draw and getSize both set the given paint to
 * that size and measure the stored text.
 */
package ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.mitanor.base.R;

public class   TagSpan extends ReplacementSpan {


    public int color;
    public float textSize;
    public Context context;
    public String text;

    public int padding= 0;


    public TagSpan(Context context,  String text) {
        this(context,R.color.green_31BC63,text,13);
    }

    public TagSpan(Context context, int color, String text, float textSize) {


        // Null or empty text returns early, leaving text, context and color unset.
        if(TextUtils.isEmpty(text))
        {
            return;
        }
        String[] src=  text.split(",");

        if(src.length==0)
        {
            return;
        }

        //取逗号后的部分并去掉最后一个字符
        this.text = src[1].substring(0, src[1].length() - 1);
        this.context = context;
        this.color=  ContextCompat.getColor(context, color);
        this.textSize= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, this.context.getResources().getDisplayMetrics());

    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //设置画笔字号
        paint.setTextSize(textSize);
        //开启抗锯齿
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);


        // With center alignment, the x passed to drawText is the middle of the text, so half the
        // measured width is added to x.
        float textWidth = paint.measureText(this.text) +padding;


        paint.setColor(color);
        //坐标设为文字左右的中间
        canvas.drawText(
                this.text
                ,        x + textWidth / 2
                ,y-padding

                , paint);


    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
//        手动设置画笔字号
        paint.setTextSize(textSize);
        //开启抗锯齿
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Measures the stored field text; the charSequence covered by the span is not measured.
        int textWidth = (int) paint.measureText(text, 0, text.length());
        return textWidth+padding;
    }
}
