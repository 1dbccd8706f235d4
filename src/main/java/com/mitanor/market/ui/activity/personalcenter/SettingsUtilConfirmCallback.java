package com.mitanor.market.ui.activity.personalcenter;

import com.blankj.utilcode.util.w0_2;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class SettingsUtilConfirmCallback implements AppDialogs.DialogCallback {
    public final w0_2 util;

    public SettingsUtilConfirmCallback(w0_2 util) {
        this.util = util;
    }

    @Override
    public final void onConfirm() {
        SettingsActivity.SettingsFragment.onConfirmWithUtil(util);
    }

    @Override
    public void cancel() {
        PlaybackUtils.cancel(this);
    }
}
