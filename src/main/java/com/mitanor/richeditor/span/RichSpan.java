package com.mitanor.richeditor.span;

/**
 * A span the editor turns into an inline style entity; the type is an InlineSpanEnum tag.
 */
public interface RichSpan {
    String getType();
}
