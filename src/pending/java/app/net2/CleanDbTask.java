/*
 * Compares the size of the package's database file with MessageDbConfig.MAX_DB_SIZE and, when
 * larger, chains a delete, a cleanup and a limit job and submits them to JobScheduler; otherwise
 * it only logs.
 */
package app.net2;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.net2.ErrorLogger;

public class CleanDbTask implements Runnable {
    public WeakReference<Context> mContext;
    public String mPkgName;

    public CleanDbTask(String packageName, WeakReference<Context> ctx) {
        this.mPkgName = packageName;
        this.mContext = ctx;
    }

    @Override
    public void run() {
        // The Context is held weakly; once it is collected the check is skipped.
        if (this.mContext == null) {
            return;
        }
        Context context = this.mContext.get();
        if (context == null) {
            return;
        }
        if (FileUtils.getFileSize(this.mPkgName) > MessageDbConfig.MAX_DB_SIZE) {
            JobScheduler.Job job = DeleteMessageJob.create(this.mPkgName);
            JobScheduler.Job job2 = DbCleanupJob.create(this.mPkgName);
            job.setNext(job2);
            job2.setNext(DbLimitJob.create(context, this.mPkgName, 1000));
            // Only the head is submitted; the other two are reached through the setNext links.
            JobScheduler.getInstance(context).submit(job);
            return;
        }
        ErrorLogger.log("=====> do not need clean db");
    }
}
