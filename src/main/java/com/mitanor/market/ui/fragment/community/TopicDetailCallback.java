package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Dialog callback that runs TopicDetailFragment's confirm handler against the fragment captured at
 * construction; cancel uses the shared default.
 */
public final /* synthetic */ class TopicDetailCallback implements AppDialogs.DialogCallback {
    public final /* synthetic */ TopicDetailFragment f$0;

    public /* synthetic */ TopicDetailCallback(TopicDetailFragment topicDetailFragment) {
        this.f$0 = topicDetailFragment;
    }

    @Override
    public final void onConfirm() {
        this.f$0.unfollowTopic();
    }

    @Override
    public /* synthetic */ void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
