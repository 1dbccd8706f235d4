/*
 * Callbacks for a connection's lifecycle, each passed the connection; disconnects also carry an
 * int reason and an exception.
 */
package app.net2;

import com.xiaomi.push.ILu4e28u4e28l_2;

public interface PushListener {
    void onConnected(ILu4e28u4e28l_2 connection);

    void onDisconnected(ILu4e28u4e28l_2 connection, int reason, Exception error);

    void onError(ILu4e28u4e28l_2 connection, Exception error);

    void onConnecting(ILu4e28u4e28l_2 connection);
}
