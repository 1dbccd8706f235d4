/*
 * Links a dialog's two outcomes to the topic detail fragment. Confirming cancels the topic follow
 * on that fragment, while cancelling passes this callback to PlaybackUtils.ignoreCallback instead.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class MobileTopicDetailCallback implements AppDialogs.DialogCallback {
    public final MobileTopicDetailFragment fragment;

    public MobileTopicDetailCallback(MobileTopicDetailFragment mobileTopicDetailFragment) {
        this.fragment = mobileTopicDetailFragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.cancelFollowTopic();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
