/*
 * Stateless dialog callback: confirm calls the static
 * ItemMultiVerCommonDownloadHelper.openRealnameAuthPage, and cancel passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerSingletonTask implements DialogCallback {
    /**
     * The class has no fields, so a single shared INSTANCE is enough for every dialog that uses
     * this action.
     */
    public static final ItemMultiVerSingletonTask INSTANCE = new ItemMultiVerSingletonTask();

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerCommonDownloadHelper.openRealnameAuthPage();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
