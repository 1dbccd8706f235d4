package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Confirm forwards the stored fragment and reward text to submitReward. Cancel never touches
 * either.
 */
public final class UpResRewardListener implements AppDialogs.DialogCallback {
    public final UpResRwardDialogFragment fragment;
    public final String rewardText;

    public UpResRewardListener(UpResRwardDialogFragment fragment, String rewardText) {
        this.fragment = fragment;
        this.rewardText = rewardText;
    }

    @Override
    public final void onConfirm() {
        fragment.submitReward(rewardText);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
