/*
 * Fixed build constants; as compile-time constants, they are inlined into callers.
 */
package jzvd;

public final class LibraryConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "cn.jzvd";
  public static final String BUILD_TYPE = "release";
}
