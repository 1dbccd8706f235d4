package com.mitanor.richeditor.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import com.mitanor.richeditor.listener.OnRichClickListener;
import com.mitanor.richeditor.model.RichBlockBean;

/**
 * Inline image (emoji, link icon) carrying its inline entity; the link movements call onClick.
 * Not a RichSpan: the editor reads these separately.
 */
public class ClickableDrawableSpan extends ImageSpan {
    public final RichBlockBean.InlineStyleEntity inlineStyleEntity;
    public OnRichClickListener onRichClickListener;

    public ClickableDrawableSpan(Drawable drawable, RichBlockBean.InlineStyleEntity inlineStyleEntity) {
        super(drawable, ALIGN_BASELINE);
        this.inlineStyleEntity = inlineStyleEntity;
    }

    public RichBlockBean.InlineStyleEntity getInlineStyleEntity() {
        return inlineStyleEntity;
    }

    public void setOnRichClickListener(OnRichClickListener onRichClickListener) {
        this.onRichClickListener = onRichClickListener;
    }

    public void onClick(View widget) {
        if (onRichClickListener != null) {
            onRichClickListener.onRichClick(this);
        }
    }
}
