package app.stats;

import android.app.Activity;

/**
 * Maps an activity to a custom page name.
 */
public interface PageNameProvider {
    /**
     * Provides a custom page name for the activity.
     *
     * @param activity the activity
     * @return page name
     */
    String getPageName(Activity activity);
}
