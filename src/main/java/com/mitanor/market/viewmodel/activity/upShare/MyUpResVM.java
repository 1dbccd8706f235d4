/*
 * Backs a screen listing the user's uploaded resources. It keeps bindable flags for select-all,
 * the batch-delete label and whether delete is enabled, and sends three kinds of request through
 * the repository. Each request method returns at once when repository is null, and then the
 * callback is never called. When a response arrives, showMessage runs with null or the server
 * message before the callback.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import app.simulator.ResultCallback;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.UploaderCardInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class MyUpResVM extends BaseTabVM<UpResRepo> {
    public ObservableField<Boolean> selectAllFlag = new ObservableField<>(false);
    /**
     * Starting label for the batch-delete control; it is observable so the label text can be
     * swapped.
     */
    public ObservableField<String> batchDeleteText = new ObservableField<>("批量删除");
    public ObservableField<Boolean> deleteEnabled = new ObservableField<>(false);

    /**
     * Loads the uploader card details. On a request error the callback gets null; on any delivered
     * response it gets the response's data field, whatever isSuccess reports.
     */
    public void loadUploaderCard(ResultCallback<UploaderCardInfo> callback) {
        if (repository == null) {
            return;
        }
        repository.getIdCardDetail(new ApiSubscriber<UploaderCardInfo>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // showMessage(null) runs on both paths before the callback.
                showMessage(null);
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onData(BaseResponse<UploaderCardInfo> response) {
                super.onData(response);
                Log.w(tag, "错误信息: " + response.getMsg());
                showMessage(null);
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    public ObservableField<Boolean> getSelectAllFlag() {
        return selectAllFlag;
    }

    public ObservableField<String> getBatchDeleteText() {
        return batchDeleteText;
    }

    public ObservableField<Boolean> getDeleteEnabled() {
        return deleteEnabled;
    }

    /**
     * Deletes the resources named by the ids string and passes response.isSuccess() to the
     * callback. On a request error only showMessage(null) runs and the callback is not called, so
     * the caller hears nothing in that case.
     */
    public void deleteUpRes(String ids, ResultCallback<Boolean> callback) {
        if (repository == null) {
            return;
        }
        repository.deleteTransfer(ids, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    /**
     * Same shape as deleteUpRes but calls the repository's deleteUp; the callback gets isSuccess
     * only when a response arrives.
     */
    public void unpublishUpRes(String ids, ResultCallback<Boolean> callback) {
        if (repository == null) {
            return;
        }
        repository.deleteUp(ids, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }


}
