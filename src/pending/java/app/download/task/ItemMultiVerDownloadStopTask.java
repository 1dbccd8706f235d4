/*
 * Stateless dialog callback: confirm calls the static
 * ItemMultiVerDownloadHelper.openRealnameAuthFromContinue, and cancel passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerDownloadStopTask implements DialogCallback {
    /**
     * Because nothing is stored per dialog, this shared INSTANCE behaves identically wherever it
     * is passed.
     */
    public static final ItemMultiVerDownloadStopTask INSTANCE = new ItemMultiVerDownloadStopTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerDownloadHelper.openRealnameAuthFromContinue();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
