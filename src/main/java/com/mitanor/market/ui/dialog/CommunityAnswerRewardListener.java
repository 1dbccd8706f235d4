/*
 * Wraps a reward action for a confirm dialog, so each instance submits exactly one reward choice.
 * Cancel hands this listener to PlaybackUtils.ignoreCallback and reads neither field.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm forwards the stored fragment and reward text, both fixed at construction, to
 * submitReward.
 */
public final class CommunityAnswerRewardListener implements AppDialogs.DialogCallback {
    public final CommunityAnswerRwardDialogFragment fragment;
    /**
     * This text is passed unchanged to submitReward every time onConfirm runs.
     */
    public final String rewardText;

    public CommunityAnswerRewardListener(CommunityAnswerRwardDialogFragment fragment, String rewardText) {
        this.fragment = fragment;
        this.rewardText = rewardText;
    }

    @Override
    public final void onConfirm() {
        fragment.submitReward(rewardText);
    }

    @Override
    public void cancel() {
        // Cancel sends the listener itself, not the fragment.
        PlaybackUtils.ignoreCallback(this);
    }
}
