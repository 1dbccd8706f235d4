/*
 * Observes an API call and, once its response reports success, broadcasts a refresh event through
 * BusUtils under a fixed tag.
 */
package com.mitanor.market.viewmodel.rv.item.message;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.http.callback.ApiObserver;

public class RefreshCallback extends ApiObserver<Object> {
    private final ItemOfficialNotice notice;

    public RefreshCallback(ItemOfficialNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        // Base observer handling runs before the event is posted.
        super.onData(response);
        // A failed response posts nothing, so subscribers don't refresh.
        if (response.isSuccess()) {
            BusUtils.post("officialNoticeRefreshTag");
        }
    }
}
