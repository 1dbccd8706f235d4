package app.timing;

public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "com.example.common";
  public final static String BUILD_TYPE = "release";
}
