/*
 * Holds fixed build settings as compile-time constants, which other classes copy into their own
 * code when compiled.
 */
package app.config;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String APP_ID = "com.example.base";
}
