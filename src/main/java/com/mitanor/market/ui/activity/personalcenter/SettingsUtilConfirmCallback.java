/*
 * Dialog callback that, on confirm, writes false to night_follow_system through the held SPUtils
 * and reapplies night mode from MyApp's isNightMode; cancel goes to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class SettingsUtilConfirmCallback implements AppDialogs.DialogCallback {
    public final SPUtils util;

    public SettingsUtilConfirmCallback(SPUtils util) {
        this.util = util;
    }

    @Override
    public final void onConfirm() {
        util.put("night_follow_system", false);
        // This follows the put, so any read of night_follow_system during this call sees false.
        SettingsActivity.setNightMode(MyApp.getInstance().isNightMode());
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
