/*
 * Holds the current channel string and the list of launch items chosen for it, both as static
 * mutable fields. setChannel stores the string and replaces CHANNELS with a one-item list:
 * SECONDARY_CHANNEL for an empty string, otherwise PRIMARY_CHANNEL. Until setChannel is called,
 * CHANNELS holds the primary item.
 */
package app.pay;

import android.text.TextUtils;

import com.alipay.sdk.m.m.a; // a.b = the Alipay SDK's (package, version, action) launch item

import java.util.Collections;
import java.util.List;

/**
 * 渠道配置
 *
 */

public class ChannelConfig {

    /**
     * 主渠道
     */
    public static final a.b PRIMARY_CHANNEL = new a.b("", 73, "");

    /**
     * 次渠道
     */
    public static final a.b SECONDARY_CHANNEL = new a.b("", 40, "");

    public static String channel = "";
    /**
     * Replaced, never modified in place; singletonList results are immutable, so callers must not
     * add to them.
     */
    public static List<a.b> CHANNELS = Collections.singletonList(PRIMARY_CHANNEL);

    public static boolean isChannelEmpty() {
        // TextUtils.isEmpty is true for both null and "".
        return TextUtils.isEmpty(channel) || TextUtils.equals("", channel);
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String mChannel) {
        channel = mChannel;
        // mChannel must be non-null: a switch on a null string throws NullPointerException, and
        // channel has already been assigned by then.
        switch (channel) {
            case "":
                CHANNELS = Collections.singletonList(SECONDARY_CHANNEL);
                break;
            default:
                CHANNELS = Collections.singletonList(PRIMARY_CHANNEL);
                break;
        }
    }
}
