/*
 * Dialog confirm listener that stores a helper, a progress button and an Activity, and when the
 * dialog is confirmed asks the helper to continue the download for that button.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadButtonAction implements CommonDialogs.ConfirmListener {
    public final ItemCommonDownloadHelper helper;
    /**
     * Kept only to be passed back to the helper; this class never touches the button itself.
     */
    public final DownloadProgressButton button;
    public final Activity activity;

    public ItemCommonDownloadButtonAction(ItemCommonDownloadHelper helper, DownloadProgressButton button, Activity activity) {
        this.helper = helper;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // No null checks: whatever button and Activity were captured reach the helper unchanged,
        // and a null helper throws here.
        helper.continueDownload(button, activity);
    }
}
