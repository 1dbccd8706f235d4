/*
 * Pages through either hot searches or recommended games, picked by type, and logs clicks on
 * recommendations. Both paging overrides run the base step, then loadData, which reads type on
 * every call, so setType must come before the first load.
 */
package com.mitanor.market.viewmodel.fragment.search;

import app.http.callback.ApiSubscriber;

import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SearchRecommendGameVM extends SrlCommonVM<SearchRePo> {
    /**
     * Both ids are sent as strings, and the empty onError drops any failure.
     */
    public void submitRecommend(int aapId, int id) {
        repository.logSearchClick(String.valueOf(aapId), String.valueOf(id), new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public int type;
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();

    }

    public int getType() {
        return this.type;
    }

    public void loadData() {
        if (type == 0) {
            repository.getSearchHots(page.get(), createV12Callback());
        } else {
            repository.getSearchRecommend(page.get(), createV12Callback());
        }
    }
}
