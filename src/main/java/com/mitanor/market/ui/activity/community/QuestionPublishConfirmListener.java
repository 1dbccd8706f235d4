/*
 * Ties a confirm/cancel dialog to one QuestionPublishActivity: confirming calls into that
 * activity, and cancelling passes this callback to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Dialog callback that passes the held QuestionPublishActivity to confirmInviteShown when the
 * user confirms.
 */
public final class QuestionPublishConfirmListener implements AppDialogs.DialogCallback {
    @Override
    public final void onConfirm() {
        this.activity.confirmInviteShown();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }

    /**
     * A strong reference, so the activity stays reachable for as long as this listener does.
     */
    public final QuestionPublishActivity activity;

    public QuestionPublishConfirmListener(QuestionPublishActivity questionPublishActivity) {
        this.activity = questionPublishActivity;
    }
}
