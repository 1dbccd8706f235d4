/*
 * Stateless dialog confirm listener that calls a static download handler on the helper class when
 * confirmed.
 */
package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadSingletonAction implements CommonDialogs.ConfirmListener {
    /**
     * Created once during class initialization. It can be shared by every dialog because there are
     * no fields to differ between uses.
     */
    public static final AppDetailDownloadSingletonAction INSTANCE = new AppDetailDownloadSingletonAction();

    @Override
    public final void onConfirm() {
        AppDetailDownloadHelper.onGlobalDownloadConfirmed();
    }
}
