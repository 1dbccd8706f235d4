/*
 * Clickable span that only restyles its text: it paints the text in the stored color, a green
 * resource by default, and turns off the underline. Clicks do nothing.
 */
package ui.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.R;

public class TextClickSpan extends ClickableSpan {

    public Context context;
    public int color;
    public String text;

    public TextClickSpan(Context context, String text) {
        this(context, text, ContextCompat.getColor(context, R.color.green_31BC63));
    }

    public TextClickSpan(Context context,  String text, int color) {
        this.context = context;
        this.color = color;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call first applies the default link color and underline, so the two settings
        // after it override those.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
