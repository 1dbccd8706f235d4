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

    public UpResRewardListener(UpResRwardDialogFragment upResRwardDialogFragment, String str) {
        this.fragment = upResRwardDialogFragment;
        this.rewardText = str;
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
