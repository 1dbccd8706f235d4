/*
 * Decides whether a Context can no longer host UI work. It resolves the context to an Activity,
 * looking through at most one wrapper, and checks whether that Activity is finishing or destroyed.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    public static boolean isContextDestroyed(Context context) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return isActivityDestroyed(activity);
        }
        if (context instanceof ContextWrapper) {
            final ContextWrapper contextWrapper = (ContextWrapper) context;
            final Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                return isActivityDestroyed((Activity) baseContext);
            }
        }
        // Any other context counts as destroyed. This covers null, an Application, and a wrapper
        // whose direct base is not an Activity.
        return true;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return (activity == null
                || activity.isFinishing()
                || activity.isDestroyed());
    }
}
