/*
 * Tracks the app's live activities in one shared static stack, ordered oldest at the bottom to
 * newest on top, and offers lookup and finishing helpers over it. The lifecycle callbacks from
 * createLifecycleCallbacks add each activity as it is created and remove it as it is destroyed,
 * and they mirror both events into the swipe-back ActivityStack singleton. When the last activity
 * is removed the stack field is set to null, so the finishing helpers that read activityStack
 * without a null check rely on the stack still existing. exitApp finishes activities and then
 * kills the process.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.reactivex.functions.BiConsumer;

import java.util.Stack;

import app.swipeback.ActivityStack;

public class ActivityStackUtils {
    public static Stack<Activity> activityStack = new Stack<>();

    public static void exitApp(final Context context) {
        // Exceptions from finishing, such as a null stack, are swallowed so that the process kill
        // below still runs.
        try {
            finishAllActivities();
        } catch (Exception e) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static Stack getActivityStack() {
        return activityStack;
    }

    public static Stack setActivityStack(Stack activityStack) {
        ActivityStackUtils.activityStack = activityStack;
        return activityStack;
    }

    public static void pushActivity(Activity activity) {
        // Recreates the stack, because the destroy callback sets it to null once it empties.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }

        activityStack.add(activity);
    }

    public static Application.ActivityLifecycleCallbacks createLifecycleCallbacks(BiConsumer<Activity, Bundle> callback) {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // BiConsumer.accept is declared to throw Exception, so a failing callback is only
                // printed and the activity is still recorded below.
                try {
                    callback.accept(activity, savedInstanceState);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The stack may be null after every earlier activity was destroyed, so a new one
                // is made before adding.
                if (getActivityStack() == null) {
                    setActivityStack(new Stack());
                }
                getActivityStack().add(activity);
                ActivityStack.getInstance().onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The swipe-back stack is told first, then the activity leaves the local stack;
                // removing an activity that finishActivity already removed is a no-op.
                ActivityStack.getInstance().onActivityDestroyed(activity);

                if (getActivityStack() != null) {
                    getActivityStack().remove(activity);
                }
                // Nulling the emptied stack makes getTopActivity return null instead of calling
                // lastElement on an empty stack.
                if (getActivityStack() != null && getActivityStack().size() == 0) {
                    setActivityStack(null);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        };
    }

    /**
     * 获取顶层activity
     */
    public static Activity getTopActivity() {
        if (activityStack == null) {
            return null;
        }
        // A non-null but empty stack, as left by finishAllActivities, makes lastElement throw
        // NoSuchElementException.
        return activityStack.lastElement();
    }

    /**
     * 结束顶层的Activity
     */
    public static void finishTopActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 获取指定的Activity
     */
    public static Activity getActivity(Class<?> cls) {
        if (activityStack == null) {
            return null;
        }

        Activity activity = null;
        // Iteration runs from the oldest entry, and equals on the class matches the exact type
        // only, so the earliest activity of that class is returned and subclasses are not matched.
        for (Activity aty : activityStack) {
            if (aty.getClass().equals(cls)) {
                activity = aty;
                break;
            }
        }
        return activity;
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        // Activities already finishing are skipped; otherwise the entry is removed from the stack
        // before finish so lookups no longer see it.
        if (activity != null && !activity.isFinishing()) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public static void finishActivitiesOfClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // The break is needed because finishActivity removes from the stack being
                // iterated, and continuing the for-each would throw
                // ConcurrentModificationException; only the oldest matching activity is finished.
                break;
            }
        }
    }

    /**
     * 结束栈中第一个Activity并清空栈
     */
    public static void finishAllActivities() {
        // The size is read once, and the loop stops at the first non-null entry, so only the
        // bottom-most activity is finished; clear then drops the rest from the stack without
        // calling finish on them.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
                break;
            }
        }
        activityStack.clear();
    }
}
