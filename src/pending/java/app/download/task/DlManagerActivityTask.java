/*
 * Dialog callback that, on confirm, hands its stored helper, string and activity to the static
 * DlManagerHelper.grantObbAccess; cancel only passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import android.app.Activity;

import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class DlManagerActivityTask implements DialogCallback {
    public final DlManagerHelper helper;
    public final String value;
    public final Activity activity;

    public DlManagerActivityTask(DlManagerHelper helper, String value, Activity activity) {
        this.helper = helper;
        this.value = value;
        this.activity = activity;
    }

    /**
     * The three final fields are read at confirm time, so the values captured at construction are
     * the ones forwarded, in helper, value, activity order.
     */
    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        DlManagerHelper.grantObbAccess(this.helper, this.value, this.activity);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
