/*
 * Pairs an int style with an untyped value so that one list can mix feed entries of different
 * kinds. Readers must check style before casting value, since the field itself carries no type.
 */
package com.mitanor.market.repository.entry.attention;

/**
 * 我的关注类型
 */

public class AttentionInfo {
    private int style;
    private Object value;

    public int getStyle() {
        return style;
    }

    public Object getValue() {
        return value;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
