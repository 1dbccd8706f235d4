package baidu;

import android.content.Context;

/**
 * The Baidu click id (bd_vid) sent with the Baidu-channel activation and register reports
 * (SplashVM, RegisterVM). It comes from a Baidu SDK that the app does not carry, so none is known.
 */
public final class BaiduIdHelper {
    private BaiduIdHelper() {
    }

    /** Returns "" since no click id can be read. */
    public static String getBaiduId(Context context) {
        return "";
    }
}
