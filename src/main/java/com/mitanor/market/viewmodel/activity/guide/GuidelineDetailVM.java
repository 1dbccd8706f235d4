/*
 * Holds one guideline's detail in an observable field for data binding and sends the like request
 * for it. Loading the detail passes the caller's own subscriber straight to the repository, while
 * dingGuide handles its own response and updates the held detail in place.
 */
package com.mitanor.market.viewmodel.activity.guide;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.GuidelineDetailInfo;
import com.mitanor.market.repository.source.guide.GuideRepo;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class GuidelineDetailVM extends BaseVM<GuideRepo> {
    public ObservableField<GuidelineDetailInfo> detailInfo = new ObservableField<>();

    public void fetchDetail(int id, ApiSubscriber baseHttpFlowable) {
        repository.getGuideDetail(id, baseHttpFlowable);
    }

    public ObservableField<GuidelineDetailInfo> getDetailInfo() {
        return detailInfo;
    }

    /**
     * On success the held detail is marked liked and its count raised locally (12 becomes 13) with
     * no refetch. notifyChange is needed because set gets the same instance, which ObservableField
     * does not count as a change. The message is toasted on success and failure alike.
     */
    public void dingGuide(int id) {
        repository.likeGuide(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                ToastHelper.showIfNotEmpty(apiException.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    GuidelineDetailInfo guidelineDetailInfo = detailInfo.get();
                    guidelineDetailInfo.setDing(true);
                    guidelineDetailInfo.setDingNum(guidelineDetailInfo.getDingNum() + 1);
                    detailInfo.set(guidelineDetailInfo);
                    detailInfo.notifyChange();
                }
                ToastHelper.showIfNotEmpty(response.getMsg());
            }
        });
    }

    public void setDetailInfo(GuidelineDetailInfo bean) {
        detailInfo.set(bean);
    }
}
