package com.mitanor.richeditor.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.mitanor.richeditor.listener.OnRichClickListener;
import com.mitanor.richeditor.model.RichBlockBean;

/**
 * Clickable text (at, topic, link, ...) carrying its inline entity; the type is the entity's.
 */
public class ClickableTextSpan extends ClickableSpan implements RichSpan {
    public final RichBlockBean.InlineStyleEntity inlineStyleEntity;
    public OnRichClickListener onRichClickListener;

    public ClickableTextSpan(RichBlockBean.InlineStyleEntity inlineStyleEntity) {
        this.inlineStyleEntity = inlineStyleEntity;
    }

    public RichBlockBean.InlineStyleEntity getInlineStyleEntity() {
        return inlineStyleEntity;
    }

    @Override
    public String getType() {
        return inlineStyleEntity.getInlineType();
    }

    public void setOnRichClickListener(OnRichClickListener onRichClickListener) {
        this.onRichClickListener = onRichClickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onRichClickListener != null) {
            onRichClickListener.onRichClick(this);
        }
    }

    /**
     * The entity's colour (e.g. "#31BC63") when it has one, never underlined.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        String textColor = inlineStyleEntity.getTextColor();
        if (!TextUtils.isEmpty(textColor)) {
            try {
                ds.setColor(Color.parseColor(textColor));
            } catch (IllegalArgumentException ignored) {
            }
        }
        ds.setUnderlineText(false);
    }
}
