/*
 * Routes links and starts screens from wherever the app currently is. Every open path first finds
 * a live foreground activity through getTopActivity, which matches the app's live activities
 * against the system's top running task. The three URL openers send http and https links to an
 * in-app web view screen. Depending on markers in the URL, they may first require a stored login.
 * Any other scheme is URL-decoded and handed to the system as a view intent, started only when
 * some installed activity can resolve it. Both startActivity overloads fall back to the
 * application context when no live activity exists.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.PostsLinkWebViewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import app.account.LoginHelper;
import app.util.PreferenceHelper;

public class LinkRouter {

    /**
     * Skips dead activities and stops at the first live one whose class matches the top of the
     * running task. If none matches, the last live activity seen is returned. If there are none,
     * it returns null.
     */
    public static Activity getTopActivity() {
        Activity topActivity = null;
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!ActivityUtils.isActivityAlive(activity)) {
                continue;
            }
            if (isActivityOnTop(activity)) {
                topActivity = activity;
                break;
            } else {
                topActivity = activity;
            }
        }
        return topActivity;
    }

    public static boolean isActivityOnTop(Activity activity) {
        return isTopActivity(activity, activity.getClass().getName());
    }

    public static boolean isTopActivity(Activity activity, String activityName) {
        if (activity == null || TextUtils.isEmpty(activityName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single front task is requested, so the answer compares against that task's top
        // activity alone.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if (runningTaskInfoList != null && runningTaskInfoList.size() > 0 && runningTaskInfoList.get(0).topActivity != null) {
            return activityName.equals(runningTaskInfoList.get(0).topActivity.getClassName());
        }
        return false;
    }

    public static void openUrlOnTopActivity(@Nullable String url) {
        openUrlWithActivity(getTopActivity(), url);
    }

    public static void openUrlWithActivity(@Nullable Activity activity, @Nullable String url) {
        openUrlWithTitle(activity, url, "");
    }

    /**
     * The activity argument is not read. The screen is started from getTopActivity by
     * startActivity.
     */
    public static void openUrlWithTitle(@Nullable Activity activity, @Nullable String url, @Nullable String tile) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", url);
            // Login is required unless the URL contains the exact, case-sensitive text "noLogin"
            // anywhere, including in a query value. An empty stored "userInfo" counts as logged
            // out. In that case the login flow starts and the URL is dropped rather than opened
            // afterwards.
            if (!url.contains("noLogin")) {
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userInfo"))) {
                    LoginHelper.getInstance().startLogin();
                    return;
                }
            }
            // A URL containing "noTitle" opens the toolbar-less screen, and any title passed in is
            // not forwarded.
            if (url.contains("noTitle")) {
                startActivity(bundle, NoToolbarWebviewActivity.class);
            } else {
                if (!TextUtils.isEmpty(tile)) {
                    bundle.putString("webViewTitle", tile);
                }
                startActivity(bundle, WebviewActivity.class);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(java.net.URLDecoder.decode(url, "utf-8")));
                if (!TextUtils.isEmpty(tile)) {
                    intent.putExtra("webViewTitle", tile);
                }
                // Nothing happens when no installed activity can handle the intent, which avoids
                // ActivityNotFoundException.
                List<ResolveInfo> resolveInfos = MyApp.getInstance2().getPackageManager().queryIntentActivities(intent, 0);
                if (resolveInfos.size() > 0) {
                    ActivityUtils.startActivity(intent);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // ignore this error;
            }
        }
    }

    /**
     * 打开帖子链接，网页用 PostsLinkWebViewActivity 打开
     */
    public static void openPostsLink(@Nullable Activity activity, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Unlike openUrlWithTitle, login is demanded only when the URL contains lowercase "login".
        // Because the match is case-sensitive, "noLogin" does not trigger it.
        if (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", url);
            if (url.contains("login")) {
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userInfo"))) {
                    LoginHelper.getInstance().startLogin();
                    return;
                }
            }
            if (url.contains("noTitle")) {
                startActivity(bundle, NoToolbarWebviewActivity.class);
            } else {
                startActivity(bundle, PostsLinkWebViewActivity.class);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(java.net.URLDecoder.decode(url, "utf-8")));
                List<ResolveInfo> resolveInfos = MyApp.getInstance2().getPackageManager().queryIntentActivities(intent, 0);
                if (resolveInfos.size() > 0) {
                    ActivityUtils.startActivity(intent);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // ignore this error;
            }
        }
    }

    /**
     * Behaves like openPostsLink, but ordinary pages open in WebviewActivity and no title extra is
     * ever set.
     */
    public static void openUrlWithoutTitle(@Nullable Activity activity, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://")) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", url);
            if (url.contains("login")) {
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userInfo"))) {
                    LoginHelper.getInstance().startLogin();
                    return;
                }
            }
            if (url.contains("noTitle")) {
                startActivity(bundle, NoToolbarWebviewActivity.class);
            } else {
                startActivity(bundle, WebviewActivity.class);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(java.net.URLDecoder.decode(url, "utf-8")));
                List<ResolveInfo> resolveInfos = MyApp.getInstance2().getPackageManager().queryIntentActivities(intent, 0);
                if (resolveInfos.size() > 0) {
                    ActivityUtils.startActivity(intent);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // ignore this error;
            }
        }
    }

    public static void startActivity(@NonNull Class<? extends Activity> activity) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            Intent intent = new Intent(Utils.getApp(), activity);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
            return;
        }

        topActivity.startActivity(new Intent(topActivity, activity));
    }

    /**
     * The bundle's extras are copied onto the intent whether the launch goes through the top
     * activity or the application context.
     */
    public static void startActivity(@NonNull Bundle bundle, @NonNull Class<? extends Activity> activity) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            Intent intent = new Intent(Utils.getApp(), activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            Utils.getApp().startActivity(intent);
            return;
        }

        Intent intent = new Intent(topActivity, activity);
        intent.putExtras(bundle);
        topActivity.startActivity(intent);
    }
}
