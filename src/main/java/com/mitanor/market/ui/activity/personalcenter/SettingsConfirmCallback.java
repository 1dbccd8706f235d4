/*
 * Dialog callback that calls clearCache on the held settings fragment when confirmed, and passes
 * itself to PlaybackUtils.ignoreCallback when cancelled.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class SettingsConfirmCallback implements AppDialogs.DialogCallback {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsConfirmCallback(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // Nothing is passed in, so the fragment decides what gets cleared.
        fragment.clearCache();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
