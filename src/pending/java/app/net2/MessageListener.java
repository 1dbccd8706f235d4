/*
 * Callback contract: onMessage receives three objects from the push library, and getKey returns a
 * String.
 */
package app.net2;

import com.xiaomi.push.hg;
import com.xiaomi.push.ht;
import com.xiaomi.push.if_;

public interface MessageListener {
    void onMessage(if_ message, hg header, ht target);

    String getKey();
}
