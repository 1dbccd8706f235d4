package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import taskapi.TaskCompletionListener;

/**
 * Cancels the task listeners registered for an Activity when that Activity is destroyed, so they
 * no longer reach it.
 */
public final class LifecycleHelper {
    private static final WeakHashMap<Activity, List<TaskCompletionListener<?>>> LISTENERS = new WeakHashMap<>();
    private static boolean callbacksRegistered;

    private LifecycleHelper() {
    }

    public static void register(Activity activity, TaskCompletionListener<?> listener) {
        synchronized (LISTENERS) {
            if (!callbacksRegistered) {
                activity.getApplication().registerActivityLifecycleCallbacks(new Callbacks());
                callbacksRegistered = true;
            }
            List<TaskCompletionListener<?>> list = LISTENERS.get(activity);
            if (list == null) {
                list = new ArrayList<>();
                LISTENERS.put(activity, list);
            }
            list.add(listener);
        }
    }

    static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            List<TaskCompletionListener<?>> list;
            synchronized (LISTENERS) {
                list = LISTENERS.remove(activity);
            }
            if (list != null) {
                for (TaskCompletionListener<?> listener : list) {
                    listener.cancel();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
    }
}
