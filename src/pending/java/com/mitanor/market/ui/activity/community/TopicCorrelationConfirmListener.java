/*
 * Dialog callback for a topic row: on confirm it passes the stored TopicCorrelationAdapter, row
 * position and TopicInfo to the adapter class's static onTopicDialogConfirm.
 */
package com.mitanor.market.ui.activity.community;

import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.widget.AppDialogs;

public final class TopicCorrelationConfirmListener implements AppDialogs.DialogCallback {
    @Override
    public final void onConfirm() {
        TopicCorrelationActivity.TopicCorrelationAdapter.onTopicDialogConfirm(this.adapter, this.position, this.topicInfo);
    }

    public final TopicCorrelationActivity.TopicCorrelationAdapter adapter;

    /**
     * Fixed at construction; if rows move before the user confirms, this still holds the old
     * position.
     */
    public final int position;

    public final TopicInfo topicInfo;

    public TopicCorrelationConfirmListener(TopicCorrelationActivity.TopicCorrelationAdapter topicCorrelationAdapter, int position, TopicInfo topicInfo) {
        this.adapter = topicCorrelationAdapter;
        this.position = position;
        this.topicInfo = topicInfo;
    }
}
