package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar of the older screens. The boolean of each mode call asks for dark status bar icons
 * on a light bar.
 */
public class StatusBarHelper {

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        if (activity != null) BarUtils.setStatusBarLightMode(activity, darkIcons);
    }

    public static void setStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setTransparent(Activity activity) {
        if (activity != null) BarUtils.transparentStatusBar(activity);
    }
}
