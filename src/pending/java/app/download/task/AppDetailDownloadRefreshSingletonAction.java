/*
 * Stateless dialog confirm listener whose confirmation triggers a static refresh handler on the
 * helper class; the handler takes no arguments.
 */
package app.download.task;

import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link AppDetailDownloadHelper}.
 */
public final class AppDetailDownloadRefreshSingletonAction implements CommonDialogs.ConfirmListener {
    /**
     * One shared instance is enough because the class has no fields, so it carries no per-dialog
     * data.
     */
    public static final AppDetailDownloadRefreshSingletonAction INSTANCE = new AppDetailDownloadRefreshSingletonAction();

    @Override
    public final void onConfirm() {
        AppDetailDownloadHelper.onGlobalRefreshConfirmed();
    }
}
