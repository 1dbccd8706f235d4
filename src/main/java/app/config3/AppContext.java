/*
 * Keeps the application Context, taken from whatever Context is passed to init, in a static field.
 */
package app.config3;

import android.content.Context;

public class AppContext {

    public static class Flag {
        public boolean enabled;
    }

    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
