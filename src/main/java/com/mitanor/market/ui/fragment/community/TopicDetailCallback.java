/*
 * Links a dialog to the topic detail fragment. onConfirm unfollows the topic there, and cancel
 * passes this callback to PlaybackUtils.ignoreCallback rather than calling the fragment.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class TopicDetailCallback implements AppDialogs.DialogCallback {
    public final TopicDetailFragment fragment;

    public TopicDetailCallback(TopicDetailFragment topicDetailFragment) {
        this.fragment = topicDetailFragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.unfollowTopic();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
