/*
 * Handles the server's reply to a like request on a personal-space remark. On success it records
 * the remark id in the in-memory DownloadCache and in a saved AppointmentAppDao row, shows the
 * liked icon, and raises the displayed count by one. On failure it only toasts the server's
 * message.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBinding;
import com.mitanor.market.utils.DownloadCache;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class RemarkLikeCallback extends ResponseSubscriber<Object> {
    private final ItemRvPersonalSpaceRemark owner;
    private final int id;
    private final ItemRvPersonalSpaceRemarkBinding binding;

    public RemarkLikeCallback(ItemRvPersonalSpaceRemark remark, int id, ItemRvPersonalSpaceRemarkBinding binding) {
        this.owner = remark;
        this.id = id;
        this.binding = binding;
    }

    @Override
    public void onData(BaseResponse<Object> bo) {
        super.onData(bo);
        if (bo.isSuccess()) {
            ToastHelper.showToast("点赞成功");
            // The id is recorded both in memory and as a saved row; RemarkUnlikeCallback removes
            // it from both places.
            DownloadCache.getInstance().addRemarkDing(id);
            AppointmentAppDao appointmentAppDao = new AppointmentAppDao();
            appointmentAppDao.setAppRemarkId(id);
            appointmentAppDao.save();
            binding.commentIcon.setImageResource(R.drawable.ic_liked);
            ItemRvPersonalSpaceRemark.getRemark(owner).setIsDing(true);
            // The count is raised with no upper bound, so 4 becomes 5, and the next line shows the
            // new value as text.
            ItemRvPersonalSpaceRemark.getRemark(owner).setDingNum(ItemRvPersonalSpaceRemark.getRemark(owner).getDingNum() + 1);
            binding.content.setText(String.valueOf(ItemRvPersonalSpaceRemark.getRemark(owner).getDingNum()));
        } else {
            ToastHelper.showToast(bo.getMsg());
        }
    }
}
