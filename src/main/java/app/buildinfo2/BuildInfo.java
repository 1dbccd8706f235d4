/*
 * Holds fixed constants that describe one release build and where it came from. Because they are
 * static final strings and booleans with constant values, Java inlines them into any code that
 * reads them.
 */
package app.buildinfo2;

public final class BuildInfo {

  public static final String buildType = "release";

  public static final boolean debug = false;

  public static final String applicationId = "com.github.gzuliyujiang.wheelview";

  public static final String versionName = "unknown";

  public static final String buildTime = "2023-05-22 09:30";

  public static final String commitId = "c97cd18";
}
