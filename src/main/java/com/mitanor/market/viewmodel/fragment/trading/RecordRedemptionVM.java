/*
 * Lists redemption records page by page and deletes single records. Paging resets and load-more
 * first run the base paging step, then call loadRedemptionRecords with the current page. A
 * successful delete removes the record from the bound items and recomputes the empty and has-data
 * flags. Blank server or error messages are not shown.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class RecordRedemptionVM extends SrlCommonVM<AccountRecycleRePo> {
    public void loadRedemptionRecords() {
        repository.loadRedeemList(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRedemptionRecords();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRedemptionRecords();
    }

    public void removeRedemptionRecord(AccountRecycleInfo info) {
        // Uses the same deleteOrder call as the recycle list, keyed by the record's id.
        repository.deleteOrder(info.getId(), new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(!TextUtils.isEmpty(e.getMessage())){
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if(!TextUtils.isEmpty(response.getMsg())){
                    showMessage(response.getMsg());
                }
                if (response.isSuccess()) {
                    // For example, with two items, removing one leaves size 1: showEmpty becomes
                    // false and hasData stays true.
                    getItems().remove(info);
                    getShowEmpty().set(getItems().size() == 0);
                    getHasData().set(getItems().size() > 0);
                }

            }
        });
    }
}
