/*
 * Connects a second confirm dialog on the same remark sheet type as UpResRemarkShareListener, this
 * time to its top-remark toggle. Cancel hands only this listener to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm passes the fragment stored at construction to toggleTopRemark. Cancel leaves the fragment
 * untouched.
 */
public final class UpResRemarkShareSecondListener implements AppDialogs.DialogCallback {
    public final UpResRemarkShareBottomDialogFragment fragment;

    public UpResRemarkShareSecondListener(UpResRemarkShareBottomDialogFragment upResRemarkShareBottomDialogFragment) {
        this.fragment = upResRemarkShareBottomDialogFragment;
    }

    @Override
    public final void onConfirm() {
        fragment.toggleTopRemark();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
