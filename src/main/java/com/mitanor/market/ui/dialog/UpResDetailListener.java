package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the stored fragment to transferRes (the sheet's only confirm-dialog action). Cancel never touches the fragment.
 */
public final class UpResDetailListener implements AppDialogs.DialogCallback {
    public final UpResDetailBottomDialogFragment fragment;

    public UpResDetailListener(UpResDetailBottomDialogFragment upResDetailBottomDialogFragment) {
        this.fragment = upResDetailBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.transferRes();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
