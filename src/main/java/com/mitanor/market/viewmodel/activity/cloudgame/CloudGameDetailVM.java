/*
 * Holds the app detail shown on a cloud-game detail screen and issues three repository requests:
 * assets for a sign, a game-start log, and the app detail itself. Only setAppDetail writes
 * appDetail here. requestAppDetail hands the response to the caller's subscriber, so that
 * subscriber must store the result, for example through setAppDetail.
 */
package com.mitanor.market.viewmodel.activity.cloudgame;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.GramyunAssetsInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class CloudGameDetailVM extends BaseTabVM<AppDetailRePo> {
    public ObservableField<AppDetailInfo> appDetail = new ObservableField<>();

    public void setAppDetail(AppDetailInfo appJson) {
        appDetail.set(appJson);
    }

    /**
     * On success, hands the callback only the inner DataDTO payload, not the whole assets object.
     */
    public void fetchGramyunAssets(String sign, ResultCallback<GramyunAssetsInfo.DataDTO> callback) {
        repository.getGramyunAssets(sign, new ApiSubscriber<GramyunAssetsInfo>() {
            @Override
            public void onNext(BaseResponse<GramyunAssetsInfo> ret) {
                super.onNext(ret);
                // This fails if either the outer response fails or the inner success flag is
                // anything other than 1. On failure the inner message (the outer one when there is
                // no payload) is toasted and the callback is not called.
                if (!ret.isSuccess() || ret.getData().getSuccess() != 1) {
                    ToastHelper.showCenter(ret.getData() != null ? ret.getData().getMsg() : ret.getMsg());
                } else {
                    if (callback != null) {
                        callback.onResult(ret.getData().getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Only sends a game-start log for the id, with the response going to a bare subscriber; no
     * detail is fetched and appDetail is not changed.
     */
    public void loadAppDetail(int id) {
        repository.logGameStart(id, new ApiSubscriber<>());

    }

    public void requestAppDetail(int id, ApiSubscriber baseHttpFlowable) {
        // With no repository the method returns silently, and the given subscriber is never
        // called.
        if (repository == null) {
            return;
        }
        repository.getAppDetail(id, baseHttpFlowable);
    }

    public ObservableField<AppDetailInfo> getAppDetail() {
        return appDetail;
    }
}
