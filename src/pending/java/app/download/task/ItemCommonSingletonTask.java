/*
 * Stateless dialog callback: confirm calls the static ItemCommonDownloadHelper.invokeAuthWebview,
 * and cancel passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemCommonSingletonTask implements DialogCallback {
    /**
     * The class holds no fields, so the single shared INSTANCE behaves the same for every caller.
     */
    public static final ItemCommonSingletonTask INSTANCE = new ItemCommonSingletonTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemCommonDownloadHelper.invokeAuthWebview();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
