package app.stats;

/**
 * Receives each uncaught throwable with its thread; isEnabled says whether capture is on.
 */
public interface CrashHandler {
    /**
     * callback method, implemented by you to capture a crash.
     *
     * @param t the throwable that caused the crash
     * @param uncaughtThread the thread the throwable was thrown on
     */
    boolean handleException(Throwable t, Thread uncaughtThread);

    /**
     * callback method, tells whether crash capture is enabled.
     */
    boolean isEnabled();
}
