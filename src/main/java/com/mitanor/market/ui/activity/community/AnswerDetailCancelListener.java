/*
 * Shared, stateless dialog callback: confirming calls AnswerDetailActivity.openRealnameAuth, and
 * cancelling passes itself to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.activity.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class AnswerDetailCancelListener implements AppDialogs.DialogCallback {
    /**
     * With no fields, this single instance serves every dialog.
     */
    public static final AnswerDetailCancelListener INSTANCE = new AnswerDetailCancelListener();

    @Override
    public final void onConfirm() {
        AnswerDetailActivity.openRealnameAuth();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
