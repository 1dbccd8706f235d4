/*
 * Handles the server reply to a like request on a discussion reply. A toast with the server
 * message is shown every time. On success it flips the reply's top flag, adds one to its count and
 * redraws the bound count text and icon.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import androidx.core.content.ContextCompat;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

final class LikeCallback extends ResponseSubscriber<Object> {
    private final ItemRvPostsDiscussionReply reply;

    protected LikeCallback(ItemRvPostsDiscussionReply reply) {
        this.reply = reply;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // The flag is flipped before the icon is chosen, so a false flag becomes true and the
            // icon becomes ic_liked.
            reply.getReply().setTop(!reply.getReply().isTop());
            reply.getReply().setTopNum(reply.getReply().getTopNum() + 1);
            reply.binding.likeNumText.setText(String.valueOf(reply.getReply().getTopNum()));
            // The drawable is loaded with the context held by the reply's activityRef, read at
            // this point.
            reply.binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(reply.activityRef.get(),
                    reply.getReply().isTop() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
        }
    }
}
