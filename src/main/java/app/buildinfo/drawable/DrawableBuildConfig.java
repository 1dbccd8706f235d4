/*
 * Compile-time constants for a release, non-debug library build: package name, build type, an
 * empty flavor, version code and version name.
 */
package app.buildinfo.drawable;

public final class DrawableBuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smart.drawable.paint";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
