package app.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "cn.jzvd";
  public static final String BUILD_TYPE = "release";
}
