/*
 * Image span that draws its drawable vertically centered on the text line rather than resting on
 * the baseline or bottom; its width still comes from the inherited ImageSpan sizing.
 */
package ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan
{
    public static final String TAG = "CenterAlignImageSpan";

    public CenterAlignImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint)
    {
        //设置要显示图片
        Drawable drawable = getDrawable();

        //getFontMetricsInt导出字体的度量标准
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        //使图片在文字行内垂直居中
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);

        //保存图层当前状态
        canvas.save();
        //转移坐标系
        canvas.translate(x, transY);

        //绘制到画布中
        drawable.draw(canvas);

        //恢复之前的状态
        canvas.restore();

    }
}
