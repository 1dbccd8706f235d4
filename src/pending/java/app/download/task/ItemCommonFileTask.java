/*
 * Dialog callback that on confirm calls ItemCommonDownloadHelper.invokeRealnameCheck with its
 * stored helper and string; cancel only hands this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemCommonFileTask implements DialogCallback {
    public final ItemCommonDownloadHelper helper;
    public final String value;

    public ItemCommonFileTask(ItemCommonDownloadHelper helper, String value) {
        this.helper = helper;
        this.value = value;
    }

    /**
     * Both fields are final and set once in the constructor, so confirming more than once repeats
     * the same call with the same arguments.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemCommonDownloadHelper.invokeRealnameCheck(this.helper, this.value);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
