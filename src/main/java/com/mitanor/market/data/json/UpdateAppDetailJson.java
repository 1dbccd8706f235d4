/*
 * Pairs an app detail with a flag Gson fills from the isVisibility key.
 */
package com.mitanor.market.data.json;

public class UpdateAppDetailJson {
    public AppDetailJson detail;
    //版本是否可见 false不可见  true可见
    public boolean isVisibility;
}
