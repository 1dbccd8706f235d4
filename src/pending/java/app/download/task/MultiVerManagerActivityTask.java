/*
 * Dialog callback that captures a MultiVerDlManagerHelper, a string and an Activity and on confirm
 * forwards them to the static MultiVerDlManagerHelper.requestSafAccess; cancel only passes this
 * callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class MultiVerManagerActivityTask implements DialogCallback {
    public final MultiVerDlManagerHelper helper;
    public final String value;
    public final Activity activity;

    public MultiVerManagerActivityTask(MultiVerDlManagerHelper helper, String value, Activity activity) {
        this.helper = helper;
        this.value = value;
        this.activity = activity;
    }

    /**
     * The final fields fix the arguments at construction, so a late confirm still uses the
     * original activity reference.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        MultiVerDlManagerHelper.requestSafAccess(this.helper, this.value, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
