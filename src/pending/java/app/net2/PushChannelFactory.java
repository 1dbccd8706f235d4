package app.net2;

import android.content.Context;

/**
 * Returns the first channel that reports support, checked in a fixed order, and records its type
 * code in channelType.
 */
public class PushChannelFactory {

    public static int channelType;

    /**
     * The codes do not follow the check order: the socket channel, checked last, records 3. When
     * nothing is supported, the code is 0 and an EmptyLabeled is returned.
     */
    public static Labeled createChannel(Context ctx) {
        if (SystemInfo.isMiui()) {
            channelType = 1;
            return new MiuiOaidProvider(ctx);
        }

        if (ServiceChannel.isSupported(ctx)) {
            channelType = 2;
            return new ServiceChannel(ctx);
        }

        if (ActivityChannel.isSupported(ctx)) {
            channelType = 4;
            return new ActivityChannel(ctx);
        }

        if (ReceiverChannel.isSupported(ctx)) {
            channelType = 5;
            return new ReceiverChannel(ctx);
        }

        if (SocketSupport.isSupported(ctx)) {
            channelType = 3;
            return new SocketChannel(ctx);
        }

        channelType = 0;
        return new EmptyLabeled();
    }
}
