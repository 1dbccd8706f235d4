/*
 * Fetches search suggestions for the current keyword from CommunityRepo and shows them as one
 * unpaged list. search reads keyword at call time. Each successful reply replaces all items and
 * updates the empty and has-data flags. A failed reply or an error only ends loading with its
 * message.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class CommunityAppSearchVM extends SrlCommonVM<CommunityRepo> {

    public ObservableField<String> keyword = new ObservableField<>();


    public void search() {
        repository.getSearchSuggest(keyword.get(), new ApiSubscriber<List<AutoSearchInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommunityAppSearchVM.this.hideLoading(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<List<AutoSearchInfo>> data) {
                super.onData(data);
                // Loading ends before the success check, so a failed reply also ends it and leaves
                // the previous suggestions untouched.
                CommunityAppSearchVM.this.hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    if (CommunityAppSearchVM.this.items.size() > 0) {
                        CommunityAppSearchVM.this.items.clear();
                    }
                    CommunityAppSearchVM.this.items.addAll(data.getData());
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                }
            }
        });
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }
}
