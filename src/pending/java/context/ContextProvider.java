package context;

import android.content.Context;

import config.AppConfig;

/**
 * Gives shared helpers the Android context and the app config.
 */
public interface ContextProvider {

    Context getContext();

    AppConfig getConfig();
}
