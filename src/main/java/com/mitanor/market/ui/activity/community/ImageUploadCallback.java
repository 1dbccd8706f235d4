/*
 * Receives the outcome of an image upload, closes the progress dialog, and appends any returned
 * image URLs to the answer screen's view model image list.
 */
package com.mitanor.market.ui.activity.community;

import app.simulator.ResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.market.repository.entry.ImageUrl;

import java.util.List;

public class ImageUploadCallback implements ResultCallback<List<ImageUrl>> {
    private final AnswerPublishActivity activity;
    private final MaterialDialog dialog;

    public ImageUploadCallback(AnswerPublishActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(List<ImageUrl> ret) {
        // Dismissed before the checks so the dialog closes even when the result is null or empty.
        dialog.dismiss();
        // A null or empty result leaves the existing images untouched.
        if (ret == null || ret.size() == 0) {
            return;
        }
        activity.viewModel.getImages().addAll(ret);
    }
}
