package com.mitanor.market.ui.activity.upShare;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Holds the position captured when the dialog was built. Confirm passes it unchanged to
 * MyUpResActivity.deleteSelectedRes.
 */
public final class MyUpResDeleteListener implements AppDialogs.DialogCallback {
    public final MyUpResActivity activity;
    public final int position;

    public MyUpResDeleteListener(MyUpResActivity myUpResActivity, int position) {
        this.activity = myUpResActivity;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        this.activity.deleteSelectedRes(this.position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
