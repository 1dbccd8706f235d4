/*
 * Callback that takes a Context, two strings and a StringPairCallback to answer through.
 */
package app.callback2;

import android.content.Context;

public interface ContextPairCallback {
    void invoke(Context context, String first, String second, StringPairCallback callback);
}
