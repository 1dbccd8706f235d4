/*
 * Handles the reply to a delete-notice request: after the base subscriber processes it, a
 * successful reply posts a bus event asking listeners to refresh official notices.
 */
package com.mitanor.market.viewmodel.rv.item.message;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

public class DeleteNoticeCallback extends ResponseSubscriber<Object> {
    private final ItemOfficialNotice notice;

    public DeleteNoticeCallback(ItemOfficialNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onData(BaseResponse<Object> t) {
        super.onData(t);
        // Base handling above runs for every reply; failures stop here.
        if (!t.isSuccess()) return;
        //通知更新
        BusUtils.post("officialNoticeRefreshTag");
    }
}
