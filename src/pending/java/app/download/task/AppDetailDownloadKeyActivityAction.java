/*
 * Dialog confirm listener that captures a helper, a key and an Activity, and on confirmation
 * forwards all three to a static handler on the helper class.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadKeyActivityAction implements CommonDialogs.ConfirmListener {
    public final AppDetailDownloadHelper helper;
    public final String key;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public AppDetailDownloadKeyActivityAction(AppDetailDownloadHelper helper, String key, Activity activity) {
        this.helper = helper;
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Arguments go out in the same order the constructor took them.
        AppDetailDownloadHelper.onKeyActivityDownloadConfirmed(helper, key, activity);
    }
}
