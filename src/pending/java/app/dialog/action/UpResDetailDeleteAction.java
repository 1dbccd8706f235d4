/*
 * Dialog callback that, on confirm, passes its fragment to UpResDetailFragment.confirmDelete and,
 * on cancel, passes itself to PlaybackUtils.ignoreCallback.
 */
package app.dialog.action;

import com.mitanor.market.ui.fragment.upShare.UpResDetailFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UpResDetailDeleteAction implements AppDialogs.DialogCallback {
    /**
     * The fragment is fixed at construction and is the only state this callback keeps.
     */
    public final UpResDetailFragment fragment;

    public UpResDetailDeleteAction(UpResDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        UpResDetailFragment.confirmDelete(fragment);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
