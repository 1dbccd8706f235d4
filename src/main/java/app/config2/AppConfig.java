/*
 * Fixed constants for a release build: debug off, the application id, build type, version code,
 * and the base addresses for the API and web pages.
 */
package app.config2;

public final class AppConfig {
  public static final boolean DEBUG = false; // buildType=release
  public static final String APPLICATION_ID = "com.example.example_opensource";
  public static final String BUILD_TYPE = "release";
  public static final String API_BASE_URL = "https://app2.market.example/";
  public static final String H5_BASE_URL = "https://h5.market.example/";
  public static final Integer VERSION_CODE = 6;
}
