package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Dialog callback that runs QuestionPublishFragment's confirm handler on the captured fragment;
 * cancel falls back to the shared default.
 */
public final /* synthetic */ class QuestionPublishCallback implements AppDialogs.DialogCallback {
    public final /* synthetic */ QuestionPublishFragment f$0;

    public /* synthetic */ QuestionPublishCallback(QuestionPublishFragment questionPublishFragment) {
        this.f$0 = questionPublishFragment;
    }

    @Override
    public final void onConfirm() {
        this.f$0.setInviteConfirmed();
    }

    @Override
    public /* synthetic */ void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
