/*
 * Sends an edited nickname to the login repository. On success it posts "bfMineRefreshTag" so
 * other screens can reload, then reports through showMessage.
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

public class EditNickNameVM extends BaseVM<LoginRegRepo> {
    public ObservableField<String> nickName = new ObservableField<>();

    public ObservableField<String> getNickName() {
        return nickName;
    }

    /**
     * showLoading runs before the empty check. When showMessage returns true for an empty
     * nickname, the method stops without a request.
     */
    public void updateNickName() {
        showLoading();
        String nick = nickName.get();
        if (showMessage(TextUtils.isEmpty(nick), "昵称不能为空！！", 0, 2)) {
            return;
        }
        repository.updateNick(nick, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                // On success the refresh tag is posted, then showMessage is called with empty text
                // and the arguments 1 and 2.
                if (baseResponse.isSuccess()) {
                    BusUtils.post("bfMineRefreshTag");
                    showMessage(true, "", 1, 2);
                }
            }
        });
    }
}
