/*
 * Exposes a Context, package name, identifier and ResourceConfig, plus name resolution and typed
 * config lookups for boolean, int and string keys, some of them with defaults.
 */
package app.resources;

import android.content.Context;

public interface ResourceContext {

    String resolveName(String name);

    ResourceConfig getConfig();

    boolean getBoolean(String configKey);

    boolean getBoolean(String configKey, boolean defaultValue);

    Context getContext();

    String getIdentifier();

    int getInt(String configKey);

    int getInt(String configKey, int defaultValue);

    String getPackageName();

    String getString(String configKey, String defaultValue);

}
