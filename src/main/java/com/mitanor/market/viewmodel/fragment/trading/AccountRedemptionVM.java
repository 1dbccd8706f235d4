/*
 * Loads the redeemable accounts through the repository, appends them to an observable list for
 * binding, and sets the shared empty and has-data flags from the response. Redeeming one entry is
 * passed straight to the repository with the caller's subscriber.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * @file AccountRedemptionVM
 * @brief 赎回账号vm管理
 */
public class AccountRedemptionVM extends SrlCommonVM<AccountRecycleRePo> {

    public ObservableList<AccountRecycleInfo> redemptionList = new ObservableArrayList<>();

    /**
     * Appends without clearing, so each call to loadRedemptionList adds to whatever the list
     * already holds.
     */
    public void addRedemptions(List<AccountRecycleInfo> orders) {
        redemptionList.addAll(orders);
    }

    public ObservableList<AccountRecycleInfo> getRedemptionList() {
        return redemptionList;
    }

    public void redeemAccount(long goodId, ApiSubscriber baseHttpFlowable) {
        repository.redeemOrder(goodId, baseHttpFlowable);
    }

    public void loadRedemptionList() {
        repository.loadRedeemable(new ApiSubscriber<List<AccountRecycleInfo>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // On error only the loading indicator is dismissed; showEmpty and hasData keep
                // their earlier values.
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<AccountRecycleInfo>> baseResponse) {
                super.onData(baseResponse);
                // The message is passed before the success check, so failed responses also hand it
                // to hideLoading.
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    List<AccountRecycleInfo> orders = baseResponse.getData();
                    if (orders != null && orders.size() != 0) {
                        addRedemptions(orders);
                    }
                    // Example: a successful response with a null or empty list sets showEmpty true
                    // and hasData false, while three records set showEmpty false and hasData true.
                    showEmpty.set(orders == null || orders.size() == 0);
                    hasData.set(orders != null && orders.size() > 0);
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                }
            }
        });
    }


}
