/*
 * Static checks on external storage. isStorageAvailable combines them and requires a mounted
 * state, more than 102400 free bytes and a state other than removed.
 */
package app.net2;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import diagnostics.Logger2;

public class StorageUtils {
    public static boolean isStorageUnavailable() {
        try {
            // Any state other than "mounted", or an exception while reading it, counts as
            // unavailable.
            return !Environment.getExternalStorageState().equals("mounted");
        } catch (Exception e) {
            Log.e("XMPush-", "check SDCard is busy: " + e);
            return true;
        }
    }

    /**
     * Returns free bytes, or 0 when storage is unmounted, has no path or StatFs throws. With
     * 4096-byte blocks and 30 available, the result is 4096 × 26 = 106496.
     */
    public static long getAvailableStorageSize() {
        if (isStorageUnavailable()) {
            return 0L;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory == null || TextUtils.isEmpty(externalStorageDirectory.getPath())) {
            return 0L;
        }
        try {
            StatFs statFs = new StatFs(externalStorageDirectory.getPath());
            // Four blocks are held back from the reported free space.
            return (long) statFs.getBlockSize() * (statFs.getAvailableBlocks() - 4L);
        } catch (Throwable unused) {
            return 0L;
        }
    }

    public static boolean isStorageRemoved() {
        // An exception is treated as removed, like the other checks here that assume the worse
        // case on failure.
        try {
            return Environment.getExternalStorageState().equals("removed");
        } catch (Exception e) {
            Logger2.logError(e);
            return true;
        }
    }

    public static boolean isStorageAvailable() {
        return !isStorageUnavailable() && !isStorageLow() && !isStorageRemoved();
    }

    public static boolean isStorageLow() {
        // The size read returns 0 on any error, so a failed read also counts as low; fewer than
        // four free blocks give a negative size, which is low too.
        return getAvailableStorageSize() <= 102400;
    }
}
