/*
 * Manages shared combination keys for appId. Refresh and load-more both call loadKeys, which
 * requests the current page and hands the reply to the common callback from createV12Callback.
 * fetchKeyList instead loads the getMyHotkeys list in one request and replaces items. deleteKey
 * removes a key by id and reports success through a ResultCallback.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SimulatorShareCombinationKeyVM extends SrlCommonVM<SimulatorRepo> {
    public int appId;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadKeys();
    }

    public void loadKeys() {
        // The page number is read at call time, so whatever the base resetPaging or
        // setLoadMoreMode leaves there decides which page is fetched.
        repository.getSharedHotkeys(getPage().get(), appId, createV12Callback());
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadKeys();
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void deleteKey(int hotkeyId, ResultCallback callback) {
        repository.deleteHotkey(hotkeyId, new ApiSubscriber<Object>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                showMessage(response.getMsg());
                // On success callback receives null: the call itself is the success signal. A
                // failed delete never invokes it.
                if (response.isSuccess() && callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Errors show an empty message and skip callback, so the caller gets no result on
                // failure.
                showMessage("");
            }
        });
    }

    public void fetchKeyList() {
        repository.getMyHotkeys(appId, new ApiSubscriber<List<SimulatorShareCombinationKeyInfo>>() {
            @Override
            public void onNext(BaseResponse<List<SimulatorShareCombinationKeyInfo>> response) {
                super.onNext(response);
                showMessage(response.getMsg());
                // Items are cleared before the success check, so a failed reply empties the list
                // while showEmpty and hasData keep their previous values.
                items.clear();
                if (response.isSuccess()) {
                    List<SimulatorShareCombinationKeyInfo> data = response.getData();
                    items.addAll(data);
                    int dataSize = data.size();
                    showEmpty.set(dataSize == 0);
                    hasData.set(dataSize > 0);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showMessage("");
            }
        });
    }
}
