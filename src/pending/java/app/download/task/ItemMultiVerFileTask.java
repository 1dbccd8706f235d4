/*
 * Dialog callback that on confirm calls
 * ItemMultiVerCommonDownloadHelper.invokeSpeedDownloadRealnameCheck with its stored helper and
 * string; cancel only passes this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerFileTask implements DialogCallback {
    public final ItemMultiVerCommonDownloadHelper helper;
    public final String value;

    public ItemMultiVerFileTask(ItemMultiVerCommonDownloadHelper helper, String value) {
        this.helper = helper;
        this.value = value;
    }

    /**
     * The string is forwarded exactly as given to the constructor, with no null or empty check
     * here, and repeated confirms repeat the same call.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerCommonDownloadHelper.invokeSpeedDownloadRealnameCheck(this.helper, this.value);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
