package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the stored fragment to callDeleteResource. Cancel never touches the fragment.
 */
public final class UpResDetailListener implements AppDialogs.DialogCallback {
    public final UpResDetailBottomDialogFragment fragment;

    public UpResDetailListener(UpResDetailBottomDialogFragment upResDetailBottomDialogFragment) {
        this.fragment = upResDetailBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        UpResDetailBottomDialogFragment.callDeleteResource(fragment);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
