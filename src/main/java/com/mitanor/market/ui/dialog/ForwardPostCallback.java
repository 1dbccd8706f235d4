/*
 * Handles the reply to a forward-post request for the share dialog fragment. On success it shows a
 * confirmation, clears the fragment's rich items and picked images, notifies the dismiss callback
 * if one is set, and closes the dialog. A failed response shows the server message, while an API
 * error passes null to showResultMessage.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.utils.PictureSelectUtils;

import app.http.callback.ApiSubscriber;

public class ForwardPostCallback extends ApiSubscriber<CommunityPosts> {
    public final DiscussionPostsShareNormalBottomDialogFragment fragment;

    public ForwardPostCallback(DiscussionPostsShareNormalBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
        fragment.showResultMessage(null);
    }

    @Override
    public void onData(BaseResponse<CommunityPosts> data) {
        super.onData(data);
        // 成功
        if (data.isSuccess()) {
            fragment.showResultMessage("转发成功【个人中心--动态】");
            fragment.richItems.clear();
            // The picture cache is cleared only when images were held, so a text-only forward
            // leaves it untouched.
            if (fragment.imageList.size() > 0) {
                fragment.imageList.clear();
                PictureSelectUtils.clearCacheDirs();
            }
            if (fragment.dismissCallback != null) {
                fragment.dismissCallback.onDismissWithContent(null, "", "",false);
            }
            fragment.dismissSafely();
        } else {
            fragment.showResultMessage(data.getMsg());
        }
    }
}
