/*
 * Handles the server's reply to an unlike request and, on success, reverses what
 * RemarkLikeCallback recorded. It drops the id from the cache, deletes the saved rows, shows the
 * unlike icon and lowers the count.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.AppRemarkDingAdapter;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBinding;
import com.mitanor.market.utils.DownloadCache;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class RemarkUnlikeCallback extends ResponseSubscriber<Object> {
    private final ItemRvPersonalSpaceRemark owner;
    private final int id;
    private final ItemRvPersonalSpaceRemarkBinding binding;

    public RemarkUnlikeCallback(ItemRvPersonalSpaceRemark remark, int id, ItemRvPersonalSpaceRemarkBinding binding) {
        this.owner = remark;
        this.id = id;
        this.binding = binding;
    }

    @Override
    public void onData(BaseResponse<Object> bo) {
        super.onData(bo);
        // The server message is toasted on both success and failure, unlike the like callback,
        // which shows fixed text on success.
        ToastHelper.showToast(bo.getMsg());
        if (bo.isSuccess()) {
            DownloadCache.getInstance().removeRemarkDing(id);
            // Deletes every AppointmentAppDao row whose REMARK_ID equals id, so any duplicate rows
            // saved by repeated likes are removed together.
            SQLite.delete().from(AppointmentAppDao.class)
                    .where(AppRemarkDingAdapter.REMARK_ID.eq(id)).execute();
            binding.commentIcon.setImageResource(R.drawable.ic_unlike);
            ItemRvPersonalSpaceRemark.getRemark(owner).setIsDing(false);
            // The count is clamped at zero: 3 becomes 2, but 0 stays 0 instead of going to -1.
            ItemRvPersonalSpaceRemark.getRemark(owner).setDingNum(Math.max(ItemRvPersonalSpaceRemark.getRemark(owner).getDingNum() - 1, 0));
            binding.content.setText(String.valueOf(ItemRvPersonalSpaceRemark.getRemark(owner).getDingNum()));
        }
    }
}
