/*
 * Connects a confirm dialog to the reply sheet's delete action. The fragment reference is final,
 * so every confirm acts on the sheet given at construction, and cancel hands only this listener to
 * PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the fragment stored at construction to deleteReply. Cancel never touches it.
 */
public final class UpResReplyShareListener implements AppDialogs.DialogCallback {
    public final UpResReplyShareBottomDialogFragment fragment;

    public UpResReplyShareListener(UpResReplyShareBottomDialogFragment upResReplyShareBottomDialogFragment) {
        this.fragment = upResReplyShareBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.deleteReply();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
