package com.mitanor.market.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Started service that does no work of its own. It stays alive until 30 s after the most recent
 * start command.
 */
public class SymbianWarmupService extends Service {
    public static final String TAG = "SymbianWarmupService";
    public static final String ACTION_SYMBIAN_WARMUP = "com.mitanor.market.service.action.SYMBIAN_WARMUP";
    public static final long IDLE_TIMEOUT_MS = 30000L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable stopRunnable;

    public static void startWarmup(Context context) {
        if (context == null) {
            return;
        }
        // startService can throw, for example when a background start is not allowed on Android
        // 8+. The failure is logged and swallowed so callers never see it.
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(appContext, SymbianWarmupService.class);
            intent.setAction(ACTION_SYMBIAN_WARMUP);
            appContext.startService(intent);
        } catch (Exception e) {
            Log.w(TAG, "failed to start symbian warmup service", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand, startId=" + startId);
        scheduleStop(startId);
        // NOT_STICKY means the system does not recreate the service after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing the pending stop keeps it from running after the service is gone.
        if (stopRunnable != null) {
            mainHandler.removeCallbacks(stopRunnable);
            stopRunnable = null;
        }
        super.onDestroy();
    }

    /**
     * Each start replaces the pending stop with one for the newest startId. stopSelfResult only
     * stops when that id is the latest start, so a newer start keeps the service running.
     */
    public final void scheduleStop(int startId) {
        if (stopRunnable != null) {
            mainHandler.removeCallbacks(stopRunnable);
        }
        stopRunnable = () -> stopSelfWithId(startId);
        mainHandler.postDelayed(stopRunnable, IDLE_TIMEOUT_MS);
    }

    private void stopSelfWithId(int startId) {
        stopSelfResult(startId);
    }
}
