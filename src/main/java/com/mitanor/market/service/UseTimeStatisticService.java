package com.mitanor.market.service;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mitanor.market.repository.source.login.LoginRegRepo;

import app.storage2.SpUtils;

import java.util.Map;

/**
 * Job service that re-queues itself as job id 2 on every run, with at least 30 minutes between
 * runs.
 */
public class UseTimeStatisticService extends JobService {
  public static final String TAG = "UseTimeStatisticService";
  public LoginRegRepo loginRepo;

  @Override
  public boolean onStartJob(JobParameters params) {
    // On releases below N nothing is queried or rescheduled, so the chain ends there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      scheduleUsageStats();
    }
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // Returning false means an interrupted run is not retried.
    return false;
  }

  public final void scheduleUsageStats() {
    String userInfoJsonStr = SpUtils.getInstance().getString("userInfo");
    // 未登陆，不存储时长数据
    Context context = getApplicationContext();
    // Usage is queried only when stored user info is non-empty and the usage permission is
    // granted. The job is rescheduled either way.
    if (!TextUtils.isEmpty(userInfoJsonStr)) {
      boolean hasPermission = PermissionUtils2.hasPermission(context, Manifest.permission.PACKAGE_USAGE_STATS);
      if (hasPermission) {
        UsageStatsManager usageStatsManager =
                (UsageStatsManager)
                        context.getSystemService(Context.USAGE_STATS_SERVICE);

        long endTime = System.currentTimeMillis();
        // The window is 1800 * 1000 = 1,800,000 ms, which is 30 minutes and matches the reschedule
        // delay.
        long startTime = endTime - 1800 * 1000;

        Map<String, UsageStats> stats =
                usageStatsManager.queryAndAggregateUsageStats(startTime, endTime);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
          UsageStats usageStats = entry.getValue();
          // the foreground time is read but not reported anywhere
          long foregroundTime = usageStats.getTotalTimeInForeground();
        }
      }
    }

    JobScheduler jobScheduler =
            (JobScheduler) this.getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);

    JobInfo.Builder builder =
            new JobInfo.Builder(2, new ComponentName(getPackageName(), this.getClass().getName()));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.setMinimumLatency(1800 * 1000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
      jobScheduler.schedule(builder.build());
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    loginRepo = new LoginRegRepo();
  }
}
