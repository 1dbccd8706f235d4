/*
 * Holds build metadata as compile-time constants; being static final strings and primitives, they
 * are inlined into callers, so edits need those callers recompiled.
 */
package app.secure.info;

/**
 * secureBaseInfo property
 */
public final class SecureBaseInfo {

    public static final String packageName = "com.huawei.secure.android.common.base";

    @Deprecated
    public static final String legacyPackageName = "com.huawei.secure.android.common.base";

    public static final String buildType = "release";

    public static final String flavorName = "";

    public static final boolean debugFlag = false;

    public static final String versionName = "1.1.5.310";

    public static final int versionCode = 10105310;
}
