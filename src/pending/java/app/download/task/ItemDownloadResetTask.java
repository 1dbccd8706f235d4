/*
 * Stateless dialog callback: confirm calls ItemDownloadHelper.invokeRealnameAuthFromContinue with
 * no arguments, and cancel passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemDownloadResetTask implements DialogCallback {
    /**
     * No per-dialog data is captured, so one shared INSTANCE can back any dialog that needs this
     * action.
     */
    public static final ItemDownloadResetTask INSTANCE = new ItemDownloadResetTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemDownloadHelper.invokeRealnameAuthFromContinue();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
