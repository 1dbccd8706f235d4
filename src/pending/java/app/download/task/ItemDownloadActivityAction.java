/*
 * Dialog confirm listener that holds a helper and a base Activity, and on confirmation passes both
 * to a static handler on the helper class.
 */
package app.download.task;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemDownloadHelper}.
 */
public final class ItemDownloadActivityAction implements CommonDialogs.ConfirmListener {
    public final ItemDownloadHelper helper;
    /**
     * Typed as the app's own base Activity rather than the platform Activity, so only that subtype
     * can be supplied.
     */
    public final BaseActivity activity;

    public ItemDownloadActivityAction(ItemDownloadHelper helper, BaseActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Both values go to the handler exactly as captured.
        ItemDownloadHelper.onActivityDownloadConfirmed(helper, activity);
    }
}
