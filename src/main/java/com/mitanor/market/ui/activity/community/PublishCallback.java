/*
 * Holds a question's title and content until onResult receives the image list, then hands the
 * activity, the text and the images together to QuestionPublishActivity.submitWithImages.
 */
package com.mitanor.market.ui.activity.community;

import com.mitanor.market.repository.entry.ImageUrl;

import java.util.List;

import app.simulator.ResultCallback;

public class PublishCallback implements ResultCallback<List<ImageUrl>> {

    private final String title;
    private final String content;
    private final QuestionPublishActivity activity;

    public PublishCallback(QuestionPublishActivity activity,
                           String title,
                           String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onResult(List<ImageUrl> imageList) {
        // The title and content are the values fixed at construction, and the list is passed on as
        // received.
        QuestionPublishActivity.submitWithImages(activity, title, content, imageList);
    }
}
