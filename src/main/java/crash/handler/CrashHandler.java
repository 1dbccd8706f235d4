/*
 * Process-wide uncaught exception handler. It logs the throwable's stack trace, then passes the
 * throwable to the previously installed handler when one is stored, or otherwise kills the current
 * process.
 */
package crash.handler;

import android.content.Context;

import java.util.Arrays;

import android.util.Log;

/**
 * app crash handler
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static volatile CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    /**
     * Lazily creates the single shared instance. The method lock and the class lock both guard
     * creation, so concurrent callers receive the same object.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d("CrashHandler", "exception !" + Arrays.toString(e.getStackTrace())) ;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
