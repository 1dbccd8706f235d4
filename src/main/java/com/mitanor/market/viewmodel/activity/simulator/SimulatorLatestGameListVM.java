/*
 * Loads the paged list of daily new games through the base class's V12 callback, sending the
 * current page value. The loading flag is cleared on every ending path the class overrides:
 * showError, onLoadError, handleV12Response and handleEmptyResponse.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

/**
 * @description 最新游戏列表ViewModel
 */
public class SimulatorLatestGameListVM extends SrlCommonVM<SimulatorRepo> {

    /**
     * This flag is set only through setLoading, and each override below resets it to false when a
     * request ends.
     */
    public boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    @Override
    public void showError(String tipStr) {
        super.showError(tipStr);
        loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGames();
    }

    @Override
    public void onLoadError(ApiException e) {
        super.onLoadError(e);
        loading = false;
    }

    /**
     * 请求游戏
     */
    public void loadGames() {
        // The page value is read at call time, after the base class's resetPaging or
        // setLoadMoreMode has run, since both call super before coming here.
        repository.getDailyNewGames(page.get(), createV12Callback());
    }

    @Override
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> baseResponse) {
        super.handleV12Response(baseResponse);
        loading = false;
    }

    @Override
    public void handleEmptyResponse() {
        super.handleEmptyResponse();
        loading = false;
    }
}
