/*
 * Clickable span that paints its text in one chosen color with no underline; its click handler is
 * empty, so a tap does nothing unless a subclass overrides onClick.
 */
package app.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.R;

/**
 * 通过设置setMovementMethod进行实现
 * setMovementMethod(LinkMovementMethod.getInstance())
 */
public class ColorLinkSpan extends ClickableSpan {
    public Context context;
    public String text;
    public int color;

    public ColorLinkSpan(Context context, String text) {
        // Falls back to the green_31BC63 color resource when no color is given.
        this(context, text, ContextCompat.getColor(context, R.color.green_31BC63));
    }

    public ColorLinkSpan(Context context, String text, int color) {
        this.context = context;
        this.color = color;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View widget) { // 常规的点击事件

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call sets the link color and underline first; the two lines after it override
        // both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);//去掉下划线
    }
}
