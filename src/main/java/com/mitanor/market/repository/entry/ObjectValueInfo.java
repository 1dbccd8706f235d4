/*
 * Pairs an int style with a value typed as Object, so readers must check or cast the runtime type
 * of value.
 */
package com.mitanor.market.repository.entry;

public class ObjectValueInfo {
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
