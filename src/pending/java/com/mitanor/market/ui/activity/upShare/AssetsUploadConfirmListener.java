/*
 * Shared dialog callback: confirm calls the static AssetsUploadActivity.onDialogConfirm, and
 * cancel passes this listener to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.upShare;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class AssetsUploadConfirmListener implements AppDialogs.DialogCallback {
    /**
     * One instance can be shared because the class keeps no fields.
     */
    public static final AssetsUploadConfirmListener INSTANCE = new AssetsUploadConfirmListener();

    @Override
    public final void onConfirm() {
        AssetsUploadActivity.onDialogConfirm();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
