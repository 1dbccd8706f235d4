/*
 * Dialog callback whose confirm forwards its helper and an int type to
 * DlManagerHelper.openDetailForType; cancel only passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package app.download.task;

import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.widget.AppDialogs.DialogCallback;
import com.mitanor.market.widget.PlaybackUtils;

public final class DlManagerIndexTask implements DialogCallback {
    public final DlManagerHelper helper;
    /**
     * Any int is accepted here without a check, and its meaning is left to openDetailForType.
     */
    public final int type;

    public DlManagerIndexTask(DlManagerHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    // com.mitanor.market.widget.AppDialogs.DialogCallback
    public final void onConfirm() {
        DlManagerHelper.openDetailForType(this.helper, this.type);
    }

    @Override // com.mitanor.market.widget.AppDialogs.DialogCallback
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
