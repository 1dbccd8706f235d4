/*
 * Function that maps an Android Context and an int to an int.
 */
package app.callback2;

import android.content.Context;

public interface ContextIntFunction {
    int apply(Context context, int value);
}
