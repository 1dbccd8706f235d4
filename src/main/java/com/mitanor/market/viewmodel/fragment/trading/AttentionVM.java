/*
 * Loads the followed-games list page by page from the repository into the shared items list;
 * resetPaging lets the base class reset its state and then reloads at once. Each response either
 * marks an empty list, ends paging, or stores the page and asks the base class for the next one.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.source.trading.AttentionRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * @file AttentionVM
 * @brief 关注vm管理
 */
public class AttentionVM extends SrlCommonVM<AttentionRePo> {
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAttention();
    }

    public void loadAttention() {
        repository.loadFocusList(page.get(), new ApiSubscriber<List<TradingGameInfo>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                onLoadError(exception);
            }

            @Override
            public void onData(BaseResponse<List<TradingGameInfo>> baseResponse) {
                super.onData(baseResponse);
                if (baseResponse.isSuccess()) {
                    hideLoading(null);
                    List<TradingGameInfo> gameInfoPageInfo = baseResponse.getData();
                    if (gameInfoPageInfo == null || gameInfoPageInfo.size() == 0) {
                        // An empty page marks the list empty only when it is page 1; for example,
                        // page 3 returning nothing leaves the shown items and flags as they are
                        // and just calls onLoadComplete.
                        if (page.get() == 1) {
                            showEmpty.set(true);
                            hasData.set(false);
                        }
                        onLoadComplete();
                        return;
                    }
                    int currentSize = gameInfoPageInfo.size();
                    // At this point the list is non-empty, so these always become showEmpty false
                    // and hasData true.
                    showEmpty.set(currentSize == 0);
                    hasData.set(currentSize > 0);
                    // load type 100 replaces the current items
                    if (mode == refreshMode && items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(gameInfoPageInfo);
                    requestNextPage();
                } else {
                    // A non-success response shows its message and leaves items unchanged.
                    showError(baseResponse.getMsg());
                }
            }
        });
    }
}
