package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.utils.PictureSelectUtils;

import app.callback2.ResponseSubscriber;

/**
 * Result of the edited forward. On success, items and images are cleared, then dismissCallback
 * gets empty content with a null dialog so the caller drops its saved draft, and the sheet closes.
 * On failure the message is shown and the editor stays as it was.
 */
public class ForwardPostCallback extends ResponseSubscriber<CommunityPosts> {
    public final DiscussionPostsShareNormalBottomDialogFragment fragment;

    public ForwardPostCallback(DiscussionPostsShareNormalBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException ex) {
        super.showError(ex);
        fragment.showMessage(null);
    }

    @Override
    public void onData(BaseResponse<CommunityPosts> data) {
        super.onData(data);
        // 成功
        if (data.isSuccess()) {
            fragment.showMessage("转发成功【个人中心--动态】");
            fragment.items.clear();
            if (fragment.imageUrls.size() > 0) {
                fragment.imageUrls.clear();
                PictureSelectUtils.clearCacheDirs();
            }
            if (fragment.dismissCallback != null) {
                fragment.dismissCallback.onDismissed(null, "", "",false);
            }
            fragment.dismissSafely();
        } else {
            fragment.showMessage(data.getMsg());
        }
    }
}
