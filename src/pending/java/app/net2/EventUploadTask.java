/*
 * Asks the EventSdk instance for the stored context to upload events, but only when its config
 * enables uploading; exceptions are logged, not thrown.
 */
package app.net2;

import android.content.Context;
import app.net2.ErrorLogger;
import push.service.EventSdk;

public class EventUploadTask extends JobService2.BaseTask {
    public Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public String getJobKey() {
        return "100886";
    }

    public final boolean canUpload() {
        return EventSdk.getInstance(this.context).getConfig().isUploadEnabled();
    }

    @Override
    public void run() {
        // Catching Exception stops a failing config check or upload from leaving run; the error
        // goes to ErrorLogger instead.
        try {
            if (this.canUpload()) {
                ErrorLogger.log(this.context.getPackageName() + " begin upload event");
                EventSdk.getInstance(this.context).uploadEvents();
            }
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }
}
