/*
 * Registers broadcast receivers across Android versions and supplies two lazily started background
 * handler threads. The tryRegisterReceiver overloads route through registerReceiverCompat with the
 * receiver handler, so onReceive callbacks run on the "handle_receiver" thread instead of the main
 * thread. The task handler is a separate thread, created under its own lock, for work that callers
 * post there.
 */
package app.net2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public class ReceiverUtils {
    public static final Object handlerLock = new Object();
    public static volatile Handler taskHandler = null;
    public static volatile Handler receiverHandler = null;

    public static Intent registerReceiverCompat(Context ctx, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler, int flag) {
        // A missing context, receiver or filter returns null without registering anything.
        if (ctx == null || receiver == null || filter == null) {
            return null;
        }

        // Only API 33 and above accept the export flag; on older releases the flag is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ctx.registerReceiver(receiver, filter, permission, handler, flag);
        } else {
            return ctx.registerReceiver(receiver, filter, permission, handler);
        }
    }

    public static Intent tryRegisterReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        return tryRegisterReceiver(ctx, receiver, filter, null, flag);
    }

    public static Intent tryRegisterReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flag) {
        return registerReceiverCompat(ctx, receiver, filter, permission, getReceiverHandler(), flag);
    }

    public static Handler getReceiverHandler() {
        // Double-checked on the volatile field, so only one thread is started even when several
        // callers arrive at once.
        if (receiverHandler == null) {
            synchronized (ReceiverUtils.class) {
                if (receiverHandler == null) {
                    HandlerThread thread = new HandlerThread("handle_receiver");
                    thread.start();
                    receiverHandler = new Handler(thread.getLooper());
                }
            }
        }
        return receiverHandler;
    }

    public static Handler getTaskHandler() {
        if (taskHandler == null) {
            synchronized (handlerLock) {
                if (taskHandler == null) {
                    HandlerThread thread = new HandlerThread("receiver_task");
                    thread.start();
                    taskHandler = new Handler(thread.getLooper());
                }
            }
        }
        return taskHandler;
    }
}
