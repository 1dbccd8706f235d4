package app.download.task;

import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the captured helper to checkAppStateInstall. The helper is fixed at construction and
 * cannot be swapped afterwards.
 */
public final class DlManagerHelperTask implements DialogCallback {
    public final DlManagerHelper helper;

    public DlManagerHelperTask(DlManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        this.helper.checkAppStateInstall();
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
