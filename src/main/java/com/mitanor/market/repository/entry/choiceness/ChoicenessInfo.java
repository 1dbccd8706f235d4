/*
 * Pairs an int style with a value typed as Object; reading the value needs a cast, and nothing
 * here ties its type to the style.
 */
package com.mitanor.market.repository.entry.choiceness;

/**
 * 精选信息
 */

public class ChoicenessInfo {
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
