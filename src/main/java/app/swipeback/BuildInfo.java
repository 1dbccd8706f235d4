/*
 * Constant build metadata: application id, release build type with debug off, an empty flavor,
 * version code and version name.
 */
package app.swipeback;

public final class BuildInfo {
	public static final String APPLICATION_ID = "com.aitangba.swipeback";
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG = false;
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
