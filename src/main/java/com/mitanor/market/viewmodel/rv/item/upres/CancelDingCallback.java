/*
 * On the server's reply to an unlike request, shows its message and, on success, deletes the local
 * like record for replyId via DBFlow, then sets the owning item's ding state to 3.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResReplyDingDao;
import com.mitanor.market.dao.UpResReplyDingDao_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

//解赞回调
public class CancelDingCallback extends ResponseSubscriber<Object> {

    private final ItemRvUpResReply owner;
    private final int replyId;

    public CancelDingCallback(ItemRvUpResReply reply, int replyId) {
        owner = reply;
        this.replyId = replyId;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        // Shown before the success check, so failures are reported too.
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // Removes every stored row matching replyId.
            SQLite.delete()
                    .from(UpResReplyDingDao.class)
                    .where(UpResReplyDingDao_Table.upResReplyId.eq(replyId))
                    .execute();
            owner.updateDingState(3);
        }
    }
}
