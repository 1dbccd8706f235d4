package com.mitanor.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.mitanor.richeditor.enumtype.InlineSpanEnum;

/**
 * 粗体
 */
public class BoldStyleSpan extends StyleSpan implements RichSpan {

    public BoldStyleSpan() {
        super(Typeface.BOLD);
    }

    @Override
    public String getType() {
        return InlineSpanEnum.bold;
    }
}
