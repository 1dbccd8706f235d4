/*
 * Runs one upload for its owner and records any exception, including JSONException, through
 * Logger2 instead of letting it escape the thread.
 */
package app.logupload;

public final class UploadTask implements Runnable {
    public final LogUploader owner;

    public UploadTask(LogUploader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            LogUploader.runUpload(owner);
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
    }
}
