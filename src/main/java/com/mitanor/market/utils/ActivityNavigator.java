/*
 * Routes navigation requests to screens. An http or https URL opens one of the app's web view
 * activities, with the URL and an optional title in a Bundle. Any other URL is sent to the system
 * as an ACTION_VIEW intent, and only when some activity can handle it. Every in-app launch goes
 * through startActivity, which starts from the foreground activity that getCurrentActivity finds;
 * when no activity is alive, it starts from the application context with FLAG_ACTIVITY_NEW_TASK.
 * Login state is read from the stored "userInfo" string, and an empty value counts as logged out.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.PostsLinkWebViewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

import app.account.LoginHelper;
import app.storage2.SpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ActivityNavigator {

    /**
     * 判断指定类名的Activity是否位于栈顶
     */
    public static boolean isTopActivity(Activity activity, String activityClassName) {
        // A null activity or an empty class name returns false without asking the system.
        if (activity == null || TextUtils.isEmpty(activityClassName)) return false;

        ActivityManager am = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task returns only the frontmost task, and its topActivity class name is
        // compared with the given name. A null or empty list, or a missing topActivity, gives
        // false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0
                && runningTaskInfos.get(0).topActivity != null) {
            return activityClassName.equals(runningTaskInfos.get(0).topActivity.getClassName());
        }
        return false;
    }

    /**
     * 返回位于栈顶的Activity，没有则返回最后一个存活的Activity
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        List<Activity> activityList = ActivityUtils.getActivityList();
        // Walks every tracked activity. It returns the first alive one that is on top; otherwise
        // it returns the last alive one seen, or null when none is alive. For example, with [A
        // alive, B finishing, C alive] and none on top, the result is C.
        for (Activity activity : activityList) {
            if (ActivityUtils.isActivityAlive(activity)) {
                boolean activityOnTop = isActivityOnTop(activity);
                if (activityOnTop) {
                    currentActivity = activity;
                    break;
                }
                // This is overwritten on each alive activity, so when nothing is on top the last
                // alive one wins.
                currentActivity = activity;
            }

        }
        return currentActivity;
    }

    /**
     * 判断Activity是否位于栈顶
     */
    public static boolean isActivityOnTop(Activity activity) {
        // The activity must not be null, because getClass runs before the null check inside
        // isTopActivity.
        return isTopActivity(activity, activity.getClass().getName());
    }

    public static void openUrlWithTitle(Activity context, String navUrl, String title) {
        if (TextUtils.isEmpty(navUrl)) return;
        if (navUrl.toLowerCase().startsWith("https://") || navUrl.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", navUrl);
            // Unless the URL text contains "noLogin", an empty stored userInfo opens the login
            // page and nothing else is started.
            if (!navUrl.contains("noLogin") && TextUtils.isEmpty(SpUtils.getInstance()
                    .getString("userInfo"))) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            // "noTitle" anywhere in the URL selects the web view without a toolbar; the title
            // extra is only passed to the toolbar variant.
            if (navUrl.contains("noTitle")) {
                startActivity(bundle, NoToolbarWebviewActivity.class);
            } else {
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("webViewTitle", title);
                }
                startActivity(bundle, WebviewActivity.class);
            }
        } else {
            try {
                // The whole string is URL-decoded as UTF-8 before Uri parsing. A malformed percent
                // escape makes decode throw IllegalArgumentException, which the catch below
                // ignores.
                Intent it = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(URLDecoder.decode(navUrl, "utf-8")));
                if (!TextUtils.isEmpty(title)) {
                    it.putExtra("webViewTitle", title);
                }
                PackageManager packageManager = MyApp.getInstance().getPackageManager();
                // The intent is started only when at least one activity resolves it, so an
                // unhandled scheme is silently ignored.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(it, 0);
                boolean isSafe = activities.size() > 0;
                if (isSafe) {
                    ActivityUtils.startActivity(it);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        }
    }

    public static void openUrl(Activity context, String navUrl) {
        // An empty title means the title extra is never added, because of the isEmpty check.
        openUrlWithTitle(context, navUrl, "");
    }

    /**
     * Works like openUrlWithTitle with three differences: login is required only when the URL
     * contains "login", the default web target is PostsLinkWebViewActivity, and no title is sent.
     */
    public static void openPostsLink(Activity context, String navUrl) {
        if (TextUtils.isEmpty(navUrl)) return;
        if (navUrl.toLowerCase().startsWith("https://") || navUrl.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", navUrl);
            if (navUrl.contains("login") && TextUtils.isEmpty(SpUtils.getInstance()
                    .getString("userInfo"))) {
                LoginHelper.getInstance().initLoginPage();
            } else {
                if (navUrl.contains("noTitle")) {
                    startActivity(bundle, NoToolbarWebviewActivity.class);
                } else {
                    startActivity(bundle, PostsLinkWebViewActivity.class);
                }
            }
        } else {
            try {
                Intent it = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(URLDecoder.decode(navUrl, "utf-8")));
                PackageManager packageManager = MyApp.getInstance().getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(it, 0);
                boolean isSafe = activities.size() > 0;
                if (isSafe) {
                    ActivityUtils.startActivity(it);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        }
    }

    /**
     * Works like openPostsLink, except that web URLs without "noTitle" open WebviewActivity.
     */
    public static void openWebPage(Activity context, String urls) {
        if (TextUtils.isEmpty(urls)) return;
        if (urls.toLowerCase().startsWith("https://") || urls.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", urls);
            if (urls.contains("login") && TextUtils.isEmpty(SpUtils.getInstance()
                    .getString("userInfo"))) {
                LoginHelper.getInstance().initLoginPage();
            } else {
                if (urls.contains("noTitle")) {
                    startActivity(bundle, NoToolbarWebviewActivity.class);
                } else {
                    startActivity(bundle, WebviewActivity.class);
                }
            }
        } else {
            try {
                Intent it = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(URLDecoder.decode(urls, "utf-8")));
                PackageManager packageManager = MyApp.getInstance().getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(it, 0);
                boolean isSafe = activities.size() > 0;
                if (isSafe) {
                    ActivityUtils.startActivity(it);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        }
    }

    /**
     * 在当前顶部Activity打开地址
     */
    public static void openUrlInCurrentActivity(String url) {
        // The activity may be null here; the web view launches choose their own starting context
        // through startActivity.
        Activity activity = getCurrentActivity();
        openUrl(activity, url);
    }

    /**
     * 启动一个Activity
     */
    public static void startActivity(@NonNull final Class<? extends Activity> clz) {
        // With no alive activity, the launch comes from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK. Otherwise it comes from the current activity, so the new screen
        // joins that activity's task.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Intent intent = new Intent(Utils.getApp(), clz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } else {
            Intent intent = new Intent(activity, clz);
            activity.startActivity(intent);
        }
    }

    /**
     * 启动一个Activity
     */
    public static void startActivity(@NonNull Bundle bundle, @NonNull final Class<? extends Activity> clz) {
        // Follows the same branching as the class-only overload, and copies the bundle into the
        // intent extras in both branches.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            Intent intent = new Intent(Utils.getApp(), clz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            Utils.getApp().startActivity(intent);
        } else {
            Intent intent = new Intent(activity, clz);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
