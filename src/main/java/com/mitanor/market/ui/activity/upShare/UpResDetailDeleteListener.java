package com.mitanor.market.ui.activity.upShare;

import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Captures the activity and the details record when the dialog is built. Confirm passes both to
 * UpResDetailActivity.cancelFollow, so the record acted on is the one captured then.
 */
public final class UpResDetailDeleteListener implements AppDialogs.DialogCallback {
    public final UpResDetailActivity activity;
    public final UpResDetailsInfo detailsInfo;

    public UpResDetailDeleteListener(UpResDetailActivity upResDetailActivity, UpResDetailsInfo upResDetailsInfo) {
        this.activity = upResDetailActivity;
        this.detailsInfo = upResDetailsInfo;
    }

    @Override
    public final void onConfirm() {
        this.activity.cancelFollow(this.detailsInfo);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
