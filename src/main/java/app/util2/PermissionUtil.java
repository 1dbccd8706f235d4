package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Izin kontrolu yardimcisi.
 */
public class PermissionUtil {

    /**
     * İzin durumunu kontrol eder.
     *
     * @param context    Context
     * @param permission İzin adı
     * @return İzin durumu
     */
    public static int checkPermission(Context context, String permission) {
        // The result is PERMISSION_GRANTED or PERMISSION_DENIED, an int rather than a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * İzin verilip verilmediğini kontrol eder.
     *
     * @param context    Context
     * @param permission İzin adı
     * @return İzin verildiyse true
     */
    public static boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Birden fazla izni kontrol eder.
     *
     * @param context     Context
     * @param permissions İzin listesi
     * @return Tüm izinler verildiyse true
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // An empty array yields true. The loop stops at the first permission not granted, and a
        // null array throws NullPointerException.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions() {

    }
}
