/*
 * Returns the UM_CHANNEL string from this app's manifest meta-data, or null when the key is
 * missing or the lookup throws.
 */
package com.mitanor.market.utils;

import com.mitanor.market.app.MyApp;

public class ChannelUtils {
    public static String getChannel() {
        String channel;
        try {
            channel = MyApp.getInstance2().getPackageManager().getApplicationInfo(MyApp.getInstance2().getPackageName(), 128).metaData.getString("UM_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            channel = null;
        }
        return channel;
    }
}
