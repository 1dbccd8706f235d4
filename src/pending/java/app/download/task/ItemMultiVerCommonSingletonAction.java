/*
 * Stateless dialog confirm listener that calls a static download handler on the helper class when
 * confirmed.
 */
package app.download.task;

import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.widget.CommonDialogs;

/**
 * Forwards the dialog confirmation to {@link ItemMultiVerCommonDownloadHelper}.
 */
public final class ItemMultiVerCommonSingletonAction implements CommonDialogs.ConfirmListener {
    /**
     * Created once at class initialization and shared, since the class has no fields that could
     * differ between dialogs.
     */
    public static final ItemMultiVerCommonSingletonAction INSTANCE = new ItemMultiVerCommonSingletonAction();

    @Override
    public final void onConfirm() {
        ItemMultiVerCommonDownloadHelper.onGlobalDownloadConfirmed();
    }
}
