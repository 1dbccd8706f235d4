/*
 * Dialog callback that, when confirmed, has the recommend-topic adapter unfollow the stored topic
 * at its position.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class FollowConfirmCallback implements AppDialogs.DialogCallback {
    public final CommunityAttentionFragment.RecommendTopicAdapter owner;
    public final TopicInfo topicInfo;
    public final int position;

    /**
     * Values are captured when the dialog opens, so confirming acts on that row later.
     */
    public FollowConfirmCallback(final CommunityAttentionFragment.RecommendTopicAdapter owner, final TopicInfo topicInfo, final int position) {
        this.owner = owner;
        this.topicInfo = topicInfo;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        CommunityAttentionFragment.RecommendTopicAdapter.invokeUnfollowTopic(this.owner, this.topicInfo, this.position);
    }

    @Override
    public void cancel() {
        // Cancelling unfollows nothing; the callback is passed to PlaybackUtils.ignoreCallback.
        PlaybackUtils.ignoreCallback(this);
    }
}
