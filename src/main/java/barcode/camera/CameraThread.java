/*
 * A lazily created HandlerThread shared through getInstance and counted by open and release. open
 * raises the count and posts a task. release lowers it and quits the thread when it hits zero.
 * post and postDelayed create the thread on demand, but throw IllegalStateException when the count
 * is not positive. All state is guarded by LOCK. Java monitors are reentrant, so open can call
 * post while already holding it.
 */
package barcode.camera;

import android.os.Handler;
import android.os.HandlerThread;

public class CameraThread {
    public static final String TAG = "CameraThread";
    public static CameraThread instance = null;

    public Handler handler;
    public HandlerThread handlerThread;
    public int openCount = 0;
    public final Object LOCK = new Object();

    public static CameraThread getInstance() {
        if (instance == null) {
            instance = new CameraThread();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        synchronized (LOCK) {
            ensureThread();
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        synchronized (LOCK) {
            ensureThread();
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void open(Runnable runnable) {
        synchronized (LOCK) {
            openCount++;
            // The count goes up before posting, so ensureThread sees a positive count and may
            // create the thread.
            post(runnable);
        }
    }

    public void release() {
        synchronized (LOCK) {
            openCount--;
            if (openCount == 0) {
                quitThread();
            }
        }
    }


    public final void quitThread() {
        synchronized (LOCK) {
            // quit discards messages not yet run. Nulling handler lets a later open start a fresh
            // thread.
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    public final void ensureThread() {
        synchronized (LOCK) {
            if (handler == null) {
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                handlerThread = new HandlerThread("CameraThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
    }
}
