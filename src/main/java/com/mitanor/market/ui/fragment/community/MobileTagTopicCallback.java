package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Dialog callback that carries the fragment, topic and position from the moment it was created, so
 * confirm acts on that exact topic.
 */
public final /* synthetic */ class MobileTagTopicCallback implements AppDialogs.DialogCallback {
    public final /* synthetic */ MobileTagFragment f$0;
    public final /* synthetic */ TopicInfo f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ MobileTagTopicCallback(MobileTagFragment mobileTagFragment, TopicInfo topicInfo, int i) {
        this.f$0 = mobileTagFragment;
        this.f$1 = topicInfo;
        this.f$2 = i;
    }

    @Override
    public final void onConfirm() {
        // All three captured values are passed through unchanged; the int is whatever position was
        // supplied to the constructor.
        this.f$0.cancelFollow(this.f$1, this.f$2);
    }

    @Override
    public /* synthetic */ void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
