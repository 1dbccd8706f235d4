/*
 * Dialog callback that calls clearDownloadedFiles on the held settings fragment when confirmed,
 * and passes itself to PlaybackUtils.ignoreCallback when cancelled.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class SettingsAlternateConfirmCallback implements AppDialogs.DialogCallback {
    /**
     * Kept for the callback's lifetime, and onConfirm dereferences it without a null check.
     */
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsAlternateConfirmCallback(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.clearDownloadedFiles();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
