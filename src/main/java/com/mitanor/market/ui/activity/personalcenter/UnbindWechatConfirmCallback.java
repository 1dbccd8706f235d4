/*
 * Dialog callback that calls unbindWeixin on the held PersonalInfoActivity when confirmed and
 * passes itself to PlaybackUtils.ignoreCallback when cancelled.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class UnbindWechatConfirmCallback implements AppDialogs.DialogCallback {
    /**
     * Set once, and onConfirm uses it without a null check.
     */
    public final PersonalInfoActivity activity;

    public UnbindWechatConfirmCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.unbindWeixin();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
