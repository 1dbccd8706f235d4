/*
 * Tracks live activities in creation order through application lifecycle callbacks, so the top and
 * previous activities can be looked up statically. onActivityCreated appends to a static list.
 * onActivityDestroyed removes the activity and sets the list to null once it is empty, and
 * addActivity recreates the list on demand. The static lookups treat a null list as empty.
 */
package app.swipeback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理Activity栈
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static ActivityStack instance;
    public static final Object lock = new Object();

    public static List<Activity> activities;

    /**
     * Constructing assigns a fresh static list, so any activities recorded before are dropped.
     */
    public ActivityStack() {
        activities = new LinkedList<>();
    }

    public static ActivityStack getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ActivityStack();
            }
            return instance;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 把Activity从堆栈移除
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
        // An emptied list becomes null, which addActivity and both getters handle.
        if (activities.size() == 0) {
            activities = null;
        }
    }

    /** 增加Activity到堆栈 */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        activities.add(activity);
    }

    /**
     * return current Activity
     */
    public static Activity getTopActivity() {
        // Called so the constructor has run; the list is null again once every activity is destroyed.
        ActivityStack.getInstance();
        // The static field is read once into a local, so the size check and get use the same list.
        List<Activity> current = activities;
        int size = current == null ? 0 : current.size();
        if (size == 0) {
            return null;
        }
        return current.get(size - 1);
    }

    public static Activity getPreviousActivity() {
        ActivityStack.getInstance();
        List<Activity> current = activities;
        int size = current == null ? 0 : current.size();
        // At least two entries are needed; with one activity there is no previous one, and the
        // method returns null.
        if (size < 2) {
            return null;
        }
        return current.get(size - 2);
    }
}
