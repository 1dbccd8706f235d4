/*
 * Checks whether a Context can still be used by testing whether it is, or directly wraps, an
 * Activity that is finishing or destroyed.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    public static boolean isContextValid(Context context) {
        if (context instanceof Activity) return !isActivityDestroyed((Activity) context);
        else if (context instanceof ContextWrapper) {
            // Only one layer of wrapping is unwrapped; a wrapper around another wrapper is
            // reported valid.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity)
                return !isActivityDestroyed((Activity) (((ContextWrapper) context).getBaseContext()));
        }
        // Non-Activity contexts, such as the Application, always count as valid.
        return true;
    }
    public static boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed.
        if (activity == null) return true;
        else return activity.isFinishing() || activity.isDestroyed();
    }
}
