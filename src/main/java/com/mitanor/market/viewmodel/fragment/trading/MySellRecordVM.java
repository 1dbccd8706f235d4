/*
 * Lists the user's sell records and lets the user take a listing off sale, delete it or change its
 * price. Loading picks a repository call from status, fills the shared items list and sets the
 * empty and has-data flags. Each action calls the repository with the item's id and, on success,
 * changes or drops the matching entry in items. Action errors that carry a non-empty message are
 * shown as a toast.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.source.trading.MySellRecordRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * @file MySellRecordVM
 * @brief 我的出售vm管理
 */
public class MySellRecordVM extends SrlCommonVM<MySellRecordRePo> {

    /**
     * loadGames reads this to choose the request, so set it before resetPaging or loadGames.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    public void loadGames() {
        ApiSubscriber<List<TradingGameInfo>> gameInfoListRequest = new ApiSubscriber<List<TradingGameInfo>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading("");
                // After an exception showEmpty and hasData keep their values; a non-success
                // response below also marks the list empty before showing the loading state.
                showLoadingState();
            }

            @Override
            public void onData(BaseResponse<List<TradingGameInfo>> baseResponse) {
                super.onData(baseResponse);
                hideLoading("");
                if (baseResponse.isSuccess()) {
                    List<TradingGameInfo> gameInfoPageInfo = baseResponse.getData();
                    // An empty result here does not call onLoadComplete; control falls through to
                    // requestNextPage, the same as a non-empty page.
                    if (gameInfoPageInfo == null || gameInfoPageInfo.size() == 0) {
                        // An empty later page leaves the flags and items as they were; only page 1
                        // marks the list empty.
                        if (page.get() == 1) {
                            showEmpty.set(true);
                            hasData.set(false);
                        }
                    } else {
                        int currentSize = gameInfoPageInfo.size();
                        showEmpty.set(currentSize == 0);
                        hasData.set(currentSize > 0);
                        // load type 100 replaces the current items
                        if (mode == refreshMode && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(gameInfoPageInfo);
                    }
                    requestNextPage();
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                    showLoadingState();
                }
            }
        };

        // Status 0 loads all sell records and status 1 loads the log with argument 2; any other
        // value sends no request, so neither callback runs.
        if (status == 0) {
            repository.loadAllSellLog(gameInfoListRequest);
        } else if (status == 1) {
            repository.loadSellLog(2, gameInfoListRequest);
        }
    }

    /**
     * On success the status becomes 3, and the item is written back at its index so the list
     * observer updates. It must still be in items.
     */
    public void markOffShelf(TradingGameInfo gameInfo) {
        repository.markSoldOut(gameInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Only exceptions with a non-empty message produce a toast; the item in items is
                // left as it was.
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastHelper.showIfNotEmpty(exception.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                if (baseResponse.isSuccess()) {
                    int index = items.indexOf(gameInfo);
                    gameInfo.setStatus(3);
                    items.set(index, gameInfo);
                }
            }
        });
    }

    /**
     * On success the listing is removed from items by equality; if the item is absent, the list
     * stays unchanged.
     */
    public void removeGame(TradingGameInfo gameInfo) {
        repository.deleteSell(gameInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastHelper.showIfNotEmpty(exception.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                if (baseResponse.isSuccess()) {
                    items.remove(gameInfo);
                }
            }
        });
    }

    /**
     * The new price string goes to the repository and is copied onto the item only after a
     * successful response. The item is then written back at its index so observers rebind, which
     * needs the item to still be in items.
     */
    public void updatePrice(TradingGameInfo gameInfo, String price) {
        repository.updatePrice(gameInfo.getId(), price, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastHelper.showIfNotEmpty(exception.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                if (baseResponse.isSuccess()) {
                    int index = items.indexOf(gameInfo);
                    gameInfo.setPrice(price);
                    items.set(index, gameInfo);
                }
            }
        });
    }
}
