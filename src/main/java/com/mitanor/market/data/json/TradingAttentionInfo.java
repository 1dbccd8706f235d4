/*
 * Holds one focus flag, which Gson fills from the is_focus key through the private field.
 */
package com.mitanor.market.data.json;

public class TradingAttentionInfo {
    private boolean is_focus;

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }
}
