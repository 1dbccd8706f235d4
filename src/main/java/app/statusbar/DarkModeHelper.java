/*
 * Switches status bar icons between dark and light styles across ROM variants. setRomDarkIcons
 * asks RomUtils.getRomType for the ROM and routes either to a reflective vendor path or to
 * setMarshmallowDarkIcons, which uses the standard SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. For FLYME the
 * vendor path edits a hidden LayoutParams field; for older MIUI it calls a hidden
 * Window.setExtraFlags method. Both vendor paths apply layout flags through setBaseSystemUiFlags
 * first and fall back to setMarshmallowDarkIcons when reflection fails. Because
 * setSystemUiVisibility replaces the whole flag set, whichever call runs last decides the final
 * decor flags.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DarkModeHelper
{
    /**
     * Add flag to flyme(魅族) to support dark or bright status bar icons
     */
    public static boolean setFlymeDarkIcons(Activity activity, boolean bPageFullScreen,
            boolean bHideNavigationBar, boolean bKeepStatusBarGap, boolean bDarkMode)
    {
        // Stays false unless every reflective step succeeds; a null activity returns false without
        // touching the window.
        boolean result = false;
        if (activity != null)
        {
            // Layout flags go first, because a later setMarshmallowDarkIcons call, if one happens,
            // replaces them as a whole.
            setBaseSystemUiFlags(activity, bPageFullScreen, bHideNavigationBar);

            try
            {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit is a static field, so it is read with a null receiver; the
                // per-window flags are an instance field of this window's LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // OR sets and AND-NOT clears only that bit and leaves the other vendor flags
                // alone, e.g. with bit 4 and flags 1, setting gives 5 and clearing gives 1 again.
                if (bDarkMode)
                {
                    value |= bit;
                } else
                {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the edited params back is what makes the window apply the changed flag;
                // editing lp alone changes nothing on screen.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e)
            {
            }

            // 魅族标志设置成功时，仅Flyme 7及以上再使用6.0系统标志
            if (result)
            {
                try
                {
                    // Reached only when the vendor flag was set; the standard flags are layered on
                    // top only for version 7 and up, and the method returns true either way.
                    if (RomUtils.getFlymeVersion() >= 7) {
                        setMarshmallowDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, bDarkMode);
                    }
                    return result;
                } catch (Exception e)
                {
                }
            }
            // Runs when reflection failed or when reading the version threw, so the standard flags
            // still apply as a fallback; the return value reports only whether the vendor flag was
            // set.
            setMarshmallowDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, bDarkMode);
        }
        return result;
    }


    /**
     * Sets only layout-related flags, and only on API 16 and up; full screen with visible
     * navigation matches none of the branches and leaves the current flags untouched.
     */
    public static void setBaseSystemUiFlags(Activity activity, boolean bPageFullScreen, boolean bHideNavigationBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (bPageFullScreen && bHideNavigationBar) {
                // 全屏并隐藏导航栏
                View decorView = activity.getWindow().getDecorView();
                // LAYOUT_FULLSCREEN is left out here, so content is not extended under the status
                // bar by this call.
                int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(ui);
            } else if (!bPageFullScreen && !bHideNavigationBar) {
                // 显示状态栏和导航栏
                View decorView2 = activity.getWindow().getDecorView();

                // LAYOUT_FULLSCREEN lets content extend under the status bar, while LAYOUT_STABLE
                // keeps the reported insets fixed as bars show or hide.
                int ui2 = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                ui2 |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                decorView2.setSystemUiVisibility(ui2);
            } else if (!bPageFullScreen && bHideNavigationBar) {
                // 显示状态栏隐藏导航栏
                View decorView3 = activity.getWindow().getDecorView();

                // Same flags as the previous branch; nothing here hides the navigation bar, only
                // the layout changes.
                int ui3 = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                ui3 |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                decorView3.setSystemUiVisibility(ui3);
            }
        }
    }


    /**
     * Add 6.0 system flags to support bright or dark style status bar icons
     */
    @TargetApi(11)
    public static void setMarshmallowDarkIcons(Activity activity, boolean bPageFullScreen,
            boolean bHideNavigationBar, boolean bKeepStatusBarGap, boolean bDarkOrBrightIcons)
    {
        // Every path sets the whole visibility value, replacing earlier flags; any exception,
        // including one from a null activity, is caught and the call then changes nothing.
        try {
            if (bKeepStatusBarGap) { // 保留状态栏空间
            Window window = activity.getWindow();
            // Below API 21 the keep-gap path changes nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
            // Full screen with visible navigation matches none of the three branches below and
            // leaves the flags as they were.
            if (bPageFullScreen && bHideNavigationBar) {
                // The light-status-bar flag, which gives dark icons, is added only on API 23 and
                // up; earlier levels get the plain layout flags whatever the icon argument.
                if (bDarkOrBrightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    window.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } else if (!bPageFullScreen && !bHideNavigationBar) {
                // 显示状态栏和导航栏
                if (bDarkOrBrightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } else if (!bPageFullScreen && bHideNavigationBar) {
                // 显示状态栏隐藏导航栏
                if (bDarkOrBrightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
            }
            else { // 铺满状态栏
            // Without the gap, the screen-mode arguments are ignored: the value is reset to only
            // the light-status-bar flag or to 0, clearing any layout flags setBaseSystemUiFlags
            // set.
            View decorView= activity.getWindow().getDecorView();
            if (bDarkOrBrightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
            }
        } catch (Exception e)
        {

        }
    }


    /**
     * Set dark or bright status bar icons style
     * @param bKeepStatusBarGap Whether hold the status bar gap layout or not.
     */
    public static void setRomDarkIcons(Activity activity, boolean bPageFullScreen,
            boolean bHideNavigationBar, boolean bKeepStatusBarGap, boolean useDarkOrLightIcons)
    {
        // getRomType is cached after its first call, so the route chosen here is fixed for the
        // process.
        int romType = RomUtils.getRomType();
        // RomType.OTHER has no case, so on such ROMs nothing is changed.
        switch (romType) {
        case RomUtils.RomType.MIUI:
            // MIUI 7 and later use the standard flags; older MIUI takes the reflective
            // setExtraFlags path, which itself falls back to the standard flags.
            if (RomUtils.getMiuiVersion() >= 7) {
                setMarshmallowDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, useDarkOrLightIcons);
            } else {
                setMiuiDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, useDarkOrLightIcons);
            }
            break;
        case RomUtils.RomType.FLYME:
            setFlymeDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, useDarkOrLightIcons);
            break;
        case RomUtils.RomType.ANDROID_L:
            setMarshmallowDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, useDarkOrLightIcons);
            break;
        }
    }

    /**
     * 按ROM设置状态栏图标深浅色，不保留状态栏空间
     */
    public static void setLightStatusBarIcons(Activity activity, boolean useDarkOrLightIcons) {
        // Whenever this reaches setMarshmallowDarkIcons, the false gap argument sends it to the
        // branch that resets the decor flags to the light-status-bar flag or 0.
        setRomDarkIcons(activity, false, false, false, useDarkOrLightIcons);
    }


    /**
     * 设置小米MIUI的深浅色模式。
     */
    public static boolean setMiuiDarkIcons(Activity activity, boolean bPageFullScreen,
            boolean bHideNavigationBar, boolean bKeepStatusBarGap, boolean bDarkMode) {
        boolean result = false;
        // Unlike the FLYME path there is no null check, so activity must be non-null; the base
        // layout flags are applied before the vendor call.
        setBaseSystemUiFlags(activity, bPageFullScreen, bHideNavigationBar);
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            // The vendor LayoutParams class and its flag constant are looked up by name; on ROMs
            // without them this throws and control drops to the standard-flag fallback.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags(int, int) is resolved on the runtime window class, not on Window
            // itself.
            Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[] {Integer.TYPE,
                    Integer.TYPE});
            // Dark mode passes the flag as both arguments and light mode passes 0 and the flag, so
            // the second argument always names the dark-mode bit.
            extraFlagField.invoke(activity.getWindow(), bDarkMode ? darkModeFlag : 0, darkModeFlag);
            result = true;
            // Success returns at once and skips the standard-flag fallback below.
            return result;
        }
        catch (Exception e)
        {

        }
        // Reached only when a reflective step threw, so result is still false here.
        setMarshmallowDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, bDarkMode);
        return result;
    }

    /**
     * 仅在6.0及以上版本设置状态栏图标深浅色。
     */
    public static void setDarkIconsIfSupported(Activity activity, boolean bPageFullScreen,
            boolean bHideNavigationBar, boolean bKeepStatusBarGap, boolean bDarkMode)
    {
        // 6.0及以上版本图标改变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 nothing is applied, including the vendor paths that do not need API 23
            // themselves.
            setRomDarkIcons(activity, bPageFullScreen, bHideNavigationBar, bKeepStatusBarGap, bDarkMode);
        }
    }
}
