/*
 * Declares the callbacks a host supplies to the mini-game shell for a rejected OpenSDK payment
 * token and for receiving the current user's login info.
 */
package com.tencent.qqmini.sdk.launcher.shell;

import com.tencent.qqmini.sdk.launcher.model.LoginInfo;

import mj.d_2;

public interface IMiniGameExternalDelegate {
    /**
     * openSDK当前token验证失败，可能cookie过期了，需要重新输入登陆授权
     */
    void onPayCheckTokenInvalid();

    /**
     * 设置当前用户信息
     */
    void setLoginInfo(@d_2 LoginInfo loginInfo);


    interface ILoginListener {
        void onSuccess();

        void onFail();
    }
}
