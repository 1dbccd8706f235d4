/*
 * Sends an SDK id and signature to SdkBindRepository.bindSdkUser, and passes the caller's raw
 * ApiSubscriber through as the result callback.
 */
package com.mitanor.market.viewmodel.activity;

import app.repository.SdkBindRepository;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class OauthVM extends BaseVM<SdkBindRepository> {

    public void loginWithSdk(String sdkId, String sign, ApiSubscriber callback) {
        repository.bindSdkUser(sdkId, sign, callback);
    }

}
