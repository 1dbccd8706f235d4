/*
 * On the server's reply to a like request, shows its message and, on success, saves a local row
 * recording replyId via DBFlow, then sets the owning item's ding state to 1.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResReplyDingDao;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

/** 点赞回调 */
public class DingCallback extends ResponseSubscriber<Object> {

    private final ItemRvUpResReply owner;
    private final int replyId;

    public DingCallback(ItemRvUpResReply reply, int replyId) {
        owner = reply;
        this.replyId = replyId;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        // Runs whatever the outcome, so failure messages also appear.
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                // Each successful reply saves a new row.
                UpResReplyDingDao dao = new UpResReplyDingDao();
                dao.setUpResReplyId(replyId);
                dao.save();
                owner.updateDingState(1);
            }
        }
    }
}
