/*
 * Stateless dialog callback: confirm calls the static ItemMultiVerDownloadHelper.openRealnameAuth,
 * and cancel passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerDownloadSingletonTask implements DialogCallback {
    /**
     * The class has no fields, so one shared INSTANCE serves any dialog that needs this confirm
     * action.
     */
    public static final ItemMultiVerDownloadSingletonTask INSTANCE = new ItemMultiVerDownloadSingletonTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerDownloadHelper.openRealnameAuth();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
