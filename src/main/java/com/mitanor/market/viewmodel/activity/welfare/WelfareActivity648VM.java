/*
 * Lists coupons from WelfareRePo.getSendCoupons as recycler items and claims gift cards through a
 * lazily created AppDetailWefareRePo. The paging overrides call the base class first and then
 * loadInfo. toCollection then wraps each returned entry in an item view model. loadRecords fetches
 * a different list, getGiftCards, with the same page and callback.
 */
package com.mitanor.market.viewmodel.activity.welfare;

import app.simulator.ResultCallback;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.SnJsonInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;
import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCouponTop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WelfareActivity648VM extends SrlCommonVM<WelfareRePo> {
    public AppDetailWefareRePo appDetailRepo;

    public void loadInfo() {
        repository.getSendCoupons(page.get(), createV12Callback());
    }

    @Override
    public <T> Collection toCollection(List<T> data) {
        List dataItem = new ArrayList<>();
        // The top item is added only on page 1 in mode 100, so later pages append plain coupon
        // items.
        if (mode == 100 && page.get() == 1) {
            dataItem.add(new ItemRvWelfareActivityInfiniteCouponTop());
        }
        for (int i = 0; i < data.size(); i++) {
            dataItem.add(new ItemRvWelfareActivityInfiniteCoupon((AppJson) data.get(i)));
        }
        return dataItem;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadInfo();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadInfo();
    }

    public void receiveCode(int giftId, ResultCallback<SnJsonInfo> callback)  {
        // Created on first use and kept for later claims.
        if (appDetailRepo == null) {
            appDetailRepo = new  AppDetailWefareRePo();
        }
        appDetailRepo.receiveCard(giftId, new ApiSubscriber<SnJsonInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast("领取失败，请稍后再试！");
            }
            @Override
            public void onData(BaseResponse<SnJsonInfo> response) {
                super.onData(response);
                showToast(response.getMsg());
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    public void loadRecords() {
        repository.getGiftCards(page.get(), createV12Callback());
    }
}
