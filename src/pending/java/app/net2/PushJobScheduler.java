/*
 * Schedules the push job service through JobScheduler under one fixed job id, so each new schedule
 * replaces the pending job and cancel removes it. setActive(true) cancels, then schedules the job
 * for the next multiple of PushTimer's interval on the elapsed-realtime clock. setActive(false)
 * only re-arms a full interval when a job is already scheduled.
 */
package app.net2;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

import diagnostics.Logger2;

/**
 * 使用{@link JobScheduler}调度推送服务
 */
@TargetApi(21)
public class PushJobScheduler implements Scheduling.Schedulable {
  public Context context;
  public JobScheduler jobScheduler;
  public boolean scheduled = false;

  public PushJobScheduler(Context context) {
    this.context = context;
    jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
  }

  public void scheduleJob(long delayMillis) {
    JobInfo.Builder infoBuilder = new JobInfo.Builder(1, new ComponentName(context.getPackageName(),
        XMJobService.class.getName()));
    infoBuilder.setMinimumLatency(delayMillis);
    infoBuilder.setOverrideDeadline(delayMillis);
    infoBuilder.setRequiredNetworkType(1);
    infoBuilder.setPersisted(false);
    Logger2.logInfo("schedule Job = " + infoBuilder.build().getId() + " in " + delayMillis);
    jobScheduler.schedule(infoBuilder.build());
  }

  @Override
  public void cancel() {
    scheduled = false;
    jobScheduler.cancel(1);
  }

  @Override
  public void setActive(boolean active) {
    if (active || scheduled) {
      long interval = PushTimer.getNextInterval();
      if (active) {
        cancel();
        // Aligns the delay to the interval grid. With an interval of 300000 ms and an
        // elapsedRealtime of 1000000, 1000000 % 300000 is 100000, so the delay becomes 200000.
        interval -= SystemClock.elapsedRealtime() % interval;
      }

      scheduled = true;
      scheduleJob(interval);
    }
  }

  @Override
  public boolean isActive() {
    return scheduled;
  }
}
