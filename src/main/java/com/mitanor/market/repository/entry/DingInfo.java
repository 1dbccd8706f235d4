/*
 * Gson maps the JSON key is_ding onto one boolean, which reads false until it is set.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class DingInfo {

    /**
     * is_ding : true
     */

    @SerializedName("is_ding")
    private boolean isDing;

    public boolean isDing() {
        return isDing;
    }

    public void setDing(boolean ding) {
        isDing = ding;
    }
}
