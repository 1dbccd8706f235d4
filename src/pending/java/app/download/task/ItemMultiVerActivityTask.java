/*
 * Dialog callback capturing an ItemMultiVerCommonDownloadHelper, a string and an Activity; on
 * confirm all three go to the static invokeShowFileSafCallback, and cancel only passes this
 * callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerActivityTask implements DialogCallback {
    public final ItemMultiVerCommonDownloadHelper helper;
    public final String value;
    public final Activity activity;

    public ItemMultiVerActivityTask(ItemMultiVerCommonDownloadHelper helper, String value, Activity activity) {
        this.helper = helper;
        this.value = value;
        this.activity = activity;
    }

    /**
     * The values forwarded are those captured at construction, in helper, value, activity order,
     * with no null checks here.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerCommonDownloadHelper.invokeShowFileSafCallback(this.helper, this.value, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
