/*
 * Holds a single jindou string value with a plain getter and setter.
 */
package com.mitanor.market.data.json;

public class ActiveReceiveInfo {

    private String jindou;

    public String getJindou() {
        return jindou;
    }

    public void setJindou(String jindou) {
        this.jindou = jindou;
    }
}
