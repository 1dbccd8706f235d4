/*
 * Routes a confirmed dialog to the question publish fragment, which then records the invite as
 * confirmed. A cancelled dialog calls nothing on the fragment and passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class QuestionPublishCallback implements AppDialogs.DialogCallback {
    public final QuestionPublishFragment fragment;

    public QuestionPublishCallback(QuestionPublishFragment questionPublishFragment) {
        this.fragment = questionPublishFragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.setInviteConfirmed();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
