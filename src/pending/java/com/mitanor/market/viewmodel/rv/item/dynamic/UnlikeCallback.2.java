package com.mitanor.market.viewmodel.rv.item.dynamic;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicCollectionRemarkBinding;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

/**
 * Applies a successful unlike to the item's model and to the views of the holder captured at click
 * time.
 */
public class UnlikeCallback extends ResponseSubscriber<Object> {
    private final ItemCollectionRemark item;
    private final ItemDynamicCollectionRemarkBinding binding;

    public UnlikeCallback(
            ItemCollectionRemark item,
            ItemDynamicCollectionRemarkBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        super.onNext(response);
        // The server message is toasted whether or not the request succeeded.
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            binding.idIvLike.setImageResource(R.drawable.ic_unlike);

            // The model is updated too, because convert reads isThumb on the next bind.
            item.getReplyInfo().setThumb(false);
            // The count is clamped at 0, so a count of 0 stays 0 instead of becoming -1.
            item.getReplyInfo().setThumbNum(
                    Math.max(item.getReplyInfo().getThumbNum() - 1, 0));
            binding.idTvLikeNums
                    .setText(String
                            .valueOf(item.getReplyInfo().getThumbNum()));
        }
    }
}
