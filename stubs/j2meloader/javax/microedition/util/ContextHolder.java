// Stand-in for J2ME-Loader's javax.microedition.util.ContextHolder (the J2ME runtime is not served):
// only the application the installer hands to the runtime.
package javax.microedition.util;

import android.app.Application;

public class ContextHolder {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getAppContext() {
        return application;
    }
}
