package com.mitanor.richeditor.span;

import android.text.style.StrikethroughSpan;

import com.mitanor.richeditor.enumtype.InlineSpanEnum;

/**
 * 划线
 */
public class CustomStrikeThroughSpan extends StrikethroughSpan implements RichSpan {

    @Override
    public String getType() {
        return InlineSpanEnum.strikeThrough;
    }
}
