// Stand-in for the host's running tasks as a phone reports them (Robolectric's ActivityManager reports none unless a
// test sets them): getRunningTasks answers the app's own task, with the page on screen, the newest resumed page not
// finishing, as its topActivity (ActivityNavigator and LinkRouter ask it which page is on top; they read no other
// field). A test's own setTasks still comes first.
// Declared for every run in src/test/resources/robolectric.properties; compiled for the tests only (pom.xml,
// add-test-source).
package xyz.calvevia.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(ActivityManager.class)
public class ShadowRunningTaskActivityManager extends ShadowActivityManager {
    /**
     * The tasks a test set, else the app's task with the page on screen on top: of the resumed pages (Robolectric's
     * instrumentation reports each page's stage to androidx.test's monitor, which lists them as they were created) the
     * newest that is not finishing. The monitor answers on the main thread only; off it, the tasks a test set (none).
     */
    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> set = super.getRunningTasks(maxNum);
        if (!set.isEmpty() || Looper.myLooper() != Looper.getMainLooper()) {
            return set;
        }
        List<Activity> resumed = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        Collections.reverse(resumed);
        for (Activity page : resumed) {
            if (!page.isFinishing()) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = new ComponentName(page, page.getClass());
                return Collections.singletonList(task);
            }
        }
        return set;
    }
}
