/*
 * Handles the server reply to a remark request: it shows the response message as a toast and, only
 * on success, deletes the local like rows stored for this remark id and then calls updateDing with
 * 3 on the remark item.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResRemarkDingAdapter;
import com.mitanor.market.dao.UpResRemarkDingDao;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class RemarkDeleteCallback extends ResponseSubscriber<Object> {
    private final int remarkId;
    private final ItemRvUpResRemark remark;

    public RemarkDeleteCallback(ItemRvUpResRemark remark, int remarkId) {
        this.remark = remark;
        this.remarkId = remarkId;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // This removes every local row whose remark id matches, so a later lookup by that id
            // finds nothing; it runs before the item is updated.
            SQLite.delete().from(UpResRemarkDingDao.class)
                    .where(UpResRemarkDingAdapter.REMARK_ID.eq(remarkId))
                    .execute();
            remark.updateDing(3);
        }
    }
}
