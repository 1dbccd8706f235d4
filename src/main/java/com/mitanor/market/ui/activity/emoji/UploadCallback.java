/*
 * Turns the uploaded image URLs into the request that registers them as emoticons. It then passes
 * an AddEmoticonCallback so the server's result is added to the grid.
 */
package com.mitanor.market.ui.activity.emoji;

import app.simulator.ResultCallback;

import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.UploadEmojiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadCallback implements ResultCallback<List<ImageUrl>> {
    public final MediaPickCallback mediaPickCallback;

    public UploadCallback(final MediaPickCallback mediaPickCallback) {
        this.mediaPickCallback = mediaPickCallback;
    }

    @Override
    public void onResult(List<ImageUrl> imageUrls) {
        // A failed upload hands null (the view model has toasted it): nothing is added.
        if (imageUrls == null) {
            mediaPickCallback.adapter.activity.getViewModel().hideLoading("");
            return;
        }
        // The request builds one UploadEmojiInfo per uploaded image, in the same order, each
        // carrying that image's url and md5. For example, two uploads give a two-entry "images"
        // list.
        Map<String, List<UploadEmojiInfo>> requestParams = new HashMap<>();
        List<UploadEmojiInfo> params = new ArrayList<>();

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageUrl imageUrl = imageUrls.get(i);
            UploadEmojiInfo emojiInfo = new UploadEmojiInfo();
            emojiInfo.setImgUrl(imageUrl.getUrl());
            emojiInfo.setFileMd5(imageUrl.getMd5());
            params.add(emojiInfo);
        }
        requestParams.put("images", params);

        mediaPickCallback.adapter.activity.getViewModel().uploadEmoticons(requestParams, new AddEmoticonCallback(this));
    }
}
