/*
 * Dialog confirm listener that holds a helper, a progress button and an Activity, and on
 * confirmation asks the helper to continue the download bound to that button.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadButtonAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    public final DownloadProgressButton button;
    /**
     * Holding the Activity keeps it reachable for as long as this listener is reachable.
     */
    public final Activity activity;

    public ItemDownloadButtonAction(ItemDownloadHelper helper, DownloadProgressButton button, Activity activity) {
        this.helper = helper;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The arguments are passed as stored, so a null helper throws only when the user confirms.
        helper.continueDownload(button, activity);
    }
}
