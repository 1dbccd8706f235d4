/*
 * Lists recycle records page by page, deletes a record, and passes a redeem request through to the
 * repository. Paging resets and load-more first run the base paging step, then reload with the
 * current page. After a successful delete, the record is removed from the bound list and the empty
 * and has-data flags are recomputed, so the screen updates without a reload.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

/**
 * <p>
 * 账号回收-回收记录
 */
public class RecordRecycleVM extends SrlCommonVM<AccountRecycleRePo> {
    /**
     * Deletes on the server by the record's id, then removes this same info object from the local
     * items. Removal relies on the list holding that object or an equal one.
     */
    public void removeRecycleRecord(AccountRecycleInfo info) {
        repository.deleteOrder(info.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Blank error messages are skipped, so no empty message is shown.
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
                    // For example, removing the last of one item gives size 0: showEmpty becomes
                    // true and hasData becomes false.
                    getItems().remove(info);
                    getShowEmpty().set(getItems().size() == 0);
                    getHasData().set(getItems().size() > 0);
                }

            }
        });
    }

    public void loadRecycleRecords() {
        repository.loadRecycleList(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRecycleRecords();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRecycleRecords();
    }

    /**
     * The caller's subscriber gets the result directly. This view model shows no message and does
     * not touch the list here.
     */
    public void recycleAccount(long orderId,ApiSubscriber subscriber){
        repository.redeemOrder(orderId,subscriber);
    }


}
