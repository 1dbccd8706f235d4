/*
 * Stateless dialog confirm listener whose confirmation triggers a static download handler on the
 * helper class; the handler takes no arguments.
 */
package app.download.task;

import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemCommonDownloadHelper}.
 */
public final class ItemCommonDownloadSingletonAction implements CommonDialogs.ConfirmListener {
    /**
     * Shared across dialogs because there is no per-use state to keep.
     */
    public static final ItemCommonDownloadSingletonAction INSTANCE = new ItemCommonDownloadSingletonAction();

    @Override
    public final void onConfirm() {
        ItemCommonDownloadHelper.onGlobalDownloadConfirmed();
    }
}
