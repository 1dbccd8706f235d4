/*
 * Loads the full list of favourited uploaders in one request, with no page number. A successful
 * response replaces the bound items with the returned list. A non-empty server or error message is
 * shown as a toast.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * <p>
 * UP主上传-用户上传Up主列表
 */
public class UpAttentionVM extends SrlCommonVM<UpResRepo> {
    public void loadExperts() {
        repository.getFavUpUserList(new ApiSubscriber<List<UpExpertInfo>>() {
            @Override
            public void onData(BaseResponse<List<UpExpertInfo>> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    // The old entries are cleared first, so repeated loads replace the list
                    // instead of adding to it. For example, 3 old items and 2 returned leave 2.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(response.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastHelper.showIfNotEmpty(e.getMessage());
            }
        });
    }
}
