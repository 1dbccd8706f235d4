/*
 * Dialog callback that, when the user confirms, asks ItemDownloadHelper to restart the download
 * task of the helper given at construction.
 */
package app.download.task;

import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.widget.AppDialogs;

public final class ItemDownloadCallback implements AppDialogs.DialogCallback {
    public final ItemDownloadHelper helper;

    public ItemDownloadCallback(ItemDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
        ItemDownloadHelper.invokeRestartTask(helper);
    }
}
