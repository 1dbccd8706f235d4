/*
 * Dialog callback that captures an ItemCommonDownloadHelper, a string and an Activity, then on
 * confirm passes all three to the static ItemCommonDownloadHelper.invokeShowFileSaf; cancel only
 * forwards this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class ItemCommonActivityTask implements DialogCallback {
    public final ItemCommonDownloadHelper helper;
    public final String value;
    public final Activity activity;

    public ItemCommonActivityTask(ItemCommonDownloadHelper helper, String value, Activity activity) {
        this.helper = helper;
        this.value = value;
        this.activity = activity;
    }

    /**
     * Arguments are passed in field order helper, value, activity; none is null-checked here, so
     * nulls given to the constructor reach invokeShowFileSaf.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        ItemCommonDownloadHelper.invokeShowFileSaf(this.helper, this.value, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
