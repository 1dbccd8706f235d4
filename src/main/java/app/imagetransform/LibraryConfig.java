/*
 * Holds compile-time constants for a library's release build and its package name.
 */
package app.imagetransform;

public final class LibraryConfig {

  public static final String buildType = "release";

  public static final boolean debug = false;

  public static final String packageName = "com.lihang";
}
