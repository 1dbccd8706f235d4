/*
 * Loads a paged list of the user's buy records and cancels buy orders. A paging reset and a
 * load-more both run the base paging step, then call loadBuyRecords. That call passes the current
 * page and the shared callback from createV12Callback to the repository. cancelOrder shows the
 * server's message, and tells the caller only when the server reports success.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class RecordBuyVM extends SrlCommonVM<AccountRecycleRePo> {
    public void loadBuyRecords() {
        repository.loadBuyList(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        // The base call runs before the reload, so loadBuyRecords reads any page change it makes.
        super.resetPaging();
        loadBuyRecords();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadBuyRecords();
    }

    public void cancelOrder(final String orderId, final ResultCallback callback) {
        repository.deleteBuyRecord(orderId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                // The callback is optional and receives null. On error only the message is shown
                // and the callback is never called.
                if (response.isSuccess() && callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
