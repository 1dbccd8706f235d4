package com.mitanor.richeditor.listener;

/**
 * Called with the clicked span (ClickableTextSpan or ClickableDrawableSpan).
 */
public interface OnRichClickListener<T> {
    void onRichClick(T span);
}
