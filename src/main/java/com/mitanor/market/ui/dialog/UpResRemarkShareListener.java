/*
 * Connects a confirm dialog to the remark sheet's delete action. The fragment reference is final,
 * so every confirm acts on one sheet, and cancel hands only this listener to
 * PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the fragment stored at construction to deleteRemark. Cancel never touches it.
 */
public final class UpResRemarkShareListener implements AppDialogs.DialogCallback {
    public final UpResRemarkShareBottomDialogFragment fragment;

    public UpResRemarkShareListener(UpResRemarkShareBottomDialogFragment upResRemarkShareBottomDialogFragment) {
        this.fragment = upResRemarkShareBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.deleteRemark();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
