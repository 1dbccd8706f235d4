/*
 * Handles the server reply to a like request on a reply item. It shows the response message as a
 * toast, and only on success it flips the reply's ding flag, raises its count, redraws the count
 * text and icon in the bound row, and posts the reply on the bus.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyOneMultiBinding;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class ReplyLikeCallback extends ResponseSubscriber<Object> {
    private final ItemRvUpResOneReply item;
    private final ItemRvUpResRemarkReplyOneMultiBinding binding;

    public ReplyLikeCallback(ItemRvUpResOneReply item, ItemRvUpResRemarkReplyOneMultiBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // 状态
            item.getReply().setDing(!item.getReply().isDing());
            // The count goes up by one on every success, so a reply showing 4 then shows 5.
            item.getReply().setDingNum(item.getReply().getDingNum() + 1);
            binding.idTvLikeNum.setText(String.valueOf(item.getReply().getDingNum()));
            // The left drawable is picked from the flag just set, and the three other drawable
            // sides are passed as null.
            binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    binding.idTvLikeNum.getContext(), item.getReply().isDing()
                            ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
            // 通知刷新
            BusUtils.post("upResReplyItemOneLikeTag", item.getReply());
        }
    }
}
