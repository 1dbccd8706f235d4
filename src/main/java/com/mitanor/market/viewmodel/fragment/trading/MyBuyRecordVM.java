/*
 * Shows the user's purchase records for one status, loads them through the repository into the
 * shared items list, and sets the empty and has-data flags from each response. The cancel, remove
 * and delete actions each call the repository with the record's id and change items only on a
 * successful response, so the bound list refreshes. The three action handlers dismiss loading with
 * the response message, or with null on error.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;
import com.mitanor.market.repository.source.trading.MyBuyRecordRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class MyBuyRecordVM extends SrlCommonVM<MyBuyRecordRePo> {
    /**
     * Set this through setStatus before loadRecords or resetPaging, because it is read when the
     * request is built.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void loadRecords() {
        // Only status goes into the request; page.get() is read just to decide whether an empty
        // result means an empty list.
        repository.loadBuyLog(status, new ApiSubscriber<List<TradingPurchaseRecordInfo>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                onLoadError(exception);
            }

            @Override
            public void onData(BaseResponse<List<TradingPurchaseRecordInfo>> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    List<TradingPurchaseRecordInfo> pageInfo = baseResponse.getData();
                    // On page 1 a null or empty result sets showEmpty true and hasData false; on
                    // later pages it leaves the flags and items untouched before onLoadComplete.
                    if (pageInfo == null || pageInfo.size() == 0) {
                        if (page.get() == 1) {
                            showEmpty.set(true);
                            hasData.set(false);
                        }
                        onLoadComplete();
                        return;
                    }
                    int currentSize = pageInfo.size();
                    showEmpty.set(currentSize == 0);
                    hasData.set(currentSize > 0);
                    // load type 100 replaces the current items
                    if (mode == refreshMode && items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(pageInfo);
                    // A non-empty page is stored and the base class is asked for the next one; the
                    // first empty page ends the sequence through onLoadComplete.
                    requestNextPage();
                } else {
                    // Error-flagged responses show their message and leave items unchanged.
                    showError(baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRecords();
    }

    /**
     * On success the status becomes 0, and the item is written back at its index so the list
     * observer sees the change. It must still be in items.
     */
    public void cancelPurchase(TradingPurchaseRecordInfo purchaseRecordInfo) {
        repository.cancelOrder(purchaseRecordInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    // indexOf compares with equals, so the slot found is the first entry equal to
                    // this record.
                    int index = items.indexOf(purchaseRecordInfo);
                    purchaseRecordInfo.setStatus(0);
                    items.set(index, purchaseRecordInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading(null);
            }
        });
    }

    /**
     * Removes the record from the list only after deleteBuy succeeds; items.remove matches by
     * equality and changes nothing if the record is already gone.
     */
    public void removeRecord(TradingPurchaseRecordInfo purchaseRecordInfo) {
        repository.deleteBuy(purchaseRecordInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    items.remove(purchaseRecordInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading(null);
            }
        });
    }

    /**
     * Follows the same flow as removeRecord but calls deleteOrder on the repository; the list
     * update is the same.
     */
    public void deleteRecord(TradingPurchaseRecordInfo purchaseRecordInfo) {
        repository.deleteOrder(purchaseRecordInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    items.remove(purchaseRecordInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading(null);
            }
        });
    }
}
