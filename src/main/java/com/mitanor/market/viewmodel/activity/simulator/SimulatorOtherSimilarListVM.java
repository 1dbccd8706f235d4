/*
 * Drives a refreshable list filled by one request. resetPaging starts loadSimilarList, and its
 * callback rebuilds items and the showEmpty and hasData flags. setLoadMoreMode ends loading at
 * once without a request. appId is read when the request is made, so it must be set before the
 * first refresh.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists games similar to appId. Refresh runs loadSimilarList, which fetches the whole series list
 * for appId; load-more has nothing further to fetch.
 */
public class SimulatorOtherSimilarListVM extends SrlCommonVM<SimulatorRepo> {

    /**
     * Passed to getSeriesList each time loadSimilarList runs; change it through setAppId before
     * calling resetPaging.
     */
    public int appId;

    public void loadSimilarList() {
        repository.getSeriesList(appId, new ApiSubscriber<List<AppJsonSimulator>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                SimulatorOtherSimilarListVM.this.onLoadError(exception);
            }

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(response.getMsg());
                    // 100: 刷新模式，先清空旧数据
                    if (SimulatorOtherSimilarListVM.this.mode == 100) {
                        if (!items.isEmpty()) {
                            items.clear();
                        }
                    }
                    // A null payload becomes an empty list, so addAll never gets null and the
                    // empty state can still be shown.
                    List<AppJsonSimulator> datas = response.getData();
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    SimulatorOtherSimilarListVM.this.items.addAll(datas);

                    // The flags are computed from the whole list after the append, so outside mode
                    // 100 rows kept from an earlier load count as well.
                    boolean isEmpty = items.isEmpty();
                    showEmpty.set(isEmpty);
                    hasData.set(!isEmpty);

                    if (!isEmpty) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                } else {
                    // A failed response leaves items and the flags as they were and only shows its
                    // message as an error.
                    showError(response.getMsg());
                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSimilarList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        // Load-more is closed right after the base switch, so the list never grows beyond what the
        // refresh returned.
        onLoadComplete();
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
