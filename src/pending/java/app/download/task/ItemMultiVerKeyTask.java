/*
 * Dialog callback that on confirm calls
 * ItemMultiVerCommonDownloadHelper.invokeStartUpdateDownloadRealnameCheck with its stored helper
 * and string; cancel only hands this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerKeyTask implements DialogCallback {
    public final ItemMultiVerCommonDownloadHelper helper;
    public final String value;

    public ItemMultiVerKeyTask(ItemMultiVerCommonDownloadHelper helper, String value) {
        this.helper = helper;
        this.value = value;
    }

    /**
     * Both arguments are read from final fields, so the helper and string fixed at construction
     * are used on every confirm, nulls included.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerCommonDownloadHelper.invokeStartUpdateDownloadRealnameCheck(this.helper, this.value);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
