/*
 * View model for archive exchange records: a paged record list plus actions to submit an archive
 * and to redeem a cdkey. Refresh and load-more both let the base class run first, then request the
 * page held in pageIndexHolder through the shared subscriber. A redeemed result is prepended to
 * itemList and broadcast on the bus.
 */
package com.mitanor.market.viewmodel.activity.archive;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ArchiveExchangeResultsInfo;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.callback2.ResponseSubscriber;
import app.shared.common.http.error.HttpError;
import app.storage2.ToastHelper;

public class AechiveExchangeVM extends SrlCommonVM<ArchiveRePo> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadExchangeRecords();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadExchangeRecords();
    }

    /**
     * Sends the archive and app ids; the callbacks only run the base subscriber, so this view
     * model's list and flags are unchanged.
     */
    public void submitArchive(int archiveId, int appId) {
        repository.submitArchive(archiveId, appId, new ResponseSubscriber<String>() {
            @Override
            public void onFailure(HttpError e) {
                super.onFailure(e);
            }

            @Override
            public void onResult(BaseResponse<String> response) {
                super.onResult(response);
            }
        });
    }


    public void exchangeByCdkey(String cdkey) {
        repository.exchangeCdkey(cdkey, new ResponseSubscriber<ArchiveExchangeResultsInfo>() {
            @Override
            public void onNext(BaseResponse<ArchiveExchangeResultsInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    // Inserting at index 0 puts the newest exchange at the top without a reload;
                    // the flags are recomputed because the list may have been empty before.
                    itemList.add(0, response.getData());
                    emptyFlag.set(itemList.size() == 0);
                    contentFlag.set(itemList.size() > 0);
                    BusUtils.post("upload_succeed_archive", response.getData());
                } else {
                    ToastHelper.showIfNotEmpty(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastHelper.showIfNotEmpty(t.getMessage());
            }
        });
    }

    public void loadExchangeRecords() {
        repository.getExchangeRecords(pageIndexHolder.get(), createSubscriber());
    }

}
