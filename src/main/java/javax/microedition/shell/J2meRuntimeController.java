package javax.microedition.shell;

/**
 * Общий контроллер времени выполнения J2ME-приложения в Android-оболочке.
 * Используется для согласованной паузы/возобновления потоков.
 */
public final class J2meRuntimeController {

    /** Общий монитор для сериализации доступа к RMS. */
    public static final Object RMS_LOCK = new Object();

    /**
     * Kept private so no outside code can hold this monitor or wake its waiters.
     */
    private static final Object PAUSE_LOCK = new Object();

    /** Число активных запросов на паузу. */
    private static int pauseCount;

    private J2meRuntimeController() {
    }

    public static boolean isRuntimePaused() {
        synchronized (PAUSE_LOCK) {   
            return pauseCount > 0;
        }
    }

    public static void pauseRuntime() {
        synchronized (PAUSE_LOCK) {   
            pauseCount++;
        }
    }

    /**
     * Drops all nested pauses at once and wakes every waiting thread.
     */
    public static void resetRuntime() {
        synchronized (PAUSE_LOCK) {   
            pauseCount = 0;
            PAUSE_LOCK.notifyAll();
        }
    }

    public static void resumeRuntime() {
        synchronized (PAUSE_LOCK) {   
            // An unmatched resume leaves the count at zero instead of going negative.
            if (pauseCount > 0) {
                pauseCount--;
            }
            // Waiters wake only when the last pause is released: two pauses need two resumes.
            if (pauseCount == 0) {
                PAUSE_LOCK.notifyAll();
            }
        }
    }

    /**
     * Метка потока, для которого пауза среды выполнения игнорируется.
     */
    private static final ThreadLocal<Boolean> IGNORE_PAUSE = new ThreadLocal<>();

    public static void runIgnoringPause(Runnable run) {
        IGNORE_PAUSE.set(Boolean.TRUE);
        try {
            run.run();
        } finally {
            // Removed in finally so the flag never outlives the call, even when run throws.
            IGNORE_PAUSE.remove();
        }
    }

    /**
     * Блокирует текущий поток, пока среда выполнения приостановлена.
     */
    public static void waitIfPaused() {
        if (Boolean.TRUE.equals(IGNORE_PAUSE.get())) {
            return;
        }
        synchronized (PAUSE_LOCK) {   
            // Rechecked after each wake, since a new pause may arrive before the lock is regained.
            while (pauseCount > 0) {
                try {
                    PAUSE_LOCK.wait();
                } catch (InterruptedException ex) {
                    // Keeps the interrupt flag set and returns even though the runtime is still
                    // paused.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
