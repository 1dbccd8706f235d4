/*
 * Stateless dialog confirm listener that calls a static download handler on the helper class when
 * confirmed.
 */
package app.download.task;

import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link GoogleDownloadHelper}.
 */
public final class GoogleDownloadSingletonAction implements CommonDialogs.ConfirmListener {
    /**
     * A single instance created at class initialization. It can be shared because the class holds
     * no fields.
     */
    public static final GoogleDownloadSingletonAction INSTANCE = new GoogleDownloadSingletonAction();

    @Override
    public final void onConfirm() {
        GoogleDownloadHelper.onGlobalDownloadConfirmed();
    }
}
