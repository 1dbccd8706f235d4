package com.talnobex.appsdkdex;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.talnobex.common.utils.DebugLog;

import adapter.StringDecoder;

public class WMIntentJobService extends JobService {
    public static final String EXTRA_DIRECT_START;
    public static final String EXTRA_INTENT;
    public static final String LOG_TAG;
    public static int requestCode;
    public static int JOB_ID;

    static {
        EXTRA_DIRECT_START = StringDecoder.decoder.decrypt("", "");
        EXTRA_INTENT = StringDecoder.decoder.decrypt("", "");
        LOG_TAG = WMIntentJobService.class.getSimpleName();
        requestCode = 20000;
        JOB_ID = 1001;
    }

    public static void cancelJob(Context context) {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(JOB_ID);
        }
    }

    public static boolean launchIntent(Context context, Intent intent, boolean usePendingIntent) {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        if (context instanceof Activity) {
            try {
                DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (usePendingIntent) {
            // Each launch uses a fresh request code so pending intents do not collide
            int i = ++requestCode;
            try {
                PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_ONE_SHOT).send();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate() {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        super.onStartCommand(intent, flags, startId);
        return 1;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        Bundle extras = jobParameters.getTransientExtras();
        Intent intent = (Intent) extras.getParcelable(EXTRA_INTENT);
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", "") + intent);
        if (intent == null) {
            return false;
        }
        if (extras.getBoolean(EXTRA_DIRECT_START)) {
            DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
            launchIntent(this, intent, false);
            return false;
        }
        try {
            DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
            startService(intent);
            return false;
        } catch (Exception e) {
            new StringBuilder().append(StringDecoder.decoder.decrypt("", "")).append(e.toString());
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        DebugLog.W(LOG_TAG, StringDecoder.decoder.decrypt("", ""));
        return false;
    }
}
