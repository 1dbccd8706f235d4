/*
 * Stateless dialog callback: confirm calls ItemDownloadHelper.invokeRealnameAuthFromCheck with no
 * arguments, and cancel passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemDownloadStartTask implements DialogCallback {
    /**
     * Nothing is captured per dialog, so this one shared INSTANCE can be handed to any dialog
     * needing this confirm action.
     */
    public static final ItemDownloadStartTask INSTANCE = new ItemDownloadStartTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemDownloadHelper.invokeRealnameAuthFromCheck();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
