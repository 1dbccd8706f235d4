/*
 * Turns a dialog confirmation into an unfollow request on the tag fragment. The topic and its list
 * position are stored at construction, so onConfirm can hand both back to the fragment.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class MobileTagTopicCallback implements AppDialogs.DialogCallback {
    public final MobileTagFragment fragment;
    public final TopicInfo topic;
    public final int position;

    public MobileTagTopicCallback(MobileTagFragment mobileTagFragment, TopicInfo topicInfo, int position) {
        this.fragment = mobileTagFragment;
        this.topic = topicInfo;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        // Passes the topic and position captured when the dialog was built, not values looked up
        // at confirm time.
        this.fragment.cancelFollow(this.topic, this.position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
