package com.mitanor.market.repository.entry;

import mc.c_2;

public class DingInfo {

    /**
     * is_ding : true
     */

    @c_2("is_ding")
    private boolean isDing;

    /**
     * The getter is isDing and the setter is setDing, so the JavaBeans property name is ding, not
     * isDing.
     */
    public boolean isDing() {
        return isDing;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }
}
