/*
 * Handles the server reply that fetches the hidden reason of a discussion reply. The message is
 * shown as a toast. On success with a non-empty reason, it stores the reason on the reply model
 * and marks the reply expanded. It then hides the hidden-state divider, title and middle line, and
 * restyles the count text. Finally it shows the reason text and may widen several views to a
 * shared limit before revealing the hidden group and content.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

final class HiddenReasonCallback extends ResponseSubscriber<String> {
    private final ItemRvPostsDiscussionReply reply;

    protected HiddenReasonCallback(ItemRvPostsDiscussionReply reply) {
        this.reply = reply;
    }

    @Override
    public void onData(BaseResponse<String> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            String hiddenReason = response.getData();
            // A null or empty reason leaves the model and views as they were. The toast has
            // already been shown by then.
            if (!TextUtils.isEmpty(hiddenReason)) {
                reply.getReply().setHiddenReason(hiddenReason);
                reply.getReply().setExpanded(true);
                reply.getBinding().hiddenDivider.setVisibility(View.GONE);
                reply.getBinding().hiddenTitleText.setVisibility(View.GONE);
                reply.getBinding().countText.setTextColor(ContextCompat.getColor(reply.getBinding().countText.getContext(), R.color.black_6));
                reply.getBinding().countText.setTextSize(13);
                reply.getBinding().topMidLine.setVisibility(View.GONE);
                reply.getBinding().hiddenReasonText.setText("隐藏理由：" + hiddenReason);
                // The limit is placeSpace's measured width minus 5 dp and the icon's measured
                // width. For example, 300 px of space, with 5 dp at 15 px and a 24 px icon, gives
                // 261 px. Measured widths come from the last measure pass, before this text change
                // is laid out.
                int maxWidth = reply.getBinding().placeSpace.getMeasuredWidth() - SizeUtils.dp2px(5) - reply.getBinding().moreHiddenIcon.getMeasuredWidth();
                // The reason, count and remark views are set to that width only when the reason
                // text is narrower than the limit, so they line up. A wider text keeps its own
                // width.
                if (reply.getBinding().hiddenReasonText.getMeasuredWidth() < maxWidth) {
                    reply.getBinding().hiddenReasonText.setWidth(maxWidth);
                    reply.getBinding().remarkLayout.setMaxWidth(maxWidth);
                    reply.getBinding().countText.setWidth(maxWidth);
                    reply.getBinding().countText.setMaxWidth(maxWidth);
                    reply.getBinding().remarkContent.setWidth(maxWidth);
                    reply.getBinding().remarkContent.setMaxWidth(maxWidth);
                }
                // The group and content are made visible last, after their text, style and widths
                // are set.
                reply.getBinding().hiddenGroup.setVisibility(View.VISIBLE);
                reply.getBinding().contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
