/*
 * Loads the paged comment list for one collection and sends like or unlike votes on single
 * comments. resetPaging and setLoadMoreMode both end by calling loadRemarks. loadRemarks requests
 * the page held in page for collectionId and leaves the response to the callback built by the base
 * class.
 */
package com.mitanor.market.viewmodel.activity.collection;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class CollectionRemarkListVM extends SrlCommonVM<AppDetailRePo> {
    public ObservableInt collectionId = new ObservableInt();

    public void unlikeRemark(int remarkId, ResultCallback<Object> callback) {
        repository.undingCollectionComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);
                // The server message is always toasted; the callback runs only on success.
                ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                if (objectBaseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(objectBaseResponse.getData());
                    }
                }
            }
        });
    }

    public ObservableInt getCollectionId() {
        return collectionId;
    }

    @Override
    public void resetPaging() {
        // The base-class step runs first, so loadRemarks reads page only after that reset has been
        // applied.
        super.resetPaging();
        loadRemarks();
    }

    @Override
    public void setLoadMoreMode() {
        // Same order for loading more: the base step runs first, then the request for the current
        // page.
        super.setLoadMoreMode();
        loadRemarks();
    }

    public void likeRemark(int remarkId, ResultCallback<Object> callback) {
        repository.dingCollectionComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);
                ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                if (objectBaseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(objectBaseResponse.getData());
                    }
                }
            }
        });
    }

    public void loadRemarks() {
        // collectionId must be set before the first load, because every request reads it.
        repository.listCollectionComments(collectionId.get(), page.get(), createV12Callback());
    }
}
