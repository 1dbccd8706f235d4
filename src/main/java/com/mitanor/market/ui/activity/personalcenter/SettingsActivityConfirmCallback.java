/*
 * Dialog callback holding a settings fragment and an activity; confirm calls enableNightAutoSwitch
 * on the fragment with that activity, and cancel passes itself to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class SettingsActivityConfirmCallback implements AppDialogs.DialogCallback {
    public final SettingsActivity.SettingsFragment fragment;
    public final SettingsActivity activity;

    public SettingsActivityConfirmCallback(SettingsActivity.SettingsFragment fragment, SettingsActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The activity passed is the one captured at construction.
        fragment.enableNightAutoSwitch(activity);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
