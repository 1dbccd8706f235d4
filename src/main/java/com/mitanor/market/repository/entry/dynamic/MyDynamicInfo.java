/*
 * Pairs an int kind with an untyped value; getStyle and setStyle read and write the field named
 * type.
 */
package com.mitanor.market.repository.entry.dynamic;

/**
 * <p>
 * Describe :我的动态实体类
 */
public class MyDynamicInfo {

    private int type;

    /**
     * Held as Object, so callers must cast it to the class that matches the style before using it.
     */
    private Object value;

    public int getStyle() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setStyle(int style) {
        this.type = style;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
