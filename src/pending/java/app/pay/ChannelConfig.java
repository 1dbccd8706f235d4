package app.pay;

import android.text.TextUtils;

import app.channel.Channels;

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
    public static final Channels.Channel PRIMARY_CHANNEL = new Channels.Channel("", 73, "");

    /**
     * 次渠道
     */
    public static final Channels.Channel SECONDARY_CHANNEL = new Channels.Channel("", 40, "");

    public static String channel = "";
    public static List<Channels.Channel> CHANNELS = Collections.singletonList(PRIMARY_CHANNEL);

    public static boolean isChannelEmpty() {
        return TextUtils.isEmpty(channel) || TextUtils.equals("", channel);
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String mChannel) {
        channel = mChannel;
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
