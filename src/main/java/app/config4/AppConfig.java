/*
 * Holds constants for one release build, including the base addresses for web pages and the API.
 * versionCode is a boxed Integer, so unlike the others it is not inlined as a compile-time
 * constant.
 */
package app.config4;

public final class AppConfig {

  public static final String buildType = "release";

  public static final boolean debug = false;

  public static final String applicationId = "com.mitanor.mitanor_opensource";

  public static final String h5BaseUrl = "https://h5.market.example/";

  public static final String apiBaseUrl = "https://app.market.example/";

  public static final Integer versionCode = 6;
}
