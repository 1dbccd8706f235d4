package app.config3;

public final class BuildConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String APPLICATION_ID = "com.mitanor.doodle";
    public static final String RELEASE_BUILD_TYPE = "release";
}
