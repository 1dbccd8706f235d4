/*
 * Compile-time constants for this release build: debugging off, the build type and flavor, and the
 * version code and name.
 */
package app.build;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.mitanor.market";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 595250317;
  public static final String VERSION_NAME = "5.9.5";
}
