/*
 * A StoreBase subclass that passes its context straight to the superclass; HOUR_MILLIS is 60 × 60
 * × 1000 ms.
 */
package app.net2;

import android.content.Context;

public class TimedStore extends StoreBase {
    public static int HOUR_MILLIS = 3600000;
    public TimedStore(Context ctx) {
        super(ctx);
    }
}
