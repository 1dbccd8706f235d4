// Stand-in for J2ME-Loader's javax.microedition.util.ContextHolder (the J2ME runtime is not served):
// only the application the installer hands to the runtime. It holds it untyped: javax.* classes are
// loaded outside Robolectric's sandbox, where an android.app.Application parameter would not link.
package javax.microedition.util;

public class ContextHolder {
    private static Object application;

    public static void setApplication(Object app) {
        application = app;
    }

    public static Object getAppContext() {
        return application;
    }
}
