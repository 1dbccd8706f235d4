package com.mitanor.richeditor.span;

import android.text.style.UnderlineSpan;

import com.mitanor.richeditor.enumtype.InlineSpanEnum;

/**
 * 下划线
 */
public class CustomUnderlineSpan extends UnderlineSpan implements RichSpan {

    @Override
    public String getType() {
        return InlineSpanEnum.underline;
    }
}
