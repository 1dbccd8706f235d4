/*
 * Manages the user's own uploaded resources: a paged, filterable list plus delete, remove and
 * share actions. Paging resets and load-more run the base paging step, then call loadUpResList
 * with the current page and filterType. Delete and remove show the server message and report true
 * to the caller only on success. Delete also posts a bus event carrying the id. Fetching a share
 * hands the returned string to the caller. On error, each action calls showMessage with null and
 * skips the callback.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

/**
 * <p>
 * UP主上传-我的上传
 */
public class MyUpResAllVM extends SrlCommonVM<UpResRepo> {
    /**
     * Starts at -1 and is sent as the filter on every list load. A change takes effect on the next
     * reset or load-more.
     */
    public final ObservableInt filterType = new ObservableInt(-1);

    public void deleteUpRes(int upResId, ResultCallback<Boolean> resultCallback) {
        // The int id is sent to the repository as a string.
        repository.deleteUp(String.valueOf(upResId), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    // Tells bus subscribers under "upResDeleteTag" which id was deleted, before
                    // the caller's callback runs.
                    BusUtils.post("upResDeleteTag", upResId);
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The error path leaves the callback uncalled, so callers get no false result.
                showMessage(null);
            }
        });
    }

    public void fetchUpRes(int upResId, ResultCallback<String> resultCallback) {
        // Unlike the delete actions, this one does not check isSuccess.
        repository.addShare(upResId, new ApiSubscriber<String>() {
            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (resultCallback != null) {
                    // The data is passed on even when the response is not a success, so the caller
                    // may receive whatever the response holds then.
                    resultCallback.onResult(response.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();

        loadUpResList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();

        loadUpResList();
    }

    public ObservableInt getFilterType() {
        return filterType;
    }

    public void loadUpResList() {
        // Uses the current filterType value, so set the filter before resetting paging.
        repository.getMySameV2(page.get(), filterType.get(),createV12Callback());
    }

    /**
     * @param upResId        上传资源id
     * @param resultCallback 是否移除成功
     */
    public void removeUpRes(int upResId, ResultCallback<Boolean> resultCallback) {
        // Goes to deleteTransfer rather than deleteUp, and posts no bus event, unlike deleteUpRes.
        repository.deleteTransfer(String.valueOf(upResId), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(true);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
        });
    }
}
