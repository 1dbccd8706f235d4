/*
 * Handles the response to a game remark unlike request, mirroring the like callback. After the
 * server message is toasted, success removes the id from RemarkLikeManager and deletes its
 * RemarkLike rows, then clears the liked flag and lowers the count on the shared Remark and the
 * bound row.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import db.RemarkLike;
import db.RemarkLike_Table;

import helper.RemarkLikeManager;

import app.callback2.ResponseObserver;

import app.storage2.ToastHelper;

public class ItemAttentionGameRemarkUnlikeCallback extends ResponseObserver<Object> {
    private final ItemAttentionGameRemark itemRemark;
    private final int id;
    private final ItemAttentionGameRemarkBinding binding;
    private final Remark remark;

    public ItemAttentionGameRemarkUnlikeCallback(ItemAttentionGameRemark itemRemark, int id, ItemAttentionGameRemarkBinding binding, Remark remark) {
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
            RemarkLikeManager.getInstance().removeLike(id);
            // Deletes every RemarkLike row whose remarkId equals the id, so any duplicate rows
            // saved for it go as well.
            SQLite.delete().from(RemarkLike.class)
                    .where(RemarkLike_Table.remarkId.eq(id))
                    .execute();

            binding.ivLike.setImageResource(R.drawable.ic_unlike);
            RemarkReply remarkReply = new RemarkReply();
            remarkReply.setCommentId(remark.getId());
            remark.setIsDing(false);
            // Math.max stops the count at zero: 5 becomes 4, while 0 stays 0 instead of -1.
            remark.setDingNum(Math.max(remark.getDingNum() - 1, 0));
            // Writing the same object back keeps the item's info and the captured remark in step
            // for the next bind, and tvDing then shows the lowered count.
            ItemAttentionGameRemark.getInfoOf(itemRemark).setConcernable(remark);
            binding.tvDing.setText(String.valueOf(remark.getDingNum()));
        }
    }
}
