/*
 * Deletes the current account on the server and, on success, tears down the local session. It
 * removes the push alias of the stored user, clears both preference stores and tells web pages to
 * log out. It then marks the Retrofit factory for re-initialization, closes every activity except
 * MainActivity, opens the login page and broadcasts a user whose id is -1.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.ui.activity.MainActivity;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import kotlin.Triple;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class CancellationAccountVM extends BaseVM<PersonalSpaceRepo> {

    /**
     * 注销账号
     */
    public void cancelAccount() {
        showLoading();
        repository.removeUser(new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                ToastHelper.showIfNotEmpty(t.getMessage());

            }

            @Override
            public void onNext(BaseResponse<Object> data) {
                super.onNext(data);
                // Loading is hidden with an empty message before the result is checked; on failure
                // the server message is shown only when it is not empty.
                hideLoading("");
                if (data.isSuccess()) {
                    // The alias uses the id from the stored userInfo JSON, so it has to be read
                    // before the preferences are cleared below.
                    String userInfo = SpUtils.getInstance().getString("userInfo");
                    if (!TextUtils.isEmpty(userInfo)) {
                        User user = GsonUtils.fromJson(userInfo, User.class);
                        UmengManager.getInstance().removeAlias(String.valueOf(user.getUserId()));
                    }

                    // 清除存储
                    SpUtils.getInstance().clear();
                    SPUtils.getInstance("Utils").clear();

                    // 通知 H5
                    BusUtils.post("webAtyBusTag", new Triple<>("h5_method_logout", "", ""));

                    // 置空重新初始化实例
                    RetrofitFactory.getInstance().setNeedsInit(true);

                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    // 跳转登录页
                    LoginHelper.getInstance().initLoginPage();

                    // 清空用户信息
                    User user = new User();
                    // Listeners on userIsLoginTag receive a new User with id -1 in place of the
                    // removed account.
                    user.setUserId(-1);
                    BusUtils.post("userIsLoginTag", user);
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // update count of zero.
                    BusUtils.postSticky("appUpdateNumMineItemTagSticky", 0);
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastHelper.showIfNotEmpty(data.getMsg());
                    }
                }
            }
        });
    }
}
