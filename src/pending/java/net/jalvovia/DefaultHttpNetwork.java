/*
 * BaseNetwork built from a Context that then sets the inherited networkType to 0.
 */
package net.jalvovia;

import android.content.Context;

import network.BaseNetwork;

public class DefaultHttpNetwork extends BaseNetwork {

    /**
     * 构造函数
     */
    public DefaultHttpNetwork(Context context) {
        super(context);
        networkType = 0;
    }
}
