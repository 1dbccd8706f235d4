/*
 * Dialog callback that on confirm calls DlManagerHelper.deleteTaskAndFiles with its stored helper
 * and string; cancel only hands this callback to PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class DlManagerKeyTask implements DialogCallback {
    public final DlManagerHelper helper;
    /**
     * Stored without a check, so a null or empty string reaches deleteTaskAndFiles as it is.
     */
    public final String value;

    public DlManagerKeyTask(DlManagerHelper helper, String value) {
        this.helper = helper;
        this.value = value;
    }

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        DlManagerHelper.deleteTaskAndFiles(this.helper, this.value);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
