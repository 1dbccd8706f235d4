/*
 * Handles the server reply to a remark request: it shows the response message as a toast and, only
 * on success, stores a local like row for the remark id and then calls updateDing with 1 on the
 * remark item.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResRemarkDingDao;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class RemarkLikeCallback extends ResponseSubscriber<Object> {
    private final int remarkId;
    private final ItemRvUpResRemark remark;

    public RemarkLikeCallback(ItemRvUpResRemark remark, int remarkId) {
        this.remark = remark;
        this.remarkId = remarkId;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // Only the remark id is set on the new row, which is the column the delete callback
            // matches on.
            UpResRemarkDingDao upResRemarkDingDao = new UpResRemarkDingDao();
            upResRemarkDingDao.setUpResRemarkId(remarkId);
            upResRemarkDingDao.save();
            remark.updateDing(1);
        }
    }
}
