/*
 * Colours the status and navigation bars or makes them translucent, and sets the icon style,
 * choosing a technique by API level. applyStatusAndNavColors is the main entry point. On API 19–20
 * it uses translucent window flags, optionally with transparent placeholder views added to the
 * decor view. On API 21 and up it clears translucency, hands icon style and layout flags to
 * DarkModeHelper.setRomDarkIcons, then sets both bar colours. Placeholder views are found again by
 * tag, so repeated calls reuse one view each; setLightStatusBar is a separate path that lets
 * content draw under a transparent status bar.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.luck.picture.lib.utils.DensityUtil;

/**
 * 众所周知, Android的Activity具有getWindow().setStatusBarColor(xxx)方法, 可以让StatusBar改变颜色, 实现沉浸状态栏.
 * 这个类对此特性进行兼容处理, 目的是让Android 4.4以上的版本也可以实现沉浸状态栏的效果.
 * Android 4.4以上的沉浸式实现原理, 先加入FLAG_TRANSLUCENT_STATUS, 然后在WindowsManager上面盖一个View来实现状态栏着色.
 */
public class ImmersiveHelper {

    /**
     * Tag used to find the existing status bar placeholder in the decor view, so it is added only
     * once.
     */
    public static final String FAKE_STATUS_BAR_TAG = "TAG_FAKE_STATUS_BAR_VIEW";
    /**
     * Same role for the navigation bar placeholder.
     */
    public static final String NAV_BAR_TAG = "TAG_NAVIGATION_BAR_VIEW";
    public static final String MARGIN_ADDED_TAG = "TAG_MARGIN_ADDED";

    /**
     * 设置沉浸状态栏
     */
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status lets the window draw under the status bar, where the placeholder view
        // then sits.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addFakeStatusBarView(activity);

        // 判断导航栏是否存在
        if (DensityUtil.isNavBarVisible(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            addNavigationBarView(activity);
        }
    }

    /**
     * 设置状态栏和导航栏的颜色与活动内容颜色。
     * @param activity 当前活动
     * @param status_color 状态栏颜色
     * @param nav_color 导航栏颜色
     * @param useDarkOrLightIcons 是否将状态栏和导航栏图标设置为黑色或者白色
     */
    public static void setStatusAndNavColor(AppCompatActivity activity, int status_color, int nav_color, boolean useDarkOrLightIcons) {
        // Passes not full screen and navigation shown, so applyStatusAndNavColors takes its
        // show-both branch.
        applyStatusAndNavColors(activity, false, false, status_color, nav_color, useDarkOrLightIcons);
    }

    public static void applyStatusAndNavColors(AppCompatActivity activity, boolean isFullScreen, boolean hideNavBar,
                                               int status_color, int nav_color, boolean useDarkOrLightIcons) {
        // Any exception is printed and the remaining steps, including the bar colours, are
        // skipped.
        try {
            Window window = activity.getWindow();
            /**
             * 4.4 版本
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // On API 19–20 no colour is applied: icon styling uses the full translucent setup
                // with placeholders, otherwise only the translucent status flag is set. Below API
                // 19 nothing happens.
                if (useDarkOrLightIcons) {
                    setTranslucentStatusBar(activity);
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
            /**
             * 5.0及以上版本
             */
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                /**
                 * 全屏并隐藏导航栏
                 */
                if (isFullScreen && hideNavBar) {
                    // The translucent flags must be cleared for the setStatusBarColor and
                    // setNavigationBarColor calls at the end to show.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // 状态栏颜色为透明时保留状态栏的空间
                    boolean keep_status_bar_gap = status_color == 0;
                    DarkModeHelper.setRomDarkIcons(activity, true, true, keep_status_bar_gap, useDarkOrLightIcons);
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the
                    // colours set at the end.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                /**
                 * 显示状态栏和导航栏
                 */
                else if (!isFullScreen && !hideNavBar) {
                    /**
                     * 6.0以下版本使用深浅色图标时采用透明状态栏
                     */
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&  useDarkOrLightIcons) {
                        setTranslucentStatusBar(activity);
                    }
                    else {
                        // requestFeature only succeeds before the content view is set; called
                        // later it throws, the catch prints it and the bar colours are not
                        // applied, so callers must run this before setContentView.
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        /**
                         * 是否保留状态栏的空间: 状态栏颜色为透明时保留
                         */
                        boolean keep_status_bar_gap = status_color == 0;
                        DarkModeHelper.setRomDarkIcons(activity, false, false, keep_status_bar_gap, useDarkOrLightIcons);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }
                }
                /**
                 * 只隐藏导航栏；全屏但不隐藏导航栏时不做处理
                 */
                else {
                    // Full screen with visible navigation returns here, so neither bar colour is
                    // set.
                    if (isFullScreen) {
                        return;
                    }
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                    // 是否保留状态栏的空间: 状态栏颜色为透明时保留
                    boolean keep_status_bar_gap = status_color == 0;
                    DarkModeHelper.setRomDarkIcons(activity, false, true, keep_status_bar_gap, useDarkOrLightIcons);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                //5.0即以上版本修改状态栏颜色
                window.setStatusBarColor(status_color); // 状态栏和导航栏背景色
                window.setNavigationBarColor(nav_color);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 增加假的StatusBar视图
     */
    public static void addFakeStatusBarView(Activity activity) {
        Window window = activity.getWindow();
        // Looks the placeholder up by tag so repeated calls reuse a single view.
        View fakeStatusBarView = window.getDecorView().findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (null == fakeStatusBarView) {
            fakeStatusBarView = new View(activity);
            // Full width and the status bar height, pinned to the top of the decor view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            fakeStatusBarView.setLayoutParams(params);
            fakeStatusBarView.setVisibility(View.VISIBLE);
            fakeStatusBarView.setTag(FAKE_STATUS_BAR_TAG);
            ((ViewGroup) window.getDecorView()).addView(fakeStatusBarView);
        }
        // The background is reset to transparent on every call, including for a view that already
        // existed.
        fakeStatusBarView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 增加假的NavigationBar视图
     */
    public static void addNavigationBarView(Activity activity) {
        Window window = activity.getWindow();
        // Created once and found by tag afterwards; its layout params are recomputed on each call
        // so they follow the current navigation bar position.
        View navigationBar = window.getDecorView().findViewWithTag(NAV_BAR_TAG);
        if (null == navigationBar) {
            navigationBar = new View(activity);
            navigationBar.setTag(NAV_BAR_TAG);
            ((ViewGroup) window.getDecorView()).addView(navigationBar);
        }
        FrameLayout.LayoutParams params;
        // A bottom bar gets full width and the bar height; otherwise the bar sits at the side and
        // gets the bar width and full height, aligned to the end edge.
        if (DensityUtil.isNavigationAtBottom(activity)) {
            // 底部
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getNavigationBarHeight(activity));
            params.gravity = Gravity.BOTTOM;
        } else {
            // 右侧
            params = new FrameLayout.LayoutParams(DensityUtil.getNavigationBarWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
        }
        navigationBar.setLayoutParams(params);
        navigationBar.setBackgroundColor(Color.TRANSPARENT);
        navigationBar.setVisibility(View.VISIBLE);
    }


    /**
     * 设置是否需要StatusBar的Page样式
     */
    public static void setLightStatusBar(Activity activity, boolean useDarkFont) {
        Window window = activity.getWindow();
        // On API 21 and up the window paints its own bar background, translucency is cleared and
        // the status bar colour made transparent, so content shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decorView = window.getDecorView();
        // On API 23 and up LAYOUT_FULLSCREEN lets content extend under the bar, and the
        // light-status-bar flag, added only for dark font, gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useDarkFont) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            // Before API 23 dark font falls back to the translucent setup, which sets
            // FLAG_TRANSLUCENT_STATUS again after it was cleared above.
            if (useDarkFont) {
                setTranslucentStatusBar(activity);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        // Assumes the content frame exists; its first child stops fitting system windows so it is
        // not padded away from the status bar, and requestApplyInsets re-dispatches insets so the
        // change takes effect now.
        ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
        View child = contentView.getChildAt(0);
        // A content frame with no child yet is skipped.
        if (child != null) {
            child.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(child);
        }
    }
}
