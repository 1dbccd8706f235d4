/*
 * Dialog callback bound to an activity, a topic and the topic's position. Confirming calls the
 * activity's unfollowTopic with that topic and position, while cancelling passes this callback to
 * PlaybackUtils.ignoreCallback.
 */
package topic;

import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.model.MobileGuessActivity;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class TopicGuessCallback implements AppDialogs.DialogCallback {
    public final MobileGuessActivity activity;
    public final TopicInfo topic;
    public final int position;

    public TopicGuessCallback(MobileGuessActivity activity, TopicInfo topic, int position) {
        this.activity = activity;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        activity.unfollowTopic(topic, position);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
