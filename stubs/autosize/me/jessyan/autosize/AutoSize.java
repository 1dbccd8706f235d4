// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize): applies the configured density to every activity.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AutoSize {
    private static boolean initialized;

    private AutoSize() {
    }

    public static synchronized void checkAndInit(Application application) {
        if (initialized) return;
        initialized = true;
        AutoSizeCompat.autoConvertDensityOfGlobal(application.getResources());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
            }
            @Override public void onActivityStarted(Activity activity) {
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
            }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
