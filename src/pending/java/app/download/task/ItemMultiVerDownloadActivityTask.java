/*
 * Dialog callback that captures an ItemMultiVerDownloadHelper, a string and an Activity and on
 * confirm passes them to the static ItemMultiVerDownloadHelper.showFileSafFor; cancel only gives
 * this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemMultiVerDownloadActivityTask implements DialogCallback {
    public final ItemMultiVerDownloadHelper helper;
    public final String value;
    public final Activity activity;

    public ItemMultiVerDownloadActivityTask(ItemMultiVerDownloadHelper helper, String value, Activity activity) {
        this.helper = helper;
        this.value = value;
        this.activity = activity;
    }

    /**
     * All three fields are final, so each confirm forwards the same values, and nulls given to the
     * constructor pass through unchecked.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemMultiVerDownloadHelper.showFileSafFor(this.helper, this.value, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
