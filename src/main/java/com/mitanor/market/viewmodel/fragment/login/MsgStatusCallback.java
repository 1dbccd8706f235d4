/*
 * Handles the message-status reply: on success it posts the sticky "bfBadgeRefreshTagSticky"
 * event, true when the count is positive, otherwise false.
 */
package com.mitanor.market.viewmodel.fragment.login;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MsgStatus;

import app.http.callback.ApiObserver;

public class MsgStatusCallback extends ApiObserver<MsgStatus> {

    @Override
    public void onData(BaseResponse<MsgStatus> response) {
        super.onData(response);
        if (response.isSuccess()) {
            MsgStatus bean = response.getData();
            // A null body counts as no messages, so false is posted.
            if (bean != null && bean.getMsgCount() > 0)
                BusUtils.postSticky("bfBadgeRefreshTagSticky", true);
            else
                BusUtils.postSticky("bfBadgeRefreshTagSticky", false);
        }
    }
}
