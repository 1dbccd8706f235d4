/*
 * Takes a Context, a message string and a StringPairCallback for the reply.
 */
package app.callback2;

import android.content.Context;

public interface DialogCallback {
    void show(Context context, String message, StringPairCallback callback);
}
