/*
 * Handles the response to a collection remark like request by updating the item's info and the row
 * it was bound to. The server message is toasted before the success check, so failed requests show
 * it too; only success changes the icon, flag and count.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionCollectionRemarkBinding;

import app.callback2.ResponseObserver;

import app.storage2.ToastHelper;

public class ItemAttentionCollectionRemarkLikeCallback extends ResponseObserver<Object> {
    private final ItemAttentionCollectionRemark itemRemark;
    private final ItemAttentionCollectionRemarkBinding binding;

    public ItemAttentionCollectionRemarkLikeCallback(ItemAttentionCollectionRemark itemRemark, ItemAttentionCollectionRemarkBinding binding) {
        this.itemRemark = itemRemark;
        this.binding = binding;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        super.onNext(response);
        ToastHelper.showIfNotEmpty(response.getMsg());
        if (response.isSuccess()) {
            binding.ivLike.setImageResource(R.drawable.ic_liked);
            // setDing is overloaded: the boolean call marks the remark liked, and the int call
            // stores the count raised by one, e.g. 2 becomes 3, which dingCountText then shows.
            ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().setDing(true);
            ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().setDing(ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().getDing() + 1);
            binding.dingCountText.setText(String.valueOf(ItemAttentionCollectionRemark.getInfoOf(itemRemark).getConcernable().getDing()));
        }
    }
}
