/*
 * Extra page data holding one int read from the JSON key "summary".
 */
package com.mitanor.market.repository.entry;

public class BasePageExtra {
    private int summary;

    public int getSummary() {
        return summary;
    }

    public void setSummary(int summary) {
        this.summary = summary;
    }
}
