/*
 * Saves the personal introduction through the login repository. After a successful save it posts
 * "bfMineRefreshTag" and closes the screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class EditProfileVM extends BaseVM<LoginRegRepo> {
    public ObservableField<String> intro = new ObservableField<>();

    public ObservableField<String> getIntro() {
        return intro;
    }

    /**
     * The empty check runs before showLoading, so an empty intro stops with a message and no
     * loading indicator. A failed response shows the server message and leaves the screen open.
     */
    public void updateIntro() {
        String txt = intro.get();
        if (showMessage(TextUtils.isEmpty(txt), "个人简介不能为空 !!", 0, 1)) {
            return;
        }
        showLoading();
        repository.updateRemark(txt, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    BusUtils.post("bfMineRefreshTag");
                    finish();
                }
            }
        });
    }
}
