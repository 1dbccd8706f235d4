package com.mitanor.market.repository.entry;

/**
 * A small icon item of a plain list.
 */
public class SmallItem {
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
