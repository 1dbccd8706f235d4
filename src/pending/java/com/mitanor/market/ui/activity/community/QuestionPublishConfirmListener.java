package com.mitanor.market.ui.activity.community;

import com.mitanor.market.widget.AppDialogs;

/**
 * Dialog callback that passes the held QuestionPublishActivity to onPublishDialogConfirm when the
 * user confirms.
 */
public final class QuestionPublishConfirmListener implements AppDialogs.DialogCallback {
    @Override
    public final void onConfirm() {
        QuestionPublishActivity.onPublishDialogConfirm(this.activity);
    }

    public final QuestionPublishActivity activity;

    public QuestionPublishConfirmListener(QuestionPublishActivity questionPublishActivity) {
        this.activity = questionPublishActivity;
    }
}
