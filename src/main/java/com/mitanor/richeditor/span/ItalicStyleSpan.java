package com.mitanor.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.mitanor.richeditor.enumtype.InlineSpanEnum;

/**
 * 斜体
 */
public class ItalicStyleSpan extends StyleSpan implements RichSpan {

    public ItalicStyleSpan() {
        super(Typeface.ITALIC);
    }

    @Override
    public String getType() {
        return InlineSpanEnum.italic;
    }
}
