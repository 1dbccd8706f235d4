/*
 * Loads pages of official notices and turns each notice into one of two row view models according
 * to its type. It can also mark official messages read, after which it restarts paging and
 * broadcasts a refresh event. The repository is created in the constructor, so loadMessages and
 * clearMessages can use it from the start.
 */
package com.mitanor.market.viewmodel.activity.message;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.OfficialNoticeInfo;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice;
import com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNoticeWithImg;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @description：官方消息
 */
public class OfficialMessageVM extends BaseMessageVM {

    public OfficialMessageVM() {
        this.repository = new MsgRepo();
    }

    @Override
    public void loadMessages() {
        repository.getOfficialMessages(page.get(), createV12Callback());
    }

    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List collection = new ArrayList<>();
        for (int i = 0; i < pageResponseList.size(); i++) {
            OfficialNoticeInfo info = (OfficialNoticeInfo) pageResponseList.get(i);
            ItemOfficialNotice vm = null;
            switch (info.getType()) {
                case 1:
                    vm = new ItemOfficialNoticeWithImg(info);
                    break;
                case 2:
                    vm = new ItemOfficialNotice(info);
                    break;
                default:
                    break;
            }
            if (vm != null) {
                collection.add(vm);
            }
        }
        return collection;
    }

    @Override
    public void clearMessages() {
        // Loading is hidden on both the error path and the data path.
        showLoading();
        repository.markOfficialMessageRead(null, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                OfficialMessageVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                OfficialMessageVM.this.hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    // Paging is reset before the bus event is posted, and neither happens when the
                    // response is not a success.
                    OfficialMessageVM.this.resetPaging();
                    // 通知刷新消息
                    BusUtils.post("msgRefreshTag");
                }
            }
        });
    }
}
