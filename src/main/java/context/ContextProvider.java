/*
 * Supplies an Android Context and the app's AppConfig to callers.
 */
package context;

import android.content.Context;

import app.stats.AppConfig;

public interface ContextProvider {

    Context getContext();

    AppConfig getConfig();
}
