package com.talnobex.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Constants and privacy switches of the SDK (the host sets the switches before init).
 */
public class ConstantInfo {
    /** Version of this SDK copy; none is recorded. */
    public static final String VERSION = "";

    public static boolean canUseBootId = true;
    public static boolean canUsePhoneState = true;

    public static boolean isCanUseBootId() {
        return canUseBootId;
    }

    public static boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    /**
     * The SDK's log folder under the app's files dir; "" without a context.
     */
    public static String getLogsDirPath(Context context) {
        if (context == null) return "";
        return new File(context.getFilesDir(), "logs").getAbsolutePath();
    }
}
