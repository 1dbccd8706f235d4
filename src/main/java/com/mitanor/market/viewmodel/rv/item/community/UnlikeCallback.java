/*
 * Handles the server reply to an unlike request on a discussion reply, mirroring the like handler.
 * The server message is always shown as a toast. On success it flips the reply's top flag, takes
 * one from its count and redraws the bound count text and icon.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import androidx.core.content.ContextCompat;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

final class UnlikeCallback extends ResponseSubscriber<Object> {
    private final ItemRvPostsDiscussionReply reply;

    protected UnlikeCallback(ItemRvPostsDiscussionReply reply) {
        this.reply = reply;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            reply.getReply().setTop(!reply.getReply().isTop());
            reply.getReply().setTopNum(reply.getReply().getTopNum() - 1);
            // A count of 3 drops to 2 and shows "2". A count of 1 drops to 0, and any count at or
            // below zero shows the fixed label instead of a number.
            reply.binding.likeNumText.setText(reply.getReply().getTopNum() > 0 ? String.valueOf(reply.getReply().getTopNum()) : "赞");
            reply.binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(reply.activityRef.get(),
                    reply.getReply().isTop() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
        }
    }
}
