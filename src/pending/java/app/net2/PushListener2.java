/*
 * Callback pair: onError receives an iIu4e28LLL1_2, onResult a Packet.
 */
package app.net2;

import com.xiaomi.push.iIu4e28LLL1_2;

public interface PushListener2 {
    void onError(iIu4e28LLL1_2 e);

    void onResult(Packet packet);
}
