/*
 * Dialog callback shared through one static instance: confirming restarts the client of
 * ExtractIntentService, and cancelling hands this same instance to PlaybackUtils.ignoreCallback.
 */
package ui.extract;

import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class ExtractIntentCallback implements AppDialogs.DialogCallback {
    public static final ExtractIntentCallback INSTANCE = new ExtractIntentCallback();

    @Override
    public final void onConfirm() {
        ExtractIntentService.restartClient();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);

    }
}
