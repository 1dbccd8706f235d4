/*
 * Handles the response to a collection remark unlike request, mirroring the like callback. The
 * server message is toasted whatever the outcome; on success the unliked icon is shown, the liked
 * flag is cleared and the stored count is lowered.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionCollectionRemarkBinding;

import app.callback2.ResponseObserver;

import app.storage2.ToastHelper;

public class ItemAttentionCollectionRemarkUnlikeCallback extends ResponseObserver<Object> {
    private final ItemAttentionCollectionRemark itemRemark;
    private final ItemAttentionCollectionRemarkBinding binding;

    public ItemAttentionCollectionRemarkUnlikeCallback(ItemAttentionCollectionRemark itemRemark, ItemAttentionCollectionRemarkBinding binding) {
        this.itemRemark = itemRemark;
        this.binding = binding;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        super.onNext(response);
        ToastHelper.showIfNotEmpty(response.getMsg());
        if (response.isSuccess()) {
            binding.ivLike.setImageResource(R.drawable.ic_unlike);
            ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().setDing(false);
            // Math.max keeps the count from going negative: 3 becomes 2, while 0 stays 0 instead
            // of -1, and dingCountText shows the result.
            ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().setDing(Math.max(ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().getDing() - 1, 0));
            binding.dingCountText.setText(String.valueOf(ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().getDing()));
        }
    }
}
