/*
 * Reads the default display's pixel size using the API that suits the SDK level. It caches width
 * and height in the static fields b and g and returns them as "width*height", for example
 * "1080*2340".
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public final class l1_2 {
    public static int b;
    public static int g;

    public static String b(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize counts the full screen, including system decoration areas.
            if (Build.VERSION.SDK_INT >= 17) {
                defaultDisplay.getRealSize(point);
                b = point.x;
                g = point.y;
            } else if (Build.VERSION.SDK_INT < 13) {
                b = defaultDisplay.getWidth();
                g = defaultDisplay.getHeight();
            } else {
                defaultDisplay.getSize(point);
                b = point.x;
                g = point.y;
            }
        } catch (Throwable ignored) {
        }
        // If anything throws, the fields keep their earlier values, so a first failing call gives
        // "0*0".
        return b + "*" + g;
    }
}
