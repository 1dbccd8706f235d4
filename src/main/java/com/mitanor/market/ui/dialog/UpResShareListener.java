/*
 * Connects a confirm dialog to the share sheet's transferRes action. The fragment is fixed at
 * construction, and cancel hands only this listener to PlaybackUtils.ignoreCallback without
 * reaching the fragment.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the stored fragment to transferRes. Cancel never touches the fragment.
 */
public final class UpResShareListener implements AppDialogs.DialogCallback {
    public final UpResShareBottomDialogFragment fragment;

    public UpResShareListener(UpResShareBottomDialogFragment upResShareBottomDialogFragment) {
        this.fragment = upResShareBottomDialogFragment;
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
