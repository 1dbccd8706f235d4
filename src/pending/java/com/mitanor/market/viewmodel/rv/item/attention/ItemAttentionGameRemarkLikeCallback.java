/*
 * Handles the response to a game remark like request. The server message is toasted first; on
 * success the remark id is recorded in RemarkLikeManager and in a saved RemarkLike row, and then
 * the shared Remark and the bound row are updated.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;

import db.RemarkLike;

import helper.RemarkLikeManager;

import app.callback2.ResponseObserver;

import app.storage2.ToastHelper;

public class ItemAttentionGameRemarkLikeCallback extends ResponseObserver<Object> {
    private final ItemAttentionGameRemark itemRemark;
    private final int id;
    private final ItemAttentionGameRemarkBinding binding;
    private final Remark remark;

    public ItemAttentionGameRemarkLikeCallback(ItemAttentionGameRemark itemRemark, int id, ItemAttentionGameRemarkBinding binding, Remark remark) {
        this.itemRemark = itemRemark;
        this.id = id;
        this.binding = binding;
        this.remark = remark;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        super.onNext(response);
        ToastHelper.showIfNotEmpty(response.getMsg());
        if (response.isSuccess()) {
            // The id is kept both in the in-memory RemarkLikeManager and in a saved RemarkLike
            // row; the unlike callback removes it from both.
            RemarkLikeManager.getInstance().addLike(id);
            RemarkLike remarkLikeWall = new RemarkLike();
            remarkLikeWall.setRemarkId(id);
            remarkLikeWall.save();

            binding.ivLike.setImageResource(R.drawable.ic_liked);
            RemarkReply remarkReply = new RemarkReply();
            remarkReply.setCommentId(remark.getId());
            // The same Remark object the row captured is changed in place, e.g. dingNum 4 becomes
            // 5, then set back as the info's concernable so the next bind shows the new state.
            remark.setIsDing(true);
            remark.setDingNum(remark.getDingNum() + 1);
            ItemAttentionGameRemark.getInfoOf(itemRemark).setConcernable(remark);
            binding.tvDing.setText(String.valueOf(remark.getDingNum()));
        }
    }
}
