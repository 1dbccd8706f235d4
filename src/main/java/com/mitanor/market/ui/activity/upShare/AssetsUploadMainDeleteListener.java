package com.mitanor.market.ui.activity.upShare;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm forwards the captured activity to its finishPage. Cancel only hands this
 * listener to PlaybackUtils.ignoreCallback.
 */
public final class AssetsUploadMainDeleteListener implements AppDialogs.DialogCallback {
    public final AssetsUploadMainActivity activity;

    public AssetsUploadMainDeleteListener(AssetsUploadMainActivity assetsUploadMainActivity) {
        this.activity = assetsUploadMainActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.finishPage();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
