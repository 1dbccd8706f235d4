package com.mitanor.market.ui.fragment.community;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

/**
 * Dialog callback that runs MobileTopicDetailFragment's confirm handler on the captured fragment;
 * cancel falls back to the shared default.
 */
public final /* synthetic */ class MobileTopicDetailCallback implements AppDialogs.DialogCallback {
    public final /* synthetic */ MobileTopicDetailFragment f$0;

    public /* synthetic */ MobileTopicDetailCallback(MobileTopicDetailFragment mobileTopicDetailFragment) {
        this.f$0 = mobileTopicDetailFragment;
    }

    @Override
    public final void onConfirm() {
        this.f$0.cancelFollowTopic();
    }

    @Override
    public /* synthetic */ void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
