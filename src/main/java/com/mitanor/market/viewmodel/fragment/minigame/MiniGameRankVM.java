/*
 * Loads the recommended mini-game ranking page by page and passes every outcome to an optional
 * external callback before the base class handles it. On success the callback receives only the
 * list from the latest response. On an error, an error message or an empty response it receives
 * the whole accumulated items list instead. Refresh and load-more both update paging in the base
 * class first and then request the current page.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

public class MiniGameRankVM extends SrlCommonVM<MiniRepo> {
    /**
     * Null means there is no listener, and every override that notifies checks for null before
     * calling it.
     */
    public ResultCallback<List<MiniGameAppInfo>> callback;

    public void setCallback(ResultCallback<List<MiniGameAppInfo>> callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String errMsg) {
        if (callback != null) callback.onResult(items);
        super.showError(errMsg);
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

    @Override
    public void onLoadError(ApiException e) {
        if (callback != null) callback.onResult(items);
        super.onLoadError(e);
    }

    public void loadData() {
        repository.getMiniRecommendGames(page.get(), createV12Callback());
    }

    @Override
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> data) {
        if (callback != null) {
            // The generic response is cast through Object to the mini-game page type, which holds
            // because loadData only requests recommended mini-games.
            List<MiniGameAppInfo> listData = ((BasePageResponseV12<List<MiniGameAppInfo>>) (Object) data.getData()).getData();
            callback.onResult(listData);
        }
        // The callback runs before super, so the listener sees the new page before the base class
        // processes the response.
        super.handleV12Response(data);
    }

    @Override
    public void handleEmptyResponse() {
        if (callback != null) callback.onResult(items);
        super.handleEmptyResponse();
    }
}
