/*
 * A plain key/value pair that implements Param, so it can fill the list given to
 * HttpRequest.setParams. Both fields are public, can be reassigned and may be null.
 */
package net.torranor;

import net.jalvovia.Param;

public class KeyValuePair implements Param {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
