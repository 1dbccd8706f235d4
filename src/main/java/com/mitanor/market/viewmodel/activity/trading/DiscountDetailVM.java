/*
 * Loads one discount account's details into an observable field for binding, and checks login
 * before actions that need it. loadDetail fills detailInfo on success and then signals the
 * callback. setDetailInfo lets a caller supply the data directly instead.
 */
package com.mitanor.market.viewmodel.activity.trading;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountDetailInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class DiscountDetailVM extends BaseVM<AccountRecycleRePo> {


    public ObservableField<AccountDetailInfo> detailInfo = new ObservableField<>();

    public ObservableField<AccountDetailInfo> getDetailInfoObservable() {
        return detailInfo;
    }

    /**
     * 数据加载方法
     */
    public void loadDetail(long id, ResultCallback callback) {
        showLoading();
        repository.loadSysDetail(id, new ApiSubscriber<AccountDetailInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<AccountDetailInfo> response) {
                super.onData(response);
                // The server message is shown for every response, whether it succeeded or not.
                showMessage(response.getMsg());

                if (response.isSuccess()) {
                    detailInfo.set(response.getData());
                    // The empty string only signals completion. The callback must be non-null,
                    // since it is called without a check.
                    callback.onResult("");
                }
            }
        });
    }


    public void setDetailInfo(AccountDetailInfo accountDetailInfo) {
        this.detailInfo.set(accountDetailInfo);
    }

    /**
     * 是否未登录，未登录时打开登录页
     */
    public boolean redirectIfNotLogin() {
        String user = SpUtils.getInstance().getString("userInfo");
        // The user counts as logged out if the stored userInfo string is null or empty, or if the
        // inherited user field or its value is null. Any of these opens the login page and returns
        // true.
        if (TextUtils.isEmpty(user) || this.user == null || this.user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

}
